/*
 * Gives the common IUuidList sequence an alias TypeCode under this package's repository id, with
 * values carried as String arrays. IRoleUsersStructHelper uses this TypeCode for both of its
 * fields. Stream reading and writing are delegated to the common helper. insert writes the array
 * and then loads the written bytes back into the Any under the alias TypeCode.
 */
package com.prilenor.one.services.authorization.idl;

public class IUuidListHelper {
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
        {
            // Built lazily from the common IUuidList TypeCode and then cached.
            if (_type == null)
            {
                org.omg.CORBA.TypeCode _alias_type = com.prilenor.one.common.idl.IUuidListHelper.type();
                _type = _orb().create_alias_tc(IUuidListHelper.id(),"IUuidList",_alias_type);
            }
            return _type;
        }
    public static void insert(org.omg.CORBA.Any a,String[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
        // Reads the written bytes back into the Any so it holds the encoded array under this alias
        // TypeCode.
        a.read_value(out.create_input_stream(),type());
    }

    public static String[] extract(org.omg.CORBA.Any a)
    {
        // Uses equivalent, which accepts the common list TypeCode as well as this alias.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IUuidList:1.0";
    }
    public static String[] read(org.omg.CORBA.portable.InputStream in)
    {
        return com.prilenor.one.common.idl.IUuidListHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,String[] _that)
    {
        com.prilenor.one.common.idl.IUuidListHelper.write(out, _that);
    }

}
