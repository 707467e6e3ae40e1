/*
 * Marshals single ICommandToken structs. write sends tokenName and tokenDescription through
 * IStringHelper and then isHidden as a CORBA boolean, and read consumes the same three fields in
 * the same order. type() builds the three-member struct typecode once and caches it; insert,
 * extract and the array helper's typecode all depend on it. Unlike the other struct helpers,
 * insert also loads the written bytes back into the Any.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : ICommandToken
 */
public class ICommandTokenHelper
{
    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.ICommandToken that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
        // Turns the output stream into an input stream and has the Any read its value from it
        // under this struct's typecode, so the Any holds the token exactly as just encoded.
        a.read_value(out.create_input_stream(),type());
    }
    
    public static com.prilenor.one.services.publisher.idl.ICommandToken extract(org.omg.CORBA.Any a) {
        // equal demands an exact typecode match; otherwise BAD_TYPECODE is thrown before anything
        // is read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }
    
    /**
     * Cached typecode; null until the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[3];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            _members0[0] = new org.omg.CORBA.StructMember("tokenName",_tcOf_members0,null);
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            _members0[1] = new org.omg.CORBA.StructMember("tokenDescription",_tcOf_members0,null);
            _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members0[2] = new org.omg.CORBA.StructMember("isHidden",_tcOf_members0,null);
            _type = _orb().create_struct_tc(com.prilenor.one.services.publisher.idl.ICommandTokenHelper.id(),"ICommandToken",_members0);
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/ICommandToken:1.0";
    }
    
    public static com.prilenor.one.services.publisher.idl.ICommandToken read(org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.ICommandToken value = new com.prilenor.one.services.publisher.idl.ICommandToken();
        value.tokenName = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);
        value.tokenDescription = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);
        // isHidden comes last, matching its position in write and in the typecode's member list.
        value.isHidden = istream.read_boolean();
        return value;
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.ICommandToken value)
    {
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream,value.tokenName);
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream,value.tokenDescription);
        ostream.write_boolean(value.isHidden);
    }
    
}
