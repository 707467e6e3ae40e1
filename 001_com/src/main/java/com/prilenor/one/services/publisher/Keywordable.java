package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * Any object which inherits the keywordable interface may have keywords 
 * associated with it. Keywords can then be used for searching.
 */
public interface Keywordable 
{   
  public String[] getKeywords() throws BaseException;
    
  /**
   * Supplied keywords are combined with the portal defaults only when setDefaultKeywords(true) is
   * called.
   */
  public void setKeywords(String[] keywords) throws BaseException;

  /**
  * By default, a BQ Portal provides a set of keywords 
  * for each type of object. If you want those defaultKeywords incorporated
  * along with the keywords you supply, you can do it by setting this to true.
  *
  * @param defaultKeywords  - set to true, then defaultKeywords are incorporated along with 
  *            other keywords.
  * @exception BaseException 
  */
  public void setDefaultKeywords(boolean defaultKeywords) throws BaseException;
}
