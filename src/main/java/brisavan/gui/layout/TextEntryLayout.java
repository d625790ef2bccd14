/*
 * Two-column form layout: children fill rows of two in add order. Each call rebuilds the grid,
 * then takes row maximum heights and column maximum widths as cell sizes. A first-column child
 * gets its extracted size and is placed by the alignment manager, center-left by default. A
 * second-column child is stretched from its column start to the container's right inner edge, at
 * its preferred height. Layout sizes sum cells, gaps and insets. The grid fields are shared state,
 * overwritten on each call.
 */
package brisavan.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

public class TextEntryLayout implements LayoutManager {
  private SizeExtractor minimumSizeExtractor = SizeExtractor.createMinimumSizeExtractor();
  private SizeExtractor sizeExtractor;
  private AlignmentManager alignmentManager;
  private int vGap;
  private int hGap;
  private Component[][] components;
  private int rowCount;
  /**
   * The c == 1 test in layoutContainer assumes exactly two columns.
   */
  private int colCount = 2;

  /**
   * Defaults are preferred sizes, center-left alignment and gaps of 5.
   */
  public TextEntryLayout() {
    this(SizeExtractor.createPreferredSizeExtractor(),AlignmentManager.createCenterLeftAlignmentManager(),5,5);
  }

  public TextEntryLayout(int vg, int hg) {
    this(SizeExtractor.createPreferredSizeExtractor(),AlignmentManager.createCenterLeftAlignmentManager(),vg,hg);
  }

  public TextEntryLayout(AlignmentManager am, int vg, int hg) {
    this(SizeExtractor.createPreferredSizeExtractor(),am,vg,hg);
  }

  public TextEntryLayout(AlignmentManager am) {
    this(SizeExtractor.createPreferredSizeExtractor(),am,5,5);
  }

  public TextEntryLayout(SizeExtractor se) {
    this(se,AlignmentManager.createCenterLeftAlignmentManager(),5,5);
  }

  public TextEntryLayout(SizeExtractor se, AlignmentManager am) {
    this(se,am,5,5);
  }

  public TextEntryLayout(SizeExtractor se, AlignmentManager am, int vg, int hg) {
    this.sizeExtractor = se;
    this.alignmentManager = am;
    this.vGap = vg;
    this.hGap = hg;
  }

  
  public void removeLayoutComponent(Component component) {
    // can't do anything here
  }

  public void addLayoutComponent(String name, Component component) {
    throw new UnsupportedOperationException("Use Container.add(Component c) instead.");
  }

  /**
   * For example, 5 children give (5+1)/2 = 3 rows, and the last row has only a first-column child.
   */
  private void setComponents(Container container) {
    int cc = container.getComponentCount();
    // a partly filled last row still gets its own row
    rowCount = (cc+colCount-1)/colCount;
    components = new Component[rowCount][colCount];
    for(int a=0;a<cc;a++) {
      components[a/colCount][a%colCount] = container.getComponent(a);
    }
  }
  
  public void layoutContainer(Container con) {
    setComponents(con);
    int[] heights = new int[rowCount];
    int[] widths = new int[colCount];
    getMaxHeightWidthValues(heights,widths,sizeExtractor);
    Insets insets = con.getInsets();

    // This is the right inner edge. With container width 300 and right inset 5, a second column
    // starting at x 90 gets width 295-90 = 205.
    int width = con.getSize().width - insets.right;
    
    int y = insets.top;
    for(int r=0;r<rowCount;r++) {
      int x = insets.left;
      for(int c=0;c<colCount;c++) {
        Component current = components[r][c];
        if(current != null) {
          // the second column stretches to the right edge
          if(c == 1) {
            // The height always comes from getPreferredSize, whatever extractor was chosen.
            current.setSize(width - x, current.getPreferredSize().height);
          } else {
            current.setSize(sizeExtractor.getSizeFor(current));
          }
          // Alignment reads the size just set, so a stretched second-column child is positioned by
          // its stretched width.
          alignmentManager.alignComponent(current,new Rectangle(x,y,widths[c],heights[r]));
        }
        x += widths[c] + hGap;
      }
      y += heights[r] + vGap;
    }

    
  }
  public Dimension minimumLayoutSize(Container c) {
    return getLayoutSize(c,minimumSizeExtractor);
  }
  public Dimension preferredLayoutSize(Container c) {
    return getLayoutSize(c,sizeExtractor);
  }

  public Dimension getLayoutSize(Container con,SizeExtractor se) {
    setComponents(con);
    int[] heights = new int[rowCount];
    int[] widths = new int[colCount];
    getMaxHeightWidthValues(heights,widths,se);
    
    // n non-empty rows add n-1 gaps. There is no clamp here, so an empty container gives -vGap by
    // -hGap plus insets.
    int height = -vGap;
    for(int r=0;r<rowCount;r++) {
      height += heights[r];
      if(heights[r] > 0) {
        height += vGap;
      }
    }

    int width = -hGap;
    for(int c=0;c<colCount;c++) {
      width += widths[c];
      if(widths[c] > 0) {
        width += hGap;
      }
    }

    Insets i = con.getInsets();
    width += i.left + i.right;
    height += i.top + i.bottom;
    
    return new Dimension(width,height);
  }

  /**
    components, colCount, rowCount
  */
  public void getMaxHeightWidthValues(int[] heights, int[] widths, SizeExtractor se) {
    for(int r=0;r<rowCount;r++) {
      for(int c=0;c<colCount;c++) {
        Component current = components[r][c];
        if(current != null) {
          Dimension d = se.getSizeFor(current);
          int h = (int)(d.getHeight()+0.5);
          int w = (int)(d.getWidth()+0.5);
          if(h > heights[r]) {
            heights[r] = h;
          }
          if(w > widths[c]) {
            widths[c] = w;
          }
        }        
      }
    }
  }
}
