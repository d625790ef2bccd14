package brisavan.gui.styledcodepane;

/**
 * SingleLineComment is a BoundedTextSection which represents a 
 * single comment line which begins with one delimiter and ends 
 * with a line terminator.
 */

public class SingleLineComment extends BoundedTextSection
 {
    public SingleLineComment(String beginingDelimiter)
     {
      // The newline itself falls inside the styled range.
      super(beginingDelimiter, "\n");
     }
   }
