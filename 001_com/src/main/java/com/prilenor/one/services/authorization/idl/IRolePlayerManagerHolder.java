/*
 * Holds an IRolePlayerManager reference for CORBA out or inout parameters. Reading, writing and
 * the type code are all handled by IRolePlayerManagerHelper, which narrows any reference it reads.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRolePlayerManagerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IRolePlayerManager value;

	public IRolePlayerManagerHolder()
	{
	}

	public IRolePlayerManagerHolder( IRolePlayerManager initialValue )
	{
		this.value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream i )
	{
		this.value = IRolePlayerManagerHelper.read(i);
	}

	public void _write( org.omg.CORBA.portable.OutputStream o )
	{
		IRolePlayerManagerHelper.write(o,this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IRolePlayerManagerHelper.type();
	}

}
