/*
 * Strategy for placing an already-sized component inside a cell rectangle. Each factory returns an
 * anonymous subclass fixed to one anchor. Only the location changes. The component's current width
 * and height are read to compute offsets, so callers must set the size first. Positions are
 * computed in double, then 0.5 is added and the result truncated.
 */
package brisavan.gui.layout;

import java.awt.Component;
import java.awt.Rectangle;

public abstract class AlignmentManager {
  /** filling should not be done here */
  public abstract void alignComponent(Component c, Rectangle space);

  /**
   * The spare height goes above the component. A cell at y 10 of height 30 holding a 20-high
   * component puts it at y 20. A component taller than the cell gets a negative offset and extends
   * above the cell.
   */
  public static final AlignmentManager createBottomLeftAlignmentManager() {
    return new AlignmentManager() {
      public void alignComponent(Component c, Rectangle space) {
        c.setLocation((int)(space.getX() + 0.5),
                      (int)(space.getY() + (space.getHeight() - c.getHeight())+0.5));
      }
    };
  }

  /**
   * Half the spare height goes above the component. Cell y 10, height 30, component 20 gives 10+5
   * = 15.
   */
  public static final AlignmentManager createCenterLeftAlignmentManager() {
    return new AlignmentManager() {
      public void alignComponent(Component c, Rectangle space) {
        c.setLocation((int)(space.getX() + 0.5),
                      (int)(space.getY() + (space.getHeight() - c.getHeight())/2.0+0.5));
      }
    };
  }

  /**
   * All spare width goes to the left of the component, so its right edge meets the cell's.
   */
  public static final AlignmentManager createBottomRightAlignmentManager() {
    return new AlignmentManager() {
      public void alignComponent(Component c, Rectangle space) {
        c.setLocation((int)(space.getX() + (space.getWidth() - c.getWidth())+0.5),
                      (int)(space.getY() + (space.getHeight() - c.getHeight())+0.5));
      }
    };
  }

  /**
   * Half the spare width goes left. Cell x 0, width 100, component 41 gives 29.5, which rounds to
   * 30.
   */
  public static final AlignmentManager createBottomCenterAlignmentManager() {
    return new AlignmentManager() {
      public void alignComponent(Component c, Rectangle space) {
        c.setLocation((int)(space.getX() + (space.getWidth() - c.getWidth())/2.0+0.5),
                      (int)(space.getY() + (space.getHeight() - c.getHeight())+0.5));
      }
    };
  }

  /**
   * The component's corner is simply the cell origin.
   */
  public static final AlignmentManager createTopLeftAlignmentManager() {
    return new AlignmentManager() {
      public void alignComponent(Component c, Rectangle space) {
        c.setLocation((int)(space.getX()+0.5),
                      (int)(space.getY()+0.5));
      }
    };
  }

  /**
   * Right edges meet; the top is the cell top.
   */
  public static final AlignmentManager createTopRightAlignmentManager() {
    return new AlignmentManager() {
      public void alignComponent(Component c, Rectangle space) {
        c.setLocation((int)(space.getX() + (space.getWidth() - c.getWidth())+0.5),
                      (int)(space.getY()+0.5));
      }
    };
  }

  /**
   * Horizontally centered like the bottom-center case, with the top at the cell top.
   */
  public static final AlignmentManager createTopCenterAlignmentManager() {
    return new AlignmentManager() {
      public void alignComponent(Component c, Rectangle space) {
        c.setLocation((int)(space.getX() + (space.getWidth() - c.getWidth())/2.0+0.5),
                      (int)(space.getY()+0.5));
      }
    };
  }
  
}
