package com.prilenor.one.mgmt.usage.idl;

import com.prilenor.one.services.idl.IBusinessService;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IBusinessService
 */
public class IBusinessServiceHelper
{
    /**
     * Alias TypeCode, built once by type() and returned unchanged on later calls.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IBusinessService into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IBusinessService s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type IBusinessService from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IBusinessService .
     */
    public static IBusinessService extract(Any any)
    {
        // equivalent() compares the types after removing aliases. An Any holding the base services
        // IBusinessService TypeCode is therefore accepted, not only this alias.
        if(!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IBusinessService.
     * @return an TypeCode for IBusinessService.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _tcOf_basetype = com.prilenor.one.services.idl.IBusinessServiceHelper.type();
            // This wraps the base TypeCode under this package's repository id; the wire format
            // stays that of the base type.
            _type = _orb().create_alias_tc(id(), "IBusinessService", _tcOf_basetype);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }
 

    /**
     * Returns the repository id associated with IBusinessService.
     * @return the RepositoryId of IBusinessService.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IBusinessService:1.0";
    }

    /**
     * Reads an instance of IBusinessService from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IBusinessService .
     */
    public static IBusinessService read(InputStream in)
    {
        // Delegates to the base helper, so values stay interchangeable with code that uses the
        // base type directly.
        return com.prilenor.one.services.idl.IBusinessServiceHelper.read(in);
    }

    /**
     * Writes the supplied IBusinessService to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IBusinessService to be written. 
     */
    public static void write(OutputStream out, IBusinessService s)
    {
        com.prilenor.one.services.idl.IBusinessServiceHelper.write(out, s);
    }

}
