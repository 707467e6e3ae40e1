/*
 * Converts IScriptDescription structs to and from CORBA streams and Any values, and describes them
 * with a struct TypeCode. write and read handle the three fields in one fixed order:
 * scriptDescription, i18nScriptDescriptions, parameterDescriptionList. Each field goes to its own
 * helper, and type() lists the members in that same order. insert and extract are built on write,
 * read and type(), and the TypeCode is created once and kept in a static field.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IScriptDescriptionHelper {
    /**
     * Stays null until the first type() call builds the TypeCode; every later call returns this
     * same instance.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any a, com.brinera.changemgmt.transformer.service.idl.IScriptDescription s) {
        // insert encodes into a scratch stream taken from the Any, then reloads the Any from that
        // stream. The Any therefore ends up holding the encoded value tagged with this struct's
        // TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static com.brinera.changemgmt.transformer.service.idl.IScriptDescription extract(org.omg.CORBA.Any a) {
        // equal() requires an exact TypeCode match, so an Any tagged with an equivalent but
        // differently aliased type is refused with BAD_TYPECODE.
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /** Creates the TypeCode for {@link IScriptDescription} */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // The member order here must match read and write, because the encoded value carries
            // no field names and decoding relies on position alone.
            org.omg.CORBA.StructMember members[];
            { members = new org.omg.CORBA.StructMember[3]; }
            org.omg.CORBA.TypeCode tcOf_members0 = null;
            tcOf_members0 = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            members[0] = new org.omg.CORBA.StructMember("scriptDescription",
                                                        tcOf_members0,
                                                        null);
            org.omg.CORBA.TypeCode tcOf_members1 = null;
            tcOf_members1 = com.brinera.changemgmt.transformer.service.idl.IStringListHelper.type();
            members[1] = new org.omg.CORBA.StructMember("i18nScriptDescriptions",
                                                        tcOf_members1,
                                                        null);
            org.omg.CORBA.TypeCode tcOf_members2 = null;
            tcOf_members2 = com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionListHelper.type();
            members[2] = new org.omg.CORBA.StructMember("parameterDescriptionList",
                                                        tcOf_members2,
                                                        null);
            _type = _orb().create_struct_tc(
                    com.brinera.changemgmt.transformer.service.idl.IScriptDescriptionHelper.id(),
                    "IScriptDescription", members);
        }
        return _type;
    }

    /**
     * @return an instance of the ORB.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // With no arguments, ORB.init() returns the singleton ORB, which is used here only as a
        // TypeCode factory.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the type identifier (aka "repository ID") for this class.
     *
     * @return the repository ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IScriptDescription:1.0";
    }

    /** Reads an instance of {@link IScriptDescription} from an input stream. */
    public static com.brinera.changemgmt.transformer.service.idl.IScriptDescription read(org.omg.CORBA.portable.InputStream input)
    {
        // A new struct is filled field by field; each helper consumes only its own field's bytes,
        // so the next read starts where the previous one stopped.
        com.brinera.changemgmt.transformer.service.idl.IScriptDescription result = new com.brinera.changemgmt.transformer.service.idl.IScriptDescription();
        result.scriptDescription = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(input);
        result.i18nScriptDescriptions = com.brinera.changemgmt.transformer.service.idl.IStringListHelper.read(input);
        result.parameterDescriptionList = com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionListHelper.read(input);

        return result;
    }

    /** Writes an instance of {@link IScriptDescription} to an output stream. */ 
    public static void write(
            org.omg.CORBA.portable.OutputStream output,
            com.brinera.changemgmt.transformer.service.idl.IScriptDescription s)
    {
        // s must not be null, since its fields are read directly; the three writes mirror the
        // order used by read.
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(output, s.scriptDescription);
        com.brinera.changemgmt.transformer.service.idl.IStringListHelper.write(output, s.i18nScriptDescriptions);
        com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionListHelper.write(output, s.parameterDescriptionList);
    }
}
