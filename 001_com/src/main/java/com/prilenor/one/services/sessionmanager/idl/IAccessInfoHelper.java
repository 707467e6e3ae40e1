package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IStringListHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The generated helper class
 */
public class IAccessInfoHelper
{
    /**
     * Built on the first call to type() and reused by every later call.
     */
    private static TypeCode _type;

    /**
     * Inserts the object into the Any
     *
     * @param any  The Any
     * @param value  An IAccessInfo
     */
    public static void insert(Any any, IAccessInfo value)
    {
        // The type code is set before the value is written, so whoever extracts from the Any sees
        // it tagged as IAccessInfo.
        any.type(type());
        OutputStream os = any.create_output_stream();
        write(os, value);
        any.read_value(os.create_input_stream(), type());

    }

    /**
     * Extracts the object from the Any
     *
     * @param any  The Any
     * 
     * @return An IAccessInfo
     */
    public static IAccessInfo extract(Any any)
    {
        // equal compares the whole type code, including the repository ID and member names. An Any
        // holding a different struct with the same layout is rejected.
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    /**
     * Gets the TypeCode for objects of this type
     *
     * @return The TypeCode
     */
    public static TypeCode type()
    {
        if (_type == null)
        {

            // create each of the typecodes for the elements of the struct
            TypeCode tc0 = com.prilenor.one.services.sessionmanager.idl.IUuidHelper.type();
            StructMember tc0StructMember = new StructMember("subjectId", tc0, null);
            TypeCode tc1 = com.prilenor.one.services.sessionmanager.idl.IUuidListHelper.type();
            StructMember tc1StructMember = new StructMember("groupList", tc1, null);
            TypeCode tc2 = com.prilenor.one.services.sessionmanager.idl.IUuidListHelper.type();
            StructMember tc2StructMember = new StructMember("roleList", tc2, null);
            TypeCode tc3 = com.prilenor.one.common.idl.IStringHelper.type();
            StructMember tc3StructMember = new StructMember("subjectName", tc3, null);
            TypeCode tc4 = IStringListHelper.type();
            StructMember tc4StructMember = new StructMember("groupNameList", tc4, null);
            TypeCode tc5 = IStringListHelper.type();
            StructMember tc5StructMember = new StructMember("roleNameList", tc5, null);

            // The member order here must match the field order in read and write. The type code
            // describes the same sequence the stream carries.
            StructMember _members[] = {
                tc0StructMember, 
                tc1StructMember, 
                tc2StructMember, 
                tc3StructMember, 
                tc4StructMember, 
                tc5StructMember};

            _type = _orb().create_struct_tc(id(), "IAccessInfo", _members);
        }
        return _type;
    }

    /**
     * Gets the ORB instance
     * 
     * @return The ORB instance
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // The no-argument init returns a shared singleton ORB. It is only used here as a factory
        // for type codes.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the TypeCode repository ID
     *
     * @return The repository ID
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IAccessInfo:1.0";
    }

    /**
     * Reads an IAccessInfo object from the given input stream.
     *
     * @param in  The input stream
     *
     * @return An IAccessInfo
     */
    public static IAccessInfo read(InputStream in)
    {
        IAccessInfo value = new IAccessInfo();
        // The stream carries no field names. Fields are read in exactly the order write emits
        // them, so reordering one method without the other shifts every following field.
        value.subjectId = com.prilenor.one.services.sessionmanager.idl.IUuidHelper.read(in);
        value.groupList = com.prilenor.one.services.sessionmanager.idl.IUuidListHelper.read(in);
        value.roleList = com.prilenor.one.services.sessionmanager.idl.IUuidListHelper.read(in);
        value.subjectName = com.prilenor.one.common.idl.IStringHelper.read(in);
        value.groupNameList = IStringListHelper.read(in);
        value.roleNameList = IStringListHelper.read(in);
        return value;
    }

    /**
     * Writes an IAccessInfo object to the given output stream.
     *
     * @param out  The output stream
     * @param value  The IAccessInfo
     */
    public static void write(OutputStream out, IAccessInfo value)
    {
        // value must not be null, because its fields are read directly.
        com.prilenor.one.services.sessionmanager.idl.IUuidHelper.write(out, value.subjectId);
        com.prilenor.one.services.sessionmanager.idl.IUuidListHelper.write(out, value.groupList);
        com.prilenor.one.services.sessionmanager.idl.IUuidListHelper.write(out, value.roleList);
        com.prilenor.one.common.idl.IStringHelper.write(out, value.subjectName);
        IStringListHelper.write(out, value.groupNameList);
        IStringListHelper.write(out, value.roleNameList);
    }
}
