package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.ORB;

/**
 * Helper for this package's IEncryptedText alias of com.prilenor.one.common.idl.IEncryptedText. The
 * Java value type is the common one.
 */
public class IEncryptedTextHelper
{
    /**
     * Insert Type IEncryptedText into an any
     */
    public static void insert(org.omg.CORBA.Any any, IEncryptedText that) 
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extract IEncryptedText from an any
     */
    public static IEncryptedText extract(org.omg.CORBA.Any any)
    {
        // equivalent() looks through aliases, so an any typed with the common IEncryptedText
        // TypeCode is accepted as well as this alias.
        if ( !any.type().equivalent( type()) ) {
           throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        else {
            return read(any.create_input_stream());
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return IEncryptedText TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.TypeCode _base_type = com.prilenor.one.common.idl.IEncryptedTextHelper.type();
            // The alias wraps the common TypeCode under this package's repository id. Only the
            // TypeCode differs, not the marshalled content.
            _type = _orb().create_alias_tc( id(), "IEncryptedText", _base_type); 
        }

        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IEncryptedText:1.0";
    }

    /**
     * Read IEncryptedText from a marshalled stream
     */
    public static IEncryptedText read(org.omg.CORBA.portable.InputStream istream)
    {
        // The wire format is exactly the common type's. Reading and writing are delegated
        // unchanged to the common helper.
        return com.prilenor.one.common.idl.IEncryptedTextHelper.read(istream);
    }

    /**
     * Write IEncryptedText into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IEncryptedText value)
    {
        com.prilenor.one.common.idl.IEncryptedTextHelper.write(ostream, value);
    }
}
