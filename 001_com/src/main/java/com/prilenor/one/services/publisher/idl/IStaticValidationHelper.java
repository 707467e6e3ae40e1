/*
 * Converts IStaticValidation to and from CORBA streams and Any values, and builds a one-member
 * struct TypeCode on first use, caching it in _type. The only field, staticList, is encoded
 * entirely by IStringArrayHelper, so the struct adds no bytes of its own. extract requires an
 * exactly equal TypeCode before reading.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class IStaticValidationHelper
{
    private static TypeCode _type;

    public static void insert(Any any, IStaticValidation that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static IStaticValidation extract(Any any)
    {
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type != null) return _type;
        StructMember[] sm = new StructMember[1];
                // The member type is the IStringArray alias, which is the same helper read and
                // write use for the field.
                sm[0] = new StructMember("staticList", IStringArrayHelper.type(), null);
        _type = _orb().create_struct_tc(id(), "IStaticValidation", sm);
        return _type;
    }
    
        public static org.omg.CORBA.ORB _orb()
    {
		return org.omg.CORBA.ORB.init();
    }
    
        public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IStaticValidation:1.0";
    }
    
        public static IStaticValidation read(org.omg.CORBA.portable.InputStream input)
    {
        IStaticValidation that = new IStaticValidation();
                that.staticList = IStringArrayHelper.read(input);
        return that;
    }
    
        public static void write(org.omg.CORBA.portable.OutputStream output, IStaticValidation that)
    {
        IStringArrayHelper.write(output, that.staticList);
    }
    
}
