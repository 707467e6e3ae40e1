/*
 * Lets this package expose the shared IDomainInfo type under its own repository id without a
 * separate Java class. The value type stays the imported IDomainInfo, and all marshalling is
 * forwarded to the other package's helper. type() wraps that helper's TypeCode in an alias once
 * and caches the result in _type.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.services.idl.IDomainInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * Alias of com.prilenor.one.services.idl.IDomainInfo under this package's repository id. The other
 * helper has the same simple name, so it is always written fully qualified.
 */
public class IDomainInfoHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IDomainInfo that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IDomainInfo extract(final Any a) {
        // equivalent strips aliases, so an Any typed directly with the underlying IDomainInfo
        // TypeCode passes this check as well.
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        // The underlying helper's TypeCode becomes the alias content, so that helper must be able
        // to build its type by the time this runs.
        if(_type == null)
            {
                // referenced type
                TypeCode _t = com.prilenor.one.services.idl.IDomainInfoHelper.type();

                _type = _orb().create_alias_tc(IDomainInfoHelper.id(),
                                               "IDomainInfo", _t);
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IDomainInfo:1.0"; 
    }

    /**
     * An alias adds no framing of its own, so reading is exactly the underlying type's read.
     */
    public static IDomainInfo read(final org.omg.CORBA.portable.InputStream _in) {
        return com.prilenor.one.services.idl.IDomainInfoHelper.read(_in);
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IDomainInfo _s) {
        com.prilenor.one.services.idl.IDomainInfoHelper.write(_out, _s);
    }
}
