/*
 * Marshals arrays of ITaskStatusItemView as ITaskStatusItemViewList, an aliased unbounded
 * sequence. write emits the element count as an unsigned long, then each element through
 * ITaskStatusItemViewHelper. read takes the count, allocates the array and decodes that many
 * elements. type() wraps the element TypeCode in a sequence, then in an alias carrying this list's
 * repository ID.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class ITaskStatusItemViewListHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(
            org.omg.CORBA.Any a,
            com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView[] s) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        // The Any's type is set before the value is encoded, and read_value below then ties the
        // encoded bytes to that same TypeCode.
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView[] extract(org.omg.CORBA.Any a) {
        // equivalent() looks through aliases, so an Any typed as a bare sequence of
        // ITaskStatusItemView is accepted too.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /** Creates the TypeCode for {@code ITaskStatusItemViewList} */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.TypeCode _disTc0;
            _disTc0 = com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewHelper.type();
            // A bound of 0 makes the sequence unbounded.
            _disTc0 = _orb().create_sequence_tc(0, _disTc0);
            _type = _orb().create_alias_tc(
                    com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewListHelper.id(),
                    "ITaskStatusItemViewList", _disTc0);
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
        return "IDL:com/brinera/changemgmt/transformer/service/idl/ITaskStatusItemViewList:1.0";
    }

    /** Reads an instance of {@code ITaskStatusItemViewList} from an input stream. */
    public static com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView[] read(org.omg.CORBA.portable.InputStream istream)
    {
        com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView[] value = null;
        // read_ulong returns the count as a Java int. A count of zero yields an empty array. A
        // count above Integer.MAX_VALUE comes back negative, and the allocation then throws
        // NegativeArraySizeException.
        int _len0 = istream.read_ulong();
        value = new com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView[_len0];
        try {
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++_o1) {
                value[_o1] = com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewHelper.read(istream);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind _ex1){}

        return value;
    }

    /** Writes an instance of {@code ITaskStatusItemViewList} to an output stream. */ 
    public static void write(
            org.omg.CORBA.portable.OutputStream ostream,
            com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView[] value)
    {
        // A null array throws NullPointerException at value.length. A null element fails inside
        // ITaskStatusItemViewHelper.write, which reads its fields directly.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; ++i) {
            com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewHelper.write(ostream, value[i]);
        }
    }

}
