/*
 * Gives the common ISearchCriteria type an alias TypeCode under this package's repository id. The
 * alias adds only the new id and name, so read and write pass straight through to the common
 * helper, and the wire bytes are identical. insert and extract use this alias TypeCode to tag and
 * check Any values.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.ISearchCriteria;

public class ISearchCriteriaHelper {
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
        {
            // Built once, on the first type() call, from the common helper's TypeCode.
            if (_type == null)
            {
                org.omg.CORBA.TypeCode _alias_type = com.prilenor.one.common.idl.ISearchCriteriaHelper.type();
                // The alias wraps the common TypeCode with this package's id, so the name differs
                // while the layout stays the same.
                _type = _orb().create_alias_tc(ISearchCriteriaHelper.id(),"ISearchCriteria",_alias_type);
            }
            return _type;
        }
    public static void insert(org.omg.CORBA.Any a, ISearchCriteria that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
    }

    public static ISearchCriteria extract(org.omg.CORBA.Any a)
    {
        // Uses equivalent, which under CORBA TypeCode rules looks through aliases, so an Any typed
        // with the common TypeCode is also accepted.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/ISearchCriteria:1.0";
    }
    public static ISearchCriteria read(org.omg.CORBA.portable.InputStream in)
    {
        // The alias has no encoding of its own; decoding belongs entirely to the common helper.
        return com.prilenor.one.common.idl.ISearchCriteriaHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, ISearchCriteria _that)
    {
        com.prilenor.one.common.idl.ISearchCriteriaHelper.write(out,_that);
    }

}
