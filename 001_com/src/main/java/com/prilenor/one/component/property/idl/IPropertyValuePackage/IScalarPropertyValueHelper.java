/*
 * Static marshalling for IScalarPropertyValue: write sends info then value through their own
 * helpers, read rebuilds a fresh object in that same order, and insert and extract carry the
 * result inside a CORBA Any once type() has supplied the lazily built two-member struct type code.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValueBaseHelper;
import com.prilenor.one.component.property.idl.IScalarValueHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IScalarPropertyValueHelper
{
	/**
	 * Built on the first type() call and returned unchanged afterwards.
	 */
	private static TypeCode _type;

	public static void insert (final Any destination, final IScalarPropertyValue value)
	{
		destination.type (type ());
		write (destination.create_output_stream (), value);
	}

	public static IScalarPropertyValue extract ( final Any source)
	{
		// Strict equal() test: only an Any tagged with this exact struct type code is accepted;
		// otherwise BAD_TYPECODE is thrown with nothing consumed.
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
            final org.omg.CORBA.StructMember[] _svcTcMember = new org.omg.CORBA.StructMember[2];
            _svcTcMember[0] = new org.omg.CORBA.StructMember(
                "info",
                IPropertyValueBaseHelper.type(),
                null);
            _svcTcMember[1] = new org.omg.CORBA.StructMember(
                "value",
                IScalarValueHelper.type(),
                null);
            _type = _orb().create_struct_tc(id(), "IScalarPropertyValue", _svcTcMember);
		}
		return _type;
	}

	public static ORB _orb()
    {
		return ORB.init();
	}

	public static String id ()
	{
		return "IDL:com/prilenor/one/component/property/idl/IPropertyValue/IScalarPropertyValue:1.0";
	}

	public static IScalarPropertyValue read(final InputStream istream)
	{
		// A fresh instance on every call; its fields are filled in the same info-then-value order
		// write() uses.
		final IScalarPropertyValue value = new IScalarPropertyValue();

        value.info = IPropertyValueBaseHelper.read(istream);
		value.value = IScalarValueHelper.read(istream);

		return value;
	}

	public static void write (final OutputStream ostream, final IScalarPropertyValue value)
	{
		IPropertyValueBaseHelper.write(ostream, value.info);
		IScalarValueHelper.write(ostream, value.value);
	}
}
