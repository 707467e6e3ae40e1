/*
 * Holder for an IUsageObjectInfo passed as a CORBA out or inout argument; all three Streamable
 * methods delegate to IUsageObjectInfoHelper, with _read replacing value and _write sending
 * whatever value currently holds.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IUsageObjectInfoHolder implements Streamable
{
	public IUsageObjectInfo value = null;

	public IUsageObjectInfoHolder()
	{
  }

	public IUsageObjectInfoHolder (IUsageObjectInfo initial)
	{
		value = initial;
  }

	public void _read (InputStream i)
	{
		value = IUsageObjectInfoHelper.read (i);
  }

	public void _write (OutputStream o)
	{
		IUsageObjectInfoHelper.write (o, value);
  }

	public TypeCode _type()
	{
		return IUsageObjectInfoHelper.type ();
  }

}
