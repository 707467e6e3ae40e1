package com.prilenor.one.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : IIdentity
 */ 
public class IIdentityHelper
{
    private static TypeCode _type = null;

    /**
     * Insert com.prilenor.one.common.idl.IIdentity into an any
     * @param a an any
     * @param t com.prilenor.one.common.idl.IIdentity value
     */
    public static void insert( Any a, com.prilenor.one.common.idl.IIdentity t )
    {
        a.type( type() );
        write( a.create_output_stream(), t );
    }

    /**
     * Extract com.prilenor.one.common.idl.IIdentity from an any
     * @param a an any
     * @return the extracted com.prilenor.one.common.idl.IIdentity value
     */
    public static com.prilenor.one.common.idl.IIdentity extract( Any a )
    {
        // Strict equal() comparison: only an Any typed with this interface TypeCode is accepted.
        if ( !a.type().equal( type() ) )
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read( a.create_input_stream() );
    }

    /**
     * Return the com.prilenor.one.common.idl.IIdentity TypeCode
     * @return a TypeCode
     */
    public static TypeCode type()
    {
        if ( _type == null )
        {
            // An interface TypeCode carries only the repository id and the name, with no members.
            _type = _orb().create_interface_tc( id(), "IIdentity" );
        }
        return _type;
    }
  
    public static ORB _orb()
    {
        return ORB.init();
    }
    
    /**
     * Return the com.prilenor.one.common.idl.IIdentity IDL ID
     * @return an ID
     */
    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:com/prilenor/one/common/idl/IIdentity:1.0";

    /**
     * Read com.prilenor.one.common.idl.IIdentity from a marshalled stream
     * @param istream the input stream
     * @return the readed com.prilenor.one.common.idl.IIdentity value
     */
    public static com.prilenor.one.common.idl.IIdentity read( InputStream istream )
    {
        // read_Object yields a generic reference. narrow turns it into IIdentity, gives null for a
        // nil reference, and throws BAD_PARAM if the target does not support the interface.
        return narrow(istream.read_Object());
    }

    /**
     * Write com.prilenor.one.common.idl.IIdentity into a marshalled stream
     * @param ostream the output stream
     * @param value com.prilenor.one.common.idl.IIdentity value
     */
    public static void write( OutputStream ostream, com.prilenor.one.common.idl.IIdentity value )
    {
        // Only the object reference is written, not any state. The receiver gets a proxy to the
        // same object.
        ostream.write_Object(value);
    }

    /**
     * Narrow CORBA::Object to com.prilenor.one.common.idl.IIdentity
     * @param obj the CORBA Object
     * @return com.prilenor.one.common.idl.IIdentity Object
     */
    public static com.prilenor.one.common.idl.IIdentity narrow( org.omg.CORBA.Object obj ) throws BAD_PARAM
    {
        if ( obj == null )
            return null;
        // An existing stub or a local object that already implements IIdentity is returned as is,
        // with no remote call.
        if ( obj instanceof com.prilenor.one.common.idl.IIdentity )
            return (com.prilenor.one.common.idl.IIdentity)obj;

        // _is_a may call the target remotely to ask whether it supports the IIdentity repository
        // id.
        if ( obj._is_a( id() ) )
        {
            _IIdentityStub stub = new _IIdentityStub();
            // The new stub shares the delegate, so its calls use the same ORB binding as obj. The
            // cast requires obj to be an ObjectImpl.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        throw new BAD_PARAM();
    }

}
