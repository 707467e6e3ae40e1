/*
 * Wraps one IFileContent in a Streamable so it can be passed as an out or inout parameter, handing
 * all marshalling and its TypeCode to IFileContentHelper.
 */
package com.prilenor.one.services.logger.idl;

public final class IFileContentHolder implements org.omg.CORBA.portable.Streamable
{
	public IFileContent value;

	public IFileContentHolder()
	{
	}
	public IFileContentHolder(IFileContent initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IFileContentHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IFileContentHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IFileContentHelper.type();
	}

}
