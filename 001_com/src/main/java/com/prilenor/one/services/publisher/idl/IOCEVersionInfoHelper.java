/*
 * Marshals IOCEVersionInfo, a struct with one docInfo member, between CORBA streams, Any values
 * and Java objects. Every stream operation forwards to IDocumentVersionInfoHelper, so the encoded
 * form is exactly that of the nested value. type() still wraps it in a struct type code with this
 * type's own repository id, and extract compares against that.
 */
package com.prilenor.one.services.publisher.idl;

public class IOCEVersionInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, IOCEVersionInfo that)
    {
        any.type(type());
        IOCEVersionInfoHelper.write(any.create_output_stream(), that);
    }

    public static IOCEVersionInfo extract(org.omg.CORBA.Any any)
    {
        // equal demands this exact struct type code, so an Any holding a bare IDocumentVersionInfo
        // is rejected even though its bytes would match.
        if (!any.type().equal(IOCEVersionInfoHelper.type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return IOCEVersionInfoHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_struct_tc(IOCEVersionInfoHelper.id(),"IOCEVersionInfo",new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember("docInfo",IDocumentVersionInfoHelper.type(),null)
                });
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IOCEVersionInfo:1.0";
    }

    public static IOCEVersionInfo read(org.omg.CORBA.portable.InputStream input)
    {
        IOCEVersionInfo result = new IOCEVersionInfo();
        result.docInfo = IDocumentVersionInfoHelper.read(input);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, IOCEVersionInfo value)
    {
        IDocumentVersionInfoHelper.write(output,value.docInfo);
    }
}
