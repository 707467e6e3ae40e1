/*
 * Exposes the common IFederatedNameList type under this package's repository id as an alias, not
 * as a new sequence. The Java type stays an IFederatedName array, and read and write forward to
 * the common list helper, so the count-then-elements encoding is whatever that helper produces.
 * type() wraps the common TypeCode once and caches it.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IFederatedNameListHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IFederatedName[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IFederatedName[] extract(final Any a) {
        // equivalent strips aliases, so an Any typed with the common list TypeCode is also
        // accepted.
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        if(_type == null)
            {
                // referenced type
                TypeCode _t = com.prilenor.one.common.idl.IFederatedNameListHelper.type();

                _type = _orb().create_alias_tc(IFederatedNameListHelper.id(),
                                               "IFederatedNameList", _t);
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IFederatedNameList:1.0"; 
    }

    /**
     * Element count and element encoding both come from the common list helper.
     */
    public static IFederatedName[] read(final org.omg.CORBA.portable.InputStream _in) {
        return com.prilenor.one.common.idl.IFederatedNameListHelper.read(_in);
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IFederatedName[] _s) {
        com.prilenor.one.common.idl.IFederatedNameListHelper.write(_out, _s);
    }
}
