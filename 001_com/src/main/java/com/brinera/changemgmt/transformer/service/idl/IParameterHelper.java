package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : IParameter
 */ 
public class IParameterHelper
{
    /**
     * Insert IParameter into an any
     * @param any an any
     * @param value IParameter value
     */
    public static void insert(org.omg.CORBA.Any any, IParameter value)
    {
        // The typecode is set before the fields are written so extract can check it.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IParameter from an any
     *
     * @param any an any
     * @return the extracted IParameter value
     */
    public static IParameter extract(final org.omg.CORBA.Any any)
    {
        // equal() compares exactly, including repository id and member names, so unlike the
        // sequence helpers no alias of this struct is accepted.
        if ( !any.type().equal( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IParameter TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Member order here fixes the wire order; read and write below follow it: name,
            // inputTypeId, values.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
            org.omg.CORBA.TypeCode _tc = null;
            _tc = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            _members[0] = new org.omg.CORBA.StructMember(
                "name",
                _tc,
                null);
            // tk_long is a 32-bit signed integer, matching the Java int field.
            _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _members[1] = new org.omg.CORBA.StructMember(
                "inputTypeId",
                _tc,
                null);
            _tc = com.brinera.changemgmt.transformer.service.idl.IStringListHelper.type();
            _members[2] = new org.omg.CORBA.StructMember(
                "values",
                _tc,
                null);
            // The repository id from id() must match the peer's for equal() in extract to succeed.
            _tc = _orb().create_struct_tc(id(), "IParameter", _members);
            _type = _tc;
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IParameter IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IParameter:1.0";
    }

    /**
     * Read IParameter from a marshalled stream
     * @param istream the input stream
     * @return the read IParameter value
     */
    public static IParameter read(final org.omg.CORBA.portable.InputStream istream)
    {
        IParameter new_one = new IParameter();

        // Fields are read in typecode member order; any reordering misaligns the stream against
        // write.
        new_one.name = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(istream);
        new_one.inputTypeId = istream.read_long();
        new_one.values = com.brinera.changemgmt.transformer.service.idl.IStringListHelper.read(istream);

        return new_one;
    }

    /**
     * Write IParameter into a marshalled stream
     * @param ostream the output stream
     * @param value IParameter value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IParameter value)
    {
        // A null value throws NullPointerException on the first field access.
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(ostream,value.name);
        ostream.write_long(value.inputTypeId);
        com.brinera.changemgmt.transformer.service.idl.IStringListHelper.write(ostream,value.values);
    }

}
