package com.prilenor.one.common;

/**
 * This exception is thrown for all activities associated with the
 * Expired License Key objects.
 * 
 */

public class ExpiredLicenseKeyException extends BaseException
{
    
/*	
 *		No args constructor
 */
public ExpiredLicenseKeyException()
{
    super();
}

public ExpiredLicenseKeyException
	(
		String sMessage
		)
{
	super(sMessage); 
}

/**
 * Type code 69, well apart from the other codes in this package.
 */
public int getType()
{
	return 69;
}

}
