package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for ICloseBQYDocumentEventInfo
 */
public class ICloseBQYDocumentEventInfoHelper
{
    /**
     * Cached struct TypeCode, built on the first call to type() and never rebuilt.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an ICloseBQYDocumentEventInfo into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, ICloseBQYDocumentEventInfo s)
    {
        // The TypeCode goes into the Any before marshalling, so extract() on the same Any compares
        // equal.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type ICloseBQYDocumentEventInfo from the supplied Any.
     * @param any the Any to extract from.  
     * @return an ICloseBQYDocumentEventInfo .
     */
    public static ICloseBQYDocumentEventInfo extract(Any any)
    {
        // equal() is strict about repository id and member names, not just layout. Any mismatch
        // raises BAD_TYPECODE.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with ICloseBQYDocumentEventInfo.
     * @return an TypeCode for ICloseBQYDocumentEventInfo.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            // The struct has one member only. Adding a field needs matching changes to the array
            // size, read() and write(), all in the same position.
            StructMember[] structMember = new StructMember[1];
            TypeCode _tcOf_usageObject = null;
            _tcOf_usageObject = IUsageObjectInfoHelper.type();
            structMember[0] = new StructMember("usageObject", _tcOf_usageObject, null);

            _type = _orb().create_struct_tc(id(), "ICloseBQYDocumentEventInfo", structMember);
        }
        return _type;
    }

    public static ORB _orb()
    {
        // ORB.init() without arguments returns the singleton ORB, used here only to create
        // TypeCodes.
        return ORB.init();
    }
 
    /**
     * Returns the repository id associated with ICloseBQYDocumentEventInfo.
     * @return the RepositoryId of ICloseBQYDocumentEventInfo.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/ICloseBQYDocumentEventInfo:1.0";
    }

    /**
     * Reads an instance of ICloseBQYDocumentEventInfo from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an ICloseBQYDocumentEventInfo .
     */
    public static ICloseBQYDocumentEventInfo read(InputStream in)
    {
        ICloseBQYDocumentEventInfo s = new ICloseBQYDocumentEventInfo();
        s.usageObject = IUsageObjectInfoHelper.read(in);

        return s;
    }

    /**
     * Writes the supplied ICloseBQYDocumentEventInfo to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the ICloseBQYDocumentEventInfo to be written. 
     */
    public static void write(OutputStream out, ICloseBQYDocumentEventInfo s)
    {
        // s must not be null, since its field is dereferenced here.
        IUsageObjectInfoHelper.write(out, s.usageObject);
    }


}
