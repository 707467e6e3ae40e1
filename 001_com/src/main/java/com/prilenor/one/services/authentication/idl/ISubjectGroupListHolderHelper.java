/*
 * Converts ISubjectGroupListHolder unions to and from CORBA streams and Any values and builds
 * their union TypeCode. On the wire a union is the IPrefetchAdvice discriminator followed by only
 * the member it selects: a boolean for value 0, or a list written by the mini, partial or full
 * group list helper for 1, 2 and 3. read and write must keep this same order and mapping. insert
 * and extract go through write and read, with extract refusing an Any whose TypeCode is not equal
 * to type().
 */
package com.prilenor.one.services.authentication.idl;

/**
 *	Helper for the IDL union "ISubjectGroupListHolder"
 */

public class ISubjectGroupListHolderHelper
{
    /**
     * 
     * @param any another Any
     * @param s the value for this Any
     */
    public static void insert(final org.omg.CORBA.Any any, final ISubjectGroupListHolder s)
    {
        // Tags the Any with the union TypeCode, then marshals the union into the Any's own output
        // stream via write.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * 
     * @param any another Any
     * @return the contained value
     */
    public static ISubjectGroupListHolder extract(final org.omg.CORBA.Any any)
    {
        // Requires a TypeCode equal to type(); otherwise BAD_TYPECODE is thrown before anything is
        // read from the Any.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * Return the org.omg.CORBA.TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached in _type; each of the four members pairs a label Any
        // holding one IPrefetchAdvice constant with the TypeCode of the data sent for it.
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _disc_tc;
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[4];
            org.omg.CORBA.Any _any = _orb().create_any();
            com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(_any, com.prilenor.one.common.idl.IPrefetchAdvice.NONE);
            org.omg.CORBA.TypeCode _tcOf_member_empty = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[0] = new org.omg.CORBA.UnionMember (
                    "empty",
                    _any,
                    _tcOf_member_empty,
                    null);
            _any = _orb().create_any();
            com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(_any, com.prilenor.one.common.idl.IPrefetchAdvice.MINIMAL);
            // The three list members use the alias TypeCodes of their list helpers, so building
            // this union TypeCode also calls those helpers' type().
            org.omg.CORBA.TypeCode _tcOf_member_miniGroups = com.prilenor.one.services.authentication.idl.IMiniSubjectGroupListHelper.type();
            members[1] = new org.omg.CORBA.UnionMember (
                    "miniGroups",
                    _any,
                    _tcOf_member_miniGroups,
                    null);
            _any = _orb().create_any();
            com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(_any, com.prilenor.one.common.idl.IPrefetchAdvice.PARTIAL);
            org.omg.CORBA.TypeCode _tcOf_member_partialGroups = com.prilenor.one.services.authentication.idl.IPartialSubjectGroupListHelper.type();
            members[2] = new org.omg.CORBA.UnionMember (
                    "partialGroups",
                    _any,
                    _tcOf_member_partialGroups,
                    null);
            _any = _orb().create_any();
            com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert(_any, com.prilenor.one.common.idl.IPrefetchAdvice.FULL);
            org.omg.CORBA.TypeCode _tcOf_member_fullGroups = com.prilenor.one.services.authentication.idl.ISubjectGroupListHelper.type();
            members[3] = new org.omg.CORBA.UnionMember (
                    "fullGroups",
                    _any,
                    _tcOf_member_fullGroups,
                    null);
            _disc_tc = com.prilenor.one.common.idl.IPrefetchAdviceHelper.type();
            // The discriminator TypeCode comes from IPrefetchAdviceHelper, and the members array
            // order (NONE, MINIMAL, PARTIAL, FULL) is the order the union TypeCode lists them in.
            _type = _orb().create_union_tc(id(), "ISubjectGroupListHolder", _disc_tc, members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, used here only as a TypeCode and
        // Any factory.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the union id
     * @return the id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupListHolder:1.0";
    }

    /**
     * Read the value from the stream
     * @param in the stream
     * @return the value being read from the stream.
     */
    public static ISubjectGroupListHolder read(final org.omg.CORBA.portable.InputStream in)
    {
        // Reads the discriminator first, then one member chosen by its value; for example value 2
        // reads an IPartialSubjectGroup array via IPartialSubjectGroupListHelper and stores it
        // with partialGroups(list, disc), keeping the discriminator as read.
        ISubjectGroupListHolder result = new ISubjectGroupListHolder();
        com.prilenor.one.common.idl.IPrefetchAdvice disc;
        disc = com.prilenor.one.common.idl.IPrefetchAdviceHelper.read(in);
        // A value outside 0 to 3 matches no case, so nothing more is read and the holder is
        // returned without a member set.
        switch (disc.value())
        {
            case 0:
            {
                result.empty(in.read_boolean(), disc);
                break;
            }
            case 1:
            {
                result.miniGroups(com.prilenor.one.services.authentication.idl.IMiniSubjectGroupListHelper.read(in), disc);
                break;
            }
            case 2:
            {
                result.partialGroups(com.prilenor.one.services.authentication.idl.IPartialSubjectGroupListHelper.read(in), disc);
                break;
            }
            case 3:
            {
                result.fullGroups(com.prilenor.one.services.authentication.idl.ISubjectGroupListHelper.read(in), disc);
                break;
            }
        }
        return result;
    }

    /**
     * Writes its value to the stream.
     * @param out the stream to write the value to
     * @param s the value to write to the stream
     */
    public static void write(final org.omg.CORBA.portable.OutputStream out, final ISubjectGroupListHolder s)
    {
        // Writes the discriminator and then the member it selects, mirroring read; for the empty
        // case this is the discriminator followed by one boolean. Each getter called here checks
        // the same value its case label matched, so none of them throws.
        com.prilenor.one.common.idl.IPrefetchAdviceHelper.write(out, s.discriminator());
        switch (s.discriminator().value())
        {
            case 0:
            {
                out.write_boolean(s.empty());
                break;
            }
            case 1:
            {
                com.prilenor.one.services.authentication.idl.IMiniSubjectGroupListHelper.write(out, s.miniGroups());
                break;
            }
            case 2:
            {
                com.prilenor.one.services.authentication.idl.IPartialSubjectGroupListHelper.write(out, s.partialGroups());
                break;
            }
            case 3:
            {
                com.prilenor.one.services.authentication.idl.ISubjectGroupListHelper.write(out, s.fullGroups());
                break;
            }
        }
    }

}
