package com.brinera.changemgmt.harvester.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A helper class that provides some convenient methods when dealing with a Corba
 * reference to {@link IBusinessServiceEx}. Methods are provided for
 * inserting and extracting IBusinessServiceEx
 * from <code>org.omg.CORBA.Any</code> objects, for getting the associated TypeCode for
 * IBusinessServiceEx or the ORB, for getting the repository or type id for IBusinessServiceEx,
 * for reading and writing IBusinessServiceEx to <code>org.omg.CORBA.portable</code> streams.
 * 
 * 
 */
public class IBusinessServiceExHelper {
	
	/**
	 * The alias TypeCode is built lazily and cached. Without synchronization, concurrent first
	 * calls may each build one.
	 */
	private static TypeCode _type;
	
	public static void insert(Any any, IBusinessServiceEx o) {
		any.type(type());
		write(any.create_output_stream(), o);
	}
	
	public static IBusinessServiceEx extract(Any any) {
		// equivalent() ignores aliases, so an Any typed with the base brio IBusinessServiceEx
		// typecode is also accepted.
		if (!any.type().equivalent(type())) {
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
		return read(any.create_input_stream());
	}
	
	public static TypeCode type() {
		if (_type == null) {
			TypeCode tc = com.prilenor.one.services.idl.IBusinessServiceExHelper.type();
			// An alias of the brio typecode, registered under this package's repository id.
			_type = _orb().create_alias_tc(id(), "IBusinessServiceEx", tc);
		}
		return _type;
	}
	
	public static ORB _orb() {
		// The no-argument ORB.init() returns the singleton ORB, used here only as a TypeCode
		// factory.
		return org.omg.CORBA.ORB.init();
	}
	
	public static String id() {
		return "IDL:com/brinera/changemgmt/harvester/service/idl/IBusinessServiceEx:1.0";
	}
	
	public static IBusinessServiceEx read(InputStream in) {
		// Simply delegate to the brio helper
		return (IBusinessServiceEx) com.prilenor.one.services.idl.IBusinessServiceExHelper.read(in);
	}
	
	public static void write(OutputStream out, IBusinessServiceEx value) {
		// Simply delegate to the brio helper
		com.prilenor.one.services.idl.IBusinessServiceExHelper.write(out, value);
	}
}
