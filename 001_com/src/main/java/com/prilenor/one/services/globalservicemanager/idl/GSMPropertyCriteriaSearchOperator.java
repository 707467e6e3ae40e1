/*
 * A CORBA IDL enum with two members, AND (0) and OR (1), each a shared instance looked up by
 * number.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class GSMPropertyCriteriaSearchOperator implements org.omg.CORBA.portable.IDLEntity
{

    public static final int _GSM_AND  = 0;
    public static final GSMPropertyCriteriaSearchOperator GSM_AND =
        new GSMPropertyCriteriaSearchOperator(_GSM_AND);
    public static final int _GSM_OR  = 1;
    public static final GSMPropertyCriteriaSearchOperator GSM_OR =
        new GSMPropertyCriteriaSearchOperator(_GSM_OR);

    public static final GSMPropertyCriteriaSearchOperator IT_ENUM_MAX =
        new GSMPropertyCriteriaSearchOperator(Integer.MAX_VALUE);

    public int value()
    {
        return ___value;
    }

    /**
     * Maps a wire number to its shared instance: 0 gives GSM_AND, 1 gives GSM_OR, and any other
     * number, such as 2, gives IT_ENUM_MAX.
     */
    public static GSMPropertyCriteriaSearchOperator from_int(int arg)
    {
	switch(arg)
	{
    	case _GSM_AND: return GSM_AND;
	case _GSM_OR: return GSM_OR;
	default: return IT_ENUM_MAX;
	}
    }

    private GSMPropertyCriteriaSearchOperator(int arg)
    {
        ___value = arg;
    }

    /**
     * Returns the shared instance for the same number, not a new object.
     */
    public java.lang.Object clone()
    {
        return from_int(___value);
    }

    private int ___value;

}
