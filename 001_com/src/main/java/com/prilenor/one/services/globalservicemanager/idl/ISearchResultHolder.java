/*
 * Holds one ISearchResult for use as a CORBA out or inout parameter, delegating reading, writing
 * and typecode to ISearchResultHelper. value stays null until it is set or read.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

public final class ISearchResultHolder implements org.omg.CORBA.portable.Streamable {

	public ISearchResult value;

	public ISearchResultHolder () {
	}

	public ISearchResultHolder(ISearchResult initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = ISearchResultHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		ISearchResultHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return ISearchResultHelper.type();
	}
}
