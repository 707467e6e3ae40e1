/*
 * Wraps a byte array in a Streamable so it can be passed as an out or inout argument, with the
 * wire format and TypeCode delegated to ByteContentHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class ByteContentHolder implements
		 org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts null with the no-argument constructor.
	 */
	public byte[]
	 value;
	public  ByteContentHolder()
	{
	}
	public  ByteContentHolder(byte []
	 initial)
	{
		value = initial;
	}
	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = com.prilenor.one.services.bqservice.idl.ByteContentHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.prilenor.one.services.bqservice.idl.ByteContentHelper.write(o,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return
		com.prilenor.one.services.bqservice.idl.ByteContentHelper.type();
	}
}
