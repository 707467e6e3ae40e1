/*
 * Marshals IBusinessServiceInfo values under this package's repository id, and hands the actual
 * stream encoding to the helper of the same name in the base services idl package. insert and
 * extract carry a value through a CORBA Any. Both depend on type(), which builds an alias type
 * code once and keeps it in a static field.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

import org.omg.CORBA.TypeCode;

/** 
 * IBusinessServiceInfoHelper
 */
public class IBusinessServiceInfoHelper  {
    private static TypeCode _type;

    public static void insert(org.omg.CORBA.Any any, IBusinessServiceInfo that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
    } /* insert */


    public static IBusinessServiceInfo extract(org.omg.CORBA.Any any) {
        // equivalent compares type codes with aliases stripped, unlike equal. An Any tagged with
        // the base package's unaliased code therefore also passes, while any other type raises
        // BAD_TYPECODE.
        if( any.type().equivalent(type()) ) {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        } else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    } /* extract */


    /**
     * Aliases the base type code from com.prilenor.one.services.idl.IBusinessServiceInfoHelper under
     * this package's repository id.
     */
    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
            org.omg.CORBA.TypeCode _typeof = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type();
            _type = _orb().create_alias_tc((String)IBusinessServiceInfoHelper.id(), (String)"IBusinessServiceInfo", _typeof);
        } /* if */
        return _type;
    } /* type */


    public static org.omg.CORBA.ORB _orb() {
        org.omg.CORBA.ORB o = org.omg.CORBA.ORB.init();
        return o;
    } /* _orb */


    public static String id() {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IBusinessServiceInfo:1.0";
    } /* id */


    public static IBusinessServiceInfo read(org.omg.CORBA.portable.InputStream in) {
        // No alias handling is needed on the stream, because an alias changes only the type code
        // and not the encoded bytes.
        return (com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(in));
    } /* read */


   
	public static void write(org.omg.CORBA.portable.OutputStream out, IBusinessServiceInfo _value) {
        com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write(out,_value);
    } /* write */
} /* IBusinessServiceInfoHelper */
