/*
 * Converts IUsageMessage to and from CORBA streams and Any values, described by a struct TypeCode.
 * write emits the eleven fields in a fixed order: ten through IStringHelper and typeEnum through
 * IUsageEventEnumHelper. read consumes them in exactly that order into a new object, so reordering
 * only one side misaligns every field after the change. type() builds the matching struct TypeCode
 * once and caches it. insert and extract pair that TypeCode with the same encoding inside an Any.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IUsageMessageHelper
{
    /**
     * Null until the first type() call. Its member list must mirror the field order that read and
     * write use.
     */
    private static TypeCode _type = null;
    public static void insert(Any a, IUsageMessage that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IUsageMessage extract(Any a)
    {
        // equal() is a stricter test than the equivalent() used by the list and enum alias
        // helpers, so the Any must carry exactly this struct TypeCode or BAD_TYPECODE is thrown
        // before any bytes are read.
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
           	// One member per field, in the order read and write use. Adding a field means changing
           	// this array, read and write together.
           	StructMember _members[] = new StructMember[11];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IStringHelper.type();
            _members[0] = new StructMember(
            "SessionId",
            _tcOf_members0,
            null);
            TypeCode _tcOf_members1 = null;
            _tcOf_members1 = IStringHelper.type();
            _members[1] = new StructMember(
            "SubjectName",
            _tcOf_members1,
            null);
            TypeCode _tcOf_members2 = null;
            _tcOf_members2 = IStringHelper.type();
            _members[2] = new StructMember(
            "ResourceId",
            _tcOf_members2,
            null);
            TypeCode _tcOf_members3 = null;
            _tcOf_members3 = IStringHelper.type();
            _members[3] = new StructMember(
            "ResourceName",
            _tcOf_members3,
            null);
            TypeCode _tcOf_members4 = null;
            // Uses the alias TypeCode from this package's IUsageEventEnumHelper rather than the
            // other package's enum TypeCode, so the member type matches what this package reports
            // for typeEnum.
            _tcOf_members4 = com.prilenor.one.services.helper.idl.IUsageEventEnumHelper.type();
            _members[4] = new StructMember(
            "typeEnum",
            _tcOf_members4,
            null);
            TypeCode _tcOf_members5 = null;
            _tcOf_members5 = IStringHelper.type();
            _members[5] = new StructMember(
            "ScheduledId",
            _tcOf_members5,
            null);
            TypeCode _tcOf_members6 = null;
            _tcOf_members6 = IStringHelper.type();
            _members[6] = new StructMember(
            "DataSource",
            _tcOf_members6,
            null);
            TypeCode _tcOf_members7= null;
            _tcOf_members7= IStringHelper.type();
            _members[7] = new StructMember(
            "UserName",
            _tcOf_members7,
            null);
			TypeCode _tcOf_members8= null;
            _tcOf_members8= IStringHelper.type();
            _members[8] = new StructMember(
            "QueryString",
            _tcOf_members8,
            null);
			TypeCode _tcOf_members9= null;
            _tcOf_members9= IStringHelper.type();
            _members[9] = new StructMember(
            "QueryName",
            _tcOf_members9,
            null);
			TypeCode _tcOf_members10= null;
            _tcOf_members10= IStringHelper.type();
            _members[10] = new StructMember(
            "SessionToken",
            _tcOf_members10,
            null);
            // The repository id from id() and the name become part of the TypeCode, and equal() in
            // extract compares against both.
            _type = _orb().create_struct_tc(com.prilenor.one.services.helper.idl.IUsageMessageHelper.id(), "IUsageMessage", _members);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IUsageMessage:1.0";
    }

    /**
     * Fields are read by position, with no tags. For example, ResourceId is the third value in the
     * stream and typeEnum the fifth, just as write emits them.
     */
    public static IUsageMessage read(InputStream in)
    {
        IUsageMessage temp = new IUsageMessage();
        temp.SessionId = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.SubjectName = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.ResourceId = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.ResourceName = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.typeEnum = com.prilenor.one.services.helper.idl.IUsageEventEnumHelper.read(in);
        temp.ScheduledId = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.DataSource = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.UserName = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.QueryString = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.QueryName = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        temp.SessionToken = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        return temp;
    }

    /**
     * No field names or count are written, so the receiver depends only on the order below, which
     * must stay identical to read.
     */
    public static void write(OutputStream out, IUsageMessage that)
    {
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.SessionId);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.SubjectName);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.ResourceId);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.ResourceName);
        com.prilenor.one.services.helper.idl.IUsageEventEnumHelper.write(out, that.typeEnum);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.ScheduledId);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.DataSource);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.UserName);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.QueryString);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.QueryName);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.SessionToken);
    }
}
