package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for IFoundationLoginEventInfo
 */
public final class IFoundationLoginEventInfoHolder implements Streamable
{
    /**
     * The value contained in the Holder.
     */
    public IFoundationLoginEventInfo value;

    /**
     * Constructs an empty Holder.
     */
    public IFoundationLoginEventInfoHolder(){}

    /**
     * Constructs a Holder with the supplied value. 
     * @param obj The supplied IFoundationLoginEventInfo for the constructed Holder.
     */
    public IFoundationLoginEventInfoHolder(IFoundationLoginEventInfo obj)
    {
        // The given reference is held directly and may be null.
        this.value  = obj;
    }

    /**
     * Reads a value from the supplied stream.
     * @param in An InputStream object to read the data stream from.
     */
    public void _read(InputStream in)
    {
        // A newly read instance from the helper replaces value; the previous object is not
        // updated.
        value = IFoundationLoginEventInfoHelper.read(in);
    }

    /**
     * Writes the held value to an OutputStream.
     * @param out The OutputStream to write the data to.
     */
    public void _write(OutputStream out)
    {
        // While value is null, the helper dereferences it to reach s.usageAccess and throws
        // NullPointerException.
        IFoundationLoginEventInfoHelper.write(out,value);
    }

    /**
     * Returns a TypeCode for IFoundationLoginEventInfo.
     * @return the TypeCode for IFoundationLoginEventInfo.
     */
    public TypeCode _type()
    {
        // Returns the helper's cached TypeCode, the one that extract() checks an Any against.
        return IFoundationLoginEventInfoHelper.type();
    }
}
