package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for ICloseBQYDocumentEventInfo
 */
public final class ICloseBQYDocumentEventInfoHolder implements Streamable
{
    /**
     * The value contained in the Holder.
     */
    public ICloseBQYDocumentEventInfo value;

    /**
     * Constructs an empty Holder.
     */
    public ICloseBQYDocumentEventInfoHolder(){}

    /**
     * Constructs a Holder with the supplied value. 
     * @param obj The supplied ICloseBQYDocumentEventInfo for the constructed Holder.
     */
    public ICloseBQYDocumentEventInfoHolder(ICloseBQYDocumentEventInfo obj)
    {
        // The supplied reference is held directly and may be null.
        this.value  = obj;
    }

    /**
     * Reads a value from the supplied stream.
     * @param in An InputStream object to read the data stream from.
     */
    public void _read(InputStream in)
    {
        // A fresh instance from the helper replaces value; the old object is left untouched.
        value = ICloseBQYDocumentEventInfoHelper.read(in);
    }

    /**
     * Writes the held value to an OutputStream.
     * @param out The OutputStream to write the data to.
     */
    public void _write(OutputStream out)
    {
        // With value still null, the helper's access to s.usageObject throws NullPointerException.
        ICloseBQYDocumentEventInfoHelper.write(out,value);
    }

    /**
     * Returns a TypeCode for ICloseBQYDocumentEventInfo.
     * @return the TypeCode for ICloseBQYDocumentEventInfo.
     */
    public TypeCode _type()
    {
        // Returns the helper's cached TypeCode, the one that extract() compares against.
        return ICloseBQYDocumentEventInfoHelper.type();
    }
}
