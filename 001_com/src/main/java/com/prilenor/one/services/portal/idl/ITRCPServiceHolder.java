package com.prilenor.one.services.portal.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * This holder wraps a <code>ITRCPService</code> allowing it to be
 * used as an "Out" or "InOut" argument in a java method.
 */
public final class ITRCPServiceHolder implements Streamable
{

    /** The <code>ITRCPService</code> held by this <code>ITRCPServiceHolder</code>. */
    public ITRCPService value = null;

    /**
     * Constructs an empty <code>ITRCPServiceHolder</code>.
     */
    public ITRCPServiceHolder()
    {
    }

    /**
     * Constructs a <code>ITRCPServiceHolder</code> with the passed in <code>ITRCPService</code>.
     */
    public ITRCPServiceHolder( ITRCPService value )
    {
        // Holds the reference as given; nothing is narrowed or copied.
        this.value = value;
    }

    /**
     * Reads data into this <code>ITRCPServiceHolder</code> from a <code>org.omg.CORBA.portable.InputStream</code>.
     */
    public void _read( InputStream in )
    {
        // The reference read from the stream is narrowed. A nil reference leaves value null.
        this.value = ITRCPServiceHelper.read( in );
    }

    /**
     * Writes the data in this <code>ITRCPServiceHolder</code> to the passed in
     * <code>org.omg.CORBA.portable.OutputStream</code>.
     */
    public void _write( OutputStream out )
    {
        // Writes the held reference. A null value is handed to write_Object unchanged.
        ITRCPServiceHelper.write( out, this.value );
    }

    /**
     * Get the <code>TypeCode</code> for this held class.
     */
    public TypeCode _type()
    {
        return ITRCPServiceHelper.type();
    }
}
