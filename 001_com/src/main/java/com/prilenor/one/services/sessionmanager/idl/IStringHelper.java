/*
 * Marshals plain strings under this package's IString name, which is an alias of the common
 * IString type. type() wraps the common TypeCode in an alias once and caches it. read and write
 * call the common helper directly, so the bytes on the wire are identical. extract uses
 * equivalent, which looks through aliases, so an Any stamped with the common TypeCode is also
 * accepted.
 */
package com.prilenor.one.services.sessionmanager.idl;

public class IStringHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, String string)
    {
        any.type(type());
        write(any.create_output_stream(), string);
    }

    public static String extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equivalent( type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode localTypeCode = com.prilenor.one.common.idl.IStringHelper.type();
            // The repository id passed here repeats the literal in id(); the two must stay
            // identical.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IString:1.0", "IString", localTypeCode);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IString:1.0";
    }

    public static String read(org.omg.CORBA.portable.InputStream _input)
    {
        String string = com.prilenor.one.common.idl.IStringHelper.read(_input);
        return string;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, String string)
    {
        com.prilenor.one.common.idl.IStringHelper.write(_output, string);
    }
}
