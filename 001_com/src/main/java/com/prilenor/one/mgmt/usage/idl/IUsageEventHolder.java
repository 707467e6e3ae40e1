package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Carries an IUsageEvent for out and inout parameters. All marshalling goes through
 * IUsageEventHelper.
 */
public final class IUsageEventHolder implements Streamable
{

  /**
  * This is an instance of the IUsageEvent class to be held. 
  */
	public IUsageEvent value;


  /**
  * This is the default constructor of the holder class. 
  */
	public IUsageEventHolder()
	{
	}


  /**
  * This is the constructor of the holder class. One can 
  * instantiate this class by passing the object to be held
  * as a parameter.
  * @param initial the object of type IUsageEvent to be held.
  */
	public IUsageEventHolder (IUsageEvent initial)
	{
		value = initial;
	}


  /**
  * This method is used to read the value from the CDR stream. 
  * @param in the CDR stream from which to read the union.
  */
	public void _read (InputStream in)
	{
		value = IUsageEventHelper.read (in);
	}


  /**
  * This method is used to write the value into the CDR stream. 
  * @param out the CDR stream into which to write the union.
  */
	public void _write (OutputStream out)
	{
		// value must be non-null here, because write() calls discriminator() on it.
		IUsageEventHelper.write (out, value);
	}


  /**
  * This method is used to get the TypeCode describing the original union. 
  */
	public TypeCode _type()
	{
		return IUsageEventHelper.type ();
	}

}
