/*
 * Gives the common IUuidKeyValueList sequence an alias TypeCode under this package's repository
 * id, with values carried as IUuidKeyValue arrays. Stream reading and writing are delegated to the
 * common list helper. insert tags the Any, writes the array, and then loads the written bytes back
 * into the Any as its value. extract checks for an equivalent TypeCode before decoding.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IUuidKeyValue;

public class IUuidKeyValueListHelper {
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
        {
            // Created on the first type() call and reused afterwards.
            if (_type == null)
            {
                org.omg.CORBA.TypeCode _alias_type = com.prilenor.one.common.idl.IUuidKeyValueListHelper.type();
                _type = _orb().create_alias_tc(IUuidKeyValueListHelper.id(),"IUuidKeyValueList",_alias_type);
            }
            return _type;
        }
    public static void insert(org.omg.CORBA.Any a,IUuidKeyValue[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
        // Reads the bytes just written back into the Any under the alias TypeCode, so the Any ends
        // up holding the encoded array.
        a.read_value(out.create_input_stream(),type());
    }

    public static IUuidKeyValue[] extract(org.omg.CORBA.Any a)
    {
        // Uses equivalent, so an Any typed with the common list TypeCode also passes.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IUuidKeyValueList:1.0";
    }
    public static IUuidKeyValue[] read(org.omg.CORBA.portable.InputStream in)
    {
        // Sequence decoding, including the length prefix, is done entirely by the common list
        // helper.
        return com.prilenor.one.common.idl.IUuidKeyValueListHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,IUuidKeyValue[] _that)
    {
        com.prilenor.one.common.idl.IUuidKeyValueListHelper.write(out,_that);
    }

}
