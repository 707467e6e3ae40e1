/*
 * Holder that lets an IUsageEventInfo travel as a CORBA out or inout argument: _read replaces
 * value with a struct decoded by IUsageEventInfoHelper, _write encodes the current value, and
 * _type returns that helper's type code.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IUsageEventInfoHolder implements Streamable
{
	public IUsageEventInfo value = null;

	public IUsageEventInfoHolder()
	{
  }

	public IUsageEventInfoHolder (IUsageEventInfo initial)
	{
		value = initial;
  }

	public void _read (InputStream i)
	{
		value = IUsageEventInfoHelper.read (i);
  }

	public void _write (OutputStream o)
	{
		IUsageEventInfoHelper.write (o, value);
  }

	public TypeCode _type()
	{
		return IUsageEventInfoHelper.type ();
  }

}
