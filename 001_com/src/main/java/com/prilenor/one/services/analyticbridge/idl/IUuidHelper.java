/*
 * Gives the common UUID helper a second identity under this module's repository id. The wire form
 * does not change, because read and write delegate to the common helper. type() returns an alias
 * TypeCode named IUuid, built once and cached in _type. insert sets that TypeCode on the Any
 * before writing, and extract checks it before reading.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * This is an idl helper wrapper to handle idl IUuid type. 	
 * @see com.prilenor.one.common.idl.IUuidHelper
 * 
 */
public class IUuidHelper {
	private static TypeCode _type ;
	
	public static void insert(Any a, String that) {
		a.type(type());
		OutputStream out = a.create_output_stream();
		write(out, that);
	}
    
	public static String extract(Any a) {
		if (!a.type().equivalent(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		InputStream in = a.create_input_stream();
		return read(in);
	}
    
	public static TypeCode type() {
		if (_type == null) {
			// The alias wraps the common TypeCode, so the equivalent() check in extract treats the
			// two as the same type.
			TypeCode uuid_TC = com.prilenor.one.common.idl.IUuidHelper.type();
			_type = _orb().create_alias_tc(
				IUuidHelper.id(), "IUuid", uuid_TC); 
		}
		return _type;
    }
    
	public static ORB _orb(){
		return ORB.init();
    }
    
    public static String id(){
         return "IDL:com/prilenor/one/services/analyticbridge/idl/IUuid:1.0";
    }
  
    public static String read(InputStream in ) {
		String __return;
		__return = com.prilenor.one.common.idl.IUuidHelper.read(in);
		return __return;        
    }
  
    public static void write(OutputStream out, String that  ) {
		com.prilenor.one.common.idl.IUuidHelper.write(out,that);
    }

}
