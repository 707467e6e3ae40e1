/*
 * Marshals ITaskStatusItemView structs to and from CORBA streams and Any values, and builds the
 * matching ten-member struct TypeCode. Four sequences must agree member for member: the members
 * array in type(), the read order, the write order and the struct's own field list, because the
 * encoded value carries no field names. The int fields map to IDL long, the two long fields to
 * long long, and the four text fields go through IStringHelper. The TypeCode is built lazily and
 * then cached.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class ITaskStatusItemViewHelper {
    /**
     * Null until the first type() call; after that it holds the single TypeCode that all later
     * calls return.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any a, com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView s) {
        // Encodes into a scratch stream, then reloads the Any from it, so the Any holds the
        // encoded struct tagged with this TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView extract(org.omg.CORBA.Any a) {
        // equal() requires an exact TypeCode match, so an Any carrying an equivalent type under a
        // different alias is refused.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(a.create_input_stream());
    }

    /** Creates the TypeCode for {@link ITaskStatusItemView} */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // Ten slots, one per field. Adding a field means growing this array and putting the
            // matching read and write calls at the same position.
            org.omg.CORBA.StructMember members[];
            { members = new org.omg.CORBA.StructMember[10]; }
            org.omg.CORBA.TypeCode tcOf_members0 = null;
            // tk_long is the IDL 32-bit signed integer, the wire form of the Java int fields.
            tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            members[0] = new org.omg.CORBA.StructMember("actionType", tcOf_members0, null);
            org.omg.CORBA.TypeCode tcOf_members1 = null;
            // tk_longlong is the IDL 64-bit signed integer, matching the Java long fields.
            tcOf_members1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            members[1] = new org.omg.CORBA.StructMember("actionId", tcOf_members1, null);
            org.omg.CORBA.TypeCode tcOf_members2 = null;
            tcOf_members2 = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            members[2] = new org.omg.CORBA.StructMember("scriptUuid", tcOf_members2, null);
            org.omg.CORBA.TypeCode tcOf_members3 = null;
            tcOf_members3 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            members[3] = new org.omg.CORBA.StructMember("scriptVersion", tcOf_members3, null);
            org.omg.CORBA.TypeCode tcOf_members4 = null;
            tcOf_members4 = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            members[4] = new org.omg.CORBA.StructMember("scriptName", tcOf_members4, null);
            org.omg.CORBA.TypeCode tcOf_members5 = null;
            tcOf_members5 = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            members[5] = new org.omg.CORBA.StructMember("serviceInstanceName", tcOf_members5, null);
            org.omg.CORBA.TypeCode tcOf_members6 = null;
            tcOf_members6 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            members[6] = new org.omg.CORBA.StructMember("status", tcOf_members6, null);
            org.omg.CORBA.TypeCode tcOf_members7 = null;
            tcOf_members7 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            members[7] = new org.omg.CORBA.StructMember("duration", tcOf_members7, null);
            org.omg.CORBA.TypeCode tcOf_members8 = null;
            tcOf_members8 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            members[8] = new org.omg.CORBA.StructMember("timeCompleted", tcOf_members8, null);
            org.omg.CORBA.TypeCode tcOf_members9 = null;
            tcOf_members9 = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            members[9] = new org.omg.CORBA.StructMember("description", tcOf_members9, null);
            _type = _orb().create_struct_tc(
                    com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemViewHelper.id(),
                    "ITaskStatusItemView", members);
        }
        return _type;
    }

    /**
     * @return an instance of the ORB.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // With no arguments, ORB.init() returns the singleton ORB, used here only to create
        // TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the type identifier (aka "repository ID") for this class.
     *
     * @return the repository ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/ITaskStatusItemView:1.0";
    }

    /** Reads an instance of {@link ITaskStatusItemView} from an input stream. */
    public static com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView read(org.omg.CORBA.portable.InputStream input)
    {
        com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView result = new com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView();
        // Example: actionType is read as a 4-byte long, then actionId as an 8-byte long long. CDR
        // aligns the long long to an 8-byte boundary, so 4 pad bytes lie between them when the
        // value starts aligned.
        result.actionType = input.read_long();
        result.actionId = input.read_longlong();
        result.scriptUuid = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(input);
        // scriptVersion sits between the two strings scriptUuid and scriptName, so a reordering
        // here would misread the following text fields.
        result.scriptVersion = input.read_long();
        result.scriptName= com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(input);
        result.serviceInstanceName = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(input);
        result.status = input.read_long();
        result.duration = input.read_long();
        result.timeCompleted = input.read_longlong();
        result.description = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(input);
        return result;
    }

    /** Writes an instance of {@link ITaskStatusItemView} to an output stream. */
    public static void write(org.omg.CORBA.portable.OutputStream output,
            com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView s)
    {
        // This mirrors read exactly. Swapping two writes of the same width, such as status and
        // duration, would still decode without error, but with the values exchanged.
        output.write_long(s.actionType);
        output.write_longlong(s.actionId);
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(output, s.scriptUuid);
        output.write_long(s.scriptVersion);
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(output, s.scriptName);
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(output, s.serviceInstanceName);
        output.write_long(s.status);
        output.write_long(s.duration);
        output.write_longlong(s.timeCompleted);
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(output, s.description);
    }
}
