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
 * Helper class for IBQYViewerTypeInfo
 */
public class IBQYViewerTypeInfoHelper
{
    /**
     * Cached TypeCode. type() builds it on its first call and returns the same instance
     * afterwards; it is never reset.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IBQYViewerTypeInfo into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IBQYViewerTypeInfo s)
    {
        // The TypeCode is set before marshalling, so extract() on this same Any finds its own type
        // and passes the check.
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Extracts value of type IBQYViewerTypeInfo from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IBQYViewerTypeInfo .
     */
    public static IBQYViewerTypeInfo extract(Any any)
    {
        // equal() also compares the repository id, struct name and member names. A TypeCode that
        // differs only in those names still fails with BAD_TYPECODE.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IBQYViewerTypeInfo.
     * @return an TypeCode for IBQYViewerTypeInfo.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            // Member order must match read() and write(): usageObject first, then isIHTML.
            StructMember[] structMember = new StructMember[2];
            TypeCode _tcOf_usageObject = null;
            _tcOf_usageObject = IUsageObjectInfoHelper.type();
            structMember[0] = new StructMember("usageObject", _tcOf_usageObject, null);

            TypeCode _tcOf_isIHTML = null;
            _tcOf_isIHTML = _orb().get_primitive_tc(TCKind.tk_boolean);
            structMember[1] = new StructMember("isIHTML", _tcOf_isIHTML, null);

            _type = _orb().create_struct_tc(id(), "IBQYViewerTypeInfo", structMember);
        }
        return _type;
    }

    public static ORB _orb()
    {
        // ORB.init() with no arguments gives the singleton ORB, which serves here only as a
        // TypeCode factory.
        return ORB.init();
    }
 
    /**
     * Returns the repository id associated with IBQYViewerTypeInfo.
     * @return the RepositoryId of IBQYViewerTypeInfo.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IBQYViewerTypeInfo:1.0";
    }

    /**
     * Reads an instance of IBQYViewerTypeInfo from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IBQYViewerTypeInfo .
     */
    public static IBQYViewerTypeInfo read(InputStream in)
    {
        IBQYViewerTypeInfo s = new IBQYViewerTypeInfo();
        s.usageObject = IUsageObjectInfoHelper.read(in);
        s.isIHTML  = in.read_boolean();

        return s;
    }

    /**
     * Writes the supplied IBQYViewerTypeInfo to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IBQYViewerTypeInfo to be written. 
     */
    public static void write(OutputStream out, IBQYViewerTypeInfo s)
    {
        // s must not be null. The field order on the wire matches read() and the TypeCode, so
        // reordering these calls shifts every later field.
        IUsageObjectInfoHelper.write(out, s.usageObject);
        out.write_boolean(s.isIHTML);
    }


}
