package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.common.idl.IVersionInfo;

/**
 * Helper class for : IVersionInfo
 * 
 */
public class IVersionInfoHelper{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Insert Alias type into an Any
     * @param a an Any
     * @param s  Alias type
     */
    public static void insert(org.omg.CORBA.Any a, IVersionInfo s){
        a.type(type());
        write(a.create_output_stream(), s);
    }

    /**
     * Extract Alias type from an Any
     * @ return  Alias type
     */
    public static IVersionInfo extract(org.omg.CORBA.Any a){
        // equivalent() looks through aliases, so values typed with either this alias or the common
        // base type are accepted.
        if (!a.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    /**
     * @return the type code for Alias
     */
    public static org.omg.CORBA.TypeCode type(){
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _original_type;
            // This is an alias of the IVersionInfo in com.prilenor.one.common.idl. The Java class is
            // the imported one, so both helpers produce and accept the same object type.
            _original_type = com.prilenor.one.common.idl.IVersionInfoHelper.type();
            _type = _orb().create_alias_tc(IVersionInfoHelper.id(), "IVersionInfo", _original_type);
            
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
     * @return the repository IDs for the Alias
     */
    public static String id(){
        return "IDL:com/prilenor/one/services/bqservice/idl/IVersionInfo:1.0";
    }

    /**
     * Read the Alias from an input stream
     * @param in the input stream
     * @return the Alias type
     */
    public static IVersionInfo read(org.omg.CORBA.portable.InputStream in){
        // The alias adds no wire data, so reading and writing delegate to the common helper
        // unchanged.
        return com.prilenor.one.common.idl.IVersionInfoHelper.read(in);
    } // read

    /**
     * Write the Alias to an output stream
     * @param out the output stream
     * @param val the Alias type to write to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IVersionInfo val){
        com.prilenor.one.common.idl.IVersionInfoHelper.write(out, val);
    } // write
}
