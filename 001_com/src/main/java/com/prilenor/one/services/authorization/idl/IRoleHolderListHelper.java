/*
 * Marshals arrays of IRoleHolder as an unbounded sequence: write sends the element count as a
 * ulong followed by each union, and read allocates an array of that length and fills it element by
 * element. The type code is an alias named IRoleHolderList over a sequence of IRoleHolderHelper's
 * union type.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleHolderListHelper
{
    public static void insert(final org.omg.CORBA.Any any, final IRoleHolder[] that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static IRoleHolder[] extract(final org.omg.CORBA.Any any)
    {
        // equivalent ignores alias wrapping, so an Any typed with the plain sequence also
        // extracts.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // A bound of 0 makes the sequence unbounded.
            _type = _orb().create_alias_tc(id(), "IRoleHolderList",
                                           _orb().create_sequence_tc(0, IRoleHolderHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IRoleHolderList:1.0";
    }

    public static IRoleHolder[] read(final org.omg.CORBA.portable.InputStream in)
    {
        // Example: a count of 2 followed by two unions yields a two-element array.
        IRoleHolder[] new_one = new IRoleHolder[in.read_ulong()];
        try
        {
            org.omg.CORBA.TypeCode _base = type().content_type();
            for (int i = 0; i < new_one.length; ++i)
            {
                new_one[i] = IRoleHolderHelper.read(in);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
        {
        }
        return new_one;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final IRoleHolder[] that)
    {
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; ++i)
        {
            IRoleHolderHelper.write(out, that[i]);
        }
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
