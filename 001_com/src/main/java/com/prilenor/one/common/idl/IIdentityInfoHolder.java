/*
 * Wraps a single IIdentityInfo as a Streamable for out and inout parameters. value starts null
 * unless given, _read overwrites it from the stream, and _write hands it to IIdentityInfoHelper,
 * which reads its fields directly, so a null value fails on write.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IIdentityInfoHolder implements Streamable
{
	public IIdentityInfo value = null;

	public IIdentityInfoHolder()
	{
	}
	
	public IIdentityInfoHolder(IIdentityInfo value)
	{
		this.value = value;
	}

	public void _read(InputStream _in)
	{
		this.value = IIdentityInfoHelper.read(_in);
	}

	public void _write(OutputStream _out)
	{
		IIdentityInfoHelper.write(_out,this.value);
	}

	public TypeCode _type()
	{
		return IIdentityInfoHelper.type();
	}
}
