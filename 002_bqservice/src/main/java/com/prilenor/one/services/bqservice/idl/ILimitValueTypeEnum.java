/*
 * Defines four limit value types, codes 0 to 3, as shared instances. from_int turns a code back
 * into its instance and sends any other code to the IT_ENUM_MAX sentinel.
 */
package com.prilenor.one.services.bqservice.idl;

public class ILimitValueTypeEnum
	implements org.omg.CORBA.portable.IDLEntity
{
	private int ___value;
	public static final int _LIMITVALUETYPE_AVAILABLE = 0;
	public static final ILimitValueTypeEnum LIMITVALUETYPE_AVAILABLE = new ILimitValueTypeEnum(_LIMITVALUETYPE_AVAILABLE);
	public static final int _LIMITVALUETYPE_CUSTOM = 1;
	public static final ILimitValueTypeEnum LIMITVALUETYPE_CUSTOM = new ILimitValueTypeEnum(_LIMITVALUETYPE_CUSTOM);
	public static final int _LIMITVALUETYPE_SQL = 2;
	public static final ILimitValueTypeEnum LIMITVALUETYPE_SQL = new ILimitValueTypeEnum(_LIMITVALUETYPE_SQL);
	public static final int _LIMITVALUETYPE_NONE = 3;
	public static final ILimitValueTypeEnum LIMITVALUETYPE_NONE = new ILimitValueTypeEnum(_LIMITVALUETYPE_NONE);
	public static final ILimitValueTypeEnum IT_ENUM_MAX = new ILimitValueTypeEnum(0x7fffffff);
	public int value() {
		return ___value; 
	}
	/**
	 * from_int(2) returns LIMITVALUETYPE_SQL itself, so decoded values can be compared with ==.
	 * from_int(4) returns IT_ENUM_MAX.
	 */
	public static ILimitValueTypeEnum from_int(int value) {
		switch (value)
			{
				case _LIMITVALUETYPE_AVAILABLE:
					return LIMITVALUETYPE_AVAILABLE;
				case _LIMITVALUETYPE_CUSTOM:
					return LIMITVALUETYPE_CUSTOM;
				case _LIMITVALUETYPE_SQL:
					return LIMITVALUETYPE_SQL;
				case _LIMITVALUETYPE_NONE:
					return LIMITVALUETYPE_NONE;
				default:
					return IT_ENUM_MAX;
			}
	}

	private ILimitValueTypeEnum(int value) {
		___value = value;
	}

	/**
	 * Returns the shared instance for this code rather than a new object.
	 */
	public Object clone() {
		return from_int(___value);
	}
}
