/*
 * Places each child at the location it was given when it was added. A Point constraint sets the
 * location and gives the child its preferred-extractor size. A Rectangle constraint sets the full
 * bounds and records the child, so later layout passes leave its size alone. layoutContainer never
 * moves anything; it can only resize Point-placed children. The layout sizes report the furthest
 * right and bottom edge over all children, measured with a chosen size extractor, plus the
 * container insets.
 */
package brisavan.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Set;

public class AbsoluteLocationLayout implements LayoutManager2 {
  private SizeExtractor actualSizeExtractor = SizeExtractor.createActualSizeExtractor();
  private SizeExtractor maximumSizeExtractor = SizeExtractor.createMaximumSizeExtractor();
  private SizeExtractor minimumSizeExtractor = SizeExtractor.createMinimumSizeExtractor();
  private SizeExtractor preferredSizeExtractor = SizeExtractor.createPreferredSizeExtractor();


  /**
   * When true, each layout pass resizes Point-placed children and preferredLayoutSize measures
   * preferred sizes. When false, sizes set at add time stay, and preferredLayoutSize measures
   * current sizes.
   */
  private boolean shouldUsePreferredSize;
  /**
   * Components placed by a Rectangle, whose bounds layout leaves as given.
   */
  private Set rectangleComponents = new HashSet();

  public AbsoluteLocationLayout(boolean shouldUsePreferredSize) {
    this.shouldUsePreferredSize = shouldUsePreferredSize;
  }

  /**
   * The given extractor replaces the one used when adding children and during layout passes, and
   * preferred sizing is switched on.
   */
  public AbsoluteLocationLayout(SizeExtractor se) {
    this.preferredSizeExtractor = se;
    this.shouldUsePreferredSize = true;
  }

  /**
   * A Point-placed child is sized by preferredSizeExtractor even when shouldUsePreferredSize is
   * false. Any other constraint, null included, fails both instanceof tests and throws.
   */
  public void addLayoutComponent(Component c, Object constraint) {
    if(constraint instanceof Point) {
      c.setLocation((Point)constraint);
      c.setSize(preferredSizeExtractor.getSizeFor(c));
    } else if (constraint instanceof Rectangle) {
      c.setBounds((Rectangle)constraint);
      rectangleComponents.add(c);
    } else {
      throw new IllegalArgumentException("I was expecting a Point or a Rectangle!");
    }
  }
  public void addLayoutComponent(String name, Component c) {
    throw new UnsupportedOperationException("addLayoutComponent(String, Component) in AbsoluteLocationLayout is not supported.  addLayoutComponent(Component c, Object contstraints) should be used instead.");
  }
  public void layoutContainer(Container c) {
    int cc = c.getComponentCount();
    for(int a=0;a<cc;a++) {
      Component current = c.getComponent(a);
      // With preferred sizing on, every pass resets the size of each Point-placed component to
      // the one the preferred size extractor gives. Locations stay as they were set when added.
      if(shouldUsePreferredSize && !rectangleComponents.contains(current)) {
        current.setSize(preferredSizeExtractor.getSizeFor(current));
      }
    }
  }
  public void removeLayoutComponent(Component c) {
    rectangleComponents.remove(c);
  }

  /**
   * Alignment is taken from the container itself, not from its children.
   */
  public float getLayoutAlignmentX(Container c) {
    return c.getAlignmentX();
  }
  public float getLayoutAlignmentY(Container c) {
    return c.getAlignmentY();
  }
  public void invalidateLayout(Container c) {
    // nothing to invalidate
  }
  public Dimension maximumLayoutSize(Container c) {
    return getLayoutSize(c, maximumSizeExtractor);
  }
  public Dimension minimumLayoutSize(Container c) {
    return getLayoutSize(c, minimumSizeExtractor);
  }
  public Dimension preferredLayoutSize(Container c) {
    return getLayoutSize(c, shouldUsePreferredSize ? preferredSizeExtractor : actualSizeExtractor);
  }

  /**
   * Each child's extent is its current location plus its extracted size, rounded half up. For
   * example, a child at (10,20) measuring 30x40 reaches 40 by 60. Width and height maxima are
   * tracked separately, so they may come from different children. An empty container yields just
   * its insets.
   */
  public Dimension getLayoutSize(Container c, SizeExtractor sizeExtractor) {
    int cc = c.getComponentCount();
    int width = 0;
    int height = 0;
    for(int a=0;a<cc;a++) {
      Component current = c.getComponent(a);
      Point p = current.getLocation();
      Dimension d = sizeExtractor.getSizeFor(current);
      int w = (int)(d.getWidth() + p.getX() + 0.5);
      int h = (int)(d.getHeight() + p.getY() +0.5);
      if(w > width) {
        width = w;
      }
      if(h > height) {
        height = h;
      }
    }
    Insets i = c.getInsets();
    width += i.left + i.right;
    height += i.top + i.bottom;
    return new Dimension(width,height);
  }
}
