/*
 * Marshals an array of ICSSApplication as an unbounded IDL sequence named by the
 * ICSSApplicationList alias. write emits the element count and then each struct. read allocates an
 * array of that length and fills it element by element. type() wraps a sequence of the element
 * struct's TypeCode in the alias and caches the result.
 */
package com.prilenor.one.services.authentication.idl;

public class ICSSApplicationListHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static void insert(org.omg.CORBA.Any a, ICSSApplication that[]) {
        a.type(type());
        write(a.create_output_stream(), that);
    }
    
    public static ICSSApplication[] extract(org.omg.CORBA.Any a) {
        // equivalent, unlike the strict equal used by the struct helpers, compares TypeCodes after
        // stripping aliases, so an Any tagged with the bare sequence type also passes.
        if (!a.type().equivalent(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } 
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Alias type and member type ICSSApplication
            org.omg.CORBA.TypeCode icssApplication_type = ICSSApplicationHelper.type();
            
            // Aliased type ICSSApplicationList
            org.omg.CORBA.TypeCode icssApplicationList_type = _orb().create_sequence_tc(0, icssApplication_type);
            
            // Alias ICSSApplicationList
            _type = _orb().create_alias_tc (ICSSApplicationListHelper.id(), "ICSSApplicationList", icssApplicationList_type);
        }
        // Bound 0 in create_sequence_tc makes the sequence unbounded.
        return _type;
   }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }
    
    public static String id () {
        return "IDL:com/prilenor/one/services/authentication/idl/ICSSApplicationList:1.0";
    }
    
    public static ICSSApplication[] read(org.omg.CORBA.portable.InputStream in){
        ICSSApplication that[];
        // The count comes first on the wire and sizes the array before any element is read.
        int length = in.read_ulong();
        that = new ICSSApplication[length];
        try {
            type().content_type();
            for( int i=0; i<that.length; i++ )
            that[i] = ICSSApplicationHelper.read(in);
        } catch( org.omg.CORBA.TypeCodePackage.BadKind e ){}
        return that;
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, ICSSApplication that[]){
        // The count precedes the elements so that read can size its array; a zero-length array
        // writes only the count.
        out.write_ulong( that.length );
        for (int i=0; i<that.length; i++) {
            ICSSApplicationHelper.write(out, that[i]);
        }
    }   
}
