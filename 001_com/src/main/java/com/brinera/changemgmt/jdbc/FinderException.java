/*
 * Checked exception with a message, a cause, or both, declared by getNow in the persistence
 * managers.
 */
package com.brinera.changemgmt.jdbc;

public class FinderException extends Exception {
	public FinderException(String message) {
		super(message);
	}
	
	public FinderException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public FinderException(Throwable cause) {
		super(cause);
	}
}
