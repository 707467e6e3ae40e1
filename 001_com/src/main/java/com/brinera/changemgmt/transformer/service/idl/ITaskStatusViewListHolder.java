/*
 * Holds an ITaskStatusView array for CORBA out and inout parameters. _read swaps in a freshly
 * decoded array, and _write and _type defer to ITaskStatusViewListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : ITaskStatusViewList
 */
public final class ITaskStatusViewListHolder implements org.omg.CORBA.portable.Streamable
{
	public ITaskStatusView[] value;
	public ITaskStatusViewListHolder () {
	}
	public ITaskStatusViewListHolder (ITaskStatusView[] initialValue) {
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		value = ITaskStatusViewListHelper.read (istream);
	}
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ITaskStatusViewListHelper.write (ostream, value);
	}
	public org.omg.CORBA.TypeCode _type () {
		return ITaskStatusViewListHelper.type ();
	}
}
