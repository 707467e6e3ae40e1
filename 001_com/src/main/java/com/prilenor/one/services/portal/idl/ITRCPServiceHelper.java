package com.prilenor.one.services.portal.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the ITRCPService IDL interface.
 */
public class ITRCPServiceHelper
{
    private static TypeCode _type;

    /**
     * Inserts <code>ITRCPService</code> into an <code>Any</code>
     * 
     * @param a the <code>Any</code>
     * @param t the <code>ITRCPService</code>
     */
    public static void insert( Any a, ITRCPService t )
    {
        a.type( type() );
        write( a.create_output_stream(), t );
    }

    /**
     * Extracts <code>ITRCPService</code> from an <code>Any</code>.
     */
    public static ITRCPService extract( Any a )
    {
        // Uses strict equal() on the interface typecode.
        if (!a.type().equal( type() ))
        {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        return read( a.create_input_stream() );
    }

    /**
     * Gets the <code>TypeCode</code> for an <code>ITRCPService</code>.
     */
    public static TypeCode type()
    {
        if (_type == null)
        {
            // An interface typecode needs only the repository id and a name.
            _type = _orb().create_interface_tc( id(), "ITRCPService" );
        }
        return _type;
    }

    /**
     * Gets the <code>ORB</code>.
     */
    public static ORB _orb()
    {
        return ORB.init();
    }

    /**
     * Gets the IDL id for an <code>ITRCPService</code>.
     */
    public static java.lang.String id()
    {
        return "IDL:com/prilenor/one/services/portal/idl/ITRCPService:1.0";
    }

    /**
     * Reads an <code>ITRCPService</code> from an <code>org.omg.CORBA.portable.InputStream</code>.
     */
    public static ITRCPService read( InputStream in )
    {
        // read_Object returns a generic reference, and narrow turns it into a typed stub. A nil
        // reference comes back as null.
        return narrow( in.read_Object() );
    }

    /**
     * Writes an <code>ITRCPService</code> to an <code>org.omg.CORBA.portable.OutputStream</code>.
     */
    public static void write( OutputStream out, ITRCPService v )
    {
        // write_Object marshals the object reference, not the servant's state.
        out.write_Object( v );
    }

    /**
     * Narrows the passed in <code>org.omg.CORBA.Object</code> to an <code>ITRCPService</code>
     * 
     * @param obj the <code>org.omg.CORBA.Object</code> to be narrowed
     * @return the narrowed <code>ITRCPService</code>
     * @throws BAD_PARAM if the passed <code>Object</code> fails to narrow
     */
    public static ITRCPService narrow( org.omg.CORBA.Object obj ) throws BAD_PARAM
    {
        // Checks run cheapest first: null, then a local instance, then _is_a, which may contact
        // the remote object. Only a matching reference is wrapped in a stub.
        if (obj == null)
            return null;
        else if (obj instanceof ITRCPService)
            return (ITRCPService) obj;
        else if (!obj._is_a( id() ))
            throw new BAD_PARAM();
        else
        {
            // The cast assumes an ORB-produced reference. The new stub shares its delegate, so
            // calls go through the same binding.
            org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
            _ITRCPServiceStub stub = new _ITRCPServiceStub();
            stub._set_delegate( delegate );
            return stub;
        }
    }
}
