package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL alias "IRequestActionList"
 *
 * Defines a list of IRequestAction structures
 */
public final class IRequestActionListHolder
    implements Streamable
{
    //--------------------------------------------------------------------
    // Public member data
    //--------------------------------------------------------------------

    public IRequestAction[] value;


    //--------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------

    public IRequestActionListHolder()
    {
    }


    /**
     * The array is kept by reference.
     */
    public IRequestActionListHolder(IRequestAction[] value)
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
        // This replaces value with a freshly read array; a zero-length sequence gives an empty
        // array, not null.
        value = IRequestActionListHelper.read(in);
    }


    /**
     * Method to write our data out to a stream.
     */
    public void _write(OutputStream out)
    {
        // value must not be null, since the list writer reads its length before writing anything.
        IRequestActionListHelper.write(out, value);
    }


    /**
     * Method to return the TypeCode
     */
    public TypeCode _type()
    {
        return IRequestActionListHelper.type();
    }


} // IRequestActionList
