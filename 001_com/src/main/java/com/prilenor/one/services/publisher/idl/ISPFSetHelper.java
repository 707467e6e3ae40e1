/*
 * Converts ISPFSet values between Java objects and CORBA streams or Any values, and builds the
 * struct TypeCode that describes them. type() lays out twelve members, and read() and write() walk
 * the same twelve fields in the same order. insert() and extract() wrap that stream code with the
 * TypeCode. The TypeCode is built on the first call and reused afterwards.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class FOR IDL structure : ISPFSet
 */ 
public class ISPFSetHelper
{
    /**
     * Internal TypeCode value.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert method for ISPFSet.
     * @param a the Any
     * @param t the structure to insert into the Any
     */
    public static void insert(final org.omg.CORBA.Any a, final com.prilenor.one.services.publisher.idl.ISPFSet t)
    {
        // The Any's TypeCode is set before the fields are marshalled into the output stream the
        // Any itself creates, so the Any then describes its own contents.
        a.type(type());
        write(a.create_output_stream(), t);
    }

    /**
     * Extract method for ISPFSet.
     * @param a The Any to extract the structure from.
     * @return The extracted structure.
     */
    public static com.prilenor.one.services.publisher.idl.ISPFSet extract(final org.omg.CORBA.Any a)
    {
        // equal() is an exact TypeCode comparison, stricter than the equivalent() check
        // ISPFSetInfoArrayHelper uses, so an Any typed with an alias of ISPFSet is rejected with
        // BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        // Fields come back in the same order write() put them in, through the stream the Any
        // provides.
        return read(a.create_input_stream());
    }

    /** 
     * Return the ISPFSet TypeCode.
     * @return The TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built lazily and cached in _type, so later calls skip the ORB work.
        if (_type == null)
        {
            // The member indexes 0 to 11 must line up with the field order used in read() and
            // write(); inserting a member here without changing both of those would desynchronise
            // the wire layout.
            org.omg.CORBA.StructMember[] _members=new org.omg.CORBA.StructMember[12];
            org.omg.CORBA.TypeCode _tcOf_members0=null;
            // Every String member except htmlObjects is described with the IUuid TypeCode rather
            // than a plain string one.
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("spf",_tcOf_members0,null);
            org.omg.CORBA.TypeCode _tcOf_members1=null;
            _tcOf_members1 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("versionedSPF",_tcOf_members1,null);
            org.omg.CORBA.TypeCode _tcOf_members2=null;
            _tcOf_members2 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("bqd",_tcOf_members2,null);
            org.omg.CORBA.TypeCode _tcOf_members3=null;
            _tcOf_members3 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[3] = new org.omg.CORBA.StructMember("hp",_tcOf_members3,null);
            org.omg.CORBA.TypeCode _tcOf_members4=null;
            _tcOf_members4 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[4] = new org.omg.CORBA.StructMember("csv",_tcOf_members4,null);
            org.omg.CORBA.TypeCode _tcOf_members5=null;
            _tcOf_members5 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[5] = new org.omg.CORBA.StructMember("ps",_tcOf_members5,null);
            org.omg.CORBA.TypeCode _tcOf_members6=null;
            _tcOf_members6 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[6] = new org.omg.CORBA.StructMember("listing",_tcOf_members6,null);
            org.omg.CORBA.TypeCode _tcOf_members7=null;
            _tcOf_members7 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[7] = new org.omg.CORBA.StructMember("htmlTOC",_tcOf_members7,null);
            org.omg.CORBA.TypeCode _tcOf_members8=null;
            // htmlObjects is a String[][] and takes the IUuidTable TypeCode.
            _tcOf_members8 = com.prilenor.one.services.publisher.idl.IUuidTableHelper.type();
            _members[8] = new org.omg.CORBA.StructMember("htmlObjects",_tcOf_members8,null);
            org.omg.CORBA.TypeCode _tcOf_members9=null;
            _tcOf_members9 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[9] = new org.omg.CORBA.StructMember("pdf",_tcOf_members9,null);
            org.omg.CORBA.TypeCode _tcOf_members10=null;
            // isSecure is the only primitive member, so its TypeCode comes straight from the ORB.
            _tcOf_members10=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[10] = new org.omg.CORBA.StructMember("isSecure",_tcOf_members10,null);
            org.omg.CORBA.TypeCode _tcOf_members11=null;
            _tcOf_members11 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[11] = new org.omg.CORBA.StructMember("securityFile",_tcOf_members11,null);
            // The struct TypeCode carries the repository ID from id() and the name "ISPFSet" along
            // with the twelve members.
            _type = _orb().create_struct_tc(id(),"ISPFSet",_members);
        }
        return _type;
    }

    /**
     * ORB.init() with no arguments returns the process-wide singleton ORB, used here only as a
     * TypeCode factory.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the ISPFSet IDL ID.
     * @return The ID.
     */
    public static String id()
    {
        // This ID is built into the TypeCode, so changing it changes what extract() accepts.
        return "IDL:com/prilenor/one/services/publisher/idl/ISPFSet:1.0";
    }

    /**
     * Read ISPFSet from a marshalled stream.
     * @param istream The input stream from which to read
     * @return The read structure
     */
    public static com.prilenor.one.services.publisher.idl.ISPFSet read(final org.omg.CORBA.portable.InputStream istream)
    {
        // A blank struct is created and then filled one field at a time, in stream order.
        com.prilenor.one.services.publisher.idl.ISPFSet new_one = new com.prilenor.one.services.publisher.idl.ISPFSet();
        new_one.spf=IUuidHelper.read(istream);
        new_one.versionedSPF=IUuidHelper.read(istream);
        new_one.bqd=IUuidHelper.read(istream);
        new_one.hp=IUuidHelper.read(istream);
        new_one.csv=IUuidHelper.read(istream);
        new_one.ps=IUuidHelper.read(istream);
        new_one.listing=IUuidHelper.read(istream);
        new_one.htmlTOC=IUuidHelper.read(istream);
        // The table sits between htmlTOC and pdf on the wire, so its own length-prefixed layout
        // has to be consumed fully before pdf is read.
        new_one.htmlObjects = IUuidTableHelper.read(istream);
        new_one.pdf=IUuidHelper.read(istream);
        // isSecure is a single boolean read between pdf and securityFile.
        new_one.isSecure=istream.read_boolean();
        new_one.securityFile=IUuidHelper.read(istream);
        return new_one;
    }

    /**
     * Write ISPFSet into a marshalled stream.
     * @param ostream The output stream into which to write the ISPFSet
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream,
                             final com.prilenor.one.services.publisher.idl.ISPFSet value)
    {
        // This mirrors read() field by field. A null value throws NullPointerException here,
        // before anything is written.
        IUuidHelper.write(ostream,value.spf);
        IUuidHelper.write(ostream,value.versionedSPF);
        IUuidHelper.write(ostream,value.bqd);
        IUuidHelper.write(ostream,value.hp);
        IUuidHelper.write(ostream,value.csv);
        IUuidHelper.write(ostream,value.ps);
        IUuidHelper.write(ostream,value.listing);
        IUuidHelper.write(ostream,value.htmlTOC);
        IUuidTableHelper.write(ostream,value.htmlObjects);
        IUuidHelper.write(ostream,value.pdf);
        // isSecure is written as a boolean at the same position read() expects it.
        ostream.write_boolean(value.isSecure);
        IUuidHelper.write(ostream,value.securityFile);
    }

}
