package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The generated helper class
 */
public class IBusinessServiceInfoHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the object into the Any
     *
     * @param any  The Any
     * @param value  An IBusinessServiceInfo
     */
    public static void insert(Any any, IBusinessServiceInfo value)
    {
        any.type(type());
        OutputStream os = any.create_output_stream();
        write(os, value);

    }

    /**
     * Extracts the object from the Any
     *
     * @param any  The Any
     * 
     * @return An IBusinessServiceInfo
     */
    public static IBusinessServiceInfo extract(Any any)
    {
        // equivalent looks through aliases. An Any typed with this alias or with the aliased
        // IBusinessServiceInfo type is accepted.
        if (!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    /**
     * Gets the TypeCode for objects of this type
     *
     * @return The TypeCode
     */
    public static TypeCode type()
    {
        // Wraps the type code from the com.prilenor.one.services.idl package under a sessionmanager
        // repository ID. Values are encoded exactly as the aliased type.
        if (_type == null)
        {

            // retrieve the TypeCode of the type that this alias refers to
            TypeCode tc0 = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type();

            // create the alias tc that wraps the referenced tc
            _type =
                    _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IBusinessServiceInfo:1.0", "IBusinessServiceInfo", tc0);
        }
        return _type;
    }

    /**
     * Gets the ORB instance
     * 
     * @return The ORB instance
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the TypeCode repository ID
     *
     * @return The repository ID
     */
    public static String id()
    {
        // Must stay identical to the ID passed to create_alias_tc in type().
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IBusinessServiceInfo:1.0";
    }

    /**
     * Reads an IBusinessServiceInfo from the given input stream.
     *
     * @param in  The input stream
     *
     * @return An IBusinessServiceInfo
     */
    public static IBusinessServiceInfo read(InputStream in)
    {
        // An alias does not change the encoding, so reading and writing are delegated to the
        // aliased type's helper.
        return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(in);
    }

    /**
     * Writes an IBusinessServiceInfo to the given output stream.
     *
     * @param out  The output stream
     * @param value  The IBusinessServiceInfo
     */
    public static void write(OutputStream out, IBusinessServiceInfo value)
    {
        com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write(out, value);
    }
}
