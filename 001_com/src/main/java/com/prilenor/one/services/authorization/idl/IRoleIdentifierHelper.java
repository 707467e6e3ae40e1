/*
 * Marshals IRoleIdentifier structs: write sends roleId through IUuidHelper and then type as a
 * short, and read restores the fields in that same order into a new instance. type lazily builds a
 * struct type code with these two members. insert and extract move values into and out of Any
 * values, and extract first compares the type codes.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleIdentifierHelper
{
    public static void insert(final org.omg.CORBA.Any any, final IRoleIdentifier that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static IRoleIdentifier extract(final org.omg.CORBA.Any any)
    {
        // equal requires an exact type code match, unlike the equivalent check used for the role
        // holder list.
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members;
            _members = new org.omg.CORBA.StructMember[2];
            // roleId's member type comes from IUuidHelper rather than from a plain string type
            // code.
            org.omg.CORBA.TypeCode _tcOf_members0 = IUuidHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("roleId", _tcOf_members0, null);
            org.omg.CORBA.TypeCode _tcOf_members1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            _members[1] = new org.omg.CORBA.StructMember("type", _tcOf_members1, null);
            _type = _orb().create_struct_tc(id(), "IRoleIdentifier", _members);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IRoleIdentifier:1.0";
    }

    public static IRoleIdentifier read(final org.omg.CORBA.portable.InputStream in)
    {
        IRoleIdentifier new_one = new IRoleIdentifier();
        new_one.roleId = IUuidHelper.read(in);
        // Field order must mirror write: roleId first, then the short type.
        new_one.type = in.read_short();
        return new_one;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final IRoleIdentifier that)
    {
        IUuidHelper.write(out, that.roleId);
        out.write_short(that.type);
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
