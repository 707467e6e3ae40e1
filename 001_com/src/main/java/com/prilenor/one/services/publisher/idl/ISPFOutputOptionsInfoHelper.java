package com.prilenor.one.services.publisher.idl;

/**
 * Helper class FOR IDL structure : ISPFOutputOptionsInfo
 */ 
public class ISPFOutputOptionsInfoHelper
{
    /**
     * Internal TypeCode value.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert method for ISPFOutputOptionsInfo.
     * @param a the Any
     * @param t the structure to insert into the Any
     */
    public static void insert(final org.omg.CORBA.Any a, final com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo t)
    {
        // Sets the Any's TypeCode to this struct's before the value is written, so extract's
        // equal() check can match.
        a.type(type());
        write(a.create_output_stream(), t);
    }

    /**
     * Extract method for ISPFOutputOptionsInfo.
     * @param a The Any to extract the structure from.
     * @return The extracted structure.
     */
    public static com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo extract(final org.omg.CORBA.Any a)
    {
        // equal() requires an identical TypeCode, including repository ID and member names. Any
        // other type in the Any raises BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    /** 
     * Return the ISPFOutputOptionsInfo TypeCode.
     * @return The TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on first use and then cached in _type.
        if (_type == null)
        {
            // Eight slots: cmdline at index 0, then the seven flags at indexes 1 through 7, in the
            // same order as read and write.
            org.omg.CORBA.StructMember[] _members=new org.omg.CORBA.StructMember[8];
            org.omg.CORBA.TypeCode _tcOf_members0=null;
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("cmdline",_tcOf_members0,null);
            org.omg.CORBA.TypeCode _tcOf_members1=null;
            // Each flag uses the primitive boolean TypeCode. In CDR encoding each flag takes one
            // octet.
            _tcOf_members1=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[1] = new org.omg.CORBA.StructMember("bqy",_tcOf_members1,null);
            org.omg.CORBA.TypeCode _tcOf_members2=null;
            _tcOf_members2=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[2] = new org.omg.CORBA.StructMember("csv",_tcOf_members2,null);
            org.omg.CORBA.TypeCode _tcOf_members3=null;
            _tcOf_members3=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[3] = new org.omg.CORBA.StructMember("hp",_tcOf_members3,null);
            org.omg.CORBA.TypeCode _tcOf_members4=null;
            _tcOf_members4=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[4] = new org.omg.CORBA.StructMember("html",_tcOf_members4,null);
            org.omg.CORBA.TypeCode _tcOf_members5=null;
            _tcOf_members5=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[5] = new org.omg.CORBA.StructMember("lp",_tcOf_members5,null);
            org.omg.CORBA.TypeCode _tcOf_members6=null;
            _tcOf_members6=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[6] = new org.omg.CORBA.StructMember("pdf",_tcOf_members6,null);
            org.omg.CORBA.TypeCode _tcOf_members7=null;
            _tcOf_members7=_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[7] = new org.omg.CORBA.StructMember("ps",_tcOf_members7,null);
            _type = _orb().create_struct_tc(id(),"ISPFOutputOptionsInfo",_members);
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
     * Return the ISPFOutputOptionsInfo IDL ID.
     * @return The ID.
     */
    public static String id()
    {
        // Repository ID. Peers must use the same string for the TypeCodes to compare equal.
        return "IDL:com/prilenor/one/services/publisher/idl/ISPFOutputOptionsInfo:1.0";
    }

    /**
     * Read ISPFOutputOptionsInfo from a marshalled stream.
     * @param istream The input stream from which to read
     * @return The read structure
     */
    public static com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo read(final org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo new_one = new com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo();
        // cmdline is read first, then the seven booleans. The flags are positional, so swapping
        // two read lines silently swaps their values instead of failing.
        new_one.cmdline=IStringHelper.read(istream);
        new_one.bqy=istream.read_boolean();
        new_one.csv=istream.read_boolean();
        new_one.hp=istream.read_boolean();
        new_one.html=istream.read_boolean();
        new_one.lp=istream.read_boolean();
        new_one.pdf=istream.read_boolean();
        new_one.ps=istream.read_boolean();
        return new_one;
    }

    /**
     * Write ISPFOutputOptionsInfo into a marshalled stream.
     * @param ostream The output stream into which to write the ISPFOutputOptionsInfo
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream,
                             final com.prilenor.one.services.publisher.idl.ISPFOutputOptionsInfo value)
    {
        // A null value throws NullPointerException here. The write order must mirror read exactly.
        IStringHelper.write(ostream,value.cmdline);
        ostream.write_boolean(value.bqy);
        ostream.write_boolean(value.csv);
        ostream.write_boolean(value.hp);
        ostream.write_boolean(value.html);
        ostream.write_boolean(value.lp);
        ostream.write_boolean(value.pdf);
        ostream.write_boolean(value.ps);
    }

}
