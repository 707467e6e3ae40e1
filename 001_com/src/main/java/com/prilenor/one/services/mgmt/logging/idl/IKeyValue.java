/*
 * The same key and value pair as a CORBA IDL struct for the logging package. Its fields have no
 * initializer, but as Java fields they still start null until a constructor or caller sets them.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This structure holds a generic key and textual value.
 */
final public class IKeyValue implements IDLEntity
{
    /**
     * the key.
     */
    public String key;

    /**
     * the textual value.
     */
    public String value;

    /**
     * Constructs uninitialized IKeyValue.
     */
    public IKeyValue()
    {
    }

    /**
     * Constructs IKeyValue with the given key and value.
     */
    public IKeyValue(String key, String value)
    {
        this.key = key;
        this.value = value;
    }
}
