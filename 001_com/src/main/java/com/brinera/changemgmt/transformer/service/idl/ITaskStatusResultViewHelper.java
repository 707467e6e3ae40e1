/*
 * Marshals ITaskStatusResultView structs to and from CORBA streams and Any values, and builds the
 * matching seven-member struct TypeCode. Two booleans, four long long ids and the nested
 * ITaskStatusViewList are handled in one fixed order. That order must stay identical across
 * type(), read and write. insert and extract are built on these three methods, and the TypeCode is
 * created once and cached.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class ITaskStatusResultViewHelper {
    /**
     * Null until the first type() call, then reused by every later call.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any a, com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView s) {
        // Encodes into a scratch stream, then reloads the Any from it, so the Any holds the
        // encoded struct tagged with this TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView extract(org.omg.CORBA.Any a) {
        // equal() requires an exact TypeCode match, so an Any tagged with an equivalent but
        // differently aliased type is refused with BAD_TYPECODE.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /** Creates the TypeCode for {@link ITaskStatusResultView} */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // Seven members in field order. The nested list member reuses the TypeCode from
            // ITaskStatusViewListHelper rather than building its own.
            org.omg.CORBA.StructMember members[];
            { members = new org.omg.CORBA.StructMember[7]; }
            org.omg.CORBA.TypeCode tcOf_members0 = null;
            tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[0] = new org.omg.CORBA.StructMember("hasPreviousPage", tcOf_members0, null);
            org.omg.CORBA.TypeCode tcOf_members1 = null;
            tcOf_members1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[1] = new org.omg.CORBA.StructMember("hasNextPage", tcOf_members1, null);
            org.omg.CORBA.TypeCode tcOf_members2 = null;
            tcOf_members2 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            members[2] = new org.omg.CORBA.StructMember("minTransformerActionId", tcOf_members2, null);
            org.omg.CORBA.TypeCode tcOf_members3 = null;
            tcOf_members3 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            members[3] = new org.omg.CORBA.StructMember("maxTransformerActionId", tcOf_members3, null);
            org.omg.CORBA.TypeCode tcOf_members4 = null;
            tcOf_members4 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            members[4] = new org.omg.CORBA.StructMember("minHarvesterActionId", tcOf_members4, null);
            org.omg.CORBA.TypeCode tcOf_members5 = null;
            tcOf_members5 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            members[5] = new org.omg.CORBA.StructMember("maxHarvesterActionId", tcOf_members5, null);
            org.omg.CORBA.TypeCode tcOf_members6 = null;
            tcOf_members6 = com.brinera.changemgmt.transformer.service.idl.ITaskStatusViewListHelper.type();
            members[6] = new org.omg.CORBA.StructMember("taskStatusViews", tcOf_members6, null);
            _type = _orb().create_struct_tc(
                    com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultViewHelper.id(),
                    "ITaskStatusResultView", members);
        }
        return _type;
    }

    /**
     * @return an instance of the ORB.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // With no arguments, ORB.init() returns the singleton ORB, used here only as a TypeCode
        // factory.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the type identifier (aka "repository ID") for this class.
     *
     * @return the repository ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/ITaskStatusResultView:1.0";
    }

    /** Reads an instance of {@link ITaskStatusResultView} from an input stream. */
    public static com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView read(org.omg.CORBA.portable.InputStream input)
    {
        com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView result = new com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView();
        // Example: the two booleans take one byte each, at offsets 0 and 1. CDR aligns the first
        // long long to offset 8, so 6 pad bytes follow when the value starts aligned.
        result.hasPreviousPage = input.read_boolean();
        result.hasNextPage = input.read_boolean();
        result.minTransformerActionId = input.read_longlong();
        result.maxTransformerActionId = input.read_longlong();
        result.minHarvesterActionId   = input.read_longlong();
        result.maxHarvesterActionId   = input.read_longlong();
        // The nested list is read last, so its element count comes after all fixed-width fields.
        result.taskStatusViews = com.brinera.changemgmt.transformer.service.idl.ITaskStatusViewListHelper.read(input);
        return result;
    }

    /** Writes an instance of {@link ITaskStatusResultView} to an output stream. */
    public static void write(org.omg.CORBA.portable.OutputStream output, 
                             com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView s) {
        // This mirrors read exactly; s must not be null. The four id writes have the same width,
        // so a misordering among them would decode silently with values swapped.
        output.write_boolean(s.hasPreviousPage);
        output.write_boolean(s.hasNextPage);
        output.write_longlong(s.minTransformerActionId);
        output.write_longlong(s.maxTransformerActionId);
        output.write_longlong(s.minHarvesterActionId);
        output.write_longlong(s.maxHarvesterActionId);
        com.brinera.changemgmt.transformer.service.idl.ITaskStatusViewListHelper.write(output, s.taskStatusViews);
    }
}
