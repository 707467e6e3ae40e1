package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class used to perform tasks related to the IDL that is necessary for sending
 * values between the client and the server.
 *
 */
public class IDataTypeHelper {
    /**
     * Built on the first type() call and cached.
     */
    private static TypeCode _type;

    /**
     * Inserts the provided object into an Any
     * @param any the Any into which to insert the object
     * @param that the object to insert
     */
    public static void insert(Any any, IDataType that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extracts the object from an Any
     * @param any the Any from which to extract the object
     * @return the object stored in the Any
     */
    public static IDataType extract(Any any) {
        // equal() requires exactly this enum TypeCode.
        if (!any.type().equal(type())) { throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
        return read(any.create_input_stream());
    }

    /**
     * Creates a TypeCode that describes an IDL enum
     * @return the TypeCode describing an IDL enum
     */
    public static TypeCode type() {
        if (_type == null) {
            // Name positions are the ordinals and must match IDataType's int constants, DATE_TYPE
            // at 0 through TIME_TYPE at 5.
            String _members[] = new String[6];
            _members[0] = "DATE_TYPE";
            _members[1] = "FLOAT_TYPE";
            _members[2] = "INT_TYPE";
            _members[3] = "STRING_TYPE";
            _members[4] = "TIMESTAMP_TYPE";
            _members[5] = "TIME_TYPE";
            _type = _orb().create_enum_tc(id(),"IDataType",_members);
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
        return "IDL:com/prilenor/one/services/publisher/idl/IDataType:1.0";
    }

    /**
     * Reads an input stream to create the object represented by it
     * @param in the input stream to read the object from
     * @return the object created from the InputStream
     */
    public static IDataType read(InputStream in) {
        // An ordinal outside 0 to 5 yields IT_ENUM_MAX rather than an exception; a ulong of 2^31
        // or more arrives negative and lands there too.
        return IDataType.from_int(in.read_ulong());
    }

    /**
     * Writes an object to the provided output stream
     * @param out the stream to write to
     * @param that the object to write to the output stream
     */
    public static void write(OutputStream out , IDataType that) {
        // Writes value() as the ordinal; a null argument throws NullPointerException.
        out.write_ulong(that.value());
    }
}
