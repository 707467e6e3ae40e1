/*
 * Marshals ICategoryInfo values to and from CORBA streams and Any containers, and builds the
 * struct typecode that describes them. read and write handle the fields in one fixed order,
 * baseInfo then children, and pass each field to its own helper. insert and extract wrap those
 * stream calls around an Any, after setting or checking its typecode. The typecode is built on the
 * first request and kept in a static field that insert, extract and the holder class all use.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : ICategoryInfo
 */
public class ICategoryInfoHelper
{
    /**
     * The typecode is set on the Any before writing, so a later extract can check it against
     * type().
     */
    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.ICategoryInfo that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
    }
    
    public static com.prilenor.one.services.publisher.idl.ICategoryInfo extract(org.omg.CORBA.Any a) {
        // equal is the strict comparison, so any other typecode raises BAD_TYPECODE before a
        // stream is opened.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }
    
    /**
     * Cached struct typecode; null until type() first builds it.
     */
    private static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null)
        {
            // The member order here must match the order that read and write use on the wire.
            org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.type();
            _members0[0] = new org.omg.CORBA.StructMember("baseInfo", _tcOf_members0, null);
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.type();
            _members0[1] = new org.omg.CORBA.StructMember("children", _tcOf_members0, null);
            _type = _orb().create_struct_tc(com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.id(),"ICategoryInfo",_members0);
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/ICategoryInfo:1.0";
    }
    
    public static com.prilenor.one.services.publisher.idl.ICategoryInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.ICategoryInfo value = new com.prilenor.one.services.publisher.idl.ICategoryInfo();
        value.baseInfo = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.read(istream);
        value.children = com.prilenor.one.services.publisher.idl.IUuidArrayHelper.read(istream);
        return value;
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.ICategoryInfo value)
    {
        com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.write(ostream,value.baseInfo);
        com.prilenor.one.services.publisher.idl.IUuidArrayHelper.write(ostream,value.children);
    }
    
}
