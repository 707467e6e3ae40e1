/*
 * Usage object recording an ownership change: the affected objects' Uuids and the new owner's
 * Uuid; FQN holds this interface's name.
 */
package com.prilenor.one.mgmt.usage;

import com.prilenor.one.common.Uuid;

public interface FoundationChangeOwnerEvent extends UsageObject {
	public static final String FQN = FoundationChangeOwnerEvent.class.getName();

	public Uuid[] getAffectedObjects();

	public void setAffectedObjects(Uuid[] objects);

	public Uuid getNewOwnerUuid();

	public void setNewOwnerUuid(Uuid newOwner);

}
