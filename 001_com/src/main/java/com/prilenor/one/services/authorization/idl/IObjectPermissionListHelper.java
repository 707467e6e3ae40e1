/*
 * Converts arrays of IObjectPermission to and from CORBA streams and Any values as an unbounded
 * sequence aliased as IObjectPermissionList. type() builds and caches that alias over
 * IObjectPermissionHelper's struct TypeCode. read and write put a ulong count first and then pass
 * each element to IObjectPermissionHelper, so any change to the struct's encoding carries through
 * here.
 */
package com.prilenor.one.services.authorization.idl;

public class IObjectPermissionListHelper
{
    // --------------------------------------------------------------------------
    // Create a typecode.
    // --------------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IObjectPermission[] value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static com.prilenor.one.services.authorization.idl.IObjectPermission[] extract(org.omg.CORBA.Any any)
    {
        // equivalent() looks through aliases, so an Any typed as the plain sequence of
        // IObjectPermission is also accepted.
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
            org.omg.CORBA.TypeCode contentType = com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.type();
            // Bound 0 means the sequence has no length limit.
            org.omg.CORBA.TypeCode sequenceType = _orb().create_sequence_tc(0, contentType);

            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/authorization/idl/IObjectPermissionList:1.0", "IObjectPermissionList", sequenceType);
        }

        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IObjectPermissionList:1.0";
    }

    public static com.prilenor.one.services.authorization.idl.IObjectPermission[] read(org.omg.CORBA.portable.InputStream in)
    {
        // The count arrives as a Java int; a ulong above 2^31-1 becomes negative and the array
        // allocation throws NegativeArraySizeException.
        int    size = in.read_ulong();
        com.prilenor.one.services.authorization.idl.IObjectPermission[] value = new com.prilenor.one.services.authorization.idl.IObjectPermission[size];

        try
        {
            type().content_type();
            for (int i=0; i < size; i++)
            {
                value[i] = com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.read(in);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind tcEx)
        {
            // Should never happen.
        }

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.authorization.idl.IObjectPermission[] value)
    {
        // Example: two permissions give the ulong 2 and then two struct encodings back to back; an
        // empty array writes only the count 0.
        out.write_ulong(value.length);
        for (int i=0; i < value.length; i++)
        {
            com.prilenor.one.services.authorization.idl.IObjectPermissionHelper.write(out, value[i]);
        }
    }
}
