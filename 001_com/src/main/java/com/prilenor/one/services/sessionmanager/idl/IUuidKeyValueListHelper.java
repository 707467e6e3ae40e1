/*
 * Aliases the common IUuidKeyValueList sequence type under this package's repository id. Arrays of
 * IUuidKeyValue are read and written by the common list helper, so element encoding and length
 * handling follow that helper. type() builds and caches the alias TypeCode on first use. extract
 * accepts any Any whose TypeCode is equivalent, so an Any stamped with the common sequence
 * TypeCode also passes.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IUuidKeyValue;

public class IUuidKeyValueListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, IUuidKeyValue[] value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static IUuidKeyValue[] extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equivalent( type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode localTypeCode = com.prilenor.one.common.idl.IUuidKeyValueListHelper.type();
            // Built only once; the cached alias is returned on later calls, even if the ORB
            // changes.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IUuidKeyValueList:1.0", "IUuidKeyValueList", localTypeCode);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IUuidKeyValueList:1.0";
    }

    /**
     * Returns the array exactly as the common helper produces it; its length is taken from the
     * stream.
     */
    public static IUuidKeyValue[] read(org.omg.CORBA.portable.InputStream _input)
    {
        IUuidKeyValue[] value = com.prilenor.one.common.idl.IUuidKeyValueListHelper.read(_input);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, IUuidKeyValue[] value)
    {
        com.prilenor.one.common.idl.IUuidKeyValueListHelper.write(_output, value);
    }
}
