/*
 * Holds one IExportedFileInfo in a public, mutable field as a Streamable. All marshalling and the
 * TypeCode come from IExportedFileInfoHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IExportedFileInfoHolder implements org.omg.CORBA.portable.Streamable
{

	public IExportedFileInfo value;

	public IExportedFileInfoHolder()
	{
	}

	public IExportedFileInfoHolder(IExportedFileInfo initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = IExportedFileInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		IExportedFileInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IExportedFileInfoHelper.type();
	}
}
