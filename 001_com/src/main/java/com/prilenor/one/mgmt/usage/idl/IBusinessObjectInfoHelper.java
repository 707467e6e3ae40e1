package com.prilenor.one.mgmt.usage.idl;

import com.prilenor.one.services.idl.IBusinessObjectInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IBusinessObjectInfo
 */
public class IBusinessObjectInfoHelper
{
    /**
     * Alias TypeCode, created lazily on the first call to type() and then kept for later calls.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IBusinessObjectInfo into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IBusinessObjectInfo s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type IBusinessObjectInfo from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IBusinessObjectInfo .
     */
    public static IBusinessObjectInfo extract(Any any)
    {
        // equivalent() ignores alias layers, so an Any carrying the base services
        // IBusinessObjectInfo TypeCode passes this check as well as one carrying the alias.
        if(!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IBusinessObjectInfo.
     * @return an TypeCode for IBusinessObjectInfo.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _tcOf_basetype = com.prilenor.one.services.idl.IBusinessObjectInfoHelper.type();
            // Only the repository id and name differ from the base type. The member layout comes
            // entirely from the wrapped TypeCode.
            _type = _orb().create_alias_tc(id(), "IBusinessObjectInfo", _tcOf_basetype);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }
 

    /**
     * Returns the repository id associated with IBusinessObjectInfo.
     * @return the RepositoryId of IBusinessObjectInfo.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IBusinessObjectInfo:1.0";
    }

    /**
     * Reads an instance of IBusinessObjectInfo from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IBusinessObjectInfo .
     */
    public static IBusinessObjectInfo read(InputStream in)
    {
        // Reading and writing delegate wholly to the base helper, so the alias adds nothing to the
        // encoded bytes.
        return com.prilenor.one.services.idl.IBusinessObjectInfoHelper.read(in);
    }

    /**
     * Writes the supplied IBusinessObjectInfo to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IBusinessObjectInfo to be written. 
     */
    public static void write(OutputStream out, IBusinessObjectInfo s)
    {
        com.prilenor.one.services.idl.IBusinessObjectInfoHelper.write(out, s);
    }

}
