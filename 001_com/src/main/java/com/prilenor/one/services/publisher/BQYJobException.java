package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.garsaza.transformer.TransformerException;

/**
 * An exception that can be thrown in BQY job api calls
 */
public class BQYJobException extends TransformerException
{
	/**
	 * Constructs an <code>BQYJobException</code> with 
	 * a detail string
	 * @param aString String instance
	 */
	 public BQYJobException(String aString)
	 {
		  super(aString);
	 }
	 
	/**
	 * Constructs an <code>BQYJobException</code> with 
	 * a base exception instance
	 * @param anBaseException exception instance containing details of cause
	 */
	 public BQYJobException(BaseException anBaseException)
	 {
	   // Wraps a BaseException so it can be thrown where a TransformerException is expected.
	   super(anBaseException);
	 }
	 
  /**
   * Creates the exception from a resource
   */
   
	public BQYJobException(String aBundle, String aKey, Object[] anArgs)
	{
	   // Passes bundle, key and arguments to TransformerException unchanged.
	   super(aBundle, aKey, anArgs);
	}	 
 
}
