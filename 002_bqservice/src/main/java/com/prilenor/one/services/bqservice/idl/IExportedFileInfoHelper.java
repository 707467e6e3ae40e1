/*
 * Marshals IExportedFileInfo for CORBA. It builds a four-member struct TypeCode once, which embeds
 * IExportedFileTypeEnum's TypeCode. It writes the fields in the same order: two strings, a
 * boolean, then the enum by way of its own helper.
 */
package com.prilenor.one.services.bqservice.idl;

public class IExportedFileInfoHelper
{
	private static org.omg.CORBA.TypeCode _type;
	
	public static void insert(org.omg.CORBA.Any a, IExportedFileInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	
	public static IExportedFileInfo extract (org.omg.CORBA.Any a)
	{
		// equal matches only this exact struct TypeCode, so an Any typed with an alias of it
		// throws BAD_TYPECODE.
		if ( !a.type().equal(type()) )
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		else
			return read(a.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Member order fixes the wire layout and must stay the same as the read and write
			// sequences below.
			org.omg.CORBA.StructMember []_members = new org.omg.CORBA.StructMember[4];
			org.omg.CORBA.TypeCode _name_type = IStringHelper.type();
			_members[0] = new org.omg.CORBA.StructMember("fileName", _name_type, null);
			_name_type = IStringHelper.type();
			_members[1] = new org.omg.CORBA.StructMember("fileFullName", _name_type, null);
			_name_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
			_members[2] = new org.omg.CORBA.StructMember("isFileCompressed", _name_type, null);
			// The nested enum's TypeCode comes from IExportedFileTypeEnumHelper, so building this
			// struct's TypeCode also triggers building that one.
			_name_type = IExportedFileTypeEnumHelper.type();
			_members[3] = new org.omg.CORBA.StructMember("exportedFileType", _name_type, null);
			
			_type =
				_orb().create_struct_tc(id(), "IExportedFileInfo", _members);
				
		}
		return _type;
	}

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static java.lang.String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IExportedFileInfo:1.0";
	}

	public static IExportedFileInfo read(org.omg.CORBA.portable.InputStream istream)
	{
		// Each field is read in the order write sends it. exportedFileType is decoded by the enum
		// helper, not read here directly.
		IExportedFileInfo value = new IExportedFileInfo();
		value.fileName = IStringHelper.read(istream);
		value.fileFullName = IStringHelper.read(istream);
		value.isFileCompressed = istream.read_boolean();
		value.exportedFileType = IExportedFileTypeEnumHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, IExportedFileInfo value)
	{
		// The order fileName, fileFullName, isFileCompressed, exportedFileType must match both
		// read and the member list in type().
		IStringHelper.write(ostream, value.fileName);
		IStringHelper.write(ostream, value.fileFullName);
		ostream.write_boolean(value.isFileCompressed);
		IExportedFileTypeEnumHelper.write(ostream, value.exportedFileType);
	}
}
