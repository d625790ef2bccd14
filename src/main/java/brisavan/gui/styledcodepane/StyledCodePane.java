package brisavan.gui.styledcodepane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * StyledCodePane is a special JTextPane which displays code in way which can be 
 * easily formatted for improved readability.
 */
 
public class StyledCodePane extends JTextPane implements CaretListener, FocusListener
 {
  
/**
 * StyledCodeModel is a data model which describes how different 
 * programming languages should be colorized
 */
  
   StyledCodeModel styledCodeModel;
   
/**
 * CodeFormatter is class which formats the StyledCodePane according 
 * to its StyledCodeModel.
 */
   
   CodeFormatter codeFormatter = new FasterCodeFormatter();
  
/**
 * Array of key codes this StyledCodePane will ignore when processing KeyEvents.
 */
   
   static final int[] KEY_CODES_TO_IGNORE = {KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT};
   static
    {
     // binarySearch in MyKeyHandler requires this array to be sorted.
     Arrays.sort(KEY_CODES_TO_IGNORE);
    }
   
/**
 * StyledCodePane constructor.
 */
  
  public StyledCodePane(StyledCodeModel styledCodeModel)
   {
    this.styledCodeModel = styledCodeModel;
    addKeyListener(new MyKeyHandler());
    addCaretListener(this);
    addFocusListener(this);
   }
   
/**
 * Change the StyledCodeModel this StyledCodePane is using to represent code.
 */
   
  public void setStyledCodeModel(StyledCodeModel styledCodeModel)
   {
    this.styledCodeModel = styledCodeModel;  
    // Restyles at once, because styles from the previous model stay on the text until the next
    // pass.
    formatCode();
   }  
  
  /**
   * Alpha 75 gives a translucent caret-line band. The alpha of 0 below makes the full-size fill
   * invisible.
   */
  Color highlightColor = new Color(200, 200, 200, 75);
  Color unHighlightColor = new Color(200, 200, 200, 0);
  
  public void caretUpdate(CaretEvent e)
   {
    repaint();
   }
   
  public void focusGained(FocusEvent e)
   {
    repaint();
   }
  
  public void focusLost(FocusEvent e)
   {
    repaint();
   }

/**
 * Formats the text of this StyledCodePane using its CodeFormatter.

 * @see brisavan.gui.styledcodepane.CodeFormatter
 */
   
  public void formatCode()
   {
    // Every pass reads and restyles the whole document.
    codeFormatter.formatCode(this);    
   }
    
  public void setText(String str)
   {
    super.setText(str);
    // Text set in code raises no key events, so it must be formatted here.
    formatCode();
   } 
   
  public void paintComponent(Graphics g)
   {
    super.paintComponent(g);
    
    if (hasFocus())
     {
      try
       {
        // r.y is the top of the caret's line, used as the highlight band's top edge.
        Rectangle r = getUI().modelToView(this, getCaretPosition());  
        FontMetrics metrics = g.getFontMetrics(getFont());
        Dimension size = getSize();
 
        g.setColor(unHighlightColor);
        g.fillRect(0, 0, size.width, size.height);
 
        // highlight the caret line unless text is selected
        String selectedText = getSelectedText();
        // No band is drawn while text is selected.
        if (selectedText == null || selectedText.length() == 0)
         {
          g.setColor(highlightColor);
          g.fillRect(0, r.y, size.width, metrics.getHeight());      
         }
       }
      catch(Exception e)
       {
        e.printStackTrace();
       }
     }
   }
   
/**
 * Returns the StyledCodeModel this StyledCodePane is using to present source code.
 */
   
  public StyledCodeModel getStyledCodeModel()
   {
     return styledCodeModel;
   }
  

/**
 * MyKeyHandler is a KeyAdapter which calls StyledCodePane.formatCode() 
 * once a key other than the ignored ones has been released.
 */
    
    private class MyKeyHandler extends KeyAdapter
     {
      public void keyReleased(KeyEvent e)
        {
         // Arrow keys only move the caret, so they skip reformatting. Every other released key,
         // including modifiers, triggers a full pass.
         int index = Arrays.binarySearch(KEY_CODES_TO_IGNORE, e.getKeyCode());
         if (index >= 0) return;
         else formatCode();        
        }
     }
   }
