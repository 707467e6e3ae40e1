/*
 * Wraps an OLAP calculation type code as one of two shared instances, with codes 5 and 6, mapping
 * integers to them with from_int and mapping them to the IDL constants with convert. Any code
 * other than 5, for example 0 or 7, becomes the undefined value in both directions.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IOLAPCalcTypeEnum;

public class OLAPCalcTypeEnum
{
    private int mValue;
    
    private static final int _CALCTYPE_NOOP = 5;
    private static final int _CALCTYPE_UNDEFINED = 6;

    public static final OLAPCalcTypeEnum CALCTYPE_NOOP = new OLAPCalcTypeEnum(5);
    public static final OLAPCalcTypeEnum CALCTYPE_UNDEFINED = new OLAPCalcTypeEnum(6);
    
    private OLAPCalcTypeEnum(int value)
    {
        mValue = value;
    }

    public static OLAPCalcTypeEnum from_int(int val)
    {
        switch(val)
        {
        case _CALCTYPE_NOOP : return CALCTYPE_NOOP ;
        default: return CALCTYPE_UNDEFINED;
        }
    }

    public int value()
    {
        return mValue;
    }

    public static IOLAPCalcTypeEnum convert(OLAPCalcTypeEnum olapcte)
    {
	switch(olapcte.value())
	{
	case _CALCTYPE_NOOP: return IOLAPCalcTypeEnum.CALCTYPE_NOOP;
	default: return IOLAPCalcTypeEnum.CALCTYPE_UNDEFINED;
	}
    }
}
