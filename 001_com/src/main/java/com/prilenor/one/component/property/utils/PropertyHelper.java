/*
 * Turns property arrays and collections into plain arrays, handing back shared empty constants
 * rather than new arrays when the input is null or empty, so callers need no null checks.
 */
package com.prilenor.one.component.property.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.Property;

import java.util.Collection;

public class PropertyHelper
{
	public static String[] getNameList(Property[] the_properties)
	{
		String[] result = CommonIdlUtility.EMPTY_STRING_LIST;
		if (the_properties != null&&the_properties.length>0)
		{
			result = new String[the_properties.length];
			for (int i=0;i<the_properties.length;i++)
			{
				result[i] = the_properties[i].getName();
			}
		}
		return result;
	}
	
	public static Property[] getPropertyList(Collection the_collection)
	{
		Property[] result = Property.EMPTYLIST;
		if (the_collection !=null)
		{
			int size = the_collection.size();
			if (size>0)
			{
				result = new Property[size];
				// The array is sized exactly, so toArray fills it in the collection's iteration
				// order; a non-Property element raises ArrayStoreException.
				the_collection.toArray(result);
			}
		}
		return result;
	}
}
