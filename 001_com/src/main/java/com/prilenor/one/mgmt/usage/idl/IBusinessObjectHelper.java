package com.prilenor.one.mgmt.usage.idl;

import com.prilenor.one.services.idl.IBusinessObject;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IBusinessObject
 */
public class IBusinessObjectHelper
{
    /**
     * Alias TypeCode, built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IBusinessObject into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IBusinessObject s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type IBusinessObject from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IBusinessObject .
     */
    public static IBusinessObject extract(Any any)
    {
        // equivalent() looks through aliases. An Any typed with the base services IBusinessObject
        // TypeCode is therefore accepted as well as one typed with this alias.
        if(!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IBusinessObject.
     * @return an TypeCode for IBusinessObject.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _tcOf_basetype = com.prilenor.one.services.idl.IBusinessObjectHelper.type();
            // The alias has this package's repository id but wraps the base TypeCode, so both name
            // the same wire format.
            _type = _orb().create_alias_tc(id(), "IBusinessObject", _tcOf_basetype);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }
 

    /**
     * Returns the repository id associated with IBusinessObject.
     * @return the RepositoryId of IBusinessObject.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IBusinessObject:1.0";
    }

    /**
     * Reads an instance of IBusinessObject from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IBusinessObject .
     */
    public static IBusinessObject read(InputStream in)
    {
        // There is no alias-specific encoding. Values written by either helper can be read by the
        // other.
        return com.prilenor.one.services.idl.IBusinessObjectHelper.read(in);
    }

    /**
     * Writes the supplied IBusinessObject to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IBusinessObject to be written. 
     */
    public static void write(OutputStream out, IBusinessObject s)
    {
        com.prilenor.one.services.idl.IBusinessObjectHelper.write(out, s);
    }

}
