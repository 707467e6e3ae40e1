package com.prilenor.one.services.authentication.idl;

/**
 *	Helper for the IDL alias "ISubjectGroupList"
 */

public class ISubjectGroupListHelper
{
    /**
     * 
     * @param any another Any
     * @param s the value for this Any
     */
    public static void insert(final org.omg.CORBA.Any any, final ISubjectGroup[] s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * 
     * @param any another Any
     * @return the contained value
     */
    public static ISubjectGroup[] extract(final org.omg.CORBA.Any any)
    {
        // equivalent() compares the TypeCodes with aliases stripped, so an Any typed as the plain
        // unaliased sequence of ISubjectGroup is accepted too, unlike the equal() checks in the
        // other helpers.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * Return the org.omg.CORBA.TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _tc;
            org.omg.CORBA.TypeCode _stc;
            _stc = com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.type();
            // Bound 0 makes the sequence unbounded; the alias then gives it this IDL name and
            // repository id.
            _tc = _orb().create_sequence_tc(0, _stc);
            _type = _orb().create_alias_tc(id(), "ISubjectGroupList", _tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() without arguments returns the singleton ORB, which serves here only as a
        // TypeCode factory.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the alias id
     * @return the id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupList:1.0";
    }

    /**
     * Read the value from the stream
     * @param in the stream
     * @return the value being read from the stream.
     */
    public static ISubjectGroup[] read(final org.omg.CORBA.portable.InputStream in)
    {
        com.prilenor.one.services.authentication.idl.ISubjectGroup[] _result;
        // The element count comes first as an unsigned long; values above 2147483647 turn negative
        // in the int and the array allocation throws NegativeArraySizeException.
        int _l_result14 = in.read_ulong();
        _result = new com.prilenor.one.services.authentication.idl.ISubjectGroup[_l_result14];
        try
        {
            org.omg.CORBA.TypeCode _seq_ct = type();
            _seq_ct.content_type();
            for (int s=0; s<_l_result14; s++)
            {
                _result[s] = ISubjectGroupHelper.read(in);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
        {
        /* failsafe */
        }
        return _result;
    }

    /**
     * Writes its value to the stream.
     * @param out the stream to write the value to
     * @param s the value to write to the stream
     */
    public static void write(final org.omg.CORBA.portable.OutputStream out, final ISubjectGroup[] s)
    {
        // Length prefix, then each element in order, as read() expects; two groups write 2
        // followed by both encodings. A null array throws NullPointerException here.
        out.write_ulong(s.length);
        for (int _i0=0;_i0 < s.length;_i0++)
        {
            com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.write(out, s[_i0]);
        }
    }

}
