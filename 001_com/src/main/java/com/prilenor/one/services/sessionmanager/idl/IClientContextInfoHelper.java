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
public class IClientContextInfoHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the object into the Any
     *
     * @param any  The Any
     * @param value  An IClientContextInfo
     */
    public static void insert(Any any, IClientContextInfo value)
    {
        // The type code is set before writing, so the Any reports IClientContextInfo to the
        // reader.
        any.type(type());
        OutputStream os = any.create_output_stream();
        write(os, value);

    }

    /**
     * Extracts the object from the Any
     *
     * @param any  The Any
     * 
     * @return An IClientContextInfo
     */
    public static IClientContextInfo extract(Any any)
    {
        // equal requires the same repository ID and member names, not just the same layout.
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
        // clientId and sessionId share the IUuidHelper type code, so only their names and
        // positions tell them apart. Swapping the two in read or write would not be caught by the
        // type check.
        if (_type == null)
        {

            // create each of the typecodes for the elements of the struct
            TypeCode tc0 = com.prilenor.one.services.sessionmanager.idl.IUuidHelper.type();
            StructMember tc0StructMember = new StructMember("clientId", tc0, null);                                        
            TypeCode tc1 = com.prilenor.one.services.sessionmanager.idl.IUuidHelper.type();
            StructMember tc1StructMember = new StructMember("sessionId", tc1, null);                                        
            TypeCode tc2 = com.prilenor.one.services.sessionmanager.idl.IPropertyValueListHelper.type();
            StructMember tc2StructMember = new StructMember("propertyValues", tc2, null);                                        

            // The order must match read and write: clientId, sessionId, propertyValues.
            StructMember _members[] = {tc0StructMember, tc1StructMember, tc2StructMember};

            _type = _orb().create_struct_tc(id(), "IClientContextInfo", _members);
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
        // The no-argument init returns a shared singleton ORB, used here only to build type codes.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the TypeCode repository ID
     *
     * @return The repository ID
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IClientContextInfo:1.0";
    }

    /**
     * Reads an IClientContextInfo object from the given input stream.
     *
     * @param in  The input stream
     *
     * @return An IClientContextInfo
     */
    public static IClientContextInfo read(InputStream in)
    {
        // Fields are read in the order write emits them. The stream has no names, so a mismatch
        // silently misassigns values.
        IClientContextInfo value = new IClientContextInfo();
        value.clientId = com.prilenor.one.services.sessionmanager.idl.IUuidHelper.read(in);
        value.sessionId = com.prilenor.one.services.sessionmanager.idl.IUuidHelper.read(in);
        value.propertyValues = com.prilenor.one.services.sessionmanager.idl.IPropertyValueListHelper.read(in);
        return value;
    }

    /**
     * Writes an IClientContextInfo object to the given output stream.
     *
     * @param out  The output stream
     * @param value  The IClientContextInfo
     */
    public static void write(OutputStream out, IClientContextInfo value)
    {
        // value must not be null, because its fields are read directly.
        com.prilenor.one.services.sessionmanager.idl.IUuidHelper.write(out, value.clientId);
        com.prilenor.one.services.sessionmanager.idl.IUuidHelper.write(out, value.sessionId);
        com.prilenor.one.services.sessionmanager.idl.IPropertyValueListHelper.write(out, value.propertyValues);
    }
}
