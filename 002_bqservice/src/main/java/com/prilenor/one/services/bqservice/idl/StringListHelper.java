package com.prilenor.one.services.bqservice.idl;

/**
 * Helper class for : StringList
 * 
 */
public class StringListHelper{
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
            // Elements are narrow strings (tk_string), unlike IStringList, whose elements are
            // wide. Both map to String[], but their encodings differ.
            _memberType = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
            org.omg.CORBA.TypeCode _seqType = _orb().create_sequence_tc( 0, _memberType);
            _type = _orb().create_alias_tc(StringListHelper.id(), "StringList", _seqType);
            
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
        return "IDL:com/prilenor/one/services/bqservice/idl/StringList:1.0";
    }

    /**
     * Read the Sequence from an input stream
     * @param in the input stream
     * @return the sequence type
     */
    public static java.lang.String[] read(org.omg.CORBA.portable.InputStream in){
        java.lang.String[] _result;

        // An unsigned count above Integer.MAX_VALUE becomes negative here, and the allocation
        // throws NegativeArraySizeException. Zero yields an empty array.
        int len = in.read_ulong();
        _result = new java.lang.String[len];
        try
        {
            type().content_type();
            for( int _idx = 0; _idx < len; _idx++)
            {
                // Elements are read directly with read_string, matching write_string in write().
                _result[ _idx] = in.read_string();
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
        // The count goes first, then the elements. A null array throws NullPointerException at
        // val.length.
        out.write_ulong( val.length);
        for( int _idx = 0; _idx < val.length; _idx++)
        {
            out.write_string( val[ _idx]);
        }
    } // write
}
