/*
 * Models a fixed set of filter limit operators as shared instances, each carrying an integer code
 * and a text label, and translates between those forms and the matching IDL constants. Because the
 * constructor is private, the fourteen public static instances are the only ones, so callers can
 * compare them by reference. from_int and from_String look up a code or a label and return the
 * shared instance, falling back to LIMITOP_NONE for anything unrecognised. value and toString read
 * the two fields back, and convert turns an instance into the ILimitOperatorEnum constant of the
 * same name by switching on its code.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.ILimitOperatorEnum;

//---------------------------------------------------------------------------------------
// LimitOperatorEnum enumeration - Enumerates the possible values for LimitOperator info
// object. This enumeration indicates type of operation which will be used by filter.
// @see ILimitOperatorEnum
//---------------------------------------------------------------------------------------
public class LimitOperatorEnum
{
    /**
     * Integer code and label are set once by the constructor, and no method changes them
     * afterwards.
     */
    private int mValue;
    private String mStringValue;
    
    
    /**
     * These codes are the switch labels in from_int and convert. Each must equal the literal
     * passed to the public instance of the same name below, or a lookup would return the wrong
     * instance.
     */
    private static final int _LIMITOP_EQUAL = 0;          	
    private static final int _LIMITOP_NOTEQUAL = 1;       	
    private static final int _LIMITOP_LESSTHAN = 2;       	
    private static final int _LIMITOP_LESSTHANOREQUAL = 3;	
    private static final int _LIMITOP_GREATERTHAN = 4;    	
    private static final int _LIMITOP_GREATERTHANOREQUAL = 5;	
    private static final int _LIMITOP_BEGINSWITH = 6;     	
    private static final int _LIMITOP_CONTAINS = 7;       	
    private static final int _LIMITOP_ENDSWITH = 8;       	
    private static final int _LIMITOP_LIKE = 9;           	
    private static final int _LIMITOP_BETWEEN = 10;      	
    private static final int _LIMITOP_ISNULL = 11;     	
    private static final int _LIMITOP_CUSTOMSQL = 12;      	
    private static final int _LIMITOP_NONE = 13;          	
    
    
    /**
     * Labels that toString returns and that from_String matches with case-sensitive equals, so
     * "bqlimitoperatorequal" finds no match and yields LIMITOP_NONE.
     */
    private static final String _STR_EQUAL = "bqLimitOperatorEqual";
    private static final String _STR_NOTEQUAL = "bqLimitOperatorNotEqual";
    private static final String _STR_LESSTHAN = "bqLimitOperatorLessThan";
    private static final String _STR_LESSTHANOREQUAL = "bqLimitOperatorLessThanOrEqual";
    private static final String _STR_GREATERTHAN = "bqLimitOperatorGreaterThan";
    private static final String _STR_GREATERTHANOREQUAL = "bqLimitOperatorGreaterThanOrEqual";
    private static final String _STR_BEGINSWITH = "bqLimitOperatorBeginsWith";
    private static final String _STR_CONTAINS = "bqLimitOperatorContains";
    private static final String _STR_ENDSWITH = "bqLimitOperatorEndsWith";
    private static final String _STR_LIKE = "bqLimitOperatorLike";
    private static final String _STR_BETWEEN = "bqLimitOperatorBetween";
    private static final String _STR_ISNULL = "bqLimitOperatorIsNull";
    private static final String _STR_CUSTOMSQL = "bqLimitOperatorCustomSQL";
    /**
     * LIMITOP_NONE carries a single space as its label, so its toString gives " ", and
     * from_String(" ") returns it as well.
     */
    private static final String _STR_NONE = " ";

	
	/**
	 * Codes are written here as literals rather than through the private constants; for example,
	 * LIMITOP_BETWEEN gets 10, which matches _LIMITOP_BETWEEN.
	 */
	public static final LimitOperatorEnum LIMITOP_EQUAL =new LimitOperatorEnum(0,_STR_EQUAL);
	public static final LimitOperatorEnum LIMITOP_NOTEQUAL =new LimitOperatorEnum(1, _STR_NOTEQUAL);
	public static final LimitOperatorEnum LIMITOP_LESSTHAN =new LimitOperatorEnum(2,_STR_LESSTHAN);
	public static final LimitOperatorEnum LIMITOP_LESSTHANOREQUAL =new LimitOperatorEnum(3,_STR_LESSTHANOREQUAL);
	public static final LimitOperatorEnum LIMITOP_GREATERTHAN =new LimitOperatorEnum(4,_STR_GREATERTHAN);
	public static final LimitOperatorEnum LIMITOP_GREATERTHANOREQUAL =new LimitOperatorEnum(5,_STR_GREATERTHANOREQUAL);
	public static final LimitOperatorEnum LIMITOP_BEGINSWITH =new LimitOperatorEnum(6,_STR_BEGINSWITH);
	public static final LimitOperatorEnum LIMITOP_CONTAINS =new LimitOperatorEnum(7,_STR_CONTAINS);
	public static final LimitOperatorEnum LIMITOP_ENDSWITH =new LimitOperatorEnum(8,_STR_ENDSWITH);
	public static final LimitOperatorEnum LIMITOP_LIKE =new LimitOperatorEnum(9,_STR_LIKE);
	public static final LimitOperatorEnum LIMITOP_BETWEEN =new LimitOperatorEnum(10,_STR_BETWEEN);
	public static final LimitOperatorEnum LIMITOP_ISNULL =new LimitOperatorEnum(11,_STR_ISNULL);
	public static final LimitOperatorEnum LIMITOP_CUSTOMSQL =new LimitOperatorEnum(12,_STR_CUSTOMSQL);
	public static final LimitOperatorEnum LIMITOP_NONE =new LimitOperatorEnum(13,_STR_NONE);
        
        /**
         * Private, so that no instances exist beyond the static constants, which keeps reference
         * comparison meaningful.
         */
        private LimitOperatorEnum(int value, String strVal)
        {
            mValue = value;
            mStringValue = strVal;
        }
    
    	/**
    	 * Returns the shared instance for a code. For example, from_int(10) gives LIMITOP_BETWEEN,
    	 * while -1, 14 and 13 itself all fall to the default and give LIMITOP_NONE.
    	 */
    	public static LimitOperatorEnum from_int(int val)
	{
		switch(val)
		{
		case _LIMITOP_EQUAL : return LIMITOP_EQUAL ;
		case _LIMITOP_NOTEQUAL : return LIMITOP_NOTEQUAL;
		case _LIMITOP_LESSTHAN : return LIMITOP_LESSTHAN;
		case _LIMITOP_LESSTHANOREQUAL : return LIMITOP_LESSTHANOREQUAL;
		case _LIMITOP_GREATERTHAN : return LIMITOP_GREATERTHAN; 
		case _LIMITOP_GREATERTHANOREQUAL : return LIMITOP_GREATERTHANOREQUAL;
		case _LIMITOP_BEGINSWITH : return LIMITOP_BEGINSWITH;
		case _LIMITOP_CONTAINS : return LIMITOP_CONTAINS;
		case _LIMITOP_ENDSWITH : return LIMITOP_ENDSWITH; 
		case _LIMITOP_LIKE : return LIMITOP_LIKE ;
		case _LIMITOP_BETWEEN : return LIMITOP_BETWEEN;
		case _LIMITOP_ISNULL : return LIMITOP_ISNULL;
		case _LIMITOP_CUSTOMSQL : return LIMITOP_CUSTOMSQL;
 		default: return LIMITOP_NONE;
		}
	}

    	/**
    	 * Returns the instance whose label equals the argument, testing the labels in code order;
    	 * any other text yields LIMITOP_NONE.
    	 */
    	public static LimitOperatorEnum from_String(String val_as_String)
	{
     	// Calls equals on the argument, so a null argument raises NullPointerException rather than
     	// returning LIMITOP_NONE.
     	if (val_as_String.equals(_STR_EQUAL))
            return LIMITOP_EQUAL ;
     	else if (val_as_String.equals(_STR_NOTEQUAL))
            return LIMITOP_NOTEQUAL;
     	else if (val_as_String.equals(_STR_LESSTHAN))
     	    return LIMITOP_LESSTHAN;
     	else if (val_as_String.equals(_STR_LESSTHANOREQUAL))
            return LIMITOP_LESSTHANOREQUAL;
     	else if (val_as_String.equals(_STR_GREATERTHAN))
     	    return LIMITOP_GREATERTHAN; 
     	else if (val_as_String.equals(_STR_GREATERTHANOREQUAL))
     	    return LIMITOP_GREATERTHANOREQUAL;
     	else if (val_as_String.equals(_STR_BEGINSWITH))
     	    return LIMITOP_BEGINSWITH;
     	else if (val_as_String.equals(_STR_CONTAINS))
     	    return LIMITOP_CONTAINS;
     	else if (val_as_String.equals(_STR_ENDSWITH))
            return LIMITOP_ENDSWITH; 
     	else if (val_as_String.equals(_STR_LIKE))
            return LIMITOP_LIKE ;
     	else if (val_as_String.equals(_STR_BETWEEN))
     	    return LIMITOP_BETWEEN;
     	else if (val_as_String.equals(_STR_ISNULL))
     	    return LIMITOP_ISNULL;
     	else if (val_as_String.equals(_STR_CUSTOMSQL))
     	    return LIMITOP_CUSTOMSQL;
     	else
 	    return LIMITOP_NONE;
	}    

    
    	public int value()
    	{
        	return mValue;
    	}
	
   	/**
   	 * Returns the label, not the code, so string concatenation or logging shows values such as
   	 * "bqLimitOperatorLike".
   	 */
   	public String toString()
   	{
      		return mStringValue;
   	}
        
	/**
	 * Maps by the code from value(); any code without a case, including 13, gives
	 * ILimitOperatorEnum.LIMITOP_NONE. A null argument raises NullPointerException at the value()
	 * call.
	 */
	public static ILimitOperatorEnum convert(LimitOperatorEnum loe)
	{
		switch(loe.value())
		{
		case _LIMITOP_EQUAL : return ILimitOperatorEnum.LIMITOP_EQUAL ;
		case _LIMITOP_NOTEQUAL : return ILimitOperatorEnum.LIMITOP_NOTEQUAL;
		case _LIMITOP_LESSTHAN : return ILimitOperatorEnum.LIMITOP_LESSTHAN;
		case _LIMITOP_LESSTHANOREQUAL : return ILimitOperatorEnum.LIMITOP_LESSTHANOREQUAL;
		case _LIMITOP_GREATERTHAN : return ILimitOperatorEnum.LIMITOP_GREATERTHAN; 
		case _LIMITOP_GREATERTHANOREQUAL : return ILimitOperatorEnum.LIMITOP_GREATERTHANOREQUAL;
		case _LIMITOP_BEGINSWITH : return ILimitOperatorEnum.LIMITOP_BEGINSWITH ;
		case _LIMITOP_CONTAINS : return ILimitOperatorEnum.LIMITOP_CONTAINS;
		case _LIMITOP_ENDSWITH : return ILimitOperatorEnum.LIMITOP_ENDSWITH; 
		case _LIMITOP_LIKE : return ILimitOperatorEnum.LIMITOP_LIKE ;
		case _LIMITOP_BETWEEN : return ILimitOperatorEnum.LIMITOP_BETWEEN;
		case _LIMITOP_ISNULL : return ILimitOperatorEnum.LIMITOP_ISNULL;
		case _LIMITOP_CUSTOMSQL : return ILimitOperatorEnum.LIMITOP_CUSTOMSQL;
		default: return ILimitOperatorEnum.LIMITOP_NONE;
		}

	}
}
