package brisavan.gui.styledcodepane;

/**
 * CodeFormatter is an interface which defines a method for formatting the 
 * StyledCodePane according to the StyledCodeModel the StyledCodePane
 * is using.  The StyledCodePane passes a reference to itself into the
 * CodeFormatter so you must ask the StyledCodePane for its StyledCodeModel
 * if you need it.
 */
 
public interface CodeFormatter
 {
  
/**
 * Formats the specified StyledCodePane according to its data model.
 * 
 * @param styledCodePane the StyledCodePane to be formatted.
 */
 
  public void formatCode(StyledCodePane styledCodePane);
 }
