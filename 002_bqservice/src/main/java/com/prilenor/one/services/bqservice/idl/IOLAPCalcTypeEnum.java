/*
 * Defines two calculation types, codes 0 and 1, as shared instances. from_int returns the matching
 * instance and maps every other code to the IT_ENUM_MAX sentinel.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPCalcTypeEnum
	implements org.omg.CORBA.portable.IDLEntity
{
	private int ___value;
	public static final int _CALCTYPE_NOOP = 0;
	public static final IOLAPCalcTypeEnum CALCTYPE_NOOP = new IOLAPCalcTypeEnum(_CALCTYPE_NOOP);
	public static final int _CALCTYPE_UNDEFINED = 1;
	public static final IOLAPCalcTypeEnum CALCTYPE_UNDEFINED = new IOLAPCalcTypeEnum(_CALCTYPE_UNDEFINED);
	public static final IOLAPCalcTypeEnum IT_ENUM_MAX = new IOLAPCalcTypeEnum(0x7fffffff);
	public int value() {
		return ___value; 
	}
	/**
	 * For example, from_int(1) gives CALCTYPE_UNDEFINED and from_int(2) gives IT_ENUM_MAX.
	 */
	public static IOLAPCalcTypeEnum from_int(int value) {
		switch (value)
			{
				case _CALCTYPE_NOOP:
					return CALCTYPE_NOOP;
				case _CALCTYPE_UNDEFINED:
					return CALCTYPE_UNDEFINED;
				default:
					return IT_ENUM_MAX;
			}
	}

	private IOLAPCalcTypeEnum(int value) {
		___value = value;
	}

	public Object clone() {
		return from_int(___value);
	}
}
