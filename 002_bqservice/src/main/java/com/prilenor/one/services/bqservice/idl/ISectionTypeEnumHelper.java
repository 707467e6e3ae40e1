/*
 * Marshals ISectionTypeEnum values as a CORBA enum. Each value travels as its ulong ordinal, and
 * type() builds and caches an enum typecode whose member names follow that ordinal order. insert
 * and extract wrap an Any through write and read, and extract requires an equal typecode or throws
 * BAD_TYPECODE.
 */
package com.prilenor.one.services.bqservice.idl;

/* section stuff */
public class ISectionTypeEnumHelper {
    private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, ISectionTypeEnum that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
    }

    public static ISectionTypeEnum extract(org.omg.CORBA.Any any) {
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        }
        
        throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Each name's position in this array must equal its constant's int, so position 12 is
            // SEC_CUBEQUERY = 12. Reordering the array would put the wrong names on the values.
            String[] symbolNames = { "SEC_CHART", "SEC_DATAMODEL", "SEC_DETAIL", "SEC_EIS", "SEC_OLAPQUERY", "SEC_PIVOT", "SEC_QUERY", "SEC_REPORT",  "SEC_RESULTS", "SEC_TABLE",
        		 "SEC_MDDMODEL","SEC_NONE","SEC_CUBEQUERY" };
            
            _type = _orb().create_enum_tc(id(), "ISectionTypeEnum", symbolNames);
        }
        
        return _type;
    }
    
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

    public static String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/ISectionTypeEnum:1.0";
    }


    public static ISectionTypeEnum read(org.omg.CORBA.portable.InputStream istream)
    {
        // Unknown ordinals are not rejected here, because from_int maps them to IT_ENUM_MAX.
        return ISectionTypeEnum.from_int(istream.read_ulong());
    }


    public static void write(org.omg.CORBA.portable.OutputStream ostream, ISectionTypeEnum value)
    {
        // value must be non-null; IT_ENUM_MAX is written as 0x7fffffff.
        ostream.write_ulong(value.value());
    }
}
