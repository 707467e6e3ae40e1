/*
 * Represents OLAP data operators as twelve shared instances keyed by an integer code, and converts
 * between that code, the IDL enumeration and display text. from_int maps a code to its instance,
 * and convert(OLAPDataOperatorEnum) picks the IDL constant of the same name. convert(int) gives a
 * display symbol or phrase for a code, and convert(IOLAPDataOperatorEnum) maps the IDL side's own
 * numbers back to an instance. Unknown input in each of these directions lands on the undefined
 * value, whose internal code is 0.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IOLAPDataOperatorEnum;

public class OLAPDataOperatorEnum
{
    private int mValue;
    
    /**
     * Internal codes used as switch labels by from_int, convert(OLAPDataOperatorEnum) and
     * convert(int). GREATERTHAN is 3 and LESSTHAN is 4 here, which differs from the order the IDL
     * mapping at the end of the class reads.
     */
    private static final int _DATAOP_UNDEFINED = 0;
    private static final int _DATAOP_EQUAL = 1;
    private static final int _DATAOP_NOTEQUAL = 2;
    private static final int _DATAOP_GREATERTHAN = 3;
    private static final int _DATAOP_LESSTHAN = 4;
    private static final int _DATAOP_GREATERTHANOREQUAL = 5;
    private static final int _DATAOP_LESSTHANOREQUAL = 6;
    private static final int _DATAOP_MATCHMEMBER = 7;
    private static final int _DATAOP_TOPN = 8;
    private static final int _DATAOP_BOTTOMN = 9;
    private static final int _DATAOP_TOPNPERCENT = 10;
    private static final int _DATAOP_BOTTOMNPERCENT = 11;
    
    /**
     * Display text returned by convert(int); codes without a case, including 0, return
     * "Undefined".
     */
    private static final String _DATAOP_EQUAL_STRING = "=";
    private static final String _DATAOP_NOTEQUAL_STRING = "<>";
    private static final String _DATAOP_LESSTHAN_STRING = "<";
    private static final String _DATAOP_LESSTHANOREQUAL_STRING = "<=";
    private static final String _DATAOP_GREATERTHAN_STRING = ">";
    private static final String _DATAOP_GREATERTHANOREQUAL_STRING = ">=";
    private static final String _DATAOP_MATCHMEMBER_STRING = "Match Member";
    private static final String _DATAOP_TOPN_STRING = "Top N";
    private static final String _DATAOP_BOTTOMN_STRING = "Bottom N";
    private static final String _DATAOP_TOPNPERCENT_STRING = "Top N %";
    private static final String _DATAOP_BOTTOMNPERCENT_STRING = "Bottom N %";
    private static final String _DATAOP_UNDEFINED_STRING = "Undefined";
    

    /**
     * Instances are declared in a different order from their codes, but each is built with the
     * code of the private constant of the same name; for example, DATAOP_LESSTHANOREQUAL gets 6.
     */
    public static final OLAPDataOperatorEnum DATAOP_EQUAL = new OLAPDataOperatorEnum(1);
    public static final OLAPDataOperatorEnum DATAOP_NOTEQUAL = new OLAPDataOperatorEnum(2);
    public static final OLAPDataOperatorEnum DATAOP_LESSTHAN = new OLAPDataOperatorEnum(4);
    public static final OLAPDataOperatorEnum DATAOP_LESSTHANOREQUAL = new OLAPDataOperatorEnum(6);
    public static final OLAPDataOperatorEnum DATAOP_GREATERTHAN = new OLAPDataOperatorEnum(3);
    public static final OLAPDataOperatorEnum DATAOP_GREATERTHANOREQUAL= new OLAPDataOperatorEnum(5);
    public static final OLAPDataOperatorEnum DATAOP_MATCHMEMBER = new OLAPDataOperatorEnum(7);
    public static final OLAPDataOperatorEnum DATAOP_TOPN = new OLAPDataOperatorEnum(8);
    public static final OLAPDataOperatorEnum DATAOP_BOTTOMN = new OLAPDataOperatorEnum(9);
    public static final OLAPDataOperatorEnum DATAOP_TOPNPERCENT = new OLAPDataOperatorEnum(10);
    public static final OLAPDataOperatorEnum DATAOP_BOTTOMNPERCENT = new OLAPDataOperatorEnum(11);
    public static final OLAPDataOperatorEnum DATAOP_UNDEFINED = new OLAPDataOperatorEnum(0);


    private OLAPDataOperatorEnum(int value)
    {
        mValue = value;
    }

    /**
     * from_int(4) returns DATAOP_LESSTHAN, while 0, 12 or a negative code reach the default and
     * return DATAOP_UNDEFINED.
     */
    public static OLAPDataOperatorEnum from_int(int val)
    {
        switch(val)
        {
        case _DATAOP_EQUAL: return DATAOP_EQUAL;
        case _DATAOP_NOTEQUAL: return DATAOP_NOTEQUAL;
        case _DATAOP_GREATERTHAN: return DATAOP_GREATERTHAN;
        case _DATAOP_LESSTHAN: return DATAOP_LESSTHAN;
        case _DATAOP_GREATERTHANOREQUAL: return DATAOP_GREATERTHANOREQUAL;
        case _DATAOP_LESSTHANOREQUAL: return DATAOP_LESSTHANOREQUAL;
        case _DATAOP_MATCHMEMBER: return DATAOP_MATCHMEMBER;
        case _DATAOP_TOPN: return DATAOP_TOPN;
        case _DATAOP_BOTTOMN: return DATAOP_BOTTOMN;
        case _DATAOP_TOPNPERCENT: return DATAOP_TOPNPERCENT;
        case _DATAOP_BOTTOMNPERCENT: return DATAOP_BOTTOMNPERCENT;
        default: return DATAOP_UNDEFINED;
        }
    }

    public int value()
    {
        return mValue;
    }
    
    /**
     * Switches on the instance's code, so a null argument raises NullPointerException.
     * DATAOP_UNDEFINED and any unmatched code give IOLAPDataOperatorEnum.DATAOP_UNDEFINED.
     */
    public static IOLAPDataOperatorEnum convert( OLAPDataOperatorEnum olapdoe )
    {
		switch(olapdoe.value())
		{
		case _DATAOP_EQUAL: return IOLAPDataOperatorEnum.DATAOP_EQUAL;
		case _DATAOP_NOTEQUAL: return IOLAPDataOperatorEnum.DATAOP_NOTEQUAL;
		case _DATAOP_GREATERTHAN: return IOLAPDataOperatorEnum.DATAOP_GREATERTHAN;
		case _DATAOP_LESSTHAN: return IOLAPDataOperatorEnum.DATAOP_LESSTHAN;
		case _DATAOP_GREATERTHANOREQUAL: return IOLAPDataOperatorEnum.DATAOP_GREATERTHANOREQUAL;
		case _DATAOP_LESSTHANOREQUAL: return IOLAPDataOperatorEnum.DATAOP_LESSTHANOREQUAL;
		case _DATAOP_MATCHMEMBER: return IOLAPDataOperatorEnum.DATAOP_MATCHMEMBER;
		case _DATAOP_TOPN: return IOLAPDataOperatorEnum.DATAOP_TOPN;
		case _DATAOP_BOTTOMN:return IOLAPDataOperatorEnum.DATAOP_BOTTOMN;
		case _DATAOP_TOPNPERCENT: return IOLAPDataOperatorEnum.DATAOP_TOPNPERCENT;
		case _DATAOP_BOTTOMNPERCENT:return IOLAPDataOperatorEnum.DATAOP_BOTTOMNPERCENT;
		default: return IOLAPDataOperatorEnum.DATAOP_UNDEFINED;
		}
	}

    /**
     * Takes the internal code, not the IDL number: convert(5) returns ">=", and
     * convert(DATAOP_TOPNPERCENT.value()) returns "Top N %". This overload returns a String,
     * unlike the other convert methods.
     */
    public static String convert(int val)
    {
	    switch(val)
	    {
	       case _DATAOP_EQUAL: return _DATAOP_EQUAL_STRING;
	       case _DATAOP_NOTEQUAL: return _DATAOP_NOTEQUAL_STRING;
	       case _DATAOP_GREATERTHAN: return _DATAOP_GREATERTHAN_STRING;
	       case _DATAOP_LESSTHAN: return _DATAOP_LESSTHAN_STRING;
	       case _DATAOP_GREATERTHANOREQUAL: return _DATAOP_GREATERTHANOREQUAL_STRING;
	       case _DATAOP_LESSTHANOREQUAL: return _DATAOP_LESSTHANOREQUAL_STRING;
	       case _DATAOP_MATCHMEMBER: return _DATAOP_MATCHMEMBER_STRING;
	       case _DATAOP_TOPN: return _DATAOP_TOPN_STRING;
	       case _DATAOP_BOTTOMN: return _DATAOP_BOTTOMN_STRING;
	       case _DATAOP_TOPNPERCENT: return _DATAOP_TOPNPERCENT_STRING;
	       case _DATAOP_BOTTOMNPERCENT: return _DATAOP_BOTTOMNPERCENT_STRING;
	       default: return _DATAOP_UNDEFINED_STRING;
	    }
	}

    // The IDL enumeration uses its own ordinal numbering, starting at 0
    public static OLAPDataOperatorEnum convert( IOLAPDataOperatorEnum iolapdoe )
    {
		// The IDL numbers run in a different order from the internal codes, so they are mapped
		// case by case rather than by adding an offset. IDL 3 gives DATAOP_LESSTHANOREQUAL, whose
		// value() is 6, and IDL 4 gives DATAOP_GREATERTHAN, whose value() is 3. Numbers outside 0
		// to 10 give DATAOP_UNDEFINED. A null argument raises NullPointerException at the value()
		// call.
		switch(iolapdoe.value())
		{
		   case 0: return DATAOP_EQUAL;
		   case 1: return DATAOP_NOTEQUAL;
		   case 2: return DATAOP_LESSTHAN;
		   case 3: return DATAOP_LESSTHANOREQUAL;
		   case 4: return DATAOP_GREATERTHAN;
		   case 5: return DATAOP_GREATERTHANOREQUAL;
		   case 6: return DATAOP_MATCHMEMBER;
		   case 7: return DATAOP_TOPN;
		   case 8: return DATAOP_BOTTOMN;
		   case 9: return DATAOP_TOPNPERCENT;
		   case 10: return DATAOP_BOTTOMNPERCENT;
		   default: return DATAOP_UNDEFINED;
		}
	}
}
