/*
 * Converts IGSM object references to and from CORBA streams and Any values, and narrows generic
 * references to IGSM. References travel as CORBA object references through write_Object and
 * read_Object. read always passes the result through narrow, which returns a local IGSM directly
 * and otherwise wraps a remote reference in an _IGSMStub. type() builds the interface TypeCode
 * once and caches it.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IGSMHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IGSM that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IGSM extract(final Any a) {
        // equal requires an identical TypeCode, so an Any typed with an alias of IGSM is rejected.
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        if(_type == null)
            {
                _type = _orb().create_interface_tc(IGSMHelper.id(),
                                                   "IGSM");
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IGSM:1.0"; 
    }

    public static IGSM read(final org.omg.CORBA.portable.InputStream _in) {
        // A nil reference read from the stream comes back as null, because narrow returns null for
        // null.
        return narrow(_in.read_Object());
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IGSM _s) {
        _out.write_Object(_s);
    }

    /**
     * null maps to null, and an object that already implements IGSM is returned as is. Otherwise
     * _is_a, which may contact the remote object, checks support for the IGSM repository id, and a
     * yes yields a new stub sharing the original reference's delegate. Any other reference raises
     * BAD_PARAM.
     */
    static public IGSM narrow(final org.omg.CORBA.Object _s) throws org.omg.CORBA.BAD_PARAM {
    	if(_s == null)
            return null;
    	if (_s instanceof com.prilenor.one.services.globalservicemanager.idl.IGSM)
            return (com.prilenor.one.services.globalservicemanager.idl.IGSM)_s;
    	if (_s._is_a("IDL:com/prilenor/one/services/globalservicemanager/idl/IGSM:1.0"))
            {
                _IGSMStub stub = new _IGSMStub();
                stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)_s)._get_delegate());
                return stub;
            }
      
        throw new org.omg.CORBA.BAD_PARAM();	
    }
}
