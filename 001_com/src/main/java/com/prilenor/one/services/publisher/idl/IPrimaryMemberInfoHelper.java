/*
 * Marshals the IPrimaryMemberInfo struct. type() describes it as a CORBA struct of veInfo,
 * metaType and icon, and read and write move those three fields in that same order through each
 * member's own helper. insert and extract carry the same encoding inside an Any; extract checks
 * the Any's TypeCode before reading. The TypeCode is built once and kept in a static field.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPrimaryMemberInfoHelper
{
    private static TypeCode _type = null;

    public IPrimaryMemberInfoHelper()
    {
    } // ctor


    public static void insert(Any a, IPrimaryMemberInfo that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    } // insert


    public static IPrimaryMemberInfo extract(Any a)
    {
        // equal also compares member and type names, unlike the equivalent check the array helper
        // uses, so only an Any carrying exactly this struct TypeCode is accepted.
        if(!a.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        InputStream in = a.create_input_stream();
        return read(in);
    } // extract


    public static TypeCode type()
    {
        if(_type == null)
        {
            // The three members here must stay in the order read and write use, because the stream
            // carries values only, with no field names.
            StructMember[] _members0 = new StructMember[3];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IVersionElementInfoHelper.type();
            _members0[0] = new StructMember("veInfo", _tcOf_members0, null);
            _tcOf_members0 = IUuidHelper.type();
            _members0[1] = new StructMember("metaType", _tcOf_members0, null);
            _tcOf_members0 = IUuidHelper.type();
            _members0[2] = new StructMember("icon", _tcOf_members0, null);
            _type = _orb().create_struct_tc(id(), "IPrimaryMemberInfo", _members0);
        }
        return _type;
    } // type


    public static ORB _orb()
    {
    	return ORB.init();
    }


    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPrimaryMemberInfo:1.0";
    } // id


    public static IPrimaryMemberInfo read(InputStream istream)
    {
        // Fields are read in the TypeCode's member order; swapping metaType and icon would still
        // parse, since both are IUuid, but would silently exchange their values.
        IPrimaryMemberInfo value = new IPrimaryMemberInfo();
        value.veInfo = IVersionElementInfoHelper.read(istream);
        value.metaType = IUuidHelper.read(istream);
        value.icon = IUuidHelper.read(istream);
        return value;
    } // read


    public static void write(OutputStream ostream, IPrimaryMemberInfo value)
    {
        // A null value throws NullPointerException on the first field access, before anything
        // reaches the stream.
        IVersionElementInfoHelper.write(ostream, value.veInfo);
        IUuidHelper.write(ostream, value.metaType);
        IUuidHelper.write(ostream, value.icon);
    } // write


} // class IPrimaryMemberInfoHelper
