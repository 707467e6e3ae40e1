package com.prilenor.one.services.portal.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the portal alias of the IString IDL type.
 */
public class IStringHelper
{

    /**
     * Inserts a <code>String</code> into an <code>Any</code>
     * 
     * @param a the <code>Any</code>
     * @param t the <code>String</code>
     */
    public static void insert( Any a, String t )
    {
        a.type( type() );
        write( a.create_output_stream(), t );
    }

    /**
     * Extracts a <code>String</code> from an <code>Any</code>.
     */
    public static String extract( Any a )
    {
        // equivalent() ignores aliases, so an Any typed with the plain IString typecode is
        // accepted too.
        if (!a.type().equivalent( type() ))
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    private static TypeCode _type;

    /**
     * Gets the <code>TypeCode</code> for an IString.
     */
    public static TypeCode type()
    {
        // Not synchronized; concurrent first calls may each create the typecode.
        if (_type == null)
        {
            // Only the repository id changes; the aliased content type comes from the common
            // IString helper.
            TypeCode tcAlias = com.prilenor.one.common.idl.IStringHelper.type();
            _type = _orb().create_alias_tc( id(), "IString", tcAlias );
        }
        return _type;
    }

    /**
     * Gets the <code>ORB</code>.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return ORB.init();
    }

    /**
     * Gets the IDL id for an IString.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/portal/idl/IString:1.0";
    }

    /**
     * Reads an IString from an <code>InputStream</code>.
     */
    public static String read( InputStream is )
    {
        // Delegates to the common helper, so the encoding matches the unaliased IString.
        return com.prilenor.one.common.idl.IStringHelper.read( is );
    }

    public static void write( OutputStream out, String that )
    {
        com.prilenor.one.common.idl.IStringHelper.write( out, that );
    }

}
