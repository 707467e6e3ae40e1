/*
 * Boxes one ITrRequestView as a Streamable for CORBA out and inout parameters. _read overwrites
 * value with a decoded struct, and _write and _type route through ITrRequestViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : ITrRequestView
 * 
 * @see com/brinera/changemgmt/transformer/service/idl/ITrRequestView.java
 */
public final class ITrRequestViewHolder implements org.omg.CORBA.portable.Streamable
{
	public ITrRequestView value;
	public ITrRequestViewHolder () {
	}
	public ITrRequestViewHolder (ITrRequestView initialValue) {
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		value = ITrRequestViewHelper.read (istream);
	}
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ITrRequestViewHelper.write (ostream, value);
	}
	public org.omg.CORBA.TypeCode _type () {
		return ITrRequestViewHelper.type ();
	}
}
