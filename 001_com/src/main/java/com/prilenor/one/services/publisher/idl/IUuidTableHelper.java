/*
 * Marshals IUuidTable, an alias for an unbounded sequence of IUuidArray rows carried as
 * String[][]. The wire form is the row count as an unsigned long followed by each row in
 * IUuidArrayHelper's encoding. type() builds the sequence and alias TypeCodes, and insert and
 * extract use them on an Any.
 */
package com.prilenor.one.services.publisher.idl;

public class IUuidTableHelper
{
    public static void insert(org.omg.CORBA.Any any, String[][] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
    }

    public static String[][] extract(org.omg.CORBA.Any any)
    {
        // equivalent looks through the alias, so an Any typed as the bare sequence of IUuidArray
        // is accepted too.
        if (!any.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        else
        {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {

            {
                org.omg.CORBA.TypeCode _content_type = IUuidArrayHelper.type();
                // Bound 0 makes the sequence TypeCode unbounded.
                org.omg.CORBA.TypeCode _seq_type = _orb().create_sequence_tc(0, _content_type);

                _type = _orb().create_alias_tc(id(), "IUuidTable", _seq_type);
            }
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IUuidTable:1.0";
    }

    public static String[][] read(org.omg.CORBA.portable.InputStream in)
    {
        // The count prefix sizes the outer array before any row is read. For example, a count of 3
        // allocates three row slots, and each slot is then filled by one IUuidArrayHelper.read.
        int count = in.read_ulong();
        String[][] result = new String[count][];
        try
        {
            // If content_type() raises BadKind, the loop is skipped and the array comes back with
            // count null rows.
            type().content_type();
            for (int i = 0; i < count; ++i)
            {
                result[i] = IUuidArrayHelper.read(in);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ignored)
        {
        }
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
                             String[][] that)
    {
        // A two-row table is written as the count 2 followed by row 0 and then row 1, matching the
        // order read expects.
        out.write_ulong(that.length);
        for (int i = 0; i < that.length; ++i)
        {
            IUuidArrayHelper.write(out,that[i]);
        }
    }
}
