package com.prilenor.one.common;

import java.util.Date;

/**
 * Interface defines that operation associated with date of an instance.
 * 
 */

public interface Dated 
{
/*	
 *		Returns the time stamp for object creation.
 */
public Date getCreationDate() throws BaseException;  

/*	
 *		Returns the time stamp for last update.
 */
public Date getLastModifiedDate() throws BaseException;

/*	
 *		Returns the expiration date of the object.
 */
public Date getExpirationDate() throws BaseException;


/**
 * Only the expiration date has a setter; creation and last-modified dates are read-only through
 * this interface.
 */
public void setExpirationDate
	(
		Date expireDate	
		) throws BaseException;

}
