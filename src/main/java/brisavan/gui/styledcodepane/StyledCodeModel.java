package brisavan.gui.styledcodepane;

import java.util.Iterator;

import javax.swing.text.Style;

/**
 * StyledCodeModel is an interface which defines a method for retrieving
 * a programming languanage model for use in formatting the 
 * StyledCodePane.   
 */

public interface StyledCodeModel
 {
  
/**
 * Returns an Iterator over all KeyPhrase objects of this StyledCodeModel.
 */
 
  public Iterator getKeyPhraseIterator();
  
/**
 * Returns an Iterator over all BoundedTextSection objects of this StyledCodeModel.
 */
 
  public Iterator getBoundedTextSectionIterator();
  
/**
 * Returns the javax.swing.text.Style associated with the specified StyledCodeModelEntity.
 */
 
  public Style getStyle(StyledCodeModelEntity entity);
  
/**
 * Returns a default javax.swing.text.Style from the javax.swing.text.StyleContext.
 * 
 * @return a default javax.swing.text.Style.
 */
 
   public Style getDefaultStyle();   
 }
