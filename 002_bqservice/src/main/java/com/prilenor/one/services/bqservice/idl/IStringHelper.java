package com.prilenor.one.services.bqservice.idl;

/**
 * Helper class for : IString
 * 
 */
public class IStringHelper{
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
        // Both this alias and a bare wstring type code pass, since equivalent() ignores aliases.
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
            // IString is an alias of wstring, so values travel as wide strings. They do not match
            // the narrow strings of StringList on the wire.
            _original_type = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_wstring);
            _type = _orb().create_alias_tc(IStringHelper.id(), "IString", _original_type);
            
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
        return "IDL:com/prilenor/one/services/bqservice/idl/IString:1.0";
    }

    /**
     * Read the Alias from an input stream
     * @param in the input stream
     * @return the Alias type
     */
    public static String read(org.omg.CORBA.portable.InputStream in){
        // Reads exactly one wide string, so the stream must be positioned at an IString value.
        return in.read_wstring();
    } // read

    /**
     * Write the Alias to an output stream
     * @param out the output stream
     * @param val the Alias type to write to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, String val){
        out.write_wstring(val);
    } // write
}
