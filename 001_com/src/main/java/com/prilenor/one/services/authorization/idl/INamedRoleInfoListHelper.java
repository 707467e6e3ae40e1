/*
 * Converts arrays of INamedRoleInfo to and from CORBA streams and Any values, encoding them as an
 * unbounded IDL sequence under the alias INamedRoleInfoList. type() builds the TypeCode once and
 * caches it in _type. insert tags an Any with that TypeCode before writing, and extract checks it
 * before reading. read and write carry the element count as a ulong and hand each element to
 * INamedRoleInfoHelper, so both stay tied to that helper's encoding.
 */
package com.prilenor.one.services.authorization.idl;

public class INamedRoleInfoListHelper
{
    // --------------------------------------------------------------------------
    // Create a typecode.
    // --------------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.INamedRoleInfo[] value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static com.prilenor.one.services.authorization.idl.INamedRoleInfo[] extract(org.omg.CORBA.Any any)
    {
        // equivalent() looks through alias wrappers, so an Any whose TypeCode is the bare sequence
        // of INamedRoleInfo also passes.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode contentType = com.prilenor.one.services.authorization.idl.INamedRoleInfoHelper.type();
            // A bound of 0 makes the sequence unbounded.
            org.omg.CORBA.TypeCode sequenceType = _orb().create_sequence_tc(0, contentType);

            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/authorization/idl/INamedRoleInfoList:1.0", "INamedRoleInfoList", sequenceType);
        }

        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/INamedRoleInfoList:1.0";
    }

    public static com.prilenor.one.services.authorization.idl.INamedRoleInfo[] read(org.omg.CORBA.portable.InputStream in)
    {
        // read_ulong returns a Java int, so a count above 2^31-1 comes out negative and the
        // allocation below throws NegativeArraySizeException.
        int    size = in.read_ulong();
        com.prilenor.one.services.authorization.idl.INamedRoleInfo[] value = new com.prilenor.one.services.authorization.idl.INamedRoleInfo[size];

        try
        {
            type().content_type();
            for (int i=0; i < size; i++)
            {
                value[i] = com.prilenor.one.services.authorization.idl.INamedRoleInfoHelper.read(in);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind tcEx)
        {
            // Should never happen.
        }

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.authorization.idl.INamedRoleInfo[] value)
    {
        // Example: three elements produce the ulong 3 followed by three element encodings, which
        // read turns back into an array of length 3; a null array throws NullPointerException
        // here.
        out.write_ulong(value.length);
        for (int i=0; i < value.length; i++)
        {
            com.prilenor.one.services.authorization.idl.INamedRoleInfoHelper.write(out, value[i]);
        }
    }
}
