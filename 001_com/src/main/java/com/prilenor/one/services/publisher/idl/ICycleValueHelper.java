package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class used to perform tasks related to the IDL that is necessary for sending
 * values between the client and the server.
 */
public class ICycleValueHelper {
    /**
     * Built on the first type() call and reused by every later call.
     */
    private static TypeCode _type = null;

    /**
     * Inserts the provided object into an Any
     * @param any the Any into which to insert the object
     * @param that the object to insert
     */
    public static void insert(Any any, ICycleValue that) {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Extracts the value from an Any
     * @param any the Any from which to extract the value
     * @return the value inserted into the Any
     */
    public static ICycleValue extract(Any any) {
        // Uses equal(), so unlike the array helper an Any typed with an alias of this struct is
        // rejected.
        if (!(any.type().equal(type()))) { throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
        return read(any.create_input_stream());
    }

    /**
     * Creates a TypeCode that describes an IDL struct
     * @return the TypeCode describing an IDL struct
     */
    public static TypeCode type() {
        if (_type == null) {
            // The stream carries no field names, so this member order must match the field order
            // in read and write.
            StructMember[] _members = new StructMember[5];
            TypeCode _enabledType = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[0] = new StructMember("enabled", _enabledType, null);
            TypeCode _inclNullsType = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[1] = new StructMember("inclNulls", _inclNullsType, null);
            TypeCode _isPromptType = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[2] = new StructMember("isPrompt", _isPromptType, null);
            TypeCode _customSQLType = IStringHelper.type();
            _members[3] = new StructMember("customSQL", _customSQLType, null);
            TypeCode _cycleValueType = IValueHolderHelper.type();
            _members[4] = new StructMember("cycleValue", _cycleValueType, null);
            // Takes the repository ID from id(), so the TypeCode and id() always agree.
            _type = _orb().create_struct_tc(id(),"ICycleValue",_members);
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
        return "IDL:com/prilenor/one/services/publisher/idl/ICycleValue:1.0";
    }

    /**
     * Reads an input stream to create the object represented by it
     * @param in the input stream to read the object from
     * @return the object created from the InputStream
     */
    public static ICycleValue read(InputStream in) {
        // Reads three booleans, then customSQL, then cycleValue; a peer writing another order
        // yields garbage fields rather than an error.
        ICycleValue that = new ICycleValue();
        that.enabled = in.read_boolean();
        that.inclNulls = in.read_boolean();
        that.isPrompt = in.read_boolean();
        that.customSQL = IStringHelper.read(in);
        that.cycleValue = IValueHolderHelper.read(in);
        return that;
    }

    /**
     * Writes an object to the provided output stream
     * @param out the stream to write to
     * @param that the object to write to the output stream
     */
    public static void write(OutputStream out, ICycleValue that) {
        // Must mirror read and the TypeCode member order; a null value throws NullPointerException
        // before any byte is written.
        out.write_boolean(that.enabled);
        out.write_boolean(that.inclNulls);
        out.write_boolean(that.isPrompt);
        IStringHelper.write(out, that.customSQL);
        IValueHolderHelper.write(out, that.cycleValue);
    }
}
