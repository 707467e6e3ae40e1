package com.prilenor.one.mgmt.usage.idl;

import com.prilenor.one.common.idl.IDate;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IDate
 */
public class IDateHelper
{
    /**
     * Alias TypeCode, created lazily and reused after the first call to type().
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IDate into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IDate s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type IDate from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IDate .
     */
    public static IDate extract(Any any)
    {
        // equivalent() strips aliases before comparing. An Any holding the common IDate TypeCode
        // therefore passes as well as one holding this alias.
        if(!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IDate.
     * @return an TypeCode for IDate.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _tcOf_basetype = com.prilenor.one.common.idl.IDateHelper.type();
            // Same layout as the common IDate, but registered under this package's repository id.
            _type = _orb().create_alias_tc(id(), "IDate", _tcOf_basetype);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }
 

    /**
     * Returns the repository id associated with IDate.
     * @return the RepositoryId of IDate.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IDate:1.0";
    }

    /**
     * Reads an instance of IDate from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IDate .
     */
    public static IDate read(InputStream in)
    {
        // Delegates to the common helper, so the encoded bytes are the same as the base type's.
        return com.prilenor.one.common.idl.IDateHelper.read(in);
    }

    /**
     * Writes the supplied IDate to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IDate to be written. 
     */
    public static void write(OutputStream out, IDate s)
    {
        com.prilenor.one.common.idl.IDateHelper.write(out, s);
    }

}
