package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The generated helper class
 */
public class IAuthenticationSystemListHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the object into the Any.
     *
     * @param any  The Any
     * @param value  An array of IAuthenticationSystems
     */
    public static void insert(Any any,
                              IAuthenticationSystem[] value)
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
     * @return An array of IAuthenticationSystems
     */
    public static IAuthenticationSystem[] extract(Any any)
    {
        // equivalent looks through aliases. An Any typed either with this alias or with the list
        // type it names passes the check.
        if (!any.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    /**
     * Gets the TypeCode for objects of this type
     *
     * @return The TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // This alias gets its own repository ID under the sessionmanager package. It describes the
        // same list as the authentication package's type, so values are encoded identically.
        if (_type == null)
        {

            // retrieve the TypeCode of the list type that this alias refers to
            TypeCode tc0 = com.prilenor.one.services.authentication.idl.IAuthenticationSystemListHelper.type();

            // create the alias tc that wraps the referenced tc
            _type =
                    _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IAuthenticationSystemList:1.0", "IAuthenticationSystemList", tc0);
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
        // Must stay identical to the ID passed to create_alias_tc in type(), or id() and the type
        // code disagree.
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IAuthenticationSystemList:1.0";
    }

    /**
     * Reads an array of IAuthenticationSystems from the given input stream.
     *
     * @param in  The input stream
     *
     * @return An array of IAuthenticationSystems
     */
    public static IAuthenticationSystem[] read(InputStream in)
    {
        // An alias adds nothing to the encoding, so reading is handed straight to the helper of
        // the aliased list.
        return com.prilenor.one.services.authentication.idl.IAuthenticationSystemListHelper.read(in);
    }

    /**
     * Writes an array of IAuthenticationSystems to the given output stream.
     *
     * @param out  The output stream
     * @param value  The array of IAuthenticationSystems
     */
    public static void write(OutputStream out,
                             IAuthenticationSystem[] value)
    {
        // Writing is delegated for the same reason as read, which keeps both directions on one
        // encoding.
        com.prilenor.one.services.authentication.idl.IAuthenticationSystemListHelper.write(out, value);
    }

}
