/*
 * Marshals IVersionBaseInfo as a CORBA struct. read and write walk the nine fields in one fixed
 * order, handing the four nested structs and two strings to their own helpers and writing flags,
 * id and rating as primitives. type() builds a struct TypeCode from the same nine members and
 * caches it, and insert and extract wrap the value in an Any. The struct encoding carries no names
 * or tags, so the field order in read, write and type must stay identical. Moving one field in
 * only one place shifts every later field on the wire.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class IVersionBaseInfoHelper
{
    private static TypeCode typeCode;

    public static void insert(org.omg.CORBA.Any a, IVersionBaseInfo that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IVersionBaseInfo extract(org.omg.CORBA.Any a)
    {
        // Strict equal check: the Any must carry exactly this struct TypeCode, or BAD_TYPECODE is
        // thrown before any read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        // The first call builds the TypeCode, fetching each nested member type from its helper;
        // later calls return the cached object.
        if (typeCode == null)
        {
            // Members
            StructMember[] members = new StructMember[9];
            // miniInfo
            TypeCode _miniInfo_type = IBaseObjectMiniInfoHelper.type();
            members[0] = new StructMember("miniInfo", _miniInfo_type, null);

            // exceptionInfo
            TypeCode _exceptionInfo_type = IExceptionableInfoHelper.type();
            members[1] = new StructMember("exceptionInfo", _exceptionInfo_type, null);

            // objectData
            TypeCode _objectData_type = IPODataHelper.type();
            members[2] = new StructMember("objectData", _objectData_type, null);

            // dateInfo
            TypeCode _dateInfo_type = IDateInfoHelper.type();
            members[3] = new StructMember("dateInfo", _dateInfo_type, null);

            // flags
            TypeCode _flags_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            // tk_long is 32 bits, which matches the Java int flags; id and rating below use
            // tk_short for their Java shorts.
            members[4] = new StructMember("flags", _flags_type, null);

            // id
            TypeCode _id_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            members[5] = new StructMember("id", _id_type, null);

            // rating
            TypeCode _rating_type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            members[6] = new StructMember("rating", _rating_type, null);

            // modifiedBy
            TypeCode _modifiedBy_type = IStringHelper.type();
            members[7] = new StructMember("modifiedBy", _modifiedBy_type, null);

            // versionName
            TypeCode _versionName_type = IStringHelper.type();
            members[8] = new StructMember("versionName", _versionName_type, null);

            typeCode = _orb().create_struct_tc(id(), "IVersionBaseInfo", members);
        }
        return typeCode;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IVersionBaseInfo:1.0";
    }

    public static IVersionBaseInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // The fields are filled in wire order on a fresh instance, which is returned only after
        // all nine reads finish.
        IVersionBaseInfo value = new IVersionBaseInfo();
        // miniInfo
        value.miniInfo = IBaseObjectMiniInfoHelper.read(istream);
        // exceptionInfo
        value.exceptionInfo = IExceptionableInfoHelper.read(istream);
        // objectData
        value.objectData = IPODataHelper.read(istream);
        // dateInfo
        value.dateInfo = IDateInfoHelper.read(istream);
        // flags
        value.flags = istream.read_long();
        // id
        value.id = istream.read_short();
        // rating
        value.rating = istream.read_short();
        // modifiedBy
        value.modifiedBy = IStringHelper.read(istream);
        // versionName
        value.versionName = IStringHelper.read(istream);
        return value;
    }

    /**
     * The write order is the contract with read; position alone, not the name, identifies each
     * field in the byte stream.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IVersionBaseInfo value)
    {
        // miniInfo
        IBaseObjectMiniInfoHelper.write(ostream, value.miniInfo);
        // exceptionInfo
        IExceptionableInfoHelper.write(ostream, value.exceptionInfo);
        // objectData
        IPODataHelper.write(ostream, value.objectData);
        // dateInfo
        IDateInfoHelper.write(ostream, value.dateInfo);
        // flags
        ostream.write_long(value.flags);
        // id
        ostream.write_short(value.id);
        // rating
        ostream.write_short(value.rating);
        // modifiedBy
        IStringHelper.write(ostream, value.modifiedBy);
        // versionName
        IStringHelper.write(ostream, value.versionName);
    }
}
