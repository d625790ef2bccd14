/*
 * Strategy for choosing which of a component's sizes a layout measures. Each factory returns an
 * anonymous subclass that delegates to getSize, getMinimumSize, getMaximumSize or
 * getPreferredSize. Layouts in this package take one to change their sizing without changing their
 * code.
 */
package brisavan.gui.layout;

import java.awt.Component;
import java.awt.Dimension;

public abstract class SizeExtractor {
  public abstract Dimension getSizeFor(Component cp);


  /**
   * Reports whatever size was last set, not a size the component requests.
   */
  public static final SizeExtractor createActualSizeExtractor() {
    return new SizeExtractor() {
      public Dimension getSizeFor(Component cp) {
        return cp.getSize();
      }
    };
  }


  public static final SizeExtractor createMinimumSizeExtractor() {
    return new SizeExtractor() {
      public Dimension getSizeFor(Component cp) {
        return cp.getMinimumSize();
      }
    };
  }
  
  public static final SizeExtractor createMaximumSizeExtractor() {
    return new SizeExtractor() {
      public Dimension getSizeFor(Component cp) {
        return cp.getMaximumSize();
      } 
    };
  }

  public static final SizeExtractor createPreferredSizeExtractor() {
    return new SizeExtractor() {
      public Dimension getSizeFor(Component cp) {
        return cp.getPreferredSize();
      }
    };
  }
}
