package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds the state of an owner change event on the FC
 * 
 * 
 */
public final class IFoundationChangeOwnerEventInfo implements IDLEntity {
	/**
	 * The UUID of the new owner of the affected object
	 */
	public String m_newOwner;

	/**
	 * List of affected objects
	 */
	public String[] affectedObjects;

	/**
	 * UsageObject to be persisted to match the Java UsageObject
	 */
	public IUsageObjectInfo usageObject;

	/**
	 * Leaves every field null, and the helper's read fills them in stream order.
	 */
	public IFoundationChangeOwnerEventInfo() {
	}

	/**
	 * The arguments follow the marshalled order: usage object, new owner, affected objects.
	 */
	public IFoundationChangeOwnerEventInfo(	IUsageObjectInfo uo,
											String p_newOwner,
											String[] p_affectedObjects) {
		usageObject = uo;
		m_newOwner = p_newOwner;
		affectedObjects = p_affectedObjects;
	}
}
