package com.prilenor.one.utils.xml.serialize;

import com.prilenor.one.common.Uuid;

import java.util.Comparator;

/**
 * This class compares the name first and if the name compares equal then
 * compares the identifier.
 */
public class XMLSerializableComparator implements Comparator
{

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		int rc = 0;
	
		XMLSerializable xmlObj1 = (XMLSerializable) o1;
		XMLSerializable xmlObj2 = (XMLSerializable) o2;
		
		String name1 = xmlObj1.getName();
		String name2 = xmlObj2.getName();
		
		// A null name sorts before any non-null name; two null names tie.
		if (name1 != null && name2 != null)
		{
			rc = name1.compareTo(name2);
		}
		else if (name1 != null)
		{
			rc = 1;
		}
		else if (name2 != null)
		{
			rc = -1;
		}
		
		if (rc == 0)
		{
			// Ties on name fall back to the identifier strings, so both identifiers must be
			// non-null whenever names are equal.
			Uuid identifier1 = xmlObj1.getIdentifier();
			Uuid identifier2 = xmlObj2.getIdentifier();
			return identifier1.toString().compareTo(identifier2.toString());
		}
		
		return rc;
	}

}
