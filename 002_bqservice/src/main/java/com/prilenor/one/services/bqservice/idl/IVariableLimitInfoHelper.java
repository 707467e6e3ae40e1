package com.prilenor.one.services.bqservice.idl;

/**
 * Helper class for : IVariableLimitInfo
 * 
 */
public class IVariableLimitInfoHelper{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Insert IVariableLimitInfo into an Any
     * @param a an Any
     * @param s IVariableLimitInfo
     */
    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IVariableLimitInfo s){
        a.type(type());
        write(a.create_output_stream(), s);
    }

    /**
     * Extract IVariableLimitInfo from an Any
     * @ return IVariableLimitInfo
     */
    public static com.prilenor.one.services.bqservice.idl.IVariableLimitInfo extract(org.omg.CORBA.Any a){
        // This uses equal() rather than equivalent(), unlike the alias and sequence helpers. An
        // Any whose type code is an alias of this struct is therefore rejected.
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /**
     * @return the type code for IVariableLimitInfo
     */
    public static org.omg.CORBA.TypeCode type(){
        if (_type == null)
        {
            // Member order must match the order in read() and write(): queryVarLimits first, then
            // olapVarLimits.
            org.omg.CORBA.StructMember _members[]= new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _member;
            _member = IQueryVariableLimitList2Helper.type();
            // No IDLType is attached, only the member name and type code.
            _members[ 0] = new org.omg.CORBA.StructMember("queryVarLimits", _member, null);
            _member = IOLAPMemberSelectionListHelper.type();
            _members[ 1] = new org.omg.CORBA.StructMember("olapVarLimits", _member, null);
            _type = _orb().create_struct_tc( IVariableLimitInfoHelper.id(), "IVariableLimitInfo", _members);
        }
        return _type;
    }

    /**
     * Obtain the default ORB object
     * @return default ORB object
     */
    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    /**
     * @return the repository IDs for the IDL type
     */
    public static String id(){
        return "IDL:com/prilenor/one/services/bqservice/idl/IVariableLimitInfo:1.0";
    }

    /**
     * Read IVariableLimitInfo from a stream
     * @param in the input stream
     * @return the read IVariableLimitInfo
     */
    public static com.prilenor.one.services.bqservice.idl.IVariableLimitInfo read(org.omg.CORBA.portable.InputStream in){
        com.prilenor.one.services.bqservice.idl.IVariableLimitInfo _s = new com.prilenor.one.services.bqservice.idl.IVariableLimitInfo();
        // Fields are read in declaration order. Swapping these two lines would misread everything
        // after the first list.
        _s.queryVarLimits = IQueryVariableLimitList2Helper.read(in);
        _s.olapVarLimits = IOLAPMemberSelectionListHelper.read(in);
        return _s;
    } // read

    /**
     * Write IVariableLimitInfo to a stream
     * @param out the output stream
     * @param val the IVariableLimitInfo to write
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.IVariableLimitInfo val){
        // val must be non-null, and its fields are written in the same order read() consumes them.
        IQueryVariableLimitList2Helper.write(out, val.queryVarLimits);
        IOLAPMemberSelectionListHelper.write(out, val.olapVarLimits);
    } // write
}
