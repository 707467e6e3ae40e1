/*
 * Static marshalling routines for IArrayPropertyValue: type() builds and caches a struct type code
 * from the helpers of its three members, write and read stream the members in one fixed order, and
 * insert and extract wrap that streaming inside a CORBA Any after setting or checking the type
 * code.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValueBaseHelper;
import com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValuePackage.childListHelper;
import com.prilenor.one.component.property.idl.IUuidHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IArrayPropertyValueHelper
{
	/**
	 * Cached struct type code; null until the first type() call builds it, then returned
	 * unchanged.
	 */
	private static TypeCode _type;

	public static void insert (final Any destination, final IArrayPropertyValue value)
	{
		destination.type (type ());
		write (destination.create_output_stream (), value);
	}

	public static IArrayPropertyValue extract(final Any source)
	{
		// Compared with equal(), the strict TypeCode test, so an Any carrying any other type code
		// fails with BAD_TYPECODE before any bytes are read.
		if (!source.type().equal(type()))
		{
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
        
		return read (source.create_input_stream ());
	}

	public static TypeCode type()
	{
	    if(_type == null)
        {
            final org.omg.CORBA.StructMember[] _svcTcMember = new org.omg.CORBA.StructMember[3];
            _svcTcMember[0] = new org.omg.CORBA.StructMember(
                "info",
                IPropertyValueBaseHelper.type(),
                null);
            _svcTcMember[1] = new org.omg.CORBA.StructMember(
                "identifier",
                IUuidHelper.type(),
                null);
            _svcTcMember[2] = new org.omg.CORBA.StructMember(
                "childList",
                childListHelper.type(),
                null);
            // Member order here must match the order read() and write() stream the fields, or the
            // type code will describe bytes laid out differently from what is sent.
            _type = _orb().create_struct_tc(id(), "IArrayPropertyValue", _svcTcMember);
		}
		return _type;
	}

	public static ORB _orb()
    {
		return ORB.init();
	}

	public static String id ()
	{
		return "IDL:com/prilenor/one/component/property/idl/IPropertyValue/IArrayPropertyValue:1.0";
	}

	public static IArrayPropertyValue read(final InputStream istream)
	{
		final IArrayPropertyValue value = new IArrayPropertyValue();
        value.info = IPropertyValueBaseHelper.read(istream);
		value.identifier = IUuidHelper.read(istream);
		value.childList = childListHelper.read (istream);
		return value;
	}

	public static void write (final OutputStream ostream, final IArrayPropertyValue value)
	{
		IPropertyValueBaseHelper.write(ostream, value.info);
		IUuidHelper.write(ostream, value.identifier);
		childListHelper.write (ostream, value.childList);
	}
}
