/*
 * Marshals IStoredProcParam as a CORBA struct with five members. type() builds and caches a struct
 * typecode listing Name, DataType, Position, Value and Prompt in that order. read and write walk
 * the same order, passing strings to IStringHelper and the data type to IDataTypeEnumHelper, and
 * handling Position directly as an IDL long. insert and extract wrap an Any around write and read,
 * and extract rejects a typecode that is not equal.
 */
package com.prilenor.one.services.bqservice.idl;

public class IStoredProcParamHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, IStoredProcParam that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
    }


    public static IStoredProcParam extract(org.omg.CORBA.Any any)
    {
        // A typecode that is not equal throws BAD_TYPECODE, so a value of another struct is never
        // read.
        if (any.type().equal(type()))
            return read(any.create_input_stream());
        else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }


    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // The five members must stay in the same order as the read and write calls, because
            // the struct layout on the wire is purely positional.
            org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IStringHelper.type();
            _members0[0] = new org.omg.CORBA.StructMember("Name", _tcOf_members0, null);
            _tcOf_members0 = IDataTypeEnumHelper.type();
            _members0[1] = new org.omg.CORBA.StructMember("DataType", _tcOf_members0, null);
            // tk_long is the 32-bit signed IDL long, matching the Java int field and the read_long
            // and write_long calls below.
            _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _members0[2] = new org.omg.CORBA.StructMember("Position", _tcOf_members0, null);
            _tcOf_members0 = IStringHelper.type();
            _members0[3] = new org.omg.CORBA.StructMember("Value", _tcOf_members0, null);
            _tcOf_members0 = IStringHelper.type();
            _members0[4] = new org.omg.CORBA.StructMember("Prompt", _tcOf_members0, null);
            _type = _orb().create_struct_tc(IStoredProcParamHelper.id(), "IStoredProcParam", _members0);
        }
        return _type;
    }

	/**
	 * The no-argument ORB.init() returns the singleton ORB, which serves only to create typecodes
	 * here.
	 */
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

    public static String id()
    {
        return "IDL:com/prilenor/one/services/bqservice/idl/IStoredProcParam:1.0";
    }


    public static IStoredProcParam read(org.omg.CORBA.portable.InputStream istream)
    {
        // On the wire the order is Name, DataType, Position as a 4-byte long, Value, then Prompt.
        // A Position of 2 comes back as 2 only if Name and DataType were consumed exactly before
        // it.
        IStoredProcParam value = new IStoredProcParam();
        value.Name = IStringHelper.read(istream);
        value.DataType = IDataTypeEnumHelper.read(istream);
        value.Position = istream.read_long();
        value.Value = IStringHelper.read(istream);
        value.Prompt = IStringHelper.read(istream);
        return value;
    }


    public static void write(org.omg.CORBA.portable.OutputStream ostream, IStoredProcParam value)
    {
        // value must be non-null. Position is written unchanged, so any int, including a negative
        // one, is sent as it is.
        IStringHelper.write(ostream, value.Name);
        IDataTypeEnumHelper.write(ostream, value.DataType);
        ostream.write_long(value.Position);
        IStringHelper.write(ostream, value.Value);
        IStringHelper.write(ostream, value.Prompt);
    }

}
