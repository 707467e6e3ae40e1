/*
 * Wraps an IBQService reference in a mutable value field so it can be passed as an out or inout
 * argument; _read, _write and _type all delegate to IBQServiceHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IBQServiceHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IBQService value;

	public IBQServiceHolder()
	{
		// intentionally left blank
	}

	public IBQServiceHolder(IBQService initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = IBQServiceHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		IBQServiceHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IBQServiceHelper.type();
	}
}
