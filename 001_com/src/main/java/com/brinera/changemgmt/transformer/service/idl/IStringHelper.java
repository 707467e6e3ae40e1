package com.brinera.changemgmt.transformer.service.idl;

/**
 * IString is an alias of the common IString type. The bytes come from
 * com.prilenor.one.common.idl.IStringHelper; this class only adds its own repository ID.
 */
public class IStringHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any a, String s) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static String extract(org.omg.CORBA.Any a) {
        // equivalent() looks through aliases, so an Any typed with the underlying common type also
        // passes.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /** Creates the TypeCode for {@code IString} */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.TypeCode _disTc0;
            _disTc0 = com.prilenor.one.common.idl.IStringHelper.type();

            // The alias changes only the TypeCode, never the encoded bytes.
            _type = _orb().create_alias_tc(
                    com.brinera.changemgmt.transformer.service.idl.IStringHelper.id(),
                    "IString", _disTc0);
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
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IString:1.0";
    }

    /** Reads an instance of {@code IString} from an input stream. */
    public static String read(org.omg.CORBA.portable.InputStream input)
    {
        return com.prilenor.one.common.idl.IStringHelper.read(input);
    }

    /** Writes an instance of {@code IString} to an output stream. */ 
    public static void write(org.omg.CORBA.portable.OutputStream output, String s)
    {
        com.prilenor.one.common.idl.IStringHelper.write(output, s);
    }
}
