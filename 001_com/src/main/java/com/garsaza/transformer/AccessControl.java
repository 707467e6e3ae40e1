/*
 * Declares a read and a write permission check that implementations answer for each user.
 */
package com.garsaza.transformer;

public interface AccessControl {

	/**
	* Returns whether the given user may read.
	*/
	boolean canRead(User user);

	/**
	* Returns whether the given user may write.
	*/
	boolean canWrite(User user);
}
