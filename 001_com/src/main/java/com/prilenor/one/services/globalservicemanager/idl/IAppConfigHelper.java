/*
 * Converts IAppConfig object references to and from CORBA streams and Any values, and narrows a
 * generic CORBA object to IAppConfig.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IAppConfigHelper
{

    public static void insert(org.omg.CORBA.Any a, IAppConfig t)
    {
	a.type(type());
	write(a.create_output_stream(), t);
    }

    public static IAppConfig extract(org.omg.CORBA.Any a)
    {
	if (!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    	return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        // The interface TypeCode is created once from the repository id and then cached in _type.
        if (_type == null)
            _type = _orb().create_interface_tc(id(), "IAppConfig");
     	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }
    
    public static java.lang.String id()
    {
	return "IDL:com/prilenor/one/services/globalservicemanager/idl/IAppConfig:1.0";
    }

    /**
     * Reads an object reference and narrows it, so a reference to another interface raises
     * BAD_PARAM.
     */
    public static IAppConfig read(org.omg.CORBA.portable.InputStream is)
    {
        return narrow(is.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, IAppConfig t)
    {
        os.write_Object(t);
    }

    /**
     * Narrowing tries a plain Java cast first. If the object is not already an IAppConfig, it asks
     * the object whether it supports this repository id and, if so, wraps its delegate in a new
     * _IAppConfigStub. A null reference returns null, and an object that fails both tests raises
     * BAD_PARAM.
     */
    public static IAppConfig narrow(org.omg.CORBA.Object o)
    throws org.omg.CORBA.BAD_PARAM
    {
        if (o == null) return null;
        try {
	   return (com.prilenor.one.services.globalservicemanager.idl.IAppConfig) o;
        }
        catch (ClassCastException _ex0) {
            if (o._is_a(id())) {
        	_IAppConfigStub stub = new _IAppConfigStub();
                stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)o)._get_delegate());
                return stub;
            }
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }

}
