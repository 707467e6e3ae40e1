/*
 * Converts the IPortalObjectEnum discriminator to and from CORBA streams and Any values, and
 * builds its enum TypeCode once. write and read carry the value as a single unsigned long. insert
 * and extract send an Any through those same two methods. type() supplies the TypeCode that insert
 * stamps on an Any and that extract compares against.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;

public class IPortalObjectEnumHelper {

    /**
     * Null until the first type() call; after that, insert, extract and the holder class all reuse
     * the same object.
     */
    private static org.omg.CORBA.TypeCode _type;

    public IPortalObjectEnumHelper()
    {}

    /**
     * Marshals the value into a scratch output stream, then loads those bytes back into the Any,
     * so the Any holds both the type code and the encoded value.
     */
    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.publisher.idl.IPortalObjectEnum that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.prilenor.one.services.publisher.idl.IPortalObjectEnum extract(org.omg.CORBA.Any any)
    {
        // An Any whose type code differs structurally is refused with BAD_TYPECODE before any
        // bytes are read.
        if(!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Each name's position is its wire number: CDR sends an enum as the unsigned long of
            // its index. HOST, seventh in this list, therefore travels as 6, and this order has to
            // agree with the numbers value() returns and from_int accepts.
            String[] members = {
                    "EMPTY",
                    "PORTALSUBJECT",
                    "OBJECTTYPE",
                    "CATEGORY",
                    "CATEGORYCHANNEL",
                    "USERCHANNEL",
                    "HOST",
                    "DATABASE",
                    "DATABASESERVER",
                    "DATASOURCE",
                    "LINK",
                    "EXTERNALLINK",
                    "PUBLISHERRATING",
                    "DOCUMENT",
                    "VERSIONEDCOLLECTION",
                    "PARAMETER",
                    "JOB",
                    "SQRJOB",
                    "SPFSET",
                    "VERSIONEDSPFSET",
                    "JOBOUTPUT",
                    "SQRJOBOUTPUT",
                    "FUNCTIONDESCRIPTOR",
                    "PLATFORM",
                    "SQRENGINE",
                    "SQRSUBSERVICE",
                    "PORTALPROPERTIES",
                    "SEARCHDESCRIPTOR",
                    "BQYDOCUMENT",
                    "OCEDOCUMENT",
                    "BQYJOBOUTPUT",
                    "BQYJOB",
                    "PRODUCT",
                    "SQRJOBMODEL",
                    "PRINTERPHYSICALRESOURCE",
                    "OUTPUTDIRPHYSICALRESOURCE",
                    "PROGRAM",
                    "VERSIONINFO",
                    "BQYJOBVERSIONINFO",
                    "COLLECTIONVERSIONINFO",
                    "DOCUMENTVERSIONINFO",
                    "JOBVERSIONINFO",
                    "OCEVERSIONINFO",
                    "PROGRAMVERSIONINFO",
                    "SPFCOLLECTIONVERSIONINFO"
            };
            _type = _orb().create_enum_tc(id(), "IPortalObjectEnum", members);
        }
        return _type;
    }

    public static ORB _orb() {
        // ORB.init() with no arguments returns the process-wide singleton ORB, used here only to
        // create the type code.
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPortalObjectEnum:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IPortalObjectEnum read(org.omg.CORBA.portable.InputStream istream)
    {
        return com.prilenor.one.services.publisher.idl.IPortalObjectEnum.from_int(istream.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IPortalObjectEnum value)
    {
        ostream.write_ulong(value.value());
    }

}
