/*
 * Marshals arrays of ILogMessage as an unbounded IDL sequence aliased as ILogMessageList. write
 * sends the element count as an unsigned long followed by each message through ILogMessageHelper,
 * and read reverses that. type() wraps the message TypeCode in a sequence TypeCode and then an
 * alias, and caches the result.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Helper for the IDL sequence ILogMessageList.
 */


public class ILogMessageListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ILogMessage[] s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static ILogMessage[] extract(org.omg.CORBA.Any any)
    {
        // Uses equivalent rather than equal, so the alias wrapper is ignored and an Any typed as
        // the plain sequence is also accepted.
        if ( !any.type().equivalent(type()) ) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream _input = any.create_input_stream();
        return read(_input);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Bound 0 in create_sequence_tc means unbounded, so the TypeCode puts no limit on array
        // length.
        if ( _type == null )
        {
            // declare tmp 
            org.omg.CORBA.TypeCode _tmp = null;

            // sequence member
            _tmp = ILogMessageHelper.type();

            // sequence anonymous type
            _tmp = _orb().create_sequence_tc(0, _tmp);

            // define the alias for sequence<ILogMessage>
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/helper/idl/ILogMessageList:1.0", "ILogMessageList", _tmp);
        } // if
        return _type;
    } // type

    public static org.omg.CORBA.ORB _orb()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb;
    } // _orb

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/ILogMessageList:1.0";
    } // id

    public static ILogMessage[] read(org.omg.CORBA.portable.InputStream s)
    {
        ILogMessage[] result;
        // The count prefix sizes the array; a count above Integer.MAX_VALUE comes back from
        // read_ulong negative, and the allocation then throws NegativeArraySizeException.
        result = new ILogMessage[s.read_ulong()];
        try
        {
            type().content_type();
            for (int i = 0; i < result.length; i++)
            {
                result[i] = ILogMessageHelper.read(s);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind e)
        {
        }
        return result;
    } // read

    public static void write(org.omg.CORBA.portable.OutputStream s, ILogMessage[] value)
    {
        // The length goes first so that read can size its array; a null array throws
        // NullPointerException here.
        s.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
        {
            ILogMessageHelper.write(s, value[i]);
        }
    } // write

} // class ILogMessageListHelper
