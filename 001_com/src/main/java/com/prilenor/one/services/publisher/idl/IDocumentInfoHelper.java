/*
 * Converts IDocumentInfo structs between Java objects, CORBA Any values and marshalled streams.
 * type() builds and caches the struct TypeCode from the nested versioned TypeCode plus a boolean.
 * insert and extract use that TypeCode to stamp or check an Any. read and write walk the members
 * in the same order, versioned then maximized. The three must stay in step, because the stream
 * carries no member names.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;

public class IDocumentInfoHelper
{
    /**
     * Insert Type IDocumentInfo into an any
     */
    public static void insert(org.omg.CORBA.Any any, IDocumentInfo that) 
    {
        any.type(type());
        // The TypeCode is set first so that the Any describes the bytes that write then puts into
        // its output stream.
        write(any.create_output_stream(), that);
    }

    /**
     * Extract IDocumentInfo from an any
     */
    public static IDocumentInfo extract(org.omg.CORBA.Any any)
    {
        // equal demands the exact TypeCode, repository id and member names included; a mismatch
        // throws BAD_TYPECODE rather than reading bytes of another type.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        }
        else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return IDocumentInfo TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call while still null, then reused; it depends on
        // IVersionedDocumentInfoHelper.type() for the nested member.
        if (_type == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode type = null;

            // versioned
            type = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.type();
            members[0] = new org.omg.CORBA.StructMember("versioned", type, null);

            // maximized
            type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[1] = new org.omg.CORBA.StructMember("maximized", type, null);

            _type = _orb().create_struct_tc(id(), "IDocumentInfo", members);
        }

        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IDocumentInfo:1.0";
    }

    /**
     * Read IDocumentInfo from a marshalled stream
     */
    public static IDocumentInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        IDocumentInfo value = new IDocumentInfo();

        // member: versioned
        value.versioned = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.read(istream);

        // member: maximized
        value.maximized = istream.read_boolean();

        return value;
    }

    /**
     * Write IDocumentInfo into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IDocumentInfo value)
    {
        // member: versioned
        com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.write(ostream, value.versioned);

        // member: maximized
        ostream.write_boolean(value.maximized);
    }
}
