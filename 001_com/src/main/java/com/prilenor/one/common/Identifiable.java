package com.prilenor.one.common;

/**
 * Interface defines the functions associated with an entity that has an identifiable aspect.
 * <p>This interface is implemented by any object that has an identity.
 */

public interface Identifiable
{

/**
 * Retrieves the identifiable key for this object.
 *
 * @return Uuid
 * @exception UnauthorizedException
 *            Thrown when the object is not available to the caller of this
 *            method
 */
public Uuid getIdentifier() throws UnauthorizedException;

}
