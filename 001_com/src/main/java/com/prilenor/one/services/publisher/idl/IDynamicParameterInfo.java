/*
 * Data struct pairing a parameter name with an array of string values; both fields are public and
 * start null.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDynamicParameterInfo implements org.omg.CORBA.portable.IDLEntity
{        
    public String[] values = null;
    public String name = null;

    public IDynamicParameterInfo ()
    {
    } // ctor

    public IDynamicParameterInfo (String[] _values, String _name)
    {
        values = _values;
        name = _name;
    } // ctor

} // class IDynamicParameterInfo
