package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : IRequestAction
 */ 
public class IRequestActionHelper
{
    /**
     * Insert IRequestAction into an any
     * @param any an any
     * @param value IRequestAction value
     */
    public static void insert(org.omg.CORBA.Any any, IRequestAction value)
    {
        // The typecode is set before the fields are written so extract can check it.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IRequestAction from an any
     *
     * @param any an any
     * @return the extracted IRequestAction value
     */
    public static IRequestAction extract(final org.omg.CORBA.Any any)
    {
        // equal() needs an exact match of repository id and member names; an alias of this struct
        // is rejected.
        if ( !any.type().equal( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IRequestAction TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Member order here fixes the wire order: scriptUuid, scriptVersionId, parameterList,
            // description; read and write follow it.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];
            org.omg.CORBA.TypeCode _tc = null;
            _tc = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            _members[0] = new org.omg.CORBA.StructMember(
                "scriptUuid",
                _tc,
                null);
            // from_int(_tk_long) gives the same kind as TCKind.tk_long, a 32-bit signed integer
            // matching the Java int.
            _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long));
            _members[1] = new org.omg.CORBA.StructMember(
                "scriptVersionId",
                _tc,
                null);
            // The nested list typecode is built and cached by IParameterListHelper.
            _tc = com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.type();
            _members[2] = new org.omg.CORBA.StructMember(
                "parameterList",
                _tc,
                null);
            _tc = com.brinera.changemgmt.transformer.service.idl.IStringHelper.type();
            _members[3] = new org.omg.CORBA.StructMember(
                "description",
                _tc,
                null);
            // The repository id from id() must match the peer's for equal() to succeed.
            _tc = _orb().create_struct_tc(id(), "IRequestAction", _members);
            _type = _tc;
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IRequestAction IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IRequestAction:1.0";
    }

    /**
     * Read IRequestAction from a marshalled stream
     * @param istream the input stream
     * @return the read IRequestAction value
     */
    public static IRequestAction read(final org.omg.CORBA.portable.InputStream istream)
    {
        IRequestAction new_one = new IRequestAction();

        // Fields are read in member order; a swap here misaligns every later field.
        new_one.scriptUuid = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(istream);
        new_one.scriptVersionId = istream.read_long();
        new_one.parameterList = com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.read(istream);
        new_one.description = com.brinera.changemgmt.transformer.service.idl.IStringHelper.read(istream);

        return new_one;
    }

    /**
     * Write IRequestAction into a marshalled stream
     * @param ostream the output stream
     * @param value IRequestAction value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IRequestAction value)
    {
        // Written in the same order read expects; a null value or null parameterList throws
        // NullPointerException.
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(ostream,value.scriptUuid);
        ostream.write_long(value.scriptVersionId);
        com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.write(ostream,value.parameterList);
        com.brinera.changemgmt.transformer.service.idl.IStringHelper.write(ostream,value.description);
    }

}
