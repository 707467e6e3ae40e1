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
 * Marshals IDataSourceInfo[] as the IDL alias IDataSourceInfoArray over an unbounded sequence: a
 * ulong count followed by each element.
 */
public class IDataSourceInfoArrayHelper {
    private static TypeCode _type;

    /**
     * Inserts the provided array into an Any
     * @param any the Any into which to insert the array
     * @param that the array to insert
     */
    public static void insert(Any any, IDataSourceInfo[] that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extracts the array from an Any
     * @param any the Any from which to extract the array
     * @return the array
     */
    public static IDataSourceInfo[] extract(Any any) {
        // equivalent() ignores aliases, so an Any typed as the plain sequence of IDataSourceInfo
        // also passes.
        if (!any.type().equivalent(type())) { throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
        return read(any.create_input_stream());
    }

    /**
     * Creates a TypeCode that describes an array of IDL struct values
     * @return the TypeCode describing an array of IDL struct values
     */
    public static TypeCode type() {
        if (_type == null) {
            TypeCode _internalType = IDataSourceInfoHelper.type();
            // Bound 0 means no length limit.
            TypeCode _sequenceType = _orb().create_sequence_tc(0, _internalType);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IDataSourceInfoArray:1.0", "IDataSourceInfoArray",_sequenceType);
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
        return "IDL:com/prilenor/one/services/publisher/idl/IDataSourceInfoArray:1.0";
    }

    /**
     * Reads an input stream to create the array it represents
     * @param in the input stream to read the array from
     * @return the array
     */
    public static IDataSourceInfo[] read(InputStream in) {
        int _length = in.read_ulong();
        // Counts of 2^31 or more come back negative from read_ulong; the message prints them
        // unsigned, e.g. -1 as 4294967295.
        if (_length < 0) {
            throw new MARSHAL("Sequence length out of range: " + (_length & 0xFFFFFFFFL));
        }
        // Not sized from _length, so a large claimed count does not allocate up front.
        List<IDataSourceInfo> _items = new ArrayList<IDataSourceInfo>();
        try {
            type().content_type();
            for (int i = 0; i < _length; i++) {
                _items.add(IDataSourceInfoHelper.read(in));
            }
        } catch(BadKind e){;}
        return _items.toArray(new IDataSourceInfo[_items.size()]);
    }

    /**
     * Writes an array to the provided output stream
     * @param out the stream to write to
     * @param that the array to write to the output stream
     */
    public static void write(OutputStream out, IDataSourceInfo[] that) {
        // A null array throws NullPointerException before the count is written.
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; i++) {
            IDataSourceInfoHelper.write(out, that[i]);
        }
    }
}
