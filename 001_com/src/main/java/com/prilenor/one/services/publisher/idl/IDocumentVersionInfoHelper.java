/*
 * Converts IDocumentVersionInfo structs between Java objects, CORBA Any values and marshalled
 * streams. type() builds and caches a three-member struct TypeCode from the version-info and
 * string helpers plus a 64-bit integer. insert and extract use it to tag and check an Any. read
 * and write move versionInfo, clientFileName and fileSize in exactly that order, which the
 * TypeCode must mirror.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;

public class IDocumentVersionInfoHelper
{
    /**
     * Insert Type IDocumentVersionInfo into an any
     */
    public static void insert(org.omg.CORBA.Any any, IDocumentVersionInfo that) 
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extract IDocumentVersionInfo from an any
     */
    public static IDocumentVersionInfo extract(org.omg.CORBA.Any any)
    {
        // Only an identical TypeCode passes equal; an Any holding anything else throws
        // BAD_TYPECODE.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        }
        else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return IDocumentVersionInfo TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // The array size must match the member count; create_struct_tc takes the members in
            // this order, which is also the wire order.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
            org.omg.CORBA.TypeCode type = null;

            // versionInfo
            type = com.prilenor.one.services.publisher.idl.IVersionBaseInfoHelper.type();
            members[0] = new org.omg.CORBA.StructMember("versionInfo", type, null);

            // clientFileName
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[1] = new org.omg.CORBA.StructMember("clientFileName", type, null);

            // fileSize
            type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            members[2] = new org.omg.CORBA.StructMember("fileSize", type, null);

            // The repository id from id() becomes part of the TypeCode that extract compares with
            // equal.
            _type = _orb().create_struct_tc(id(), "IDocumentVersionInfo", members);
        }

        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IDocumentVersionInfo:1.0";
    }

    /**
     * Read IDocumentVersionInfo from a marshalled stream
     */
    public static IDocumentVersionInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Starts from the empty constructor; every field is then overwritten from the stream, in
        // declaration order.
        IDocumentVersionInfo value = new IDocumentVersionInfo();

        // member: versionInfo
        value.versionInfo = com.prilenor.one.services.publisher.idl.IVersionBaseInfoHelper.read(istream);

        // member: clientFileName
        value.clientFileName = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: fileSize
        value.fileSize = istream.read_longlong();

        return value;
    }

    /**
     * Write IDocumentVersionInfo into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IDocumentVersionInfo value)
    {
        // member: versionInfo
        com.prilenor.one.services.publisher.idl.IVersionBaseInfoHelper.write(ostream, value.versionInfo);

        // member: clientFileName
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.clientFileName);

        // member: fileSize
        ostream.write_longlong(value.fileSize);
    }
}
