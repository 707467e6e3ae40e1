package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals IDatabaseInfo[] as the IDL alias IDatabaseInfoArray over an unbounded sequence: a ulong
 * element count, then each element in turn.
 */
public class IDatabaseInfoArrayHelper {
    private static TypeCode _type;

    /**
     * Inserts the provided array into an Any
     * @param any the Any into which to insert the array
     * @param that the array to insert
     */
    public static void insert(Any any, IDatabaseInfo[] that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extracts the array from an Any
     * @param any the Any from which to extract the array
     * @return the array
     */
    public static IDatabaseInfo[] extract(Any any) {
        // equivalent() resolves aliases, so the bare sequence of IDatabaseInfo is accepted as well
        // as this alias.
        if (!any.type().equivalent(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    /**
     * Creates a TypeCode that describes an array of IDL struct values
     * @return the TypeCode describing an array of IDL struct values
     */
    public static TypeCode type() {
        if (_type == null) {
            TypeCode _internalType = IDatabaseInfoHelper.type();
            // Bound 0 makes the sequence unbounded.
            TypeCode _sequenceType = _orb().create_sequence_tc(0, _internalType);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IDatabaseInfoArray:1.0",
                    "IDatabaseInfoArray",
                    _sequenceType);
        }
        return _type;
    }


    /**
     * Retrieves the ORB
     * @return the ORB
     */
    public static ORB _orb() {
        return ORB.init();
    }


    /**
     * Retrieves the ID string associated with this helper
     * @return the ID string
     */
    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IDatabaseInfoArray:1.0";
    }

    /**
     * Reads an input stream to create the array it represents
     * @param corba_in the input stream to read the array from
     * @return the array
     */
    public static IDatabaseInfo[] read(InputStream corba_in) {
        int _length = corba_in.read_ulong();
        // read_ulong yields a signed int, so counts of 2^31 or more appear negative; 0xFFFFFFFF
        // reads as -1 and is reported as 4294967295.
        if (_length < 0) {
            throw new MARSHAL("Sequence length out of range: " + (_length & 0xFFFFFFFFL));
        }
        // Not presized from _length, so memory grows only with elements actually read.
        List<IDatabaseInfo> _items = new ArrayList<IDatabaseInfo>();
        try {
            type().content_type();
            for (int i = 0; i < _length; i++) {
                _items.add(IDatabaseInfoHelper.read(corba_in));
            }
        } catch (BadKind ex) {
            ;
        }
        return _items.toArray(new IDatabaseInfo[_items.size()]);
    }

    /**
     * Writes an array to the provided output stream
     * @param out the stream to write to
     * @param that the array to write to the output stream
     */
    public static void write(OutputStream out, IDatabaseInfo[] that) {
        // A null array throws NullPointerException before the count is written.
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; i++) {
            IDatabaseInfoHelper.write(out, that[i]);
        }
    }
}
