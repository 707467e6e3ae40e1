package com.prilenor.one.common;

/**
 * This interface defines the functions associated with setting and retrieving a
 * name.
 */
public  interface Named
{
/** Returns the name of the object.
 * @return String
 * @exception UnauthorizedException
 *            Thrown if the caller is not authorised to access the object
 */
public String getName() throws UnauthorizedException;

/** Sets the name of the object.
 * @param name String - The name to assign to the object.
 */
public void setName
	(
			String name
	) throws BaseException;

}
