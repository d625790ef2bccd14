package brisavan.gui.styledcodepane;

/**
 * BoundedTextSection is a StyledCodeModelEntity which represents a block of
 * text which begins with one delimiter and ends with another.  It is used
 * for sections such as comments and literal strings.
 */
 
public class BoundedTextSection implements StyledCodeModelEntity
 {
  
/**
 * A String which occurs to the left of a bounded section of text.
 */ 
 
String boundryBeginingDelimiter = null;
 
/**
 * A String which occurs to the right of a bounded section of text.
 */
 
String boundryEndingDelimiter = null;
 
/**
 * BoundedTextSection constructor. 
 */
    
public BoundedTextSection (String boundryBeginingDelimiter, String boundryEndingDelimiter)
 {
  // Neither delimiter is checked here. Both formatters search for them with indexOf and read the
  // ending delimiter's length, so a null delimiter makes formatting throw.
  this.boundryBeginingDelimiter = boundryBeginingDelimiter;
  this.boundryEndingDelimiter = boundryEndingDelimiter;
 }
    
/**
 * Returns the String to the left of the bounded section.
 * 
 * @return the String to the left of the bounded section.
 */
 
 public String getBoundryBeginingDelimiter ()
  {
   // Matched with a case-sensitive search, unlike KeyPhrase text.
   return boundryBeginingDelimiter;
  }
    
/**
 * Returns the String to the right of the bounded section.
 * 
 * @return the String to the right of the bounded section.
 */
 
 public String getBoundryEndingDelimiter ()
  {
   return boundryEndingDelimiter;
  }
 }
