/*
 * Marshals ICSSApplication as an IDL struct of four strings, each read and written through
 * IStringHelper in the order appId, appName, appVersion, productCode. type() builds the struct
 * TypeCode on its first call and caches it. insert and extract pack the struct into an Any or
 * unpack it, and extract rejects an Any whose TypeCode is not equal to that one.
 */
package com.prilenor.one.services.authentication.idl;

public class ICSSApplicationHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static void insert(org.omg.CORBA.Any a, ICSSApplication that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }
    
    public static ICSSApplication extract(org.omg.CORBA.Any a) {
        if (!a.type().equal( type() ) ) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } 
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Create struct members
            org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[4];

            // Struct member: appId
            org.omg.CORBA.TypeCode appId_type = IStringHelper.type();
            // The positions in this array fix the member order that read and write must follow.
            members[0] = new org.omg.CORBA.StructMember("appId", appId_type, null);

            // Struct member: appName
            org.omg.CORBA.TypeCode appName_type = IStringHelper.type();
            members[1] = new org.omg.CORBA.StructMember("appName", appName_type, null);

            // Struct member: appVersion
            org.omg.CORBA.TypeCode appVersion_type = IStringHelper.type();
            members[2] = new org.omg.CORBA.StructMember("appVersion", appVersion_type, null);
            
            // Struct member: productCode
            org.omg.CORBA.TypeCode productCode_type = IStringHelper.type();
            members[3] = new org.omg.CORBA.StructMember("productCode", productCode_type, null);
            
            // Create type 
            _type = _orb().create_struct_tc (ICSSApplicationHelper.id(), "ICSSApplication", members);
        }
        return _type;
   }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }
    
    public static String id () {
        // Repository id passed to create_struct_tc; it also names the element type inside the
        // ICSSApplicationList sequence.
        return "IDL:com/prilenor/one/services/authentication/idl/ICSSApplication:1.0";
    }
    
    /**
     * Example: a stream holding "a", "b", "c", "d" yields appId "a" and productCode "d"; swapping
     * two reads would swap those fields silently, since all four have the same type.
     */
    public static ICSSApplication read(org.omg.CORBA.portable.InputStream in){
        ICSSApplication that = new ICSSApplication();
        
        // Struct member appId
        that.appId = IStringHelper.read(in);
       
        // Struct member appName
        that.appName = IStringHelper.read(in);

        // Struct member appVersion
        that.appVersion = IStringHelper.read(in);
        
        // Struct member productCode
        that.productCode = IStringHelper.read(in);
        
        return that;
    }
    
    /**
     * Must emit the fields in the same order that read consumes them.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, ICSSApplication that){
        // Struct member appId
        IStringHelper.write(out, that.appId);
        
        // Struct member appName
        IStringHelper.write(out, that.appName);
        
        // Struct member appVersion
        IStringHelper.write(out, that.appVersion);
        
        // Struct member productCode
        IStringHelper.write(out, that.productCode);
    }   
}
