/*
 * Exposes the common IUuidKeyValue struct under this package's repository id by aliasing its
 * TypeCode. Reading and writing go to the common helper, so the wire format is unchanged. type()
 * builds the alias lazily and caches it in a static field. insert stamps the Any with the alias,
 * and extract accepts any Any whose TypeCode is equivalent, looking past the alias.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IUuidKeyValue;

public class IUuidKeyValueHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, IUuidKeyValue uuidKeyValue)
    {
        any.type(type());
        write(any.create_output_stream(), uuidKeyValue);
    }

    public static IUuidKeyValue extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equivalent( type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode localTypeCode = com.prilenor.one.common.idl.IUuidKeyValueHelper.type();
            // The alias id repeats the literal returned by id(), so changing one requires changing
            // the other.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/IUuidKeyValue:1.0", "IUuidKeyValue", localTypeCode);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IUuidKeyValue:1.0";
    }

    public static IUuidKeyValue read(org.omg.CORBA.portable.InputStream _input)
    {
        IUuidKeyValue value = com.prilenor.one.common.idl.IUuidKeyValueHelper.read(_input);
        return value;
    }

    /**
     * Nulls and invalid values are not checked here; handling them is up to the common helper.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, IUuidKeyValue value)
    {
        com.prilenor.one.common.idl.IUuidKeyValueHelper.write(_output, value);
    }
}
