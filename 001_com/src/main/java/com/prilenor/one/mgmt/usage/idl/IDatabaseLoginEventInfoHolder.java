package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for IDatabaseLoginEventInfo
 */
public final class IDatabaseLoginEventInfoHolder implements Streamable
{
    /**
     * The value contained in the Holder.
     */
    public IDatabaseLoginEventInfo value;

    /**
     * Constructs an empty Holder.
     */
    public IDatabaseLoginEventInfoHolder(){}

    /**
     * Constructs a Holder with the supplied value. 
     * @param obj The supplied IDatabaseLoginEventInfo for the constructed Holder.
     */
    public IDatabaseLoginEventInfoHolder(IDatabaseLoginEventInfo obj)
    {
        // The reference is kept as is; null is allowed until the holder is written.
        this.value  = obj;
    }

    /**
     * Reads a value from the supplied stream.
     * @param in An InputStream object to read the data stream from.
     */
    public void _read(InputStream in)
    {
        // value is replaced by a newly read instance rather than updated in place.
        value = IDatabaseLoginEventInfoHelper.read(in);
    }

    /**
     * Writes the held value to an OutputStream.
     * @param out The OutputStream to write the data to.
     */
    public void _write(OutputStream out)
    {
        // value must be set before this call, because the helper dereferences it and a null throws
        // NullPointerException.
        IDatabaseLoginEventInfoHelper.write(out,value);
    }

    /**
     * Returns a TypeCode for IDatabaseLoginEventInfo.
     * @return the TypeCode for IDatabaseLoginEventInfo.
     */
    public TypeCode _type()
    {
        // This is the helper's cached TypeCode, shared with every Any built through the helper.
        return IDatabaseLoginEventInfoHelper.type();
    }
}
