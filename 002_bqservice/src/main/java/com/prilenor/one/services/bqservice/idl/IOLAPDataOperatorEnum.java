/*
 * Defines twelve data operators, codes 0 to 11, as shared instances. Each pairs an int constant
 * for switch statements with an object for == comparison. Construction is private, so the
 * constants and the IT_ENUM_MAX sentinel are the only instances. from_int resolves any code to one
 * of them.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPDataOperatorEnum
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Set once by the constructor. value() exposes it as the code written to streams.
	 */
	private int ___value;
	public static final int _DATAOP_EQUAL = 0;
	public static final IOLAPDataOperatorEnum DATAOP_EQUAL = new IOLAPDataOperatorEnum(_DATAOP_EQUAL);
	public static final int _DATAOP_NOTEQUAL = 1;
	public static final IOLAPDataOperatorEnum DATAOP_NOTEQUAL = new IOLAPDataOperatorEnum(_DATAOP_NOTEQUAL);
	public static final int _DATAOP_LESSTHAN = 2;
	public static final IOLAPDataOperatorEnum DATAOP_LESSTHAN = new IOLAPDataOperatorEnum(_DATAOP_LESSTHAN);
	public static final int _DATAOP_LESSTHANOREQUAL = 3;
	public static final IOLAPDataOperatorEnum DATAOP_LESSTHANOREQUAL = new IOLAPDataOperatorEnum(_DATAOP_LESSTHANOREQUAL);
	public static final int _DATAOP_GREATERTHAN = 4;
	public static final IOLAPDataOperatorEnum DATAOP_GREATERTHAN = new IOLAPDataOperatorEnum(_DATAOP_GREATERTHAN);
	public static final int _DATAOP_GREATERTHANOREQUAL = 5;
	public static final IOLAPDataOperatorEnum DATAOP_GREATERTHANOREQUAL = new IOLAPDataOperatorEnum(_DATAOP_GREATERTHANOREQUAL);
	public static final int _DATAOP_MATCHMEMBER = 6;
	public static final IOLAPDataOperatorEnum DATAOP_MATCHMEMBER = new IOLAPDataOperatorEnum(_DATAOP_MATCHMEMBER);
	public static final int _DATAOP_TOPN = 7;
	public static final IOLAPDataOperatorEnum DATAOP_TOPN = new IOLAPDataOperatorEnum(_DATAOP_TOPN);
	public static final int _DATAOP_BOTTOMN = 8;
	public static final IOLAPDataOperatorEnum DATAOP_BOTTOMN = new IOLAPDataOperatorEnum(_DATAOP_BOTTOMN);
	public static final int _DATAOP_TOPNPERCENT = 9;
	public static final IOLAPDataOperatorEnum DATAOP_TOPNPERCENT = new IOLAPDataOperatorEnum(_DATAOP_TOPNPERCENT);
	public static final int _DATAOP_BOTTOMNPERCENT = 10;
	public static final IOLAPDataOperatorEnum DATAOP_BOTTOMNPERCENT = new IOLAPDataOperatorEnum(_DATAOP_BOTTOMNPERCENT);
	public static final int _DATAOP_UNDEFINED = 11;
	public static final IOLAPDataOperatorEnum DATAOP_UNDEFINED = new IOLAPDataOperatorEnum(_DATAOP_UNDEFINED);
	/**
	 * Returned for codes that no constant claims. Its own code, Integer.MAX_VALUE, has no case in
	 * from_int.
	 */
	public static final IOLAPDataOperatorEnum IT_ENUM_MAX = new IOLAPDataOperatorEnum(0x7fffffff);
	public int value() {
		return ___value; 
	}
	/**
	 * from_int(9) returns DATAOP_TOPNPERCENT. A code of 12, or any negative code, returns
	 * IT_ENUM_MAX rather than throwing, so callers must handle the sentinel.
	 */
	public static IOLAPDataOperatorEnum from_int(int value) {
		switch (value)
			{
				case _DATAOP_EQUAL:
					return DATAOP_EQUAL;
				case _DATAOP_NOTEQUAL:
					return DATAOP_NOTEQUAL;
				case _DATAOP_LESSTHAN:
					return DATAOP_LESSTHAN;
				case _DATAOP_LESSTHANOREQUAL:
					return DATAOP_LESSTHANOREQUAL;
				case _DATAOP_GREATERTHAN:
					return DATAOP_GREATERTHAN;
				case _DATAOP_GREATERTHANOREQUAL:
					return DATAOP_GREATERTHANOREQUAL;
				case _DATAOP_MATCHMEMBER:
					return DATAOP_MATCHMEMBER;
				case _DATAOP_TOPN:
					return DATAOP_TOPN;
				case _DATAOP_BOTTOMN:
					return DATAOP_BOTTOMN;
				case _DATAOP_TOPNPERCENT:
					return DATAOP_TOPNPERCENT;
				case _DATAOP_BOTTOMNPERCENT:
					return DATAOP_BOTTOMNPERCENT;
				case _DATAOP_UNDEFINED:
					return DATAOP_UNDEFINED;
				default:
					return IT_ENUM_MAX;
			}
	}

	private IOLAPDataOperatorEnum(int value) {
		___value = value;
	}

	/**
	 * Hands back the shared constant rather than a copy, so a clone is == to the original.
	 */
	public Object clone() {
		return from_int(___value);
	}
}
