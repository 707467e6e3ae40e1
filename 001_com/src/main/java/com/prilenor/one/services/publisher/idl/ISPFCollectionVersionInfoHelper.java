package com.prilenor.one.services.publisher.idl;

/**
 * Helper class FOR IDL structure : ISPFCollectionVersionInfo
 */ 
public class ISPFCollectionVersionInfoHelper
{
    /**
     * Internal TypeCode value.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert method for ISPFCollectionVersionInfo.
     * @param a the Any
     * @param t the structure to insert into the Any
     */
    public static void insert(final org.omg.CORBA.Any a, final com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfo t)
    {
        // Sets the Any's TypeCode to this struct's before the value is written, so extract's
        // equal() check can match.
        a.type(type());
        write(a.create_output_stream(), t);
    }

    /**
     * Extract method for ISPFCollectionVersionInfo.
     * @param a The Any to extract the structure from.
     * @return The extracted structure.
     */
    public static com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfo extract(final org.omg.CORBA.Any a)
    {
        // equal() requires an identical TypeCode, including repository ID and member names. Any
        // other type in the Any raises BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    /** 
     * Return the ISPFCollectionVersionInfo TypeCode.
     * @return The TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on first use and then cached in _type. Member order here must
        // match the order in read and write.
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members=new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode _tcOf_members0=null;
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.ICollectionVersionInfoHelper.type();
            _members[0]=new org.omg.CORBA.StructMember("collectionInfo",_tcOf_members0,null);
            org.omg.CORBA.TypeCode _tcOf_members1=null;
            // spf is a Java String but is described with the IUuid TypeCode, matching IUuidHelper
            // in read and write.
            _tcOf_members1 = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("spf",_tcOf_members1,null);
            org.omg.CORBA.TypeCode _tcOf_members2=null;
            _tcOf_members2 = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("clientFileName",_tcOf_members2,null);
            org.omg.CORBA.TypeCode _tcOf_members3=null;
            // tk_longlong is the 64-bit signed type that matches the Java long fileSize.
            _tcOf_members3=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
            _members[3] = new org.omg.CORBA.StructMember("fileSize",_tcOf_members3,null);
            org.omg.CORBA.TypeCode _tcOf_members4=null;
            _tcOf_members4 = com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfoHelper.type();
            _members[4]=new org.omg.CORBA.StructMember("outopts",_tcOf_members4,null);
            _type = _orb().create_struct_tc(id(),"ISPFCollectionVersionInfo",_members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // The no-argument ORB.init() returns the singleton ORB, used here only as a TypeCode
        // factory.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the ISPFCollectionVersionInfo IDL ID.
     * @return The ID.
     */
    public static String id()
    {
        // Repository ID. Peers must use the same string for the TypeCodes to compare equal.
        return "IDL:com/prilenor/one/services/publisher/idl/ISPFCollectionVersionInfo:1.0";
    }

    /**
     * Read ISPFCollectionVersionInfo from a marshalled stream.
     * @param istream The input stream from which to read
     * @return The read structure
     */
    public static com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfo read(final org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfo new_one = new com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfo();
        // Fields are read in the exact order write emits them. Reordering either side misaligns
        // every later field.
        new_one.collectionInfo = ICollectionVersionInfoHelper.read(istream);
        new_one.spf=IUuidHelper.read(istream);
        new_one.clientFileName=IStringHelper.read(istream);
        new_one.fileSize=istream.read_longlong();
        new_one.outopts = ISPFOutputOptionsInfoHelper.read(istream);
        return new_one;
    }

    /**
     * Write ISPFCollectionVersionInfo into a marshalled stream.
     * @param ostream The output stream into which to write the ISPFCollectionVersionInfo
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream,
                             final com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfo value)
    {
        // A null value throws NullPointerException at the first field access.
        ICollectionVersionInfoHelper.write(ostream,value.collectionInfo);
        IUuidHelper.write(ostream,value.spf);
        IStringHelper.write(ostream,value.clientFileName);
        ostream.write_longlong(value.fileSize);
        ISPFOutputOptionsInfoHelper.write(ostream,value.outopts);
    }

}
