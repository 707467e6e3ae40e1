package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IFoundationLoginEventInfo
 */
public class IFoundationLoginEventInfoHelper
{
    /**
     * Struct TypeCode, built on the first call to type() and returned unchanged afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IFoundationLoginEventInfo into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IFoundationLoginEventInfo s)
    {
        // The TypeCode is assigned before marshalling, so a later extract() on this Any passes its
        // equal() check.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type IFoundationLoginEventInfo from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IFoundationLoginEventInfo .
     */
    public static IFoundationLoginEventInfo extract(Any any)
    {
        // equal() also compares the repository id and member names. A layout match alone is not
        // enough, and BAD_TYPECODE is thrown otherwise.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IFoundationLoginEventInfo.
     * @return an TypeCode for IFoundationLoginEventInfo.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            // Four members in wire order: usageAccess, subjectName, authSystem, connectionData.
            // Indexes must line up with read() and write().
            StructMember[] structMember = new StructMember[4];
            TypeCode _tcOf_usageAccess = null;
            _tcOf_usageAccess = IUsageAccessInfoHelper.type();
            structMember[0] = new StructMember("usageAccess", _tcOf_usageAccess, null);

            TypeCode _tcOf_subjectName = null;
            _tcOf_subjectName = IStringHelper.type();
            structMember[1] = new StructMember("subjectName", _tcOf_subjectName, null);

            TypeCode _tcOf_authSystem = null;
            // authSystem uses IUuidHelper's TypeCode, and read() and write() also use IUuidHelper,
            // so all three must change together.
            _tcOf_authSystem = IUuidHelper.type();
            structMember[2] = new StructMember("authSystem", _tcOf_authSystem, null);

            TypeCode _tcOf_connectionData = null;
            _tcOf_connectionData = IStringHelper.type();
            structMember[3] = new StructMember("connectionData", _tcOf_connectionData, null);

            _type = _orb().create_struct_tc(id(), "IFoundationLoginEventInfo", structMember);
        }
        return _type;
    }

    public static ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, used here only for TypeCode
        // creation.
        return ORB.init();
    }
 
    /**
     * Returns the repository id associated with IFoundationLoginEventInfo.
     * @return the RepositoryId of IFoundationLoginEventInfo.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IFoundationLoginEventInfo:1.0";
    }

    /**
     * Reads an instance of IFoundationLoginEventInfo from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IFoundationLoginEventInfo .
     */
    public static IFoundationLoginEventInfo read(InputStream in)
    {
        // The reads follow write() exactly. Using IStringHelper for authSystem would break
        // agreement with both the TypeCode and write().
        IFoundationLoginEventInfo s = new IFoundationLoginEventInfo();
        s.usageAccess = IUsageAccessInfoHelper.read(in);
        s.subjectName  = IStringHelper.read(in);
        s.authSystem  = IUuidHelper.read(in);
        s.connectionData  = IStringHelper.read(in);

        return s;
    }

    /**
     * Writes the supplied IFoundationLoginEventInfo to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IFoundationLoginEventInfo to be written. 
     */
    public static void write(OutputStream out, IFoundationLoginEventInfo s)
    {
        // s must not be null. The field order here is the same as in read() and the TypeCode
        // members.
        IUsageAccessInfoHelper.write(out, s.usageAccess);
        IStringHelper.write(out, s.subjectName);
        IUuidHelper.write(out, s.authSystem);
        IStringHelper.write(out, s.connectionData);
    }


}
