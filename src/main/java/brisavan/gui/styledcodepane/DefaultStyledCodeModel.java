package brisavan.gui.styledcodepane;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

/**
 * DefaultStyledCodeModel implements StyledCodeModel and is designed to be extended
 * by classes which define specific programming language models. 
 */
 
public class DefaultStyledCodeModel implements StyledCodeModel
 {
  
/**
 * A javax.swing.text.StyleContext.
 */ 
  
  StyleContext styleContext = null;
  
/**
 * A mapping between StyledCodeModel entities and javax.swing.text.Style.
 */
 
  Map entityToStyleMapping = new HashMap();
 
/**
 * A List of KeyPhrase objects.
 */ 
  
  List keyPhrases = new ArrayList();
  
/**
 * A List of BoundedTextSection objects.
 */
 
  List boundedTextSections = new ArrayList();
  
/**
 * A javax.swing.text.TabSet which overrides the default JTextPane TabSet.
 */
    
  TabSet tabSet = null;

/**
 * DefaultStyledCodeModel constructor.
 */
 
  public DefaultStyledCodeModel(StyleContext styleContext)
   {
    this.styleContext = styleContext;
    
    // Every style passed through setStyle receives this TabSet: 100 stops, one every 36 points
    // (half an inch).
    TabStop[] stops = new TabStop[100];   
    for (int i = 0; i < stops.length; i++) stops[i] = new TabStop(i * 36.0f);
    tabSet = new TabSet(stops);    
   }
  
/**
 * Returns true if the specified StyledCodeModelEntity is already stored in
 * this model.
 */
  
  public boolean containsStyledCodeModelEntity (StyledCodeModelEntity entity)
   {
    // Neither KeyPhrase nor BoundedTextSection overrides equals, so this checks identity. Two
    // KeyPhrase objects for the same word are both kept.
    if (keyPhrases.contains(entity) || boundedTextSections.contains(entity))
     {
      return true;
     }
    else return false;
   }
   
/**
 * Adds the specified StyledCodeModelEntity to this StyledCodeModel.
 * 
 * @param entity the StyledCodeModelEntity to stored.
 */
 
  public void addStyledCodeModelEntity(StyledCodeModelEntity entity)
   {
    // SingleLineComment lands in boundedTextSections because it extends BoundedTextSection.
    // Entities of any other type are not listed, so formatters never visit them, even though
    // setStyle still maps them to a style.
    if (entity instanceof KeyPhrase)
     {    
      keyPhrases.add(entity);
     }
    else if (entity instanceof BoundedTextSection)
     {
      boundedTextSections.add(entity);
     }
   }
   
/**
 * Associates the specified StyledCodeModelEntity with the specified Style,
 * causing the StyledCodeModelEntity to be displayed in the style.
 *
 * @param entity the StyledCodeModelEntity to be presented.
 * @param style a Style object used for representing the entity.
 */
 
   public void setStyle (StyledCodeModelEntity entity, Style style)
    {
     // List order is the order the formatters apply styles. Within each list, a later entity
     // overwrites an earlier one where they overlap.
     if (!containsStyledCodeModelEntity(entity))
      {
       addStyledCodeModelEntity(entity);
      }
   
     // The given Style is modified in place. Any other holder of the same Style object, including
     // the context's default style if that is passed, also gets this TabSet and indent.
     StyleConstants.setTabSet(style, tabSet);  
     StyleConstants.setFirstLineIndent(style, 4f);
     entityToStyleMapping.put(entity, style);    
    }
    
/**
 * Returns a default javax.swing.text.Style from the javax.swing.text.StyleContext.
 * 
 * @return a default javax.swing.text.Style.
 */
 
   public Style getDefaultStyle()
    {
     // A new StyleContext creates this style. It is the base for the setStyle overloads that take
     // no base Style.
     return styleContext.getStyle(StyleContext.DEFAULT_STYLE);
    }
   
/**
 * Associates the specified StyledCodeModelEntity with a Color,
 * causing the StyledCodeModelEntity to be displayed accordingly.
 *
 * @param entity the StyledCodeModelEntity to be presented.
 * @param foregroundColor the Color representing the entity.
 */
   
   public void setStyle (StyledCodeModelEntity entity, Color foregroundColor)
    {
      setStyle(entity, foregroundColor, 0);
    }
    
/**
 * Associates the specified StyledCodeModelEntity with a Style,
 * like the Style used by another StyledCodeModelEntity, causing the 
 * StyledCodeModelEntity to be displayed accordingly.
 *
 * @param entity the StyledCodeModelEntity to be presented.
 * @param base a Style, like the style used by another StyledCodeModelEntity, 
 * which will be used for the basis of representing the StyledCodeModelEntity.
 * @param foregroundColor the Color representing the entity.
 */
   
   public void setStyle (StyledCodeModelEntity entity, Style base, Color foregroundColor)
    {
      setStyle(entity, base, foregroundColor, 0);
    }
    
/**
 * Associates the specified StyledCodeModelEntity with a Color and a 
 * FontStyle, causing the StyledCodeModelEntity to be displayed 
 * accordingly.
 *
 * @param entity the StyledCodeModelEntity to be presented.
 * @param foregroundColor the Color representing the entity.
 * @param fontStyle an int representing how the StyledCodeModelEntity's
 * characters should be styled: 1 for bold, 2 for italic.
 */
   
   public void setStyle (StyledCodeModelEntity entity, Color foregroundColor, int fontStyle)
    {
      setStyle(entity, getDefaultStyle(), foregroundColor, fontStyle);
    }
    
/**
 * Associates the specified StyledCodeModelEntity with a new Style, using
 * a specified Style and a Color, causing the StyledCodeModelEntity to be 
 * displayed accordingly.
 *
 * @param entity the StyledCodeModelEntity to be presented.
 * @param base the base Style to be used.
 * @param foregroundColor the Color representing the entity.
 * @param fontStyle an int representing how the StyledCodeModelEntity's characters 
 * should be styled: 1 for bold, 2 for italic.
 */
    
   public void setStyle (StyledCodeModelEntity entity, Style base, Color foregroundColor, int fontStyle)
    {
      // Creates an unnamed style that resolves unset attributes through base.
      Style style = styleContext.addStyle(null, base);
      StyleConstants.setForeground(style, foregroundColor);
   
      // A combined value of Font.BOLD | Font.ITALIC, or any other value, applies neither.
      if (fontStyle == Font.BOLD)
       {
        StyleConstants.setBold(style, true);
       } 
      else if (fontStyle == Font.ITALIC)
       {
        StyleConstants.setItalic(style, true);
       }
   
       // Going through setStyle(entity, Style) adds the TabSet and indent and registers the
       // entity.
       setStyle(entity, style);
    }
   
/**
 * Returns an Iterator over all KeyPhrase objects of this StyledCodeModel.
 * 
 * @return Iterator over all KeyPhrase objects of this StyledCodeModel.
 */
 
   public Iterator getKeyPhraseIterator()
    {
     return keyPhrases.iterator();
    }
   
/**
 * Returns an Iterator over all BoundedTextSection objects of this StyledCodeModel.
 * 
 * @return Iterator over all BoundedTextSection objects of this StyledCodeModel.
 */
 
   public Iterator getBoundedTextSectionIterator()
    {
     return boundedTextSections.iterator();
    }
    
/**
 * Returns the javax.swing.text.Style associated with the specified StyledCodeModelEntity.
 * 
 * @return the javax.swing.text.Style associated with the specified StyledCodeModelEntity.
 */
 
  public Style getStyle(StyledCodeModelEntity entity)
   {
    // Returns null for an entity never passed to setStyle.
    return (Style) entityToStyleMapping.get(entity);
   }
 }
