package com.prilenor.one.services.publisher.idl;

/**
 * Helper class FOR IDL structure : ISPFSetInfo
 */ 
public class ISPFSetInfoHelper
{
    /**
     * Internal TypeCode value.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert method for ISPFSetInfo.
     * @param a the Any
     * @param t the structure to insert into the Any
     */
    public static void insert(final org.omg.CORBA.Any a, final com.prilenor.one.services.publisher.idl.ISPFSetInfo t)
    {
        // Sets the Any's TypeCode to this struct's before the value is written, so extract's
        // equal() check can match.
        a.type(type());
        write(a.create_output_stream(), t);
    }

    /**
     * Extract method for ISPFSetInfo.
     * @param a The Any to extract the structure from.
     * @return The extracted structure.
     */
    public static com.prilenor.one.services.publisher.idl.ISPFSetInfo extract(final org.omg.CORBA.Any a)
    {
        // equal() requires an identical TypeCode, including repository ID and member names. Any
        // other type in the Any raises BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    /** 
     * Return the ISPFSetInfo TypeCode.
     * @return The TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on first use and then cached. The first call also triggers
        // construction of the nested IBaseObjectInfo and ISPFSet TypeCodes.
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members=new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members0=null;
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.type();
            _members[0]=new org.omg.CORBA.StructMember("baseInfo",_tcOf_members0,null);
            org.omg.CORBA.TypeCode _tcOf_members1=null;
            _tcOf_members1 = com.prilenor.one.services.publisher.idl.ISPFSetHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("spfInfo",_tcOf_members1,null);
            _type = _orb().create_struct_tc(id(),"ISPFSetInfo",_members);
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
     * Return the ISPFSetInfo IDL ID.
     * @return The ID.
     */
    public static String id()
    {
        // Repository ID. Peers must use the same string for the TypeCodes to compare equal.
        return "IDL:com/prilenor/one/services/publisher/idl/ISPFSetInfo:1.0";
    }

    /**
     * Read ISPFSetInfo from a marshalled stream.
     * @param istream The input stream from which to read
     * @return The read structure
     */
    public static com.prilenor.one.services.publisher.idl.ISPFSetInfo read(final org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.ISPFSetInfo new_one = new com.prilenor.one.services.publisher.idl.ISPFSetInfo();
        // baseInfo is read before spfInfo, matching write. Swapping them would misread both
        // members.
        new_one.baseInfo = IBaseObjectInfoHelper.read(istream);
        new_one.spfInfo = ISPFSetHelper.read(istream);
        return new_one;
    }

    /**
     * Write ISPFSetInfo into a marshalled stream.
     * @param ostream The output stream into which to write the ISPFSetInfo
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream,
                             final com.prilenor.one.services.publisher.idl.ISPFSetInfo value)
    {
        // A null value throws NullPointerException here.
        IBaseObjectInfoHelper.write(ostream,value.baseInfo);
        ISPFSetHelper.write(ostream,value.spfInfo);
    }

}
