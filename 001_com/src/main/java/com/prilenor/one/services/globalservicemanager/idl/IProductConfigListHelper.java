/*
 * Marshals arrays of IProductConfig references as the IProductConfigList sequence type. On the
 * wire, a ulong length comes first, followed by each reference written by IProductConfigHelper.
 * read rebuilds an array of that length in the same order. The type code is an alias over an
 * unbounded sequence of the interface type, built once and kept in _type.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Helper class for : IProductConfigList
 *
 */
public class IProductConfigListHelper {
    private static org.omg.CORBA.TypeCode _type;
	
    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.globalservicemanager.idl.IProductConfig[] s) {
            any.type(type());
            write(any.create_output_stream(), s);
	}
	
	public static com.prilenor.one.services.globalservicemanager.idl.IProductConfig[] extract(org.omg.CORBA.Any any) {
            if (!any.type().equivalent(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
            return read(any.create_input_stream());
	}
			
	public static org.omg.CORBA.TypeCode type() {
            if (_type == null) {
                org.omg.CORBA.TypeCode _seq_type = IProductConfigHelper.type();
                // A bound of 0 makes the sequence unbounded.
                _seq_type = _orb().create_sequence_tc(0, _seq_type);
                _type = _orb().create_alias_tc(id(),"IProductConfigList", _seq_type);
            }
            return _type;
	}
	
	/**
	 * Returns the singleton ORB.
	 */
	public static org.omg.CORBA.ORB _orb() {
	    return org.omg.CORBA.ORB.init();
	}

	
	public static String id() {
		return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductConfigList:1.0";
	}
	
	public static com.prilenor.one.services.globalservicemanager.idl.IProductConfig[] read(org.omg.CORBA.portable.InputStream in) {
		// The length prefix sizes the array. For a prefix of 3, three references are read in
		// order, and each is narrowed to IProductConfig.
		int _len0 = in.read_ulong();
		com.prilenor.one.services.globalservicemanager.idl.IProductConfig[] s = new com.prilenor.one.services.globalservicemanager.idl.IProductConfig[_len0];
		try {
			type().content_type();
			for ( int _o1 = 0; _o1 < s.length; ++ _o1) {
				s[_o1] = IProductConfigHelper.read(in);
			}
		} catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
			// no element type: return the array as it is
		}
		return s;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.globalservicemanager.idl.IProductConfig[] s) {
		// A null array fails here with NullPointerException. An empty array writes only the length
		// 0, which read turns back into an empty array.
		out.write_ulong(s.length);
		for ( int _i0 = 0; _i0 < s.length; ++_i0) {
			IProductConfigHelper.write(out, s[_i0]);
		}
	}
}
