package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * <p>
 * represents date condition in a log query.
 * </p>
 */
final public class IDateCondition implements IDLEntity
{
    /**
     * <p>
     * date to be considered in the query.
     * </p>
     */
    public int date;

    /**
     * <p>
     * defines the operator to be applied on the date.
     * </p>
     */
    public IDateOperator dateOperator;

    /**
     * <p>
     * Constructs uninitialized IDateCondition.
     * </p>
     */
    public IDateCondition()
    {
        // intentionally left empty, uninitialized IDateCondition.
    }

    /**
     * <p>
     * Constructs date condition with the given argument value.
     * </p>
     */
    public IDateCondition(int a_date, IDateOperator a_dateOperator)
    {
        // Stores both values as given without checks; a null operator fails only later, when write
        // reads its code.
        date = a_date;
        dateOperator = a_dateOperator;
    }
}
