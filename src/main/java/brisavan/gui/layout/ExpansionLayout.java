/*
 * Stacks children top to bottom at full inner width. Children that are not Expandable, or that
 * report false, keep their preferred height. The remaining inner height is split evenly among
 * expandable children, and the division remainder goes to the last one. Preferred and minimum
 * sizes are the same: the widest preferred width and the sum of preferred heights, plus insets.
 */
package brisavan.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class ExpansionLayout implements LayoutManager {
  public void addLayoutComponent(String name,Component comp) {}
  public void removeLayoutComponent(Component comp) {}
  public void layoutContainer(Container parent) {
    Insets i = parent.getInsets();
    Dimension d = parent.getSize();
    int mandHeight = 0;
    int mandCount = 0;
    // Index of the last expandable child, which absorbs the remainder. It is only read when at
    // least one child is expandable.
    int lastNorm = 0;
    int size = parent.getComponentCount();
    
    for(int a=0;a<size;a++) {
      Component c = parent.getComponent(a);
      if(c instanceof Expandable && ((Expandable)c).isExpandable()) {
        lastNorm = a;
      } else {
        mandHeight += c.getPreferredSize().height;
        mandCount ++;
      }
    }

    int y = i.top;
    int width = d.width - (i.left + i.right);
    int normHeight = 0;
    // The guard skips the division when no child is expandable. Example: inner height 100, fixed
    // heights 30, three expandable children gives 70/3 = 23 each, and leftOver is 1.
    if (mandCount != size) {
      normHeight = (d.height - i.top - i.bottom - mandHeight) / (size - mandCount);
    }

    int leftOver = d.height - i.top - i.bottom - mandHeight - normHeight*(size-mandCount);

    for(int a=0;a<size;a++) {
      Component c = parent.getComponent(a);  
      if(c instanceof Expandable && ((Expandable)c).isExpandable()) {
        c.setLocation(i.left,y);
        if(a == lastNorm) {
          c.setSize(width,normHeight + leftOver);
          // y also advances by leftOver so that later children start below the enlarged child.
          y += leftOver;
        } else {
          c.setSize(width,normHeight);
        }
        y += normHeight;
      } else {
         // just give it the preferred height
         int ph = c.getPreferredSize().height;
         c.setLocation(i.left,y);
         c.setSize(width,ph);
         y += ph;
      }
    }
  }
    
   
  public Dimension preferredLayoutSize(Container parent) {
    Dimension d = new Dimension(0,0);
    int size = parent.getComponentCount();
    for(int a=0;a<size;a++) {
      Component c = parent.getComponent(a);
      Dimension pd = c.getPreferredSize();
      if(pd.width > d.width) {
        d.width = pd.width;
      }
      d.height += pd.height;
    } 
    Insets i = parent.getInsets();
    d.height += i.top + i.bottom;
    d.width += i.right + i.left;
    return d;
  }
  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }
}
