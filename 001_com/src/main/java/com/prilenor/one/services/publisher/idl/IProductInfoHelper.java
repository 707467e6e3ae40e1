/*
 * Marshals the IProductInfo struct. type() declares the members miniInfo, template and
 * primaryFormat, in that order. read and write move the three fields in that same sequence, using
 * IBaseObjectMiniInfoHelper, ICommandTemplateHelper and IStringHelper. insert and extract wrap
 * this encoding in an Any, and extract requires an exact TypeCode match. The TypeCode is built on
 * first use and cached.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IProductInfoHelper
{
    private static TypeCode _type = null;

    public IProductInfoHelper()
    {
    } // ctor


    public static void insert(Any a, IProductInfo that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    } // insert


    public static IProductInfo extract(Any a)
    {
        // equal compares names as well as structure, so only this exact struct TypeCode passes;
        // anything else raises BAD_TYPECODE.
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
            // The member order set here is the wire layout; read and write must keep to it,
            // because no field names are sent.
            StructMember[] _members0 = new StructMember[3];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IBaseObjectMiniInfoHelper.type();
            _members0[0] = new StructMember("miniInfo", _tcOf_members0, null);
            _tcOf_members0 = ICommandTemplateHelper.type();
            _members0[1] = new StructMember("template", _tcOf_members0, null);
            _tcOf_members0 = IStringHelper.type();
            _members0[2] = new StructMember("primaryFormat", _tcOf_members0, null);
            _type = _orb().create_struct_tc(id(), "IProductInfo", _members0);
        }
        return _type;
    } // type


    public static ORB _orb()
    {
    	return ORB.init();
    }


    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IProductInfo:1.0";
    } // id


    public static IProductInfo read(InputStream istream)
    {
        // Returns a fresh struct, with each nested value fully read before the next field starts.
        IProductInfo value = new IProductInfo();
        value.miniInfo = IBaseObjectMiniInfoHelper.read(istream);
        value.template = ICommandTemplateHelper.read(istream);
        value.primaryFormat = IStringHelper.read(istream);
        return value;
    } // read


    public static void write(OutputStream ostream, IProductInfo value)
    {
        // A null value throws NullPointerException on this first field access, before anything is
        // written.
        IBaseObjectMiniInfoHelper.write(ostream, value.miniInfo);
        ICommandTemplateHelper.write(ostream, value.template);
        IStringHelper.write(ostream, value.primaryFormat);
    } // write


} // class IProductInfoHelper
