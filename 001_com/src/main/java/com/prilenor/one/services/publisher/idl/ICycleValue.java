/*
 * Data carrier for the ICycleValue struct: three flags, a custom SQL string and a nested
 * IValueHolder, all as public fields.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * ICycleValue struct.
 */
public final class ICycleValue implements org.omg.CORBA.portable.IDLEntity {
    
    public boolean enabled;
    public boolean inclNulls;
    public boolean isPrompt;
    public String customSQL;
    public IValueHolder cycleValue;
    
    /**
     * Default constructor for IDLEntity.
     *
     */
    public ICycleValue() {
    }
    
    /**
     * Stores each argument as given; the default constructor instead leaves the flags false and
     * both references null.
     */
    public ICycleValue(
        boolean enabled, boolean inclNulls, boolean isPrompt, String customSQL, IValueHolder cycleValue) {
            this.enabled = enabled;
            this.inclNulls = inclNulls;
            this.isPrompt = isPrompt;
            this.customSQL = customSQL;
            this.cycleValue = cycleValue;
    }
}
