/*
 * Marshals IRoleHolder unions: write sends the short discriminator followed by the active branch,
 * and read rebuilds a holder by reading the discriminator and then the branch it selects. type
 * lazily builds a union type code whose three members, labelled 0, 1 and 2, match the cases used
 * by read and write. insert and extract move holders into and out of Any values by way of these
 * methods.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleHolderHelper
{
    public static void insert(final org.omg.CORBA.Any any, final IRoleHolder that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // The Any is filled by reading back the bytes just written, interpreted with the union
        // type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static IRoleHolder extract(final org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Built once and cached; the nested branch type codes come from IRoleInfoHelper and
        // INamedRoleInfoHelper.
        if (_type == null)
        {
            org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[3];

            org.omg.CORBA.Any empty_any = _orb().create_any();
            // Each member label is an Any holding the short value that the discriminator must have
            // to select that member.
            empty_any.insert_short((short) 0);
            org.omg.CORBA.TypeCode empty_tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[0] = new org.omg.CORBA.UnionMember("empty", empty_any, empty_tc, null);

            org.omg.CORBA.Any info_any = _orb().create_any();
            info_any.insert_short((short) 1);
            org.omg.CORBA.TypeCode info_tc = IRoleInfoHelper.type();
            _members[1] = new org.omg.CORBA.UnionMember("info", info_any, info_tc, null);

            org.omg.CORBA.Any nameRoleInfo_any = _orb().create_any();
            nameRoleInfo_any.insert_short((short) 2);
            org.omg.CORBA.TypeCode nameRoleInfo_tc = INamedRoleInfoHelper.type();
            _members[2] = new org.omg.CORBA.UnionMember("nameRoleInfo", nameRoleInfo_any, nameRoleInfo_tc, null);
            org.omg.CORBA.TypeCode disc_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            _type = _orb().create_union_tc(id(), "IRoleHolder", disc_type, _members);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IRoleHolder:1.0";
    }

    public static IRoleHolder read(final org.omg.CORBA.portable.InputStream in)
    {
        IRoleHolder new_one = new IRoleHolder(); short disc;
        // Example: the discriminator 1 is followed by an IRoleInfo on the stream, so read calls
        // info(value, 1).
        disc = in.read_short();
        switch (disc)
        {
            case 0:
                new_one.empty(in.read_boolean(), disc);
                break;
            case 1:
                new_one.info(IRoleInfoHelper.read(in), disc);
                break;
            case 2:
                new_one.nameRoleInfo(INamedRoleInfoHelper.read(in), disc);
                break;
            // Any other discriminator has no branch data, as write sends none; it is kept as read.
            default:
                new_one.__default(disc);
                break;
        }
        return new_one;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final IRoleHolder that)
    {
        // For a discriminator outside 0 to 2 only the short is written, for example 32767 after
        // __default(), which read then restores through __default.
        out.write_short(that.discriminator());
        switch (that.discriminator())
        {
            case 0:
                // Each case calls the getter for the branch it is in, so the getter's
                // discriminator check always passes.
                out.write_boolean(that.empty());
                break;
            case 1:
                IRoleInfoHelper.write(out, that.info());
                break;
            case 2:
                INamedRoleInfoHelper.write(out, that.nameRoleInfo());
                break;
        }
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
}
