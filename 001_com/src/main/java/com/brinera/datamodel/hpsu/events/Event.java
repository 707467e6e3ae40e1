/*
 * Holds a base event as keyed properties: a User owner, group name, hold flag, description, name,
 * and two Identifier references to an owning resource and its type. AbsTimeEvent and
 * ExternalTriggerEvent extend it, and because a superclass is initialized first, these keys are
 * drawn from the counter before theirs.
 */
package com.brinera.datamodel.hpsu.events;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.principals.User;
import com.garsaza.transformer.Identifier;

public class Event extends CommonObject {

	public static final Integer TYPE = new Integer(propertyIndex++);

	// Owner of the event
	public static final Integer OWNER = new Integer(propertyIndex++);

	public static final Integer GROUP_NAME = new Integer(propertyIndex++);

	// Used to mark the event on hold.
	public static final Integer IS_HOLD = new Integer(propertyIndex++);

	// Detail description about the event.
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);

	// Display name of the event
	public static final Integer NAME = new Integer(propertyIndex++);

	// Owning resource reference.
	public static final Integer RESOURCE_OWNER_TYPE_ID = new Integer(
			propertyIndex++);
	/**
	 * Declared after RESOURCE_OWNER_TYPE_ID, so it gets the next counter value; the Uuid getters
	 * and setters below read and write these two keys.
	 */
	public static final Integer RESOURCE_OWNER_ID = new Integer(
			propertyIndex++);

	public Event() {
		super();
	}

	public User getOwner() {
		return (User) getProperty(OWNER);
	}

	public void setOwner(User owner) {
		setProperty(OWNER, owner);
	}

	public String getGroupName() {
		return (String) getProperty(GROUP_NAME);
	}

	public void setGroupName(String groupName) {
		setProperty(GROUP_NAME, groupName);
	}

	/**
	 * The hold flag goes through the boolean accessors rather than getProperty, so no cast is
	 * needed.
	 */
	public boolean isHold() {
		return getBooleanProperty(IS_HOLD);
	}

	public void setHold(boolean holdStatus) {
		setBooleanProperty(IS_HOLD, holdStatus);
	}

	public String getDescription() {
		return (String) getProperty(DESCRIPTION);
	}

	public void setDescription(String description) {
		setProperty(DESCRIPTION, description);
	}

	public String getName() {
		return (String) getProperty(NAME);
	}

	public void setName(String name) {
		setProperty(NAME, name);
	}

	public Identifier getResourceOwnerUuid() {
		return (Identifier) getProperty(RESOURCE_OWNER_ID);
	}
	public void setResourceOwnerUuid(Identifier resourceOwnerUuid) {
		setProperty(RESOURCE_OWNER_ID, resourceOwnerUuid);
	}
	public Identifier getResourceOwnerTypeUuid() {
		return (Identifier) getProperty(RESOURCE_OWNER_TYPE_ID);
	}
	
	public void setResourceOwnerTypeUuid(Identifier resourceOwnerTypeUuid) {
		setProperty(RESOURCE_OWNER_TYPE_ID, resourceOwnerTypeUuid);
	}
}
