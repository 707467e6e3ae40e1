/*
 * Turns any throwable into an entity-not-found error that keeps only its message.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.EntityNotFoundException;

/**
* Object not found exception 
*
*/
public class ObjectNotFoundException extends EntityNotFoundException 
{

  public ObjectNotFoundException(Throwable cause) 
  {
    // A null cause throws NullPointerException here.
    super(cause.getMessage());
  }

}
