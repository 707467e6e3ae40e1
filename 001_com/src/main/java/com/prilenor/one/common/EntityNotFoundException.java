/*
 * Exception for an entity that cannot be found, which records the entity's Uuid and an optional
 * name as message parameters. The Uuid's string is added first and the name second. getIdentifier
 * and getName read them back by those two positions.
 */
package com.prilenor.one.common;

import java.util.ArrayList;

/**
 * Exception signifies any problem with a missing entity
 *
 */

public class EntityNotFoundException extends BaseException
{
    
public EntityNotFoundException(String mBundle, String message, Uuid nId)
	{
    super(mBundle, message);
    
    this.addIdentifier(nId);
	}


public EntityNotFoundException(String mBundle, String message, Uuid nId, String mName)
	{
    super(mBundle, message);
    
    this.addIdentifier(nId);
    this.addName(mName);
	}


public EntityNotFoundException(Uuid nId)
	{
    // Falls back to the plain message "Object Not Found".
    this(nId, "Object Not Found");
	}


public EntityNotFoundException(Uuid nId, String msg)
	{
    super(msg);
    
    this.addIdentifier(nId);
	}


public EntityNotFoundException(Uuid nId, String msg, Throwable t)
	{
    super(msg, t);
    
    this.addIdentifier(nId);
	}


public EntityNotFoundException(String msg)
	{
    super(msg);
	}


public EntityNotFoundException(Throwable t)
	{
    super(t);
	}


private void addIdentifier(final Uuid nId)
	{
    // A null Uuid adds no parameter, so the name, if any, would then sit in the first position.
    if (nId != null)
    {
        this.addParameter( nId.toString() ); 
    }
	}


private void addName(final String mName)
	{
    if (mName != null)
    {
        this.addParameter(mName);
    }
	}


public Uuid getIdentifier()
	{
    ArrayList parms = this.getParameters();
    
    if (parms != null)
    {
        // Parses the first parameter back into a Uuid, so it relies on that slot holding the
        // identifier's string.
        return new Uuid((String)parms.get(0));
    }
    
    return null;
	}


public String getName()
	{
    ArrayList parms = this.getParameters();
    
    if (parms != null && parms.size() >= 2)
    {
        return (String)parms.get(1);
    }
    
    return null;
	}


public int getType()
	{
	return ENTITY_NOT_FOUND_EXCEPTION;
	}

}
