/*
 * Aliases the common IUuid string type under this package's name. read and write delegate to the
 * common helper, and ISessionTokenHelper uses this class for its three identifier fields. type()
 * builds the alias TypeCode once and caches it. extract accepts any Any whose TypeCode is
 * equivalent to it, including one stamped with the unaliased common TypeCode.
 */
package com.prilenor.one.services.sessionmanager.idl;

public class IUuidHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, String uuid)
    {
        any.type(type());
        write(any.create_output_stream(), uuid);
    }

    public static String extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equivalent(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode localTypeCode = com.prilenor.one.common.idl.IUuidHelper.type();
            // The first call pulls in the common TypeCode; later calls return the cached alias
            // without touching the ORB.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IUuid:1.0", "IUuid", localTypeCode);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IUuid:1.0";
    }

    public static String read(org.omg.CORBA.portable.InputStream _input)
    {
        String uuid = com.prilenor.one.common.idl.IUuidHelper.read(_input);
        return uuid;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, String uuid)
    {
        com.prilenor.one.common.idl.IUuidHelper.write(_output, uuid);
    }
}
