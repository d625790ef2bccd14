package brisavan.gui.styledcodepane;

import java.util.Iterator;

import javax.swing.text.Style;
import javax.swing.text.StyledDocument;

/**
 * DefaultCodeFormatter formats a StyledCodePane according to its data model.
 */
 
public class DefaultCodeFormatter implements CodeFormatter
 {
  
/**
 * Formats the specified StyledCodePane according to its data model.
 * 
 * @param styledCodePane the StyledCodePane to be formatted.
 */
 
  public void formatCode(StyledCodePane styledCodePane)
   {
    // Exceptions are printed, not rethrown, so a failed pass leaves the document partly restyled.
    try
     {
      long bt = System.currentTimeMillis();    
      formatCode_private(styledCodePane);
      long time = (System.currentTimeMillis() - bt);
      // Only passes over 10 ms are logged. The printed value is measured again, so it can exceed
      // time.
      if (time > 10) System.out.println("format time: " + (System.currentTimeMillis() - bt));
   
     }
     catch (Exception e)
      {
       e.printStackTrace();
      }
    }
    
  private void formatCode_private(StyledCodePane styledCodePane) throws Exception
   {
    
    StyledDocument doc = (StyledDocument) styledCodePane.getDocument();

    StyledCodeModel model = styledCodePane.getStyledCodeModel();
    
  //Reset the whole text to the default style; to apply a Style to existing
  //text, you simply call setCharacterAttributes with the desired range.
    
    doc.setCharacterAttributes(0, doc.getLength(), model.getDefaultStyle(), true);

    String text = doc.getText(0, doc.getLength());
    int textLength = text.length();  
    // Indexes found in uText are applied to text and doc. Upper-casing one character at a time
    // keeps every character at the same position.
    char[] uChars = text.toCharArray();
    for (int c = 0; c < uChars.length; c++) uChars[c] = Character.toUpperCase(uChars[c]);
    String uText = new String(uChars);

    Iterator keyPhrases = model.getKeyPhraseIterator();
    while (keyPhrases.hasNext())
     {
      int i = 0;
      KeyPhrase keyPhraseEntity = (KeyPhrase) keyPhrases.next();
      String keyPhrase = keyPhraseEntity.getKeyPhrase();
      String uKeyPhrase = keyPhrase.toUpperCase();
      int keyPhraseLength = keyPhrase.length();
      Style style = model.getStyle(keyPhraseEntity);      
      while (i > -1)
       {
        i = uText.indexOf(uKeyPhrase, i);
        if (i != -1)
         {
          // The search itself always ignores case. A case-sensitive phrase then needs an exact
          // match, or the whole phrase length is skipped.
          if (keyPhraseEntity.isCaseSensitive() && !keyPhrase.equals(text.substring(i, i + keyPhraseLength)))
           {
            i += keyPhraseLength;
            continue;
           }
          
            boolean isKeyPhrase = true;
            if (i> 0)
             {
              //The preceeding char should either not exist
              //or be something OTHER THAN alpha-numeric.
              isKeyPhrase = !Character.isJavaLetterOrDigit(text.charAt(i - 1));
             }
            if (isKeyPhrase && (i + keyPhraseLength < textLength))
             {
              //The following char should either not exist
              //or be something OTHER THAN alpha-numeric. 
              isKeyPhrase = !Character.isJavaLetterOrDigit(text.charAt(i + keyPhraseLength));
             }
             
            // A rejected match advances only one character, so a later match that overlaps it can
            // still be found. For example, "int" inside "print" is rejected because 'r' precedes
            // it.
            if (isKeyPhrase)
             { 
              doc.setCharacterAttributes(i, keyPhraseLength, style, true);
              i += keyPhraseLength;
             }
            else i += 1;
         } //end if
       } //end loop
     } //end loop   

    // Sections are applied after key phrases, so a keyword inside a comment or string takes the
    // section style.
    Iterator boundedTextSections = model.getBoundedTextSectionIterator();
    while (boundedTextSections.hasNext())
     {   
      int i = 0;    
      BoundedTextSection section = (BoundedTextSection) boundedTextSections.next();
      Style style = model.getStyle(section);
      String bd = section.getBoundryBeginingDelimiter();
      String ed = section.getBoundryEndingDelimiter();
      int edLength = ed.length();     
      while(i > -1)
       {      
        i = text.indexOf(bd, i);
        if (i != -1)
         {
          int indexOf = text.indexOf(ed, i + bd.length());
          if (indexOf == -1)
           { 
            // An unterminated section is styled to the end of the text and stops this section's
            // scan.
            doc.setCharacterAttributes(i, textLength - i, style, true);
            i = indexOf;
           }
          else 
           {  
              doc.setCharacterAttributes(i, (indexOf - i) + edLength, style, true);
              i = indexOf + edLength;
           }
         } //end if
       } //end while
      } //end while
   } 
 }
