/*
 * Marshals IObjectPermission structs to and from CORBA streams and Any values, and describes them
 * with a struct TypeCode. type() builds the six-member TypeCode once and caches it. read and write
 * walk the same six fields in the same order, passing each to its own helper, so the TypeCode
 * member list, read and write must all change together. insert and extract use the same TypeCode
 * to tag and check Any values.
 */
package com.prilenor.one.services.authorization.idl;

public class IObjectPermissionHelper
{
    // --------------------------------------------------------------------------
    // Create a typecode.
    // --------------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.authorization.idl.IObjectPermission value)
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    public static com.prilenor.one.services.authorization.idl.IObjectPermission extract(org.omg.CORBA.Any any)
    {
        // equal() demands an exact TypeCode match, including names and repository ids, so an Any
        // tagged through an alias is rejected, unlike the equivalent() check the list helpers use.
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }

        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Member order here fixes the field order described to other parties and has to match
            // read and write below.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[6];

            org.omg.CORBA.TypeCode memberType;

            memberType = com.prilenor.one.services.authorization.idl.IIdentifierHelper.type();
            members[0] = new org.omg.CORBA.StructMember("m_identifier", memberType, null);

			// Both owner fields are described with IUuidHelper's TypeCode and marshalled with
			// IUuidHelper below, though they are held as Java strings.
			memberType = com.prilenor.one.services.authorization.idl.IUuidHelper.type();
            members[1] = new org.omg.CORBA.StructMember("m_ownerId", memberType, null);

			memberType = com.prilenor.one.services.authorization.idl.IUuidHelper.type();
            members[2] = new org.omg.CORBA.StructMember("m_ownerRoleId", memberType, null);

            memberType = com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.type();
            members[3] = new org.omg.CORBA.StructMember("m_advice", memberType, null);

            memberType = com.prilenor.one.services.authorization.idl.IRightListHelper.type();
            members[4] = new org.omg.CORBA.StructMember("m_methodRights", memberType, null);

            memberType = com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.type();
            members[5] = new org.omg.CORBA.StructMember("m_accessorList", memberType, null);

            // id() supplies the repository id, so the struct's id is kept in one place.
            _type = _orb().create_struct_tc(id(), "IObjectPermission", members);
        }

        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IObjectPermission:1.0";
    }

    public static com.prilenor.one.services.authorization.idl.IObjectPermission read(org.omg.CORBA.portable.InputStream in)
    {
        // Fields are read in TypeCode order; any other order would hand the encoding of one field
        // to another field's helper.
        com.prilenor.one.services.authorization.idl.IObjectPermission value = new com.prilenor.one.services.authorization.idl.IObjectPermission();

        value.m_identifier =
            com.prilenor.one.services.authorization.idl.IIdentifierHelper.read(in);
        value.m_ownerId =
            com.prilenor.one.services.authorization.idl.IUuidHelper.read(in);
        value.m_ownerRoleId =
            com.prilenor.one.services.authorization.idl.IUuidHelper.read(in);
        value.m_advice =
            com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.read(in);
        value.m_methodRights =
            com.prilenor.one.services.authorization.idl.IRightListHelper.read(in);
        value.m_accessorList =
            com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.read(in);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.authorization.idl.IObjectPermission value)
    {
        // A null value throws NullPointerException on this first field access.
        com.prilenor.one.services.authorization.idl.IIdentifierHelper.write(out, value.m_identifier);
        com.prilenor.one.services.authorization.idl.IUuidHelper.write(out, value.m_ownerId);
        com.prilenor.one.services.authorization.idl.IUuidHelper.write(out, value.m_ownerRoleId);
        com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write(out, value.m_advice);
        com.prilenor.one.services.authorization.idl.IRightListHelper.write(out, value.m_methodRights);
        com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.write(out, value.m_accessorList);
    }
}
