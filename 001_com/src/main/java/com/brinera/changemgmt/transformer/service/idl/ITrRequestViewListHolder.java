/*
 * Holds an ITrRequestView array for CORBA out and inout parameters. _read, _write and _type all
 * defer to ITrRequestViewListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : ITrRequestViewList
 */
public final class ITrRequestViewListHolder implements org.omg.CORBA.portable.Streamable
{
	public ITrRequestView[] value;
	public ITrRequestViewListHolder () {
	}
	public ITrRequestViewListHolder (ITrRequestView[] initialValue) {
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		value = ITrRequestViewListHelper.read (istream);
	}
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ITrRequestViewListHelper.write (ostream, value);
	}
	public org.omg.CORBA.TypeCode _type () {
		return ITrRequestViewListHelper.type ();
	}
}
