package com.prilenor.one.services.authentication.idl;

/**
 * Helper for the IDL alias "ISubjectList"
 */

public class ISubjectListHelper {
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Insert ISubject[] into an any
     *
     * @param a an any
     * @param s ISubject[] value
     */
    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.authentication.idl.ISubject[] s) {
        // Sets the alias TypeCode before the sequence is written into the Any.
        a.type(type());
        write(a.create_output_stream(), s);
    }

    /**
     * Extract ISubject[] from an any
     *
     * @param a an any
     * @return the extracted ISubject[] value
     */
    public static com.prilenor.one.services.authentication.idl.ISubject[] extract(org.omg.CORBA.Any a) {
        // equivalent ignores aliases, so an Any typed as the bare ISubject sequence is accepted as
        // well as one typed as ISubjectList.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    /**
     * Return the org.omg.CORBA.TypeCode
     *
     * @return a org.omg.CORBA.TypeCode
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode _month_seq_tmp = com.prilenor.one.services.authentication.idl.ISubjectHelper.type();
            // Bound 0 makes the sequence unbounded.
            _type = _orb().create_alias_tc(id(), "ISubjectList", _orb().create_sequence_tc(0, _month_seq_tmp));
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/authentication/idl/ISubjectList:1.0";
    }

    /**
     * Read ISubject[] from a stream
     *
     * @param istream the stream to read from
     * @return the read ISubject[] value
     */
    public static com.prilenor.one.services.authentication.idl.ISubject[] read(org.omg.CORBA.portable.InputStream istream) {
        com.prilenor.one.services.authentication.idl.ISubject[] _result;
        // The element count comes first. An empty sequence reads 0 and yields a zero-length array,
        // never null.
        int _l_result10 = istream.read_ulong();
        _result = new com.prilenor.one.services.authentication.idl.ISubject[_l_result10];
        try {
            org.omg.CORBA.TypeCode _seqType = type().content_type();
            // Elements are decoded in wire order, one ISubjectHelper.read per element.
            for (int i = 0; i < _l_result10; _result[i++] = (com.prilenor.one.services.authentication.idl.ISubject) com.prilenor.one.services.authentication.idl.ISubjectHelper.read(
                    istream));
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
            //impossible
        }

        return _result;
    }

    /**
     * Write ISubject[] into a stream
     *
     * @param ostream the stream to write to
     * @param s the ISubject[] value to be written
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             com.prilenor.one.services.authentication.idl.ISubject[] s) {
        // Writes the length, then each element. For example, two subjects write 2 followed by both
        // subject bodies. s must not be null, since its length is read first.
        ostream.write_ulong(s.length);
        for (int i = 0; i < s.length; com.prilenor.one.services.authentication.idl.ISubjectHelper.write(ostream, s[i++]));
    }
}
