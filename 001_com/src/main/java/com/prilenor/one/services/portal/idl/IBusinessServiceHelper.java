package com.prilenor.one.services.portal.idl;

import com.prilenor.one.services.idl.IBusinessService;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the portal alias of the <code>IBusinessService</code> IDL type.
 */
public class IBusinessServiceHelper
{

    /**
     * Inserts <code>IBusinessService</code> into an <code>Any</code>
     * 
     * @param a the <code>Any</code>
     * @param t the <code>IBusinessService</code>
     */
    public static void insert( Any a, IBusinessService t )
    {
        // The alias typecode is set before the value is written, so the Any carries both together.
        a.type( type() );
        write( a.create_output_stream(), t );
    }

    /**
     * Extracts <code>IBusinessService</code> from an <code>Any</code>.
     */
    public static IBusinessService extract( Any a )
    {
        // equivalent() ignores alias layers, so an Any typed with the base IBusinessService
        // typecode also passes. ITRCPInfoHelper uses the stricter equal().
        if (!a.type().equivalent( type() ))
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    private static TypeCode _type;

    /**
     * Gets the <code>TypeCode</code> for <code>IBusinessService</code>
     */
    public static TypeCode type()
    {
        // This lazy initialisation is not synchronized. Concurrent first calls may each build a
        // typecode, and the last write is kept.
        if (_type == null)
        {
            // The alias wraps the base IBusinessService typecode; only the repository id differs.
            TypeCode tcAlias = com.prilenor.one.services.idl.IBusinessServiceHelper.type();
            _type = _orb().create_alias_tc( id(), "IBusinessService", tcAlias );
        }
        return _type;
    }

    /**
     * Gets the <code>ORB</code>.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, which serves here only as a
        // typecode factory.
        return ORB.init();
    }

    /**
     * Gets the IDL id for <code>IBusinessService</code>
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/portal/idl/IBusinessService:1.0";
    }

    /**
     * Reads an <code>IBusinessService</code> from an <code>InputStream</code>.
     */
    public static IBusinessService read( InputStream is )
    {
        // Reading and writing delegate to the base helper, so the wire format matches the
        // unaliased type.
        return com.prilenor.one.services.idl.IBusinessServiceHelper.read( is );
    }

    public static void write( OutputStream out, IBusinessService that )
    {
        com.prilenor.one.services.idl.IBusinessServiceHelper.write( out, that );
    }

}
