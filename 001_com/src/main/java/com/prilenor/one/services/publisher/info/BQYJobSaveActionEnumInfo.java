/*
 * Wraps an integer save-action code in the shared value-enumeration base so it can be compared
 * with the BQYJobSaveActionEnum constants and shown as a readable label. The two constructors and
 * fromInt store only that integer. toString maps the four known constants to text and falls back
 * to the bare number.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.BQYJobSaveActionEnum;
import com.prilenor.one.services.publisher.idl.IBQYJobSaveActionEnum;

public class BQYJobSaveActionEnumInfo extends ValueEnumerationInfo implements BQYJobSaveActionEnum
{

	public BQYJobSaveActionEnumInfo(IBQYJobSaveActionEnum value)
	{
		super(value.value());
	}

	public BQYJobSaveActionEnumInfo(int value)
	{
		super(value);
	}

	public static BQYJobSaveActionEnum fromInt(int value)
	{
		return new BQYJobSaveActionEnumInfo(value);
	}

	/*
	 * (non-Javadoc)
	 * @see com.prilenor.one.services.publisher.BQYJobSaveActionEnum#toString()
	 */
	public String toString()
	{
		String str;
		if (INHERIT_BQY.equals(this))
			str = "Inherit from BQY";
		else if (RESULT_N_COMPUTEDITEM.equals(this))
			str = "Save Result and Computed Items";
		else if (RESULT.equals(this))
			str = "Save Result only";
		else if (NO_RESULT.equals(this))
			str = "Save no Result and Computer items";
		else
			str = String.valueOf(value());
		return str;
	}

	/*
	 * (non-Javadoc)
	 * @see com.prilenor.one.services.publisher.BQYJobSaveActionEnum#equals(java.lang.Object)
	 */
	public boolean equals(Object object)
	{
		// An object of a type that does not implement BQYJobSaveActionEnum fails the instanceof
		// test and compares unequal, even when it holds the same number.
		return object instanceof BQYJobSaveActionEnum && super.equals(object);
	}

}
