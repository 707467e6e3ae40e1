/*
 * Base for named resources such as printers and output directories, holding name, description,
 * owner and access control as keyed properties. The access control list is stored under
 * AccessControl.TYPE rather than a key of its own. The owner User and its type Identifier are
 * separate keys and are set independently of each other.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.AccessControl;
import com.brinera.datamodel.hpsu.principals.User;
import com.garsaza.transformer.Identifier;

import java.util.List;

public class PhysicalResource extends CommonObject
{
	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);
	public static final Integer RESOURCE_OWNER_TYPE_ID = new Integer(propertyIndex++);
	public static final Integer RESOURCE_OWNER = new Integer(propertyIndex++);

	//Null Constructor
	public PhysicalResource()
	{
		super();
	}
	
	public String getName()
	{
		return (String)getProperty(NAME);
	}
	
	public void setName(String name)
	{
		setProperty(NAME, name);
	}
		
	public String getDescription()
	{
		return (String)getProperty(DESCRIPTION);
	}
	
	public void setDescription(String description)
	{
		setProperty(DESCRIPTION, description);
	}
	
	/**
	 * Returns the raw List as stored, with no element type enforced. The cast throws
	 * ClassCastException if a non-List was stored under AccessControl.TYPE.
	 */
	public List getAccessControl()
	{
		return (List)getProperty(AccessControl.TYPE);
	}
	
	public void setAccessControl(List accessControlList)
	{
		setProperty(AccessControl.TYPE,accessControlList);
	}
	
	public User getResourceOwner()
	{
		return (User)getProperty(RESOURCE_OWNER);
	}
	
	public void setResourceOwner(User user)
	{
		setProperty(RESOURCE_OWNER,user);	
	}
	
	/**
	 * The Identifier is kept under its own key and is not derived from the User stored under
	 * RESOURCE_OWNER.
	 */
	public Identifier getResourceOwnerTypeUuid()
	{
		return (Identifier)getProperty(RESOURCE_OWNER_TYPE_ID);
	}
	
	public void setResourceOwnerTypeUuid(Identifier resourceOwnerTypeId)
	{
		setProperty(RESOURCE_OWNER_TYPE_ID, resourceOwnerTypeId);
	}
}
