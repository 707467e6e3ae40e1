package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for IBQYViewerTypeInfo
 */
public final class IBQYViewerTypeInfoHolder implements Streamable
{
    /**
     * The value contained in the Holder.
     */
    public IBQYViewerTypeInfo value;

    /**
     * Constructs an empty Holder.
     */
    public IBQYViewerTypeInfoHolder(){}

    /**
     * Constructs a Holder with the supplied value. 
     * @param obj The supplied IBQYViewerTypeInfo for the constructed Holder.
     */
    public IBQYViewerTypeInfoHolder(IBQYViewerTypeInfo obj)
    {
        this.value  = obj;
    }

    /**
     * Reads a value from the supplied stream.
     * @param in An InputStream object to read the data stream from.
     */
    public void _read(InputStream in)
    {
        // value is replaced with a newly read instance; the previous object is not filled in.
        value = IBQYViewerTypeInfoHelper.read(in);
    }

    /**
     * Writes the held value to an OutputStream.
     * @param out The OutputStream to write the data to.
     */
    public void _write(OutputStream out)
    {
        // value is passed on unchecked. While it is null, the helper dereferences it and throws
        // NullPointerException.
        IBQYViewerTypeInfoHelper.write(out,value);
    }

    /**
     * Returns a TypeCode for IBQYViewerTypeInfo.
     * @return the TypeCode for IBQYViewerTypeInfo.
     */
    public TypeCode _type()
    {
        // This is the same cached TypeCode that the helper uses, so an Any built from either one
        // compares equal.
        return IBQYViewerTypeInfoHelper.type();
    }
}
