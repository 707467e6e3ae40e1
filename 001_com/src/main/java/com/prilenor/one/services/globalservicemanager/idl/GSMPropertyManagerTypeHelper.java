/*
 * Reads and writes GSMPropertyManagerType as an unsigned long on CORBA streams, and moves it into
 * or out of Any values under an enum TypeCode that is built on first use.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class GSMPropertyManagerTypeHelper
{

    public static void insert(org.omg.CORBA.Any a, GSMPropertyManagerType t)
    {
        // Sets the Any's TypeCode before writing, so a later extract passes the type check.
        a.type(type());
        write(a.create_output_stream(), t);
    }

    public static GSMPropertyManagerType extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

            return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // The member names are listed in numeric order, because an enum TypeCode ties each
            // name to its position.
            java.lang.String[] members =  { "ServiceInstanceProperty",
                "ServiceTypeProperty", "ApplicationTypeProperty" };
	    _type = _orb().create_enum_tc(id(), "GSMPropertyManagerType", members);
	}
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id()
    {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/GSMPropertyManagerType:1.0";
    }

    public static GSMPropertyManagerType read(org.omg.CORBA.portable.InputStream is)
    {
        // Decoding goes through from_int, so a number outside 0 to 2 yields IT_ENUM_MAX rather
        // than an error.
        return GSMPropertyManagerType.from_int(is.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, GSMPropertyManagerType s)
    {
        os.write_ulong(s.value());
    }

}
