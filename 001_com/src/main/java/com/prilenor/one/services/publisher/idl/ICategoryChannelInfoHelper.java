/*
 * Marshals ICategoryChannelInfo and builds its three-member struct TypeCode, which is cached after
 * first use. write() sends channelInfo, keywords and parentCategory through their own helpers in
 * that order, and read() takes them back in the same order. insert() and extract() do the same
 * through an Any; extract() first requires an equal TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ICategoryChannelInfoHelper
{
	/**
	 * Null until type() first runs, then reused on every later call.
	 */
	private static TypeCode _type = null;
	public static void insert(Any a, ICategoryChannelInfo that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static ICategoryChannelInfo extract(Any a)
	{
		// On a mismatch, BAD_TYPECODE is thrown before the stream is touched.
		if (!a.type().equal(type())){
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(a.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null){
			StructMember m[] = new StructMember[3];
			TypeCode tc;
			tc = com.prilenor.one.services.publisher.idl.IChannelInfoHelper.type();
			m[0] = new StructMember("channelInfo", tc, null);
			tc = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.type();
			m[1] = new StructMember("keywords", tc, null);
			// parentCategory is described by the IUuid TypeCode even though the Java field is a
			// String, so the IUuid alias is carried as a String here.
			tc = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
			m[2] = new StructMember("parentCategory", tc, null);
			_type = _orb().create_struct_tc(id(), "ICategoryChannelInfo", m);
		}
		return _type;
	}
	public static ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/ICategoryChannelInfo:1.0";
	}
	public static ICategoryChannelInfo read(InputStream istream)
	{
		ICategoryChannelInfo value = new ICategoryChannelInfo();
		value.channelInfo = com.prilenor.one.services.publisher.idl.IChannelInfoHelper.read(istream);
		value.keywords = com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.read(istream);
		// Read last because write() writes it last.
		value.parentCategory = com.prilenor.one.services.publisher.idl.IUuidHelper.read(istream);
		return value;
	}
	public static void write(OutputStream ostream, ICategoryChannelInfo value)
	{
		// Nested members are written by their own helpers, so their layout comes from those
		// helpers rather than from this class.
		com.prilenor.one.services.publisher.idl.IChannelInfoHelper.write(ostream, value.channelInfo);
		com.prilenor.one.services.publisher.idl.IKeywordInfoHelper.write(ostream, value.keywords);
		com.prilenor.one.services.publisher.idl.IUuidHelper.write(ostream, value.parentCategory);
	}
}
