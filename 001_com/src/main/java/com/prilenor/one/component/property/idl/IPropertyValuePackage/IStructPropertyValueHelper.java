/*
 * Static marshalling for IStructPropertyValue, shaped like the array helper but with a fourth
 * member: the isNull boolean, streamed directly with read_boolean and write_boolean between the
 * identifier and the child list. type() lazily builds the four-member struct type code, and insert
 * and extract move values into and out of a CORBA Any.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValueBaseHelper;
import com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValuePackage.childListHelper;
import com.prilenor.one.component.property.idl.IUuidHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IStructPropertyValueHelper
{
	private static TypeCode _type;

	public static void insert (final Any destination, final IStructPropertyValue value)
	{
		destination.type (type ());
		write (destination.create_output_stream (), value);
	}

	public static IStructPropertyValue extract(final org.omg.CORBA.Any source)
	{
		// equal() is the strict comparison, so a mismatching type code raises BAD_TYPECODE before
		// anything is read.
		if (!source.type().equal(type()))
		{
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
        
		return read (source.create_input_stream ());
	}

	public static TypeCode type()
	{
	    // Lazily built once; the boolean member's type code comes straight from the ORB's
	    // primitive table since it has no helper.
	    if(_type == null)
        {
            final org.omg.CORBA.StructMember[] _svcTcMember = new org.omg.CORBA.StructMember[4];
            _svcTcMember[0] = new org.omg.CORBA.StructMember(
                "info",
                IPropertyValueBaseHelper.type(),
                null);
            _svcTcMember[1] = new org.omg.CORBA.StructMember(
                "identifier",
                IUuidHelper.type(),
                null);
            _svcTcMember[2] = new org.omg.CORBA.StructMember(
                "isNull",
                _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),
                null);
            _svcTcMember[3] = new org.omg.CORBA.StructMember(
                "childList",
                childListHelper.type(),
                null);
            _type = _orb().create_struct_tc(id(), "IStructPropertyValue", _svcTcMember);
		}
		return _type;
	}

	public static ORB _orb()
    {
		return ORB.init();
	}

	public static String id ()
	{
		return "IDL:com/prilenor/one/component/property/idl/IPropertyValue/IStructPropertyValue:1.0";
	}

	public static IStructPropertyValue read(final org.omg.CORBA.portable.InputStream istream)
	{
		final IStructPropertyValue value = new IStructPropertyValue();
        value.info = IPropertyValueBaseHelper.read(istream);
		value.identifier = IUuidHelper.read(istream);
		// Read order info, identifier, isNull, childList must mirror write() and the type code
		// members exactly; a swapped step would misalign every later field.
		value.isNull = istream.read_boolean();
		value.childList = childListHelper.read (istream);
		return value;
	}

	public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IStructPropertyValue value)
	{
		IPropertyValueBaseHelper.write(ostream, value.info);
		IUuidHelper.write(ostream, value.identifier);
		// childList is written whatever isNull holds; the flag does not skip the list on the wire.
		ostream.write_boolean(value.isNull);
		childListHelper.write (ostream, value.childList);
	}
}
