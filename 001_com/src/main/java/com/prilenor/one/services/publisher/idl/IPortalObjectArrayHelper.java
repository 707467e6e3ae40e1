/*
 * Marshals IPortalObject arrays as an unbounded CORBA sequence under the IPortalObjectArray alias.
 * write puts the length as an unsigned long and then each element through IPortalObjectHelper, and
 * read does the same steps in reverse. insert and extract pass an array through an Any. type()
 * builds the alias TypeCode from the element TypeCode on first call and keeps it in _type.
 */
package com.prilenor.one.services.publisher.idl;

public class IPortalObjectArrayHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IPortalObject [] that)    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write(out, that);
        a.read_value (out.create_input_stream (), type ());
    } // insert
    
    public static com.prilenor.one.services.publisher.idl.IPortalObject[] extract (final org.omg.CORBA.Any a) {
        // Uses equivalent(), which looks through aliases, unlike the strict equal() check in
        // IPortalEntityTypeHelper.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    } // extract
    
    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            org.omg.CORBA.TypeCode _array_type = com.prilenor.one.services.publisher.idl.IPortalObjectHelper.type();
            // A bound of 0 makes the sequence unbounded, so arrays of any length share this
            // TypeCode.
            org.omg.CORBA.TypeCode _sequence_type = _orb().create_sequence_tc(0,_array_type);
            _type = _orb().create_alias_tc(com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.id (), "IPortalObjectArray",_sequence_type);
        }
        return _type;
    } // type
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    } // _orb
    
    public static String id ()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPortalObjectArray:1.0";
    } // id
    
    public static com.prilenor.one.services.publisher.idl.IPortalObject[] read (final org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.IPortalObject[] value = null;
        // For example, a stream that starts with length 3 yields a three-slot array, filled by
        // three element reads in stream order.
        int _len0 = istream.read_ulong();
        value = new com.prilenor.one.services.publisher.idl.IPortalObject[_len0];
        try {
            // The content type is fetched but its result is not used.
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++ _o1)
                value[_o1] = com.prilenor.one.services.publisher.idl.IPortalObjectHelper.read (istream);
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {} // silently ignore this exception
        return value;
    } // read

    public static void write (final org.omg.CORBA.portable.OutputStream ostream, final com.prilenor.one.services.publisher.idl.IPortalObject[] value)
        {
        // An empty array writes only the length 0; a null array cannot be written, since its
        // length is read first.
        ostream.write_ulong(value.length);
        for (int _i0=0;_i0 < value.length; ++_i0) {
            com.prilenor.one.services.publisher.idl.IPortalObjectHelper.write (ostream,value[_i0]);
        }
    } // write
} // class IPortalObjectArrayHelper
