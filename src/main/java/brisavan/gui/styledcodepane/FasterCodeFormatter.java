package brisavan.gui.styledcodepane;

import java.util.Arrays;
import java.util.Iterator;

import javax.swing.text.Style;
import javax.swing.text.StyledDocument;

/**
 * FasterCodeFormatter attempts to improve the DefaultCodeFormatter's performance
 * by computing the style of every character first and only applying the changes
 * to the document.
 */
 
public class FasterCodeFormatter implements CodeFormatter
 {

/**
 * Formats the specified StyledCodePane according to its data model.
 * 
 * @param styledCodePane the StyledCodePane to be formatted.
 */
    
  public void formatCode(StyledCodePane styledCodePane)
   {
    try
     {
      long bt = System.currentTimeMillis();    
      formatCode_private(styledCodePane);
      long time = (System.currentTimeMillis() - bt);
      if (time > 10) System.out.println("format time: " + (System.currentTimeMillis() - bt));
     }     
     catch(Exception e)
      {
       e.printStackTrace();
      }
    }
    
/**
 * Iterates over the specified Style array, setting elements to the specified Style.
 */
    
  private void setCharacterStyles(Style[]styles, int start, int length, Style style)
   {
    // The fill end is exclusive. Callers keep start + length within the text length, otherwise
    // Arrays.fill throws.
    Arrays.fill(styles, start, start + length, style);
   }
   
  private void formatCode_private(StyledCodePane styledCodePane) throws Exception
   {    
    StyledDocument doc = (StyledDocument) styledCodePane.getDocument();  
    StyledCodeModel model = styledCodePane.getStyledCodeModel();    
    String text = doc.getText(0, doc.getLength());
    int textLength = text.length();  
    // Upper-cased one character at a time, so every index in uText is the same in text.
    char[] uChars = text.toCharArray();
    for (int c = 0; c < uChars.length; c++) uChars[c] = Character.toUpperCase(uChars[c]);
    String uText = new String(uChars);
 
    // One slot per character, in document order, holding the style that character should end up
    // with.
    Style[] characterStyles = new Style[textLength];
    // doc.getLength() equals textLength here, because text was read over exactly that range.
    setCharacterStyles(characterStyles, 0, doc.getLength(), model.getDefaultStyle());

 //entities must be scanned in a specific order: bounded sections override key phrases
 
    int i = 0;
    Iterator keyPhrases = model.getKeyPhraseIterator();
    while (keyPhrases.hasNext())
     {
      i = 0;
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
             
            if (isKeyPhrase)
             { 
              setCharacterStyles(characterStyles, i, keyPhraseLength, style);
              i += keyPhraseLength;
             }
            else i += 1;
         } //end if
       } //end loop
     } //end loop   

    Iterator boundedTextSections = model.getBoundedTextSectionIterator();
    while (boundedTextSections.hasNext())
     {   
      i = 0;    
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
          // The end search starts after the opener, so a quote is not closed by itself.
          int indexOf = text.indexOf(ed, i + bd.length());
          if (indexOf == -1)
           { 
            setCharacterStyles(characterStyles, i, (textLength - i), style);
            i = indexOf;
           }
          else 
           {  
              setCharacterStyles(characterStyles, i, (indexOf - i) + edLength, style);
              i = indexOf + edLength;
           }
         } //end if
       } //end while
      } //end while
     
  // now iterate over all chars and see if there is a style change;
  // characters whose style is unchanged are cleared to null

      int count = 0;
      for (i = 0; i < textLength; i++)    
       {
        // Characters already carrying their computed attributes are nulled, so they are never
        // written.
        if (!doc.getCharacterElement(i).getAttributes().isEqual(characterStyles[i])) {
            count ++;
        } else characterStyles[i] = null;
          
       }
      
  // apply the changed styles run by run
      
       if (count > 0) {
         // Writes runs of the same Style object (compared with ==) and skips nulls. For [null, A,
         // A, B], this writes A over (1, 2) and then B over (3, 1).
         Style style = null;
         int runStart = 0;
         for (i = 0; i < textLength; i++) {
    
             while (characterStyles[i++] == null && i < textLength);
 
             // i is one past the first non-null slot, or equals textLength when the scan reached
             // the end.
             runStart = i-1;
             style = characterStyles[runStart];
             if (i > textLength) break;
             // Only the last character remains. If it is null, there is nothing to write.
             if (i == textLength) {
			     if (style != null)
				     doc.setCharacterAttributes(runStart, 1, style, true);
				 break;
             }
                 
             while (characterStyles[i++] == style && i < textLength);
        
             // Steps back onto the first slot after the run. If the run reached the end, it steps
             // onto the last slot, which the next pass writes alone.
             i--;
             doc.setCharacterAttributes(runStart, i - runStart, style, true);
 
             // The for loop's i++ brings i back to that slot.
             i--;
       }
     
   }// end if   
  
 } 
}
