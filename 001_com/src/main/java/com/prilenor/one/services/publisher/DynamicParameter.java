package com.prilenor.one.services.publisher;

/**
 * The DynamicParameter interface associates a property name with one or more values
 */
public interface DynamicParameter 
{
    /**
     * One name can carry several values, so the array may hold more than one entry.
     */
    public String[] getValues();
    public String getName();
}
