package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IDatabaseLoginEventInfo
 */
public class IDatabaseLoginEventInfoHelper
{
    /**
     * Struct TypeCode, built on the first call to type() and reused for every later call.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IDatabaseLoginEventInfo into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IDatabaseLoginEventInfo s)
    {
        // The Any's TypeCode is set first, so extract() on this Any sees the same cached TypeCode.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type IDatabaseLoginEventInfo from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IDatabaseLoginEventInfo .
     */
    public static IDatabaseLoginEventInfo extract(Any any)
    {
        // equal() requires the same repository id, struct name and member names as well as the
        // same layout, otherwise BAD_TYPECODE is thrown.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IDatabaseLoginEventInfo.
     * @return an TypeCode for IDatabaseLoginEventInfo.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            // Five members in wire order. Entry i must describe the i-th value that read() and
            // write() handle below.
            StructMember[] structMember = new StructMember[5];
            TypeCode _tcOf_usageEvent = null;
            _tcOf_usageEvent = IUsageEventInfoHelper.type();
            structMember[0] = new StructMember("usageEvent", _tcOf_usageEvent, null);

            TypeCode _tcOf_connectionData = null;
            // All three strings use IStringHelper's TypeCode, matching the IStringHelper calls in
            // read() and write().
            _tcOf_connectionData = IStringHelper.type();
            structMember[1] = new StructMember("connectionData", _tcOf_connectionData, null);

            TypeCode _tcOf_datasource = null;
            _tcOf_datasource = IStringHelper.type();
            structMember[2] = new StructMember("datasource", _tcOf_datasource, null);

            TypeCode _tcOf_username = null;
            _tcOf_username = IStringHelper.type();
            structMember[3] = new StructMember("username", _tcOf_username, null);

            TypeCode _tcOf_isSuccessful = null;
            // In CDR a boolean takes one octet, 1 for true and 0 for false.
            _tcOf_isSuccessful = _orb().get_primitive_tc(TCKind.tk_boolean);
            structMember[4] = new StructMember("isSuccessful", _tcOf_isSuccessful, null);

            _type = _orb().create_struct_tc(id(), "IDatabaseLoginEventInfo", structMember);
        }
        return _type;
    }

    public static ORB _orb()
    {
        // The no-argument ORB.init() returns the singleton ORB, used only as a TypeCode factory.
        return ORB.init();
    }
 
    /**
     * Returns the repository id associated with IDatabaseLoginEventInfo.
     * @return the RepositoryId of IDatabaseLoginEventInfo.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IDatabaseLoginEventInfo:1.0";
    }

    /**
     * Reads an instance of IDatabaseLoginEventInfo from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IDatabaseLoginEventInfo .
     */
    public static IDatabaseLoginEventInfo read(InputStream in)
    {
        // The reads must follow write() exactly: usageEvent, connectionData, datasource, username,
        // isSuccessful.
        IDatabaseLoginEventInfo s = new IDatabaseLoginEventInfo();
        s.usageEvent = IUsageEventInfoHelper.read(in);
        s.connectionData  = IStringHelper.read(in);
        s.datasource  = IStringHelper.read(in);
        s.username  = IStringHelper.read(in);
        s.isSuccessful  = in.read_boolean();

        return s;
    }

    /**
     * Writes the supplied IDatabaseLoginEventInfo to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IDatabaseLoginEventInfo to be written. 
     */
    public static void write(OutputStream out, IDatabaseLoginEventInfo s)
    {
        // s must not be null. Changing this order without changing read() and the TypeCode would
        // misassign every following field.
        IUsageEventInfoHelper.write(out, s.usageEvent);
        IStringHelper.write(out, s.connectionData);
        IStringHelper.write(out, s.datasource);
        IStringHelper.write(out, s.username);
        out.write_boolean(s.isSuccessful);
    }


}
