/*
 * Helper for this package's IStringList alias. type() wraps the common package's IStringList
 * TypeCode in a new alias with this package's repository id. read and write delegate directly to
 * the common helper, so the wire format is the common string list's and only the TypeCode differs.
 */
package com.prilenor.one.services.authentication.idl;

/** helper */
public class IStringListHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static void insert(org.omg.CORBA.Any a, String that[]) {
        a.type(type());
        write(a.create_output_stream(), that);
    }
    
    public static String[] extract(org.omg.CORBA.Any a) {
        // equivalent ignores alias layers, so an Any carrying the common package's IStringList
        // TypeCode is accepted as well.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } 
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Alias type and member type IStringList
            org.omg.CORBA.TypeCode iStringList_type = com.prilenor.one.common.idl.IStringListHelper.type();
            
            // Alias IStringList
            _type = _orb().create_alias_tc (IStringListHelper.id(), "IStringList", iStringList_type);
        }
        return _type;
   }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }
    
    public static String id () {
        return "IDL:com/prilenor/one/services/authentication/idl/IStringList:1.0";
    }
    
    /**
     * Nothing on the wire identifies the alias, so these bytes are identical to a common
     * IStringList.
     */
    public static String[] read(org.omg.CORBA.portable.InputStream in){
        String[] val;
        val = com.prilenor.one.common.idl.IStringListHelper.read(in);
        return val;   
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, String that[]){
        com.prilenor.one.common.idl.IStringListHelper.write(out, that);
    }   
}
