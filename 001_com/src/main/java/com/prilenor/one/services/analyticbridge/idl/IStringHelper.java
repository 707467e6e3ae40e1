/*
 * Wraps the common string helper under this module's own repository id. Values go on the wire
 * exactly as the common type does, but they are described by an alias TypeCode named IString.
 * insert and extract both go through type(), which builds the alias on first use and caches it in
 * _type. read and write delegate directly to the common helper.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * This is an idl helper wrapper to handle idl String type.
 * @see com.prilenor.one.common.idl.IStringHelper
 * 
 */
public class IStringHelper {
	private static TypeCode _type ;
	
	public static void insert(Any a, String that) {
		a.type(type());
		OutputStream out = a.create_output_stream();
		write(out, that);
	}
    
	public static String extract(Any a) {
		// equivalent() resolves aliases, so an Any tagged with the common string TypeCode also
		// passes this check.
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		InputStream in = a.create_input_stream();
		return read(in);
	}
    
	public static TypeCode type() {
		if (_type == null) {
			TypeCode string_type = com.prilenor.one.common.idl.IStringHelper.type();
			_type = _orb().create_alias_tc(
				IStringHelper.id(), "IString", string_type); 
		}
		return _type;
    }
    
	public static ORB _orb(){
		return ORB.init();
    }
    
    public static String id(){
         return "IDL:com/prilenor/one/services/analyticbridge/idl/IString:1.0";
    }
  
    public static String read(InputStream in ) {
		String __return;
		__return = com.prilenor.one.common.idl.IStringHelper.read(in);
		return __return;        
    }
  
    public static void write(OutputStream out, String that  ) {
		com.prilenor.one.common.idl.IStringHelper.write(out,that);
    }

}
