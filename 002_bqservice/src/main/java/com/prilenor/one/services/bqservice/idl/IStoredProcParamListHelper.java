package com.prilenor.one.services.bqservice.idl;

/**
 * Helper class for : IStoredProcParamList
 *
 */
public class IStoredProcParamListHelper{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Insert Sequence type into an Any
     * @param a an Any
     * @param s Sequence type
     */
    public static void insert(org.omg.CORBA.Any a, IStoredProcParam[] s){
        // The type code is set before writing so the Any carries the alias, not a bare sequence,
        // and extract() can check against it.
        a.type(type());
        write(a.create_output_stream(), s);
    }

    /**
     * Extract Sequence type from an Any
     * @ return Sequence type
     */
    public static IStoredProcParam[] extract(org.omg.CORBA.Any a){
        // equivalent() looks through aliases, so an Any typed as a plain sequence of
        // IStoredProcParam is also accepted. Any other type throws BAD_TYPECODE before anything is
        // read.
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
        // Built on first use and cached. A sequence bound of 0 means unbounded.
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _memberType;
            _memberType = IStoredProcParamHelper.type();
            org.omg.CORBA.TypeCode _seqType = _orb().create_sequence_tc( 0, _memberType);
            _type = _orb().create_alias_tc(IStoredProcParamListHelper.id(), "IStoredProcParamList", _seqType);
            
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
        return "IDL:com/prilenor/one/services/bqservice/idl/IStoredProcParamList:1.0";
    }

    /**
     * Read the Sequence from an input stream
     * @param in the input stream
     * @return the sequence type
     */
    public static IStoredProcParam[] read(org.omg.CORBA.portable.InputStream in){
        IStoredProcParam[] _result;

        // The unsigned count is read into an int, so a count above Integer.MAX_VALUE becomes
        // negative and the allocation throws NegativeArraySizeException. A count of 0 gives an
        // empty array, not null.
        int len = in.read_ulong();
        _result = new IStoredProcParam[len];
        try
        {
            type().content_type();
            for( int _idx = 0; _idx < len; _idx++)
            {
                _result[ _idx] = IStoredProcParamHelper.read( in);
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
    public static void write(org.omg.CORBA.portable.OutputStream out, IStoredProcParam[] val){
        // The count goes first, then each element, in the order read() consumes them. A null array
        // throws NullPointerException here.
        out.write_ulong( val.length);
        for( int _idx = 0; _idx < val.length; _idx++)
        {
            IStoredProcParamHelper.write(out, val[ _idx]);
        }
    } // write
}
