/*
 * Moves GSMPropertyCriteriaSearchType values through CORBA streams and Any values, encoding each
 * as the unsigned long from value() and decoding it through from_int.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class GSMPropertyCriteriaSearchTypeHelper
{

    public static void insert(org.omg.CORBA.Any a, GSMPropertyCriteriaSearchType t)
    {
	a.type(type());
	write(a.create_output_stream(), t);
    }

    public static GSMPropertyCriteriaSearchType extract(org.omg.CORBA.Any a)
    {
	// An Any whose TypeCode does not match raises BAD_TYPECODE instead of being decoded.
	if (!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    	return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
	// Built on first use from the member names Value and Subset, whose order matches their
	// numbers, then kept in _type.
	if (_type == null) {
            java.lang.String[] members =  { "Value", "Subset" };
            _type = _orb().create_enum_tc(id(), "GSMPropertyCriteriaSearchType", members);
	}
	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // Uses the no-argument ORB.init(), which returns the singleton ORB that can create
        // TypeCodes.
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id()
    {
	return "IDL:com/prilenor/one/services/globalservicemanager/idl/GSMPropertyCriteriaSearchType:1.0";
    }

    public static GSMPropertyCriteriaSearchType read(org.omg.CORBA.portable.InputStream is)
    {
        return GSMPropertyCriteriaSearchType.from_int(is.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, GSMPropertyCriteriaSearchType s)
    {
    	os.write_ulong(s.value());
    }

}
