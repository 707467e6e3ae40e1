/*
 * A CORBA IDL enum for the property criteria search type, with members Value (0) and Subset (1)
 * held as shared instances.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class GSMPropertyCriteriaSearchType implements org.omg.CORBA.portable.IDLEntity
{

    public static final int _Value = 0;
    public static final GSMPropertyCriteriaSearchType Value = new GSMPropertyCriteriaSearchType(_Value);
    public static final int _Subset = 1;
    public static final GSMPropertyCriteriaSearchType Subset = new GSMPropertyCriteriaSearchType(_Subset);

    public static final GSMPropertyCriteriaSearchType IT_ENUM_MAX =
        new GSMPropertyCriteriaSearchType(Integer.MAX_VALUE);

    public int value()
    {
        return ___value;
    }

    /**
     * 0 gives Value and 1 gives Subset; any other number, for example 3, falls through to
     * IT_ENUM_MAX.
     */
    public static GSMPropertyCriteriaSearchType from_int(int arg)
    {
	switch(arg)
	{
    	case _Value: return Value;
	case _Subset: return Subset;
	default: return IT_ENUM_MAX;
	}
    }

    private GSMPropertyCriteriaSearchType(int arg)
    {
        ___value = arg;
    }

    /**
     * Hands back the shared instance rather than a copy.
     */
    public java.lang.Object clone()
    {
        return from_int(___value);
    }

    private int ___value;

}
