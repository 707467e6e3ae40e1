/*
 * Marshals an IAppConfigList, an IDL alias for an unbounded sequence of IAppConfig references, to
 * and from CORBA streams and Any values.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IAppConfigListHelper
{

    public IAppConfigListHelper()
    {
    }

    public static void insert(org.omg.CORBA.Any a, IAppConfig an[])
    {
	a.type(type());
	write(a.create_output_stream(), an);
    }

    public static IAppConfig[] extract(org.omg.CORBA.Any a)
    {
	// The check uses equivalent rather than equal, so an Any typed as the plain sequence without
	// the alias also passes.
	if (!a.type().equivalent(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    	return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null) {
    	    org.omg.CORBA.TypeCode _intf_tc = com.prilenor.one.services.globalservicemanager.idl.IAppConfigHelper.type();
    	    // A bound of 0 makes the sequence unbounded; the alias then gives it the
    	    // IAppConfigList name and repository id.
    	    org.omg.CORBA.TypeCode _seq_tc = _orb().create_sequence_tc(0, _intf_tc);
    	    _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IAppConfigList:1.0", "IAppConfigList", _seq_tc);
	}
	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id()
    {
	return "IDL:com/prilenor/one/services/globalservicemanager/idl/IAppConfigList:1.0";
    }

    public static IAppConfig[] read(org.omg.CORBA.portable.InputStream is)
    {
    	// The length prefix sets the array size, so an empty sequence gives a zero-length array;
    	// each element is then read through IAppConfigHelper, which narrows it.
    	int _len0 = is.read_ulong();
    	IAppConfig an[] = new IAppConfig[_len0];
       try {
    	    org.omg.CORBA.TypeCode _seq_tc = type();
            _seq_tc.content_type();
            for (int _i0=0; _i0<_len0; _i0++)
		an[_i0] = com.prilenor.one.services.globalservicemanager.idl.IAppConfigHelper.read(is);

            } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
    	return an;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, IAppConfig an[])
    {
    	// Writes the count first and then each reference in order, mirroring read; the array must
    	// not be null, since its length is read first.
    	os.write_ulong(an.length);
    	for (int _i0=0; _i0<an.length; _i0++)
    	    com.prilenor.one.services.globalservicemanager.idl.IAppConfigHelper.write(os, an[_i0]);

    }

}
