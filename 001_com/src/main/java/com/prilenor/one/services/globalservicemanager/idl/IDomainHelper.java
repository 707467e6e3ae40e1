/*
 * Gives IDomain a TypeCode of its own as an alias over this package's IFederatedName alias. In
 * Java the value is simply an IFederatedName, and read and write pass straight through to
 * IFederatedNameHelper, so the bytes on the wire are identical. Only the repository id and the
 * TypeCode differ from the aliased type. The alias TypeCode is built on the first call to type()
 * and then cached.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IDomainHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IFederatedName that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IFederatedName extract(final Any a) {
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        // Built lazily, so the referenced helper's TypeCode is only requested the first time an
        // IDomain TypeCode is needed.
        if(_type == null)
            {
                // referenced type
                TypeCode _t = IFederatedNameHelper.type();

                // The alias wraps the referenced TypeCode as its content, so equivalent
                // comparisons unwind through this alias and the IFederatedName alias down to the
                // base type.
                _type = _orb().create_alias_tc(IDomainHelper.id(),
                                               "IDomain", _t);
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IDomain:1.0"; 
    }

    public static IFederatedName read(final org.omg.CORBA.portable.InputStream _in) {
        return IFederatedNameHelper.read(_in);
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IFederatedName _s) {
        IFederatedNameHelper.write(_out, _s);
    }
}
