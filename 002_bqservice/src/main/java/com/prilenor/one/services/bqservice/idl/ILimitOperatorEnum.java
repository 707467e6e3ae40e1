/*
 * Represents fourteen limit operators as fixed shared instances. Each instance pairs an int code,
 * usable in a switch, with an object that can be compared with ==. The constructor is private, so
 * from_int is the only way back from a code to an instance. Codes outside 0 to 13 map to the
 * IT_ENUM_MAX sentinel instead of failing.
 */
package com.prilenor.one.services.bqservice.idl;

public class ILimitOperatorEnum
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Code of this instance. It is set once by the constructor and never changed, so the constants
	 * can be shared.
	 */
	private int ___value;
	public static final int _LIMITOP_EQUAL = 0;
	public static final ILimitOperatorEnum LIMITOP_EQUAL = new ILimitOperatorEnum(_LIMITOP_EQUAL);
	public static final int _LIMITOP_NOTEQUAL = 1;
	public static final ILimitOperatorEnum LIMITOP_NOTEQUAL = new ILimitOperatorEnum(_LIMITOP_NOTEQUAL);
	public static final int _LIMITOP_LESSTHAN = 2;
	public static final ILimitOperatorEnum LIMITOP_LESSTHAN = new ILimitOperatorEnum(_LIMITOP_LESSTHAN);
	public static final int _LIMITOP_LESSTHANOREQUAL = 3;
	public static final ILimitOperatorEnum LIMITOP_LESSTHANOREQUAL = new ILimitOperatorEnum(_LIMITOP_LESSTHANOREQUAL);
	public static final int _LIMITOP_GREATERTHAN = 4;
	public static final ILimitOperatorEnum LIMITOP_GREATERTHAN = new ILimitOperatorEnum(_LIMITOP_GREATERTHAN);
	public static final int _LIMITOP_GREATERTHANOREQUAL = 5;
	public static final ILimitOperatorEnum LIMITOP_GREATERTHANOREQUAL = new ILimitOperatorEnum(_LIMITOP_GREATERTHANOREQUAL);
	public static final int _LIMITOP_BEGINSWITH = 6;
	public static final ILimitOperatorEnum LIMITOP_BEGINSWITH = new ILimitOperatorEnum(_LIMITOP_BEGINSWITH);
	public static final int _LIMITOP_CONTAINS = 7;
	public static final ILimitOperatorEnum LIMITOP_CONTAINS = new ILimitOperatorEnum(_LIMITOP_CONTAINS);
	public static final int _LIMITOP_ENDSWITH = 8;
	public static final ILimitOperatorEnum LIMITOP_ENDSWITH = new ILimitOperatorEnum(_LIMITOP_ENDSWITH);
	public static final int _LIMITOP_LIKE = 9;
	public static final ILimitOperatorEnum LIMITOP_LIKE = new ILimitOperatorEnum(_LIMITOP_LIKE);
	public static final int _LIMITOP_BETWEEN = 10;
	public static final ILimitOperatorEnum LIMITOP_BETWEEN = new ILimitOperatorEnum(_LIMITOP_BETWEEN);
	public static final int _LIMITOP_ISNULL = 11;
	public static final ILimitOperatorEnum LIMITOP_ISNULL = new ILimitOperatorEnum(_LIMITOP_ISNULL);
	public static final int _LIMITOP_CUSTOMSQL = 12;
	public static final ILimitOperatorEnum LIMITOP_CUSTOMSQL = new ILimitOperatorEnum(_LIMITOP_CUSTOMSQL);
	public static final int _LIMITOP_NONE = 13;
	public static final ILimitOperatorEnum LIMITOP_NONE = new ILimitOperatorEnum(_LIMITOP_NONE);
	/**
	 * Sentinel holding Integer.MAX_VALUE. No int constant or from_int case names it, so from_int
	 * returns it only for unrecognised codes.
	 */
	public static final ILimitOperatorEnum IT_ENUM_MAX = new ILimitOperatorEnum(0x7fffffff);
	public int value() {
		return ___value; 
	}
	/**
	 * Returns the shared constant for a code, so decoded values compare with ==: from_int(6) is
	 * the very object LIMITOP_BEGINSWITH. A code such as 14 or -1 yields IT_ENUM_MAX without an
	 * exception, so callers must check for it.
	 */
	public static ILimitOperatorEnum from_int(int value) {
		switch (value)
			{
				case _LIMITOP_EQUAL:
					return LIMITOP_EQUAL;
				case _LIMITOP_NOTEQUAL:
					return LIMITOP_NOTEQUAL;
				case _LIMITOP_LESSTHAN:
					return LIMITOP_LESSTHAN;
				case _LIMITOP_LESSTHANOREQUAL:
					return LIMITOP_LESSTHANOREQUAL;
				case _LIMITOP_GREATERTHAN:
					return LIMITOP_GREATERTHAN;
				case _LIMITOP_GREATERTHANOREQUAL:
					return LIMITOP_GREATERTHANOREQUAL;
				case _LIMITOP_BEGINSWITH:
					return LIMITOP_BEGINSWITH;
				case _LIMITOP_CONTAINS:
					return LIMITOP_CONTAINS;
				case _LIMITOP_ENDSWITH:
					return LIMITOP_ENDSWITH;
				case _LIMITOP_LIKE:
					return LIMITOP_LIKE;
				case _LIMITOP_BETWEEN:
					return LIMITOP_BETWEEN;
				case _LIMITOP_ISNULL:
					return LIMITOP_ISNULL;
				case _LIMITOP_CUSTOMSQL:
					return LIMITOP_CUSTOMSQL;
				case _LIMITOP_NONE:
					return LIMITOP_NONE;
				default:
					return IT_ENUM_MAX;
			}
	}

	private ILimitOperatorEnum(int value) {
		___value = value;
	}

	/**
	 * Returns the shared constant for this code, not a copy. Cloning IT_ENUM_MAX falls to the
	 * default case and returns IT_ENUM_MAX again.
	 */
	public Object clone() {
		return from_int(___value);
	}
}
