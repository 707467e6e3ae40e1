/*
 * Streamable wrapper around one IUsageEventTypeInfo for CORBA out and inout arguments; value
 * starts null unless given to the constructor, _read overwrites it from the stream, and _write and
 * _type delegate to IUsageEventTypeInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IUsageEventTypeInfoHolder implements Streamable
{
	public IUsageEventTypeInfo value = null;

	public IUsageEventTypeInfoHolder()
	{
  }

	public IUsageEventTypeInfoHolder (IUsageEventTypeInfo initial)
	{
		value = initial;
  }

	public void _read (InputStream i)
	{
		value = IUsageEventTypeInfoHelper.read (i);
  }

	public void _write (OutputStream o)
	{
		IUsageEventTypeInfoHelper.write (o, value);
  }

	public TypeCode _type()
	{
		return IUsageEventTypeInfoHelper.type ();
  }

}
