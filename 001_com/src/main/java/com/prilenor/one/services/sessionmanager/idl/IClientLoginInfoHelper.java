package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The generated helper class
 */
public class IClientLoginInfoHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the object into the Any
     *
     * @param any  The Any
     * @param value  An IClientLoginInfo
     */
    public static void insert(Any any, IClientLoginInfo value)
    {
        // The type code is set before writing, so the Any reports IClientLoginInfo to the reader.
        any.type(type());
        OutputStream os = any.create_output_stream();
        write(os, value);

    }

    /**
     * Extracts the object from the Any
     *
     * @param any  The Any
     * 
     * @return An IClientLoginInfo
     */
    public static IClientLoginInfo extract(Any any)
    {
        // equal requires the same repository ID and member names. A struct with the same two
        // members under another ID is rejected.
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
            StructMember tc0StructMember = new StructMember("clientId", tc0, null);                                        
            TypeCode tc1 = com.prilenor.one.services.sessionmanager.idl.IPropertyValueListHelper.type();
            StructMember tc1StructMember = new StructMember("propertyValues", tc1, null);                                        

            // The order must match read and write: clientId first, propertyValues second.
            StructMember _members[] = { tc0StructMember, tc1StructMember };

            _type = _orb().create_struct_tc(id(), "IClientLoginInfo", _members);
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
        // The no-argument init returns a shared singleton ORB, used only as a type code factory.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the TypeCode repository ID
     *
     * @return The repository ID
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IClientLoginInfo:1.0";
    }

    /**
     * Reads an IClientLoginInfo object from the given input stream.
     *
     * @param in  The input stream
     *
     * @return An IClientLoginInfo
     */
    public static IClientLoginInfo read(InputStream in)
    {
        // The stream carries no names, so fields are read in the same order write emits them.
        IClientLoginInfo value = new IClientLoginInfo();
        value.clientId = com.prilenor.one.services.sessionmanager.idl.IUuidHelper.read(in);
        value.propertyValues = com.prilenor.one.services.sessionmanager.idl.IPropertyValueListHelper.read(in);
        return value;
    }

    /**
     * Writes an IClientLoginInfo object to the given output stream.
     *
     * @param out  The output stream
     * @param value  The IClientLoginInfo
     */
    public static void write(OutputStream out, IClientLoginInfo value)
    {
        // value must not be null, because its fields are read directly.
        com.prilenor.one.services.sessionmanager.idl.IUuidHelper.write(out, value.clientId);
        com.prilenor.one.services.sessionmanager.idl.IPropertyValueListHelper.write(out, value.propertyValues);
    }
}
