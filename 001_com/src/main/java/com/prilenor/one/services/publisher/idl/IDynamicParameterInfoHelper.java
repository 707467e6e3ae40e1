/*
 * Converts IDynamicParameterInfo structs between Java objects, CORBA Any values and marshalled
 * streams. type() builds and caches a struct TypeCode of a string array and a string. insert and
 * extract use it to tag and check an Any. read and write handle values before name, the same order
 * the TypeCode declares. IDynamicParameterInfoArrayHelper builds its sequence on this TypeCode and
 * calls read and write once per element.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;

public class IDynamicParameterInfoHelper
{
    /**
     * Insert Type IDynamicParameterInfo into an any
     */
    public static void insert(org.omg.CORBA.Any any, IDynamicParameterInfo that) 
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extract IDynamicParameterInfo from an any
     */
    public static IDynamicParameterInfo extract(org.omg.CORBA.Any any)
    {
        // equal requires the identical TypeCode, including this id; anything else, even an alias
        // of it, throws BAD_TYPECODE.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        }
        else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return IDynamicParameterInfo TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Filled in on the first call and cached; the member types come from IStringArrayHelper
        // and IStringHelper.
        if (_type == null) {
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode type = null;

            // values
            type = com.prilenor.one.services.publisher.idl.IStringArrayHelper.type();
            members[0] = new org.omg.CORBA.StructMember("values", type, null);

            // name
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[1] = new org.omg.CORBA.StructMember("name", type, null);

            _type = _orb().create_struct_tc(id(), "IDynamicParameterInfo", members);
        }

        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IDynamicParameterInfo:1.0";
    }

    /**
     * Read IDynamicParameterInfo from a marshalled stream
     */
    public static IDynamicParameterInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // The values array comes first on the wire, then the name; read must match the order that
        // write uses.
        IDynamicParameterInfo value = new IDynamicParameterInfo();

        // member: values
        value.values = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read(istream);

        // member: name
        value.name = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        return value;
    }

    /**
     * Write IDynamicParameterInfo into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IDynamicParameterInfo value)
    {
        // member: values
        com.prilenor.one.services.publisher.idl.IStringArrayHelper.write(ostream, value.values);

        // member: name
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.name);
    }
}
