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
public class IClientSessionContextInfoHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the object into the Any
     *
     * @param any  The Any
     * @param value  An IClientSessionContextInfo
     */
    public static void insert(Any any, IClientSessionContextInfo value)
    {
        // The type code is set before writing, so the Any reports IClientSessionContextInfo to the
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
     * @return An IClientSessionContextInfo
     */
    public static IClientSessionContextInfo extract(Any any)
    {
        // equal requires the same repository ID and member names, including those nested in the
        // member types.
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
        // Calling the nested helpers' type() methods also builds and caches their own type codes
        // on first use.
        if (_type == null)
        {

            // create each of the typecodes for the elements of the struct
            TypeCode tc0 = com.prilenor.one.services.sessionmanager.idl.ISessionTokenHelper.type();
            StructMember tc0StructMember = new StructMember("token", tc0, null);                                        
            TypeCode tc1 = com.prilenor.one.services.sessionmanager.idl.ISessionContextInfoHelper.type();
            StructMember tc1StructMember = new StructMember("sessionInfo", tc1, null);                                        
            TypeCode tc2 = com.prilenor.one.services.sessionmanager.idl.IClientContextInfoHelper.type();
            StructMember tc2StructMember = new StructMember("clientInfo", tc2, null);                                        

            // The order must match read and write: token, sessionInfo, clientInfo.
            StructMember _members[] = { tc0StructMember, tc1StructMember, tc2StructMember };

            _type = _orb().create_struct_tc(id(), "IClientSessionContextInfo", _members);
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
        // The no-argument init returns a shared singleton ORB, used only to build type codes.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the TypeCode repository ID
     *
     * @return The repository ID
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IClientSessionContextInfo:1.0";
    }

    /**
     * Reads an IClientSessionContextInfo object from the given input stream.
     *
     * @param in  The input stream
     *
     * @return An IClientSessionContextInfo
     */
    public static IClientSessionContextInfo read(InputStream in)
    {
        // Each nested helper consumes exactly its own struct from the stream. The next one starts
        // where it stopped, so the call order must match write.
        IClientSessionContextInfo value = new IClientSessionContextInfo();
        value.token = com.prilenor.one.services.sessionmanager.idl.ISessionTokenHelper.read(in);
        value.sessionInfo = com.prilenor.one.services.sessionmanager.idl.ISessionContextInfoHelper.read(in);
        value.clientInfo = com.prilenor.one.services.sessionmanager.idl.IClientContextInfoHelper.read(in);
        return value;
    }

    /**
     * Writes an IClientSessionContextInfo object to the given output stream.
     *
     * @param out  The output stream
     * @param value  The IClientSessionContextInfo
     */
    public static void write(OutputStream out, IClientSessionContextInfo value)
    {
        // value must not be null. Its nested members are passed on to their helpers as they are.
        com.prilenor.one.services.sessionmanager.idl.ISessionTokenHelper.write(out, value.token);
        com.prilenor.one.services.sessionmanager.idl.ISessionContextInfoHelper.write(out, value.sessionInfo);
        com.prilenor.one.services.sessionmanager.idl.IClientContextInfoHelper.write(out, value.clientInfo);
    }
}
