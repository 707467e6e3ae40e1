package com.prilenor.one.mgmt.usage;

import com.prilenor.one.common.Uuid;

/**
 *  This is the interface that the job events need to implement.
 * If the job object is not a managed object, we must guarantee
 * that the Job will be tracked, by adding this interface to
 * the class.
 */
public interface RunJobBaseEvent extends UsageObject {
	/**
	 * Set the Schedule Id.
	 */
	public void setScheduledId(Uuid id);

	/**
	 * Get the Schedule Id.
	 */
	public Uuid getScheduledId();
}
