package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ResourceManager;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.BrioQuerySectionList;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Keywords;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

/*
 * Formats the keywords for O1.
 */
public class KeywordFormatter
{  
  /**
   * This is loaded once per class load from KEYW_TRIVIAL, split on the rmapi.keyword.delimeter
   * property (":" by default); "a:the:of" gives three tokens.
   */
  private static String s_trivialTokens[];
  static {
    ResourceManager rm=new ResourceManager("");
    String keywString = rm.getText("KEYW_TRIVIAL");
    String system = System.getProperty("rmapi.keyword.delimeter", ":");
    StringTokenizer st = new StringTokenizer(keywString, system);
    s_trivialTokens = new String[st.countTokens()];
    int i = 0;     
    while(st.hasMoreTokens())
      s_trivialTokens[i++] = st.nextToken();  
  }
  
  /**
   * Is this a trivial token to be rejected.
   */
  static boolean isTrivialToken(String tok)
  {
    // Null is never trivial; matching ignores case.
    if(tok == null) return false;
    for(int i=0; i < s_trivialTokens.length; ++i)
      if( tok.equalsIgnoreCase( s_trivialTokens[i] ) )
        return true;
    return false;
  }
  
  String m_defaultKeywordString = null;

  public KeywordFormatter(String defaultKW)
  {
    m_defaultKeywordString = defaultKW;
  }
      
  
      /**
  * Cache of the getKeywords method per container class.
  */
  private static Hashtable s_methodTable = new Hashtable();
      private Method m_getKeywords;
      private ControlledContainer m_container;
      
      KeywordFormatter(ControlledContainer cc) throws BaseException
      {
	    m_container = cc; 
	    try
		{
		  // The lookup and the insert share one lock, so each container class is scanned at most
		  // once; keywordsClass is also set lazily under it.
		  synchronized ( s_methodTable )
		  {
			Class cc_class;
			if ( (m_getKeywords = (Method) s_methodTable.get(cc_class = m_container.getClass()) )== null )
			{
			  Method m[] = m_container.getClass().getMethods();
			  for(int i=0; i < m.length; ++i)
				if( m[i].getName().equals("getKeywords") && m[i].getReturnType().equals(keywordsClass == null ? ( keywordsClass = loadClass("com.garsaza.transformer.Keywords")) :  keywordsClass ) )
				{
				  m_getKeywords = m[i];
				  s_methodTable.put( cc_class, m_getKeywords );
				  break;
				}
			}
		  }
		  // A container class without such a method cannot be formatted.
		  if ( m_getKeywords == null)
	        throw new BaseException("publisher", "NO_KEYWORDS", new String[] {m_container.getClass().getName() });
		}
	    catch(Exception e)
		{
		  // BaseException passes through unchanged; anything else is wrapped.
		  if ( e instanceof BaseException)
			throw (BaseException) e;
		  else
			throw new BaseException(e);
		}
	    

      }
      
      
      static Class keywordsClass;
      static Class loadClass(String c)
      {
    // A missing class becomes an Error, which the constructor's catch(Exception) does not wrap.
    try { return Class.forName(c); }
    catch(ClassNotFoundException e){ throw new NoClassDefFoundError(e.getMessage()); }
      }

      /**
   * Returns the keywords associated, skipping empty and blank ones.
   */
      String[] getKeywords() throws BaseException
      {
	    Keywords kws = getContainerKeywords();
	    if ( kws == null)
	  return PublisherIDLUtility.EMPTY_STRING_LIST;
	    String valid_kws[];
	    int valid_kw_len = 0;
	    // Two passes are made, one to count and one to copy, so the result has exactly the right
	    // length. Only "" and a single " " are dropped; "  " is kept.
	    for(int i=0; i < kws.size(); ++i)
	  {
	    String k = kws.elementAt(i);
	    if ( k.equals("") || k.equals(" ") )
	      continue;
	    ++valid_kw_len;
	  }

	    int j=0;
	    valid_kws = new String[valid_kw_len];

	    for(int i=0; i < kws.size(); ++i)
	  {
	    String k = kws.elementAt(i);
	    if ( k.equals("") || k.equals(" ") )
	      continue;
	    valid_kws[ j++ ] = kws.elementAt(i);
	  }
	    return valid_kws;
      }

      /*
     * Replaces the keywords of the container with the trimmed, non-null
     * entries passed in.
     * @param newKeywords  Keywords to set.
     */

      public void setKeywords(String[] newKeywords) throws BaseException
      {
        // Null leaves the keywords unchanged, while an empty array clears them. The container's
        // Keywords object is edited in place.
        if( newKeywords == null )
          return;
        Keywords keywords = getContainerKeywords();
        if( keywords == null )
          return;
        keywords.removeAllElements();
        for(int i=0; i < newKeywords.length; ++i)
          if (newKeywords[i] != null) 
            keywords.addElement(newKeywords[i].trim());
      }
      
      /**
       * Returns the keywords of the container.
       */
      private Keywords getContainerKeywords() throws BaseException
      {
	Object args[] = null;
	try
	{
	  // Reflection failures, including exceptions thrown by the getter itself, surface as
	  // BaseException.
	  return  ((Keywords ) m_getKeywords.invoke( m_container));
	}    
	catch(Exception e)
	{ 
	  throw new BaseException(e); 
	}
      }
   
      
      /*
     * Splits the default keyword string into keywords, stripping one leading and
     * one trailing punctuation character and rejecting trivial tokens.<br>
     * This method does NOT set the keywords on the TAPIObject.  You must call setKeywords() for that to happen.
     * Returns null when there is no default keyword string; it is possible that
     * this method will return an EMPTY list of keywords.
     */
      public ArrayList getDefaultKeywords() throws BaseException
      {
        if ( m_defaultKeywordString == null)
          return null;
              
	// Tokens are split on whitespace and at most one punctuation character is stripped from each
	// end; "(sales)," becomes "sales)". Duplicates are kept here.
	StringTokenizer st = new StringTokenizer( m_defaultKeywordString );
	ArrayList al = new ArrayList( st.countTokens() * 2 );
       
	while ( st.hasMoreTokens() )
	{
	  String k = st.nextToken();        
	  
	  int l = k.length(); 
	  // StringTokenizer never returns an empty token, so l is at least 1.
	  char last = k.charAt(l - 1);  // strip a trailing punctuation character
	  if ( last == ',' || last == '.' ||  last == ';' || last == ':' || last == '!' || last == '?' ||
	       last == 39 /*\'*/ || last == '\"' || last == ')' || last == '(' || last == '&' || last == '+' ||  last == '-' )
	    k = k.substring(0,l-1);
	  
	  if ( k.length() > 0 )
	  {
	    char first = k.charAt(0);  // strip a leading punctuation character
	    if ( first == ',' || first == '.' || first == ';' || first == ':' || first == '!' || first == '?' ||
		 first == 39 /*\'*/ || first == '"' || first == ')' || first == '(' || first == '&' || first == '+' || first == '-' )    
	      k = k.substring(1, k.length());
            int max_key_len = 80;
            if ( k.length() > 0 && k.length() <= max_key_len && k.indexOf(',') == -1 && !isTrivialToken( k ) )
            {
              al.add(k);
            }
	  }
	}
	return al;
      }
      
      
      /*
     * Builds keywords from composeDefaultKeywordString(), adds them to the
     * existing keywords and, if any new one was found, sets them on the
     * container.
     */
      public void setDefaultKeywords() throws BaseException
      {
	boolean newone_found = false;
	StringTokenizer st = new StringTokenizer(composeDefaultKeywordString());
	ArrayList al = new ArrayList( st.countTokens() * 2 );
       
        String existingKeywords[] = getKeywords();
        for(int i=0; i < existingKeywords.length; ++i)
          al.add(existingKeywords[i]);
        
        
	while ( st.hasMoreTokens() )
	{
	  String k = st.nextToken();        
	  
	  int l = k.length(); 
	  char last = k.charAt(l - 1);  // strip a trailing punctuation character
	  if ( last == ',' || last == '.' ||  last == ';' || last == ':' || last == '!' || last == '?' ||
	       last == 39 /*\'*/ || last == '\"' || last == ')' || last == '(' || last == '&' || last == '+' ||  last == '-' )
	    k = k.substring(0,l-1);
	  
	  if ( k.length() > 0 )
	  {
	    char first = k.charAt(0);  // strip a leading punctuation character
	    if ( first == ',' || first == '.' || first == ';' || first == ':' || first == '!' || first == '?' ||
		 first == 39 /*\'*/ || first == '"' || first == ')' || first == '(' || first == '&' || first == '+' || first == '-' )    
	      k = k.substring(1, k.length());
            int max_key_len = 80;
            if ( k.length() > 0 && k.length() <= max_key_len && k.indexOf(',') == -1 && !isTrivialToken( k ) )
            {    
              // Tokens already present, whether from the container or from earlier in this loop,
              // are skipped with a case-sensitive match. The keywords are written back only if at
              // least one new token was added.
              if ( al.contains(k)) continue;
              al.add(k);
              newone_found = true;
            }
	  }
	}
	if( newone_found )
	  setKeywords( (String[]) al.toArray(new String[al.size()]));
	
    
      }

      
      /**
     * Creates a catted string to parse into a new set of keywords.
     */
      private String composeDefaultKeywordString()
      {
	String curName = m_container.getName();
	int output_ext;
	// Only the last extension is stripped; "q1.report.html" becomes "q1.report".
	if ( (output_ext = curName.lastIndexOf('.')) != -1)
	//strip the extension off the name.
	curName = curName.substring(0,output_ext);
	String kw 
	  = curName
	     + " "
	     + m_container.getDescription();
	// append on query section names so keywords get names
	if ( m_container instanceof BrioQueryJob )
	{
	  try
	  {
        BrioQueryJob bq = (BrioQueryJob) m_container;
	    // Section names come from the first entry of getVersions(); any failure leaves just the
	    // name and description.
	    BrioQuerySectionList bqs = ((BrioQueryJobVersion)bq.getContainerVersion(bq.getVersions()[0])).getBrioQuerySectionList();
	    int s = bqs.size();
	    for(int i=0; i < s; ++i)
	      //make a new String so that there is a " " between name
	      kw = kw 
		+ " " 
		+ bqs.elementAt(i).getName();
	  }
	  // on failure do nothing except refer to old string.
	  catch(Exception e){}
	}

	return kw;	
      }
  
}
