package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The generated helper class
 */
public class IEncryptedTextHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts an object into the Any
     *
     * @param any  The Any
     * @param value  An IEncryptedText
     */
    public static void insert(Any any, IEncryptedText value)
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
     * @return An IEncryptedText
     */
    public static IEncryptedText extract(Any any)
    {
        // equivalent looks through aliases. An Any typed with this alias or with the aliased
        // IEncryptedText type from com.prilenor.one.common.idl is accepted.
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
        // The alias gives the common IEncryptedText type a sessionmanager repository ID. The
        // encoding is unchanged.
        if (_type == null)
        {

            // retrieve the TypeCode of the type that this alias refers to
            TypeCode tc0 = com.prilenor.one.common.idl.IEncryptedTextHelper.type();

            // create the alias tc that wraps the referenced tc
            _type =
                    _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IEncryptedText:1.0", "IEncryptedText", tc0);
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
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IEncryptedText:1.0";
    }

    /**
     * Reads an IEncryptedText from the given input stream.
     *
     * @param in  The input stream
     *
     * @return An IEncryptedText
     */
    public static IEncryptedText read(InputStream in)
    {
        // An alias adds nothing to the wire format, so reading and writing are delegated to the
        // common helper.
        return com.prilenor.one.common.idl.IEncryptedTextHelper.read(in);
    }

    /**
     * Writes an IEncryptedText to the given output stream.
     *
     * @param out  The output stream
     * @param value  The IEncryptedText
     */
    public static void write(OutputStream out, IEncryptedText value)
    {
        com.prilenor.one.common.idl.IEncryptedTextHelper.write(out, value);
    }
}
