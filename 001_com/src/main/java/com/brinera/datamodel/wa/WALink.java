/*
 * Stores a link entry whose own property is an Identifier under OBJECT_UUID, next to the container
 * keys inherited from WACommonContainer.
 */
package com.brinera.datamodel.wa;

import com.garsaza.transformer.Identifier;

public class WALink extends WACommonContainer
{
	// Property IDs
	public static final Integer TYPE			= new Integer(propertyIndex++);
	public static final Integer OBJECT_UUID		= new Integer(propertyIndex++);

	public Identifier getObjectUuid() 
	{
		return (Identifier)getProperty(OBJECT_UUID);
	}

	public void setObjectUuid(Identifier objectUuid) 
	{
		setProperty(OBJECT_UUID, objectUuid);
	}
}
