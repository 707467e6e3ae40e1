/*
 * Models the four date comparison operators as shared singleton instances keyed by the int codes 0
 * to 3, which are the codes sent on the wire. from_int maps a code back to its shared instance, so
 * operators can be compared by identity.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IDateOperator
    implements IDLEntity
{
    public static final int _GREATER_THAN = 0;
    public static final IDateOperator GREATER_THAN
        = new IDateOperator(_GREATER_THAN);
    public static final int _GREATER_THAN_OR_EQUAL = 1;
    public static final IDateOperator GREATER_THAN_OR_EQUAL
        = new IDateOperator(_GREATER_THAN_OR_EQUAL);
    public static final int _LESS_THAN = 2;
    public static final IDateOperator LESS_THAN = new IDateOperator(_LESS_THAN);
    public static final int _LESS_THAN_OR_EQUAL = 3;
    public static final IDateOperator LESS_THAN_OR_EQUAL
        = new IDateOperator(_LESS_THAN_OR_EQUAL);
    public static final IDateOperator IT_ENUM_MAX
        = new IDateOperator(Integer.MAX_VALUE);

    public int value()
    {
        return value;
    }

    public static IDateOperator from_int(int value)
    {
        switch (value)
        {
            case _GREATER_THAN :
                return GREATER_THAN;
            case _GREATER_THAN_OR_EQUAL :
                return GREATER_THAN_OR_EQUAL;
            case _LESS_THAN :
                return LESS_THAN;
            case _LESS_THAN_OR_EQUAL :
                return LESS_THAN_OR_EQUAL;
            default :
                // Any code outside 0 to 3, such as 7, yields IT_ENUM_MAX instead of an exception.
                return IT_ENUM_MAX;
        }
    }

    private int value;

    private IDateOperator(int value)
    {
        this.value = value;
    }

    public Object clone()
    {
        // Returns the shared instance for this code rather than a new object.
        return from_int(value);
    }
}
