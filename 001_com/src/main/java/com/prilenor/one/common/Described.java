package com.prilenor.one.common;

/**
 * Interface defining the accessor functions to obtain an object's description.
 *
 */

public interface Described
{
/*	
 *		Get the description of the object.
 */
public String getDescription() throws BaseException;

/*	
 *		Sets the description of the object.
 */
public void setDescription
	(
		String description	
		) throws BaseException;

}
