/*
 * Converts IQueryVariableLimit arrays to and from CORBA streams and Any values, described by an
 * alias TypeCode wrapped around an unbounded sequence of the element TypeCode. write puts the
 * element count as an unsigned long and then each element through the element helper, and read
 * takes them back in the same order. The TypeCode is built on first use and cached in a static
 * field.
 */
package com.prilenor.one.services.bqservice.idl;

public class IQueryVariableLimitListHelper {
    private static org.omg.CORBA.TypeCode _type;

    public IQueryVariableLimitListHelper() {
    }

    public static void insert(org.omg.CORBA.Any a,
                              IQueryVariableLimit[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IQueryVariableLimit[] extract(
            org.omg.CORBA.Any a) {
        // equivalent resolves aliases, so an Any typed with this alias or with the bare sequence
        // TypeCode passes the check.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting " +
                                                         "value from typecode.");

        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // first create a sequence tc for the sequence variable
            org.omg.CORBA.TypeCode var_type = IQueryVariableLimitHelper.type();
            // Bound 0 makes the sequence unbounded, so an array of any length fits the TypeCode.
            org.omg.CORBA.TypeCode seq_tc = _orb().create_sequence_tc(0, var_type);
            // now create the alias tc based on the sequence tc
            _type = _orb().create_alias_tc(
                    id(), "IQueryVariableLimitList", seq_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitList:1.0";
    }

    public static IQueryVariableLimit[] read(
            org.omg.CORBA.portable.InputStream is) {
        // The count comes first from the stream and sizes the array; a count of zero yields an
        // empty array and no element reads.
        int len2 = is.read_ulong();
        IQueryVariableLimit var_value[] = new IQueryVariableLimit[len2];
        try {
            // for the type_def read the typecodes
            type().content_type();
            for (int j = 0; j < len2; j++) {
                var_value[j] = IQueryVariableLimitHelper.read(is);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
            // impossible
        }
        return var_value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os,
                             IQueryVariableLimit[] val) {
        os.write_ulong(val.length);
        for (int i = 0; i < val.length; i++)
            IQueryVariableLimitHelper.write(os, val[i]);
    }
}
