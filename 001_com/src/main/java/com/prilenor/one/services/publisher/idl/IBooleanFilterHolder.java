/*
 * Holds one IBooleanFilter for CORBA out and inout parameters, and delegates reading, writing and
 * the TypeCode to IBooleanFilterHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IBooleanFilterHolder
	implements Streamable
{
	public IBooleanFilter value;
	public IBooleanFilterHolder(IBooleanFilter initial)
	{
		value = initial;
	}
	public IBooleanFilterHolder()
	{
	}
	public void _read(InputStream i)
	{
		value = IBooleanFilterHelper.read(i);
	}
	public void _write(OutputStream o)
	{
		IBooleanFilterHelper.write(o, value);
	}
	public TypeCode _type()
	{
		return IBooleanFilterHelper.type();
	}
}
