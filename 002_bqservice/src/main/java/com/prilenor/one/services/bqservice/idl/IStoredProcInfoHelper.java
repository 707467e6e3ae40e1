/*
 * Marshals IStoredProcInfo as a CORBA struct. type() builds a struct typecode with three members,
 * StoredProcName, SectionName and ParamList, and caches it in _type. read and write handle the
 * same three fields in the same order, the strings through IStringHelper and the list through
 * IStoredProcParamListHelper. insert and extract route an Any through write and read.
 */
package com.prilenor.one.services.bqservice.idl;

public class IStoredProcInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, IStoredProcInfo that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
    }


    public static IStoredProcInfo extract(org.omg.CORBA.Any any)
    {
        // A typecode that is not equal throws BAD_TYPECODE before any bytes are read from the Any.
        if (any.type().equal(type()))
            return read(any.create_input_stream());
        else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }


    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Member order here must match the read and write order below, because struct fields
            // carry no tags on the wire.
            org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[3];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IStringHelper.type();
            _members0[0] = new org.omg.CORBA.StructMember("StoredProcName", _tcOf_members0, null);
            _tcOf_members0 = IStringHelper.type();
            _members0[1] = new org.omg.CORBA.StructMember("SectionName", _tcOf_members0, null);
            _tcOf_members0 = IStoredProcParamListHelper.type();
            _members0[2] = new org.omg.CORBA.StructMember("ParamList", _tcOf_members0, null);
            // Built once and cached, so later calls skip rebuilding the member typecodes.
            _type = _orb().create_struct_tc(IStoredProcInfoHelper.id(), "IStoredProcInfo", _members0);
        }
        return _type;
    }

	/**
	 * The no-argument ORB.init() returns the singleton ORB, which acts only as a typecode factory
	 * here.
	 */
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}
    
    public static String id()
    {
        return "IDL:com/prilenor/one/services/bqservice/idl/IStoredProcInfo:1.0";
    }
    
    public static IStoredProcInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Fields are read in declaration order into a new object; a stream written in any other
        // order would shift every field.
        IStoredProcInfo value = new IStoredProcInfo();
        value.StoredProcName = IStringHelper.read(istream);
        value.SectionName = IStringHelper.read(istream);
        value.ParamList = IStoredProcParamListHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IStoredProcInfo value)
    {
        // value must be non-null; its three fields are written back to back with no separators.
        IStringHelper.write(ostream, value.StoredProcName);
        IStringHelper.write(ostream, value.SectionName);
        IStoredProcParamListHelper.write(ostream, value.ParamList);
    }

}
