package com.prilenor.one.services.publisher;

/**
 * Base of the publisher's value enumerations: each one wraps an integer value.
 */
public interface ValueEnumeration
{
    /** Returns the enumeration's value.
     **/
    public int value();
}
