package com.prilenor.one.services.portal.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * This holder wraps a <code>ITRCPInfo</code> allowing it to
 * be used as an "Out" or "InOut" argument in a java method.
 */
public final class ITRCPInfoHolder implements Streamable
{

    /** The <code>ITRCPInfo</code> held by this <code>ITRCPInfoHolder</code>. */
    public ITRCPInfo value = null;

    /**
     * Constructs an empty <code>ITRCPInfoHolder</code>.
     */
    public ITRCPInfoHolder()
    {
    }

    /**
     * Constructs a <code>ITRCPInfoHolder</code> with the passed in <code>ITRCPInfo</code>.
     */
    public ITRCPInfoHolder( ITRCPInfo value )
    {
        this.value = value;
    }

    /**
     * Reads data into this <code>ITRCPInfoHolder</code> from a <code>org.omg.CORBA.portable.InputStream</code>.
     */
    public void _read( InputStream in )
    {
        // Replaces value with a newly read instance rather than filling in the existing one.
        this.value = ITRCPInfoHelper.read( in );
    }

    /**
     * Writes the data in this <code>ITRCPInfoHolder</code> to the passed in <code>org.omg.CORBA.portable.OutputStream</code>.
     */
    public void _write( OutputStream out )
    {
        // A null value reaches ITRCPInfoHelper.write, which reads v.host and throws
        // NullPointerException.
        ITRCPInfoHelper.write( out, this.value );
    }

    /**
     * Get the <code>TypeCode</code> for this held class.
     */
    public TypeCode _type()
    {
        // Returns the shared struct typecode, built on first use.
        return ITRCPInfoHelper.type();
    }
}
