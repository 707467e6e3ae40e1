package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class used to perform tasks related to the IDL that is necessary for sending
 * values between the client and the server.
 *
 */
public class IDatabaseInfoHelper {

    /**
     * Built on the first type() call and reused afterwards.
     */
    private static TypeCode _type = null;

    /**
     * Inserts the provided object into an Any
     * @param any the Any into which to insert the object
     * @param that the object to insert
     */
    public static void insert(Any any, IDatabaseInfo that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extracts the object from an Any
     * @param any the Any from which to extract the object
     * @return the object stored in the Any
     */
    public static IDatabaseInfo extract(Any any) {
        // equal() rejects any other TypeCode, including an alias of this struct.
        if (!(any.type().equal(type()))) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    /**
     * Creates a TypeCode that describes an IDL struct
     * @return the TypeCode describing an IDL struct
     */
    public static TypeCode type() {
        if (_type == null) {
            // One member, miniInfo; adding members means changing read and write in the same
            // order.
            StructMember[] _members = new StructMember[1];
            TypeCode _miniInfoType = IBaseObjectMiniInfoHelper.type();
            _members[0] = new StructMember("miniInfo", _miniInfoType, null);
            // The repository ID comes from id(), so the two stay identical.
            _type = _orb().create_struct_tc(id(), "IDatabaseInfo", _members);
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
        return "IDL:com/prilenor/one/services/publisher/idl/IDatabaseInfo:1.0";
    }

    /**
     * Reads an input stream to create the object represented by it
     * @param in the input stream to read the object from
     * @return the object created from the InputStream
     */
    public static IDatabaseInfo read(InputStream in) {
        // The struct's only field on the wire is miniInfo.
        IDatabaseInfo that = new IDatabaseInfo();
        that.miniInfo = IBaseObjectMiniInfoHelper.read(in);
        return that;
    }

    /**
     * Writes an object to the provided output stream
     * @param out the stream to write to
     * @param that the object to write to the output stream
     */
    public static void write(OutputStream out, IDatabaseInfo that) {
        // A null argument throws NullPointerException before anything is written.
        IBaseObjectMiniInfoHelper.write(out, that.miniInfo);
    }
}
