/*
 * Marshals String arrays as IStringList, an alias of an unbounded sequence of IString. write emits
 * the element count as an unsigned long, then writes each string through IStringHelper, which
 * passes it on to the common IString helper; read reverses this. type() builds the
 * alias-over-sequence TypeCode once and caches it.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IStringListHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any a, String[] s) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(org.omg.CORBA.Any a) {
        // equivalent() looks through aliases, so an Any typed as a bare sequence of IString is
        // accepted as well as one typed IStringList.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /** Creates the TypeCode for {@code IStringList} */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.TypeCode _disTc0;
            // The element TypeCode comes from the local IString alias, so the repository ID of
            // each element is the one in this package.
            _disTc0 = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            // A bound of 0 makes the sequence unbounded.
            _disTc0 = _orb().create_sequence_tc(0, _disTc0);
            _type = _orb().create_alias_tc(
                    com.brinera.changemgmt.transformer.service.idl.IStringListHelper.id(),
                    "IStringList", _disTc0);
        }
        return _type;
    }

    /**
     * @return an instance of the ORB.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the type identifier (aka "repository ID") for this class.
     *
     * @return the repository ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IStringList:1.0";
    }

    /** Reads an instance of {@code IStringList} from an input stream. */
    public static String[] read(org.omg.CORBA.portable.InputStream istream)
    {
        String[] value = null;
        // Example: for ["a", "b"] the stream holds the count 2 followed by two IString encodings,
        // and read fills a two-slot array in that order. A count of zero gives an empty array, not
        // null.
        int _len0 = istream.read_ulong();
        value = new String[_len0];
        try {
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++_o1) {
                value[_o1] = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(istream);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind _ex1){}

        return value;
    }

    /** Writes an instance of {@code IStringList} to an output stream. */ 
    public static void write(org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
        // A null array throws NullPointerException here, before any byte is written.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; ++i) {
            com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(ostream, value[i]);
        }
    }
}
