package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL struct "IRequestAction"
 */
public final class IRequestActionHolder
    implements Streamable
{
    //--------------------------------------------------------------------
    // Public member data
    //--------------------------------------------------------------------

    public IRequestAction value;


    //--------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------

    public IRequestActionHolder()
    {
    }


    /**
     * Holders carry out and inout parameters, so a call may replace value.
     */
    public IRequestActionHolder(IRequestAction value)
    {
        this.value = value;
    }


    //--------------------------------------------------------------------
    // Instance methods
    //--------------------------------------------------------------------

    /**
     * Method to read data into us from a stream.
     */
    public void _read(InputStream in)
    {
        // This replaces value with a new instance rather than filling in the existing one.
        value = IRequestActionHelper.read(in);
    }


    /**
     * Method to write our data out to a stream.
     */
    public void _write(OutputStream out)
    {
        // value must not be null, because IRequestActionHelper.write dereferences it at once.
        IRequestActionHelper.write(out, value);
    }


    /**
     * Method to return the TypeCode
     */
    public TypeCode _type()
    {
        return IRequestActionHelper.type();
    }


} // IRequestAction
