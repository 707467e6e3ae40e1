/*
 * Wraps one ITaskStatusView in a mutable Streamable box, the form CORBA uses for out and inout
 * parameters. _read replaces value with a newly decoded struct, and _write and _type defer to
 * ITaskStatusViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : ITaskStatusView
 * 
 * @see com/brinera/changemgmt/transformer/service/idl/ITaskStatusView.java
 */
public final class ITaskStatusViewHolder implements org.omg.CORBA.portable.Streamable
{
	public ITaskStatusView value;
	public ITaskStatusViewHolder () {
	}
	public ITaskStatusViewHolder (ITaskStatusView initialValue) {
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		value = ITaskStatusViewHelper.read (istream);
	}
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ITaskStatusViewHelper.write (ostream, value);
	}
	public org.omg.CORBA.TypeCode _type () {
		return ITaskStatusViewHelper.type ();
	}
}
