/*
 * Wraps an IBQServiceException in a Streamable so it can be passed where a holder is required,
 * with reading, writing and the TypeCode delegated to IBQServiceExceptionHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IBQServiceExceptionHolder
		 implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until assigned, since the no-argument constructor leaves it unset.
	 */
	public IBQServiceException
	 value;
	public  IBQServiceExceptionHolder()
	{
	}
	public  IBQServiceExceptionHolder(IBQServiceException initial)
	{
		value = initial;
	}
	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = com.prilenor.one.services.bqservice.idl.IBQServiceExceptionHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.prilenor.one.services.bqservice.idl.IBQServiceExceptionHelper.write(o,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return
		com.prilenor.one.services.bqservice.idl.IBQServiceExceptionHelper.type();
	}
}
