/*
 * Represents where a limit's values come from as four shared instances with integer codes, built
 * only through a private constructor. from_int turns a code into its instance, and convert turns
 * an instance into the ILimitValueTypeEnum constant of the same name by switching on its code.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.ILimitValueTypeEnum;

//--------------------------------------------------------------------------------------
// LimitValueTypeEnum enumeration - Enumerates the possible values for LimitValueType info
// object. This enumeration definite the source of values which will be used for a limit
// @see ILimitValueTypeEnum
//--------------------------------------------------------------------------------------
public class LimitValueTypeEnum
{
    //Internal value
    private int mValue;
    
    // Internal int constants
    private static final int _LIMITVALUETYPE_AVAILABLE = 0;
    /**
     * These codes must equal the literals passed to the public instances below, since from_int and
     * convert switch on them.
     */
    private static final int _LIMITVALUETYPE_CUSTOM = 1;
    private static final int _LIMITVALUETYPE_SQL = 2;
    private static final int _LIMITVALUETYPE_NONE = 3;

    // Public constants
    public static final LimitValueTypeEnum LIMITVALUETYPE_AVAILABLE = new LimitValueTypeEnum(0);
    public static final LimitValueTypeEnum LIMITVALUETYPE_CUSTOM = new LimitValueTypeEnum(1);
    public static final LimitValueTypeEnum LIMITVALUETYPE_SQL = new LimitValueTypeEnum(2);
    public static final LimitValueTypeEnum LIMITVALUETYPE_NONE = new LimitValueTypeEnum(3);
    
    private LimitValueTypeEnum(int value)
    {
        mValue = value;
    }
    
    /**
     * from_int(2) gives LIMITVALUETYPE_SQL; 3, like any code outside 0 to 2, reaches the default
     * and gives LIMITVALUETYPE_NONE.
     */
    public static LimitValueTypeEnum from_int(int val)
    {
	    switch(val)
	    {
	    case _LIMITVALUETYPE_AVAILABLE : return LIMITVALUETYPE_AVAILABLE;
	    case _LIMITVALUETYPE_CUSTOM : return LIMITVALUETYPE_CUSTOM;
	    case _LIMITVALUETYPE_SQL : return LIMITVALUETYPE_SQL;
	    default: return LIMITVALUETYPE_NONE;
	    }
	}

    public int value()
    {
        return mValue;
    }
    
    /**
     * Reads the code through value(), so a null argument raises NullPointerException; unmatched
     * codes give ILimitValueTypeEnum.LIMITVALUETYPE_NONE.
     */
    public static ILimitValueTypeEnum convert(LimitValueTypeEnum lvte)
    {
		switch(lvte.value())
		{
		case _LIMITVALUETYPE_AVAILABLE : return ILimitValueTypeEnum.LIMITVALUETYPE_AVAILABLE;
		case _LIMITVALUETYPE_CUSTOM : return ILimitValueTypeEnum.LIMITVALUETYPE_CUSTOM;
		case _LIMITVALUETYPE_SQL : return ILimitValueTypeEnum.LIMITVALUETYPE_SQL;
		default: return ILimitValueTypeEnum.LIMITVALUETYPE_NONE;
		}
	}
}
