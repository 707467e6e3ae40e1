/*
 * Marshals IOfficeProductEnum as a CORBA enum: write sends value() as a ulong, and read turns it
 * back into the shared instance through from_int. type() builds an enum TypeCode from eight names
 * and caches it in a static field. insert and extract use the same calls with an Any, and extract
 * rejects any TypeCode that is not equal.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOfficeProductEnumHelper {
    // It is useful to cache the TypeCode once we find it
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, IOfficeProductEnum s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static IOfficeProductEnum extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The array has eight slots, one for each constant in IOfficeProductEnum, and each
            // name sits at the index equal to that constant's integer.
            java.lang.String[] _members = new java.lang.String[8];
            _members[0] = new java.lang.String("PROD_EXCEL_2002");
            _members[1] = new java.lang.String("PROD_EXCEL_2003");
            _members[2] = new java.lang.String("PROD_EXCEL_2000");
            _members[3] = new java.lang.String("PROD_WORD_2002");
            _members[4] = new java.lang.String("PROD_WORD_2003");
            _members[5] = new java.lang.String("PROD_POWERPOINT_2000");
            _members[6] = new java.lang.String("PROD_POWERPOINT_2002");
            _members[7] = new java.lang.String("PROD_POWERPOINT_2003");
            _type =
                    _orb().create_enum_tc(id(), "IOfficeProductEnum",
                            _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOfficeProductEnum:1.0";
    }

    public static IOfficeProductEnum read(
            org.omg.CORBA.portable.InputStream in) {
        // Integers outside 0 to 7 become IT_ENUM_MAX and do not raise an error.
        return IOfficeProductEnum.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            IOfficeProductEnum s) {
        // A null argument throws NullPointerException; IT_ENUM_MAX goes out as Integer.MAX_VALUE.
        out.write_ulong(s.value());
    }
}
