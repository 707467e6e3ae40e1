/*
 * Builds the struct TypeCode for IRoleUsersStruct and moves instances through CDR streams and Any
 * containers. The struct has two fields, subjectList and then groupList, and both use the
 * IUuidList TypeCode. read and write handle the fields in that fixed order, and insert and extract
 * wrap that stream code around an Any.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleUsersStructHelper {
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Created lazily by the first type() call and cached after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
        {
            if (_type == null)
            {
                // Member order here must match the field order used by read and write, because CDR
                // struct encoding has no field names.
                org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];

                org.omg.CORBA.TypeCode _member_subjectList
                    = com.prilenor.one.services.authorization.idl.IUuidListHelper.type();
                _members[0] = new org.omg.CORBA.StructMember(
                                                             "subjectList",
                                                             _member_subjectList,
                                                             null);
                org.omg.CORBA.TypeCode _member_groupList
                    = com.prilenor.one.services.authorization.idl.IUuidListHelper.type();
                _members[1] = new org.omg.CORBA.StructMember(
                                                             "groupList",
                                                             _member_groupList,
                                                             null);
                // The struct TypeCode pairs this helper's repository id with the two members
                // above.
                _type = _orb().create_struct_tc(id(),"IRoleUsersStruct",_members);
            }
            return _type;
        }
    public static void insert(org.omg.CORBA.Any a,IRoleUsersStruct that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
    }

    public static IRoleUsersStruct extract(org.omg.CORBA.Any a)
    {
        // Strict equal means an Any holding an alias of this struct TypeCode is rejected.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);

    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IRoleUsersStruct:1.0";
    }
    public static IRoleUsersStruct read(org.omg.CORBA.portable.InputStream in)
    {
        IRoleUsersStruct _result = new IRoleUsersStruct();
        // subjectList is read before groupList; swapping them would place each array in the other
        // field.
        _result.subjectList = IUuidListHelper.read(in);
        _result.groupList = IUuidListHelper.read(in);
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,IRoleUsersStruct _that)
    {
        // Writes in the same subjectList-then-groupList order that read expects.
        IUuidListHelper.write(out,_that.subjectList);
        IUuidListHelper.write(out,_that.groupList);
    }

}
