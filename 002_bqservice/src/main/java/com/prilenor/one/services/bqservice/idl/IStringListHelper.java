package com.prilenor.one.services.bqservice.idl;

/**
 * Helper class for : IStringList
 * 
 */
public class IStringListHelper{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Insert Sequence type into an Any
     * @param a an Any
     * @param s Sequence type
     */
    public static void insert(org.omg.CORBA.Any a, java.lang.String[] s){
        a.type(type());
        write(a.create_output_stream(), s);
    }

    /**
     * Extract Sequence type from an Any
     * @ return Sequence type
     */
    public static java.lang.String[] extract(org.omg.CORBA.Any a){
        if (!a.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /**
     * @return the type code for Sequence
     */
    public static org.omg.CORBA.TypeCode type(){
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _memberType;
            // Elements are IString, so each one is written as a wstring. This is why IStringList
            // and StringList differ on the wire even though both map to String[].
            _memberType = IStringHelper.type();
            org.omg.CORBA.TypeCode _seqType = _orb().create_sequence_tc( 0, _memberType);
            _type = _orb().create_alias_tc(IStringListHelper.id(), "IStringList", _seqType);
            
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
     * @return the repository IDs for the Sequence
     */
    public static String id(){
        return "IDL:com/prilenor/one/services/bqservice/idl/IStringList:1.0";
    }

    /**
     * Read the Sequence from an input stream
     * @param in the input stream
     * @return the sequence type
     */
    public static java.lang.String[] read(org.omg.CORBA.portable.InputStream in){
        java.lang.String[] _result;

        // Values above Integer.MAX_VALUE arrive negative and make the allocation throw
        // NegativeArraySizeException. Zero gives an empty array.
        int len = in.read_ulong();
        _result = new java.lang.String[len];
        try
        {
            type().content_type();
            for( int _idx = 0; _idx < len; _idx++)
            {
                _result[ _idx] = IStringHelper.read( in);
            }
        }
        catch( org.omg.CORBA.TypeCodePackage.BadKind e)
        {
        }
        return _result;
    } // read

    /**
     * Write the Sequence to an output stream
     * @param out the output stream
     * @param val the array to write to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, java.lang.String[] val){
        // The length prefix goes first, then each element, matching read(). A null array fails at
        // val.length.
        out.write_ulong( val.length);
        for( int _idx = 0; _idx < val.length; _idx++)
        {
            IStringHelper.write(out, val[ _idx]);
        }
    } // write
}
