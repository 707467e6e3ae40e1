/*
 * Boxes an ITransformerService reference as a Streamable for CORBA out and inout parameters. _read
 * narrows the incoming reference through ITransformerServiceHelper.read, and _write and _type use
 * the same helper.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Holder class for : ITransformerService
 * 
 * @see com/brinera/changemgmt/transformer/service/idl/ITransformerService.java
 */
public final class ITransformerServiceHolder implements org.omg.CORBA.portable.Streamable
{
	public ITransformerService value;
	public ITransformerServiceHolder () {
	}
	public ITransformerServiceHolder (ITransformerService initialValue) {
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		value = ITransformerServiceHelper.read (istream);
	}
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		ITransformerServiceHelper.write (ostream, value);
	}
	public org.omg.CORBA.TypeCode _type () {
		return ITransformerServiceHelper.type ();
	}
}
