package brisavan.gui.styledcodepane;

/**
 * KeyPhrase is a StyledCodeModelEntity which represents a key word or 
 * key phrase which needs to be formatted differently from other words or
 * phrases.
 */
 
public class KeyPhrase implements StyledCodeModelEntity
 {
  
/**
 * The key phrase which needs formatting.
 */ 
  
  String keyPhrase = null;
  
/**
 * A flag set in the constructor indicating whether the key phrase
 * is case sensitive or not.
 */ 
  
  boolean isCaseSensitive;
    
/**
 * KeyPhrase constructor. 
 */
    
  public KeyPhrase (String keyPhrase)
   {
     // Defaults to case-sensitive matching.
     this(keyPhrase, true);
   }
    
/**
 * KeyPhrase constructor. 
 */
    
  public KeyPhrase (String keyPhrase, boolean isCaseSensitive)
   {
    // The phrase must be non-empty. After each accepted match, the formatters advance by the
    // phrase length.
    this.keyPhrase = keyPhrase;
    this.isCaseSensitive = isCaseSensitive;
   }
    
/**
 * Returns the key phrase formatted by this KeyPhrase object.
 * @return the key phrase which needs formatting.
 */
   
  public String getKeyPhrase ()
   {
    return keyPhrase;
   }
    
/**
 * Returns true if this key phrase is case sensitive.  If this flag
 * is true, then when searching, the case of each letter in the search
 * string must match the case of each letter in the specified target string
 * or the search will fail.
 * @return the case sensitivity of the search.
 */
   
  public boolean isCaseSensitive()
   {
    // Formatters always search ignoring case. This flag only adds an exact comparison afterwards.
    return isCaseSensitive;
   }
    
/**
 * Returns true if this key phrase is case insensitive.  If this flag
 * is true, then when searching, the case of each letter in the search
 * string does not need to match the case of each letter in the specified target 
 * string in order for the search to succeed.
 * @return the case insensitivity of the search.
 */
     
  public boolean isCaseInsensitive ()
   {
    return !isCaseSensitive;
   }
 }
