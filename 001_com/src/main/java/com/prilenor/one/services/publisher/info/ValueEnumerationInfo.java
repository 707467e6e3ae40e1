package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.ValueEnumeration;

/**
 * Provides a base class implementation for a value enumeration.
 *
 *
 */
public class ValueEnumerationInfo implements ValueEnumeration
{
    private int m_value;

    /** Initialize the enumeration's value.
     **/
    protected ValueEnumerationInfo(int value)
    {
        m_value = value;
    }

    /** Returns the enumeration's value.
     **/
    public int value()
    {
        return m_value;
    }

    /**
     * Determines if two enums are equal. A typical test looks like this:
     * <code>
     *      if (SomeEnum.SOME_VALUE.equals(someEnum)) { ... }
     * </code>
     *
     */
    public boolean equals(Object object)
    {
        // Any ValueEnumeration with the same integer counts as equal, even one of another
        // enumeration class. Null and other types give false.
        return object instanceof ValueEnumeration && ((ValueEnumeration)object).value() == m_value;
    }

    /** Returns a hash code consistent with equals, based on the enumeration's value.
     **/
    public int hashCode()
    {
        return m_value;
    }
}
