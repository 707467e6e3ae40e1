package com.garsaza.transformer.utils;

/**
*
* StringSubstituter
*
*
* A generalized String substitution utility
*
*/
public class StringSubstituter
{

	/**
	* an inner class to wrap substitution Strings
	*/
		
	class Element
	{
		String m_src;
		String m_tgt;
		
		Element(String src, String tgt)
		{
			m_src = src;
			m_tgt = tgt;
		}
	}
	
	private String m_orig;
	private PVector m_subs;
	
	/**
	* Constructor taking the source String against which 
	* all substitutions are to be made.
	*
	* @param orig String
	* @see #refresh()
	*/

	public StringSubstituter(String orig)
	{
		m_subs = new PVector(5);
		refresh(orig);
	}
	
	/**
	* Constructor providing an initialization opportunity.
	* @see #refresh(String)
	*/

	public StringSubstituter()
	{
		// m_orig stays null here, so refresh(String) must be called before resolve.
		refresh();
	}

	/**
	* Assigns a new source String. Use this if
	* you are reusing a StringSubstituter against different strings.
	*
	* @param orig String new source String
	* @see #refresh()
	*/	

	public void refresh(String orig)
	{
		m_orig = orig;
	}
	
	/**
	* Resets the substitution vector. Invoke this method if a new list of
	* substitutions must be made
	*/

	public void refresh()
	{
		// Drops all earlier substitutions but keeps m_orig.
		m_subs = new PVector(5);
	}	

	/**
	*  Pushes a substitution of <code>src</code> String with <code>tgt</code>
	*  String onto the substitution vector.
	*
	* @param src String source
	* @param tgt String target
	* 
	*/	

	public void substitute(String src, String tgt)
	{
		// A null src is ignored. A null tgt deletes each match of src.
		if(src!=null)
		{
			Element e = new Element(src, tgt);
			m_subs.addElement(e);
		}
	}

	/**
	* Iterates through the substitution array and makes changes to 
	* <code>m_orig</code>
	*
	* @return String m_orig post-substitution result String
	*/
	
	public String resolve()
	{
		// Scans left to right. At each step, the source that occurs earliest at or after offset is
		// replaced, and replaced text is never scanned again. For example, "abac" with a->111,
		// ba->XXX, c->333 gives "111XXX333".
		int offset = 0;
		StringBuffer bld = new StringBuffer(m_orig.length());
		// repeat until no further substitution matches
		while(true)
		{
		// reset for first pass through
		int firstOccurance = -1;

		// pointer to the element which
		// matched FIRST 
		Element elem = null;

		// Loop through `m_subs' to find the element in there 
		// that matches FIRST. The criteria is that it matches
		// sooner
		for(int i=0;i<m_subs.size();i++)
		{
			Element tElem = (Element)m_subs.elementAt(i);
			String src = tElem.m_src;
			int srcIdx = m_orig.indexOf(src, offset);
			if(srcIdx!=-1)
			{
				// The strict comparison means that on a tie the substitution added first wins.
				if((srcIdx < firstOccurance) ||
				   (firstOccurance == -1) )
				{
					firstOccurance = srcIdx; 
					elem = tElem;
				}
			}
		}

		// look at what we've found
		if(firstOccurance==-1)
		{
			// No matches ... simply tack the remainder 
			// of m_orig on to the StringBuffer we are 
			// synthesizing
			bld.append(m_orig.substring(offset, m_orig.length()));
			// Also ends the loop when no further source occurs.
			break;
		}

		else
		{
			// append everything to the left of the substitution
			// (unless there isn't anything)
			if(offset < firstOccurance)
			{
				bld.append(m_orig.substring(offset, firstOccurance));
			}

			// account for "null" target
			if(elem.m_tgt!=null)
			{
				bld.append(elem.m_tgt);
			}

			// reset the offset just to the 
			// right of the last substitution
			offset = firstOccurance + elem.m_src.length();

			// check one more time for an exit
			if(offset == m_orig.length())
			{
				// Stops when the last match ends exactly at the end of m_orig, so no empty
				// remainder is scanned.
				break;
			}
		}
		}
	
		return bld.toString();	
	}

	public static void main(String args[])
	{
		StringSubstituter subber = new StringSubstituter("abac");
		subber.substitute("a", "111");
		subber.substitute("ba", "XXX");
		subber.substitute("c", "333");
		String retval = subber.resolve();
		System.out.println(retval);
	}
	
}
