/*
 * Integer value for pregenerating sections, whose toString gives a label for the three known
 * constants and the bare number for any other value.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.PregenerateEnum;

public class PregenerateEnumInfo
    extends ValueEnumerationInfo
	implements PregenerateEnum
{

	public static PregenerateEnum fromInt(int value)
	{
		// Each call creates a new instance.
		return new PregenerateEnumInfo(value);
	}

	public PregenerateEnumInfo(int value)
	{
		super(value);
	}

	public String toString()
	{
		String ret = null;

		if (PregenerateEnum.NO_SECTIONS_ENUM.equals(this))
		{
			ret = "No Sections";
		}
		else if (PregenerateEnum.ALL_SECTIONS_ENUM.equals(this))
		{
			ret = "All Sections";
		}
		else if (PregenerateEnum.SELECTED_SECTIONS_ENUM.equals(this))
		{
			ret = "Selected Sections";
		}
		else
		{
			// For example, a value that matches none of the three constants, such as 7, prints as
			// "7".
			ret = String.valueOf(value());
		}

		return ret;
	} // toString
} // PregenerateEnumInfo
