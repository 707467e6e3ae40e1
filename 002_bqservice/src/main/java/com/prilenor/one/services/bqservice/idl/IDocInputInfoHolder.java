/*
 * Holds one IDocInputInfo in a public, mutable field as a Streamable. Reads, writes and the
 * TypeCode all come from IDocInputInfoHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IDocInputInfoHolder implements org.omg.CORBA.portable.Streamable
{

	public IDocInputInfo value;

	public IDocInputInfoHolder()
	{
	}

	public IDocInputInfoHolder(IDocInputInfo initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IDocInputInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IDocInputInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IDocInputInfoHelper.type();
	}
}
