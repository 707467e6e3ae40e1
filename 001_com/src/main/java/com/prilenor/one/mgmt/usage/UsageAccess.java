package com.prilenor.one.mgmt.usage;

import com.prilenor.one.common.Uuid;

/**
 * Interface that specifies the behavior for Object Access types.
 * This interface specifies that all object access due to the session should
 * implement this.
 */
public interface UsageAccess extends UsageEvent {
	/***
	 * Get the subject that needed to get access.
	 * This is the user of the system that needs to get
	 * access to the Object
	 */
	public Uuid getSubjectId();

	/***
	 * Set the subject id for the access info.
	 */
	public void setSubjectId(Uuid id);

	/***
	 * The access might be successful or unsuccesful.
	 * If successful, this will return true.
	 */
	public boolean isSuccessful();

	/**
	 * Set the error string in case of unsucessful access.
	 */
	public void setErrorInfo(String info);

	/**
	 * Set the error string in case of unsucessful access.
	 * The state of the exception is captured and set.
	 */
	public void setErrorInfo(String info, Throwable t);

	/**
	 * Get the error string in case of unsucessful access.
	 * Should return null if the access was successful.
	 */
	public String getErrorInfo();
}
