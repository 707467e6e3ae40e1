/*
 * Gives the common IString type an alias TypeCode under this package's repository id, while the
 * value stays a Java String. Reading and writing are delegated to the common helper, so the
 * encoding is unchanged. insert tags an Any with the alias TypeCode, and extract accepts any
 * equivalent TypeCode.
 */
package com.prilenor.one.services.authorization.idl;

public class IStringHelper {
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
        {
            // Built on the first type() call and reused afterwards.
            if (_type == null)
            {
                org.omg.CORBA.TypeCode _alias_type = com.prilenor.one.common.idl.IStringHelper.type();
                // Only the repository id and name are new; the aliased TypeCode decides the
                // layout.
                _type = _orb().create_alias_tc(IStringHelper.id(),"IString",_alias_type);
            }
            return _type;
        }
    public static void insert(org.omg.CORBA.Any a,String that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
    }

    public static String extract(org.omg.CORBA.Any a)
    {
        // Uses equivalent rather than equal, so the common IString TypeCode also passes this
        // check.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IString:1.0";
    }
    public static String read(org.omg.CORBA.portable.InputStream in)
    {
        // Delegates so this alias and the common type always decode the same bytes.
        return com.prilenor.one.common.idl.IStringHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,String _that)
    {
        com.prilenor.one.common.idl.IStringHelper.write(out,_that);
    }

}
