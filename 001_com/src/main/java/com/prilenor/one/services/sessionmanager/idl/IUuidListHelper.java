/*
 * Aliases the common IUuidList sequence of identifier strings under this package's repository id.
 * String arrays are read and written by the common list helper, so the encoding does not change.
 * type() creates the alias TypeCode once and keeps it in a static cache. extract accepts any Any
 * whose TypeCode is equivalent, which looks through aliases.
 */
package com.prilenor.one.services.sessionmanager.idl;

public class IUuidListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, String[] value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static String[] extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equivalent( type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode localTypeCode = com.prilenor.one.common.idl.IUuidListHelper.type();
            // The alias id must match the literal in id(); the layout comes from the common list
            // TypeCode.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IUuidList:1.0", "IUuidList", localTypeCode);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IUuidList:1.0";
    }

    public static String[] read(org.omg.CORBA.portable.InputStream _input)
    {
        String[] value = com.prilenor.one.common.idl.IUuidListHelper.read(_input);
        return value;
    }

    /**
     * Passes the array through unchanged, so an empty array or null element is handled only by the
     * common helper.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, String[] value)
    {
        com.prilenor.one.common.idl.IUuidListHelper.write(_output, value);
    }
}
