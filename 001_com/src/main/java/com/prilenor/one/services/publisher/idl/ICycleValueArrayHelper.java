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
 * Marshals ICycleValue[] as the IDL alias ICycleValueArray over an unbounded sequence: a ulong
 * count, then each element in ICycleValueHelper's field order.
 */
public class ICycleValueArrayHelper {
    private static TypeCode _type;

    /**
     * Inserts the provided array into an Any
     * @param any the Any into which to insert the array
     * @param that the array to insert
     */
    public static void insert(Any any, ICycleValue[] that) {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Extracts the array from an Any
     * @param any the Any from which to extract the array
     * @return the array
     */
    public static ICycleValue[] extract(Any any) {
        // equivalent() looks through aliases, so an Any typed as the bare sequence of ICycleValue
        // is accepted as well as the alias.
        if (!any.type().equivalent(type())) { throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
        return read(any.create_input_stream());
    }

    /**
     * Creates a TypeCode that describes an array of IDL struct values
     * @return the TypeCode describing an array of IDL struct values
     */
    public static TypeCode type() {
        if (_type == null) {
            TypeCode _internalType = ICycleValueHelper.type();
            // A bound of 0 makes the sequence unbounded.
            TypeCode _sequenceType = _orb().create_sequence_tc(0, _internalType);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/ICycleValueArray:1.0", "ICycleValueArray",_sequenceType);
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
        return "IDL:com/prilenor/one/services/publisher/idl/ICycleValueArray:1.0";
    }

    /**
     * Reads an input stream to create the array it represents
     * @param in the input stream to read the array from
     * @return the array
     */
    public static ICycleValue[] read(InputStream in) {
        int _length = in.read_ulong();
        // read_ulong returns a signed int, so counts of 2^31 or more arrive negative; 0x80000000
        // reads as -2147483648 and is reported as 2147483648.
        if (_length < 0) {
            throw new MARSHAL("Sequence length out of range: " + (_length & 0xFFFFFFFFL));
        }
        // Not presized from _length, so memory grows only as elements actually arrive.
        List<ICycleValue> _items = new ArrayList<ICycleValue>();
        try {
            type().content_type();
            for (int i = 0; i < _length; i++) {
                _items.add(ICycleValueHelper.read(in));
            }
        } catch(BadKind e){;}
        return _items.toArray(new ICycleValue[_items.size()]);
    }

    /**
     * Writes an array to the provided output stream
     * @param out the stream to write to
     * @param that the array to write to the output stream
     */
    public static void write(OutputStream out, ICycleValue[] that) {
        // A null array throws NullPointerException before anything is written.
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; i++) {
            ICycleValueHelper.write(out, that[i]);
        }
    }
}
