/*
 * Exposes the common IEncryptedText type under this package's repository id while keeping the same
 * Java class. Reading and writing are forwarded unchanged to the common package's helper, so the
 * encoded bytes match those of the underlying type. type() creates the alias TypeCode over the
 * common helper's TypeCode on first use and caches it.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * Re-declares com.prilenor.one.common.idl.IEncryptedText under this package's repository id. The
 * helpers share a simple name, so the other one is always written fully qualified.
 */
public class IEncryptedTextHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IEncryptedText that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IEncryptedText extract(final Any a) {
        // equivalent looks through aliases, so an Any typed with the common IEncryptedText
        // TypeCode also passes this check.
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        // The first call builds and stores the alias; every later call returns the cached
        // instance.
        if(_type == null)
            {
                // referenced type
                TypeCode _t = com.prilenor.one.common.idl.IEncryptedTextHelper.type();

                _type = _orb().create_alias_tc(IEncryptedTextHelper.id(),
                                               "IEncryptedText", _t);
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IEncryptedText:1.0"; 
    }

    /**
     * The alias carries no wire data of its own, so this is the common helper's read unchanged.
     */
    public static IEncryptedText read(final org.omg.CORBA.portable.InputStream _in) {
        return com.prilenor.one.common.idl.IEncryptedTextHelper.read(_in);
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IEncryptedText _s) {
        com.prilenor.one.common.idl.IEncryptedTextHelper.write(_out, _s);
    }
}
