/*
 * A TransformerException subtype that forwards its constructors to the parent and reports the
 * fixed type code 55.
 */
package com.garsaza.transformer;

public class TransErrorException extends TransformerException
{

	public TransErrorException(String msg_id, String default_msg, Object[] msg_args)
	{
		super(msg_id, default_msg, msg_args);
	}


  public TransErrorException(String default_msg)
  {
      super(default_msg);
  }
  
	public int getType()
	{
		return 55;
	}	
}
