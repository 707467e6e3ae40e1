package com.prilenor.one.services.portal.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * This helper class provides mapping between the IDL struct ITRCPInfo and its corresponding Java class
 * representation.
 */
public class ITRCPInfoHelper
{
    private static TypeCode _type;

    /**
     * Inserts a <code>ITRCPInfo</code> into an <code>Any</code>
     * 
     * @param a the <code>Any</code>
     * @param t the <code>ITRCPInfo</code>
     */
    public static void insert( Any a, ITRCPInfo t )
    {
        a.type( type() );
        write( a.create_output_stream(), t );
    }

    /**
     * Extracts a <code>ITRCPInfo</code> from an <code>Any</code>.
     */
    public static ITRCPInfo extract( Any a )
    {
        // Uses strict equal(), unlike the alias helpers, which use equivalent().
        if (!a.type().equal( type() ))
        {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        return read( a.create_input_stream() );
    }

    /**
     * Gets the <code>TypeCode</code> for an ITRCPInfo.
     */
    public static TypeCode type()
    {
        // Not synchronized; concurrent first calls may each build the struct typecode.
        if (_type == null)
        {
            int i = 0;
            StructMember[] members = new StructMember[2];
            TypeCode typeCode = null;

            // init members
            typeCode = IStringHelper.type();
            // Members are declared as host then port. This order must match read() and write(), or
            // the typecode no longer describes the bytes.
            members[i] = new StructMember( "host", typeCode, null );
            i++;
            // tk_long is a 32-bit signed integer, which matches the Java int field.
            typeCode = _orb().get_primitive_tc( TCKind.tk_long );
            members[i] = new StructMember( "port", typeCode, null );
            i++;

            // create struct type code
            _type = _orb().create_struct_tc( id(), "ITRCPInfo", members );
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
     * Gets the IDL id for an ITRCPInfo.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/portal/idl/ITRCPInfo:1.0";
    }

    /**
     * Reads fields in struct order, host then port. Swapping them corrupts values exchanged with
     * other ORBs.
     */
    public static ITRCPInfo read( InputStream is )
    {
        ITRCPInfo v = new ITRCPInfo();
        v.host = IStringHelper.read( is );
        v.port = is.read_long();
        return v;
    }

    /**
     * Mirrors read(). A null v throws NullPointerException when v.host is read.
     */
    public static void write( OutputStream out, ITRCPInfo v )
    {
        IStringHelper.write( out, v.host );
        out.write_long( v.port );
    }
}
