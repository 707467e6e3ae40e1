/*
 * Marshals IOCEDocumentInfo between CORBA streams, Any values and Java objects, and describes it
 * with a ten-member struct type code. write emits the fields in a fixed order, hands the nested
 * document, string, encrypted-text and version-element fields to their helpers, and writes the
 * four flags as primitive booleans; read consumes them in that same order into a fresh object. The
 * member list in type(), read and write must stay aligned, because the stream carries no field
 * names and a swapped pair would fill the wrong fields.
 */
package com.prilenor.one.services.publisher.idl;

public class IOCEDocumentInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, IOCEDocumentInfo that)
    {
        any.type(type());
        IOCEDocumentInfoHelper.write(any.create_output_stream(), that);
    }

    public static IOCEDocumentInfo extract(org.omg.CORBA.Any any)
    {
        // An Any whose type code is not equal to this struct's is refused with BAD_TYPECODE before
        // any decoding.
        if (!any.type().equal(IOCEDocumentInfoHelper.type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return IOCEDocumentInfoHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Building the struct calls type() on the nested helpers for each member, listed in
            // the order the fields appear on the wire.
            _type = _orb().create_struct_tc(IOCEDocumentInfoHelper.id(),"IOCEDocumentInfo",new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember("docInfo",IDocumentInfoHelper.type(),null),
                    new org.omg.CORBA.StructMember("defDBUserName",IStringHelper.type(),null),
                    new org.omg.CORBA.StructMember("defDBPassword",IEncryptedTextHelper.type(),null),
                    new org.omg.CORBA.StructMember("oceDBUserName",IStringHelper.type(),null),
                    new org.omg.CORBA.StructMember("oceDBPassword",IEncryptedTextHelper.type(),null),
                    new org.omg.CORBA.StructMember("ocePromptUser",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),null),
                    new org.omg.CORBA.StructMember("oceMetaUseThis",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),null),
                    new org.omg.CORBA.StructMember("metaOCE",IVersionElementInfoHelper.type(),null),
                    new org.omg.CORBA.StructMember("ssoAllowed",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),null),
                    new org.omg.CORBA.StructMember("ssoSupported",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),null)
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
        return "IDL:com/prilenor/one/services/publisher/idl/IOCEDocumentInfo:1.0";
    }

    public static IOCEDocumentInfo read(org.omg.CORBA.portable.InputStream input)
    {
        // An exception from any nested read propagates, so no partly filled object is returned.
        IOCEDocumentInfo result = new IOCEDocumentInfo();
        result.docInfo = IDocumentInfoHelper.read(input);
        result.defDBUserName = IStringHelper.read(input);
        result.defDBPassword = IEncryptedTextHelper.read(input);
        result.oceDBUserName = IStringHelper.read(input);
        result.oceDBPassword = IEncryptedTextHelper.read(input);
        // The two OCE flags sit between the OCE password and metaOCE, while the two SSO flags come
        // last, after metaOCE.
        result.ocePromptUser = input.read_boolean();
        result.oceMetaUseThis = input.read_boolean();
        result.metaOCE = IVersionElementInfoHelper.read(input);
        result.ssoAllowed = input.read_boolean();
        result.ssoSupported = input.read_boolean();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, IOCEDocumentInfo value)
    {
        // value must not be null, since its fields are read directly.
        IDocumentInfoHelper.write(output,value.docInfo);
        IStringHelper.write(output,value.defDBUserName);
        IEncryptedTextHelper.write(output,value.defDBPassword);
        IStringHelper.write(output,value.oceDBUserName);
        IEncryptedTextHelper.write(output,value.oceDBPassword);
        output.write_boolean(value.ocePromptUser);
        output.write_boolean(value.oceMetaUseThis);
        IVersionElementInfoHelper.write(output,value.metaOCE);
        output.write_boolean(value.ssoAllowed);
        output.write_boolean(value.ssoSupported);
    }
}
