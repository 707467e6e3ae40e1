/*
 * Holds an IBQServiceInfo in a public value field so the struct can be passed as an out or inout
 * argument; _read, _write and _type delegate to IBQServiceInfoHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IBQServiceInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IBQServiceInfo value;

	public IBQServiceInfoHolder()
	{
		// intentionally left blank
	}

	public IBQServiceInfoHolder(IBQServiceInfo initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = IBQServiceInfoHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		IBQServiceInfoHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IBQServiceInfoHelper.type();
	}
}
