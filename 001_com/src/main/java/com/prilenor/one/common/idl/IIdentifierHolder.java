/*
 * Holds one IIdentifier so it can travel as a Streamable out or inout parameter: _read replaces
 * value from the stream, _write sends the current value, both through IIdentifierHelper, and _type
 * reports that helper's cached TypeCode.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IIdentifierHolder implements Streamable
{
	public IIdentifier value = null;

	public IIdentifierHolder()
	{
	}
	
	public IIdentifierHolder(IIdentifier value)
	{
		this.value = value;
	}

	public void _read(InputStream _in)
	{
		this.value = IIdentifierHelper.read(_in);
	}

	public void _write(OutputStream _out)
	{
		IIdentifierHelper.write(_out,this.value);
	}

	public TypeCode _type()
	{
		return IIdentifierHelper.type();
	}
}
