/*
 * Arranges children in add order into a grid with a fixed column count. Every layout or size
 * request first rebuilds the components grid from the container. getMaxHeightWidthValues then
 * finds each row's tallest and each column's widest child, and these become the cell sizes.
 * layoutContainer sizes each child with its extractor and lets the AlignmentManager place it in
 * its cell. getLayoutSize sums the same cells with gaps and insets. The grid fields are shared
 * state, overwritten on each call.
 */
package brisavan.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AlignedGridLayout implements LayoutManager {
  private SizeExtractor minimumSizeExtractor = SizeExtractor.createMinimumSizeExtractor();
  /**
   * Used both for sizing children during layout and for the preferred layout size. The minimum
   * layout size uses minimumSizeExtractor instead.
   */
  private SizeExtractor sizeExtractor;
  private AlignmentManager alignmentManager;
  private int vGap;
  private int hGap;
  private Component[][] components;
  private int rowCount;
  private int colCount;

  /**
   * c is the column count and must be positive, since setComponents divides by it; zero throws
   * ArithmeticException. Defaults are preferred sizes, bottom-left alignment and gaps of 5.
   */
  public AlignedGridLayout(int c) {
    this(c,SizeExtractor.createPreferredSizeExtractor(),AlignmentManager.createBottomLeftAlignmentManager(),5,5);
  }

  public AlignedGridLayout(int c, int vg, int hg) {
    this(c,SizeExtractor.createPreferredSizeExtractor(),AlignmentManager.createBottomLeftAlignmentManager(),vg,hg);
  }

  public AlignedGridLayout(int c, AlignmentManager am, int vg, int hg) {
    this(c,SizeExtractor.createPreferredSizeExtractor(),am,vg,hg);
  }

  public AlignedGridLayout(int c, AlignmentManager am) {
    this(c,SizeExtractor.createPreferredSizeExtractor(),am,5,5);
  }

  public AlignedGridLayout(int c, SizeExtractor se) {
    this(c,se,AlignmentManager.createBottomLeftAlignmentManager(),5,5);
  }

  public AlignedGridLayout(int c, SizeExtractor se, AlignmentManager am) {
    this(c,se,am,5,5);
  }

  /**
   * The vertical gap comes before the horizontal one in every constructor.
   */
  public AlignedGridLayout(int c, SizeExtractor se, AlignmentManager am, int vg, int hg) {
    this.colCount = c;
    this.sizeExtractor = se;
    this.alignmentManager = am;
    this.vGap = vg;
    this.hGap = hg;
  }

  
  /**
   * The grid is rebuilt from the container on each call, so there is nothing to forget here.
   */
  public void removeLayoutComponent(Component component) {
    // can't do anything here
  }

  public void addLayoutComponent(String name, Component component) {
    throw new UnsupportedOperationException("Use Container.add(Component c) instead.");
  }

  /**
   * Child a goes to row a/colCount, column a%colCount. With 3 columns, child 4 lands in row 1,
   * column 1. Unfilled cells of the last row stay null.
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
    
    int y = insets.top;
    for(int r=0;r<rowCount;r++) {
      int x = insets.left;
      for(int c=0;c<colCount;c++) {
        Component current = components[r][c];
        if(current != null) {
          // The size must be set before aligning, because the alignment managers read the
          // component's width and height to offset it within the cell.
          current.setSize(sizeExtractor.getSizeFor(current));
          // The cell is column width by row height. A smaller child is positioned inside it but
          // not stretched.
          alignmentManager.alignComponent(current,new Rectangle(x,y,widths[c],heights[r]));
        }
        // x advances past empty cells too, so every row's columns line up.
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
    
    // Starting at minus one gap means n non-empty rows add n-1 gaps. Rows of 20 and 30 with vGap 5
    // give -5+20+5+30+5 = 55. Zero-height rows add no gap, and with no non-empty row the sum is
    // held at zero.
    int height = -vGap;
    for(int r=0;r<rowCount;r++) {
      height += heights[r];
      if(heights[r] > 0) {
        height += vGap;
      }
    }

    // The same gap rule applies across columns: widths 100 and 50 with hGap 5 give -5+100+5+50+5 =
    // 155.
    int width = -hGap;
    for(int c=0;c<colCount;c++) {
      width += widths[c];
      if(widths[c] > 0) {
        width += hGap;
      }
    }

    width = Math.max(width, 0);
    height = Math.max(height, 0);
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

  /**
   * Demo: a frame holding one column of four panels with gaps of 20, packed to its preferred size.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    Container c = f.getContentPane();
    c.setLayout(new AlignedGridLayout(1,20,20));
    c.add(getPanel());
    c.add(getPanel());
    c.add(getPanel());
    c.add(getPanel());
    f.pack();
    f.setVisible(true);
  }

  /**
   * Builds a three-column grid with vertical gap 0 and horizontal gap 3: three labels over three
   * text fields. Each column is as wide as its wider child, and each child is bottom-centered in
   * its cell.
   */
  public static JPanel getPanel() {
    JPanel p = new JPanel();
    p.setLayout(new AlignedGridLayout(3,
                                      SizeExtractor.createPreferredSizeExtractor(),
                                      AlignmentManager.createBottomCenterAlignmentManager(),
                                      0,3));
    p.add(new JLabel("Name(First, Last)"));
    p.add(new JLabel("Business address(adress,city,state)"));
    p.add(new JLabel("Nationality"));
    p.add(new JTextField(20));
    p.add(new JTextField(30));
    p.add(new JTextField(5));
    return p;
  }
}
