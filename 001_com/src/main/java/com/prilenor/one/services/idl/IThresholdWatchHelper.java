/*
 * Marshals IThresholdWatch structs for CORBA: type() describes the struct as three members, write
 * puts them on a stream and read rebuilds a struct from one, and insert and extract wrap these for
 * an Any. The member order id, low, high must match across the type code, read and write, because
 * the stream holds bare values with no field names.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.BAD_TYPECODE;

public class IThresholdWatchHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.idl.IThresholdWatch that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }

    public static com.prilenor.one.services.idl.IThresholdWatch extract(org.omg.CORBA.Any a)
    {
        // equal compares the whole type code, alias layers included, so the Any must carry exactly
        // this struct type code.
        if (!a.type ().equal (type ()))
        	throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built lazily on the first call and cached, so later calls return the same TypeCode.
        if (_type == null)
        {
            // Create the parameter structure element members
            org.omg.CORBA.StructMember [] _members0 = new org.omg.CORBA.StructMember [3];
            org.omg.CORBA.TypeCode _tc0_id = null;
            
            // The id member uses the IString type code rather than a primitive string, so its
            // encoding follows IStringHelper.
            _tc0_id = com.prilenor.one.services.idl.IStringHelper.type ();
            _members0[0] = new org.omg.CORBA.StructMember ("id", _tc0_id, null);
            
            org.omg.CORBA.TypeCode _tc0_low = null;
            _tc0_low = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
            _members0[1] = new org.omg.CORBA.StructMember ("low", _tc0_low, null);

            org.omg.CORBA.TypeCode _tc0_high = null;
            _tc0_high = _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
            _members0[2] = new org.omg.CORBA.StructMember ("high", _tc0_high, null);

            _type = _orb().create_struct_tc(com.prilenor.one.services.idl.IThresholdWatchHelper.id(), "IThresholdWatch", _members0);
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb()
    {
            return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/idl/IThresholdWatch:1.0";
    }

    public static com.prilenor.one.services.idl.IThresholdWatch read(org.omg.CORBA.portable.InputStream istream)
    {
        // Each call returns a fresh struct that shares nothing with earlier reads.
        com.prilenor.one.services.idl.IThresholdWatch value = new com.prilenor.one.services.idl.IThresholdWatch ();
        value.id = com.prilenor.one.services.idl.IStringHelper.read (istream);
        value.low = istream.read_double ();
        value.high = istream.read_double ();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IThresholdWatch value)
    {
        com.prilenor.one.services.idl.IStringHelper.write (ostream, value.id);
        ostream.write_double (value.low);
        ostream.write_double (value.high);
    }
}
