/*
 * Holds an ISearchResult array for passing as a CORBA out or inout parameter, with marshalling and
 * typecode delegated to ISearchResultListHelper. The no-argument constructor leaves the array null
 * until _read fills it.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;

public final class ISearchResultListHolder implements org.omg.CORBA.portable.Streamable{

	public ISearchResult[] value;

	public ISearchResultListHolder () {
	}

	public ISearchResultListHolder(ISearchResult[] initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = ISearchResultListHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		ISearchResultListHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return ISearchResultListHelper.type();
	}
}
