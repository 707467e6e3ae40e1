/*
 * Holds an IOpenDocInput for CORBA out and inout parameters, passing _read, _write and _type to
 * IOpenDocInputHelper; value starts null.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOpenDocInputHolder implements org.omg.CORBA.portable.Streamable
{
	public IOpenDocInput value = null;

	public IOpenDocInputHolder ()
	{
	}

	public IOpenDocInputHolder (IOpenDocInput initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = IOpenDocInputHelper.read(i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		IOpenDocInputHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return IOpenDocInputHelper.type();
	}
}
