/*
 * Exception subtype of TransformerException whose four constructors forward their message
 * arguments to the superclass, and whose getType always reports 52.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.utils.CommonIdlUtility;

public class SQRException extends TransformerException
{
	public SQRException( String msgFile, String msgId, Object[] msgParams)
	{
		super( msgFile, msgId, msgParams );
	}
	/**
	 * Supplies CommonIdlUtility.EMPTY_STRING_LIST as the message parameters, since the caller
	 * gives none.
	 */
	public SQRException( String msgFile, String msgId)
	{
		super(msgFile, msgId, CommonIdlUtility.EMPTY_STRING_LIST);
	}
	public SQRException( String msgString)
	{
		super(msgString);
	}
	public SQRException()
	{
		super();
	}
	public int getType()
	{
		return 52;
	}
}
