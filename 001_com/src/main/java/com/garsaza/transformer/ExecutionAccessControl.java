package com.garsaza.transformer;

/**	

	This interface is implemented by classes who's Strategy it is to control
	access to an Executable.
*/

public interface ExecutionAccessControl {

	/**
	 * Check to see if the given user can execute the provided host/product.
	 *
	 * @param  user  The user under question.
	 * @return  true if user can execute.
	 */

	boolean canExecute(User user);
}
