package com.prilenor.one.services.bqservice.idl;

/**
 * Helper class for : IUuid
 * 
 */
public class IUuidHelper{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Insert Alias type into an Any
     * @param a an Any
     * @param s Alias type
     */
    public static void insert(org.omg.CORBA.Any a, String s){
        a.type(type());
        write(a.create_output_stream(), s);
    }

    /**
     * Extract Alias type from an Any
     * @ return Alias type
     */
    public static String extract(org.omg.CORBA.Any a){
        // Because equivalent() looks through aliases, a value typed with either this alias or its
        // base type is accepted.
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
            // The base type is the IUuid of com.prilenor.one.common.idl. This alias only adds its own
            // repository ID and name, so the wire form is the same as the base type.
            _original_type = com.prilenor.one.common.idl.IUuidHelper.type();
            _type = _orb().create_alias_tc(IUuidHelper.id(), "IUuid", _original_type);
            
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
        return "IDL:com/prilenor/one/services/bqservice/idl/IUuid:1.0";
    }

    /**
     * Read the Alias from an input stream
     * @param in the input stream
     * @return the Alias type
     */
    public static String read(org.omg.CORBA.portable.InputStream in){
        // Decoding is left to the common helper, so both aliases stay byte-compatible.
        return com.prilenor.one.common.idl.IUuidHelper.read(in);
    } // read

    /**
     * Write the Alias to an output stream
     * @param out the output stream
     * @param val the Alias type to write to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, String val){
        com.prilenor.one.common.idl.IUuidHelper.write(out, val);
    } // write
}
