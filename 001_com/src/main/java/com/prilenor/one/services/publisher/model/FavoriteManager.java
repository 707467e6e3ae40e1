/*
 * Holds no state and does no work: each of its five methods throws a RuntimeException as soon as
 * it is called, whatever subjects are passed. Because that exception is unchecked, it escapes
 * callers that catch only the declared BaseException.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.Subject;

public class FavoriteManager {
	
	
	/**
	 * Default Constructor.
	 */
	public FavoriteManager() {
	}
	
	
	public void setFavorite(Subject subject) throws BaseException {
		// TODO: implement
		throw new RuntimeException("not implemented");
	}

	public void setFavorite(Subject[] subjects) throws BaseException {
		// TODO: implement
		throw new RuntimeException("not implemented");
	}
	
	public void removeFavorite(Subject subject) throws BaseException {
		// TODO: implement
		throw new RuntimeException("not implemented");
	}
	
	public void removeFavorite(Subject[] subject) throws BaseException {
		// TODO: implement
		throw new RuntimeException("not implemented");
	}

	public Subject[] getRegisteredSubjects() throws BaseException {
		// TODO: implement
		throw new RuntimeException("not implemented");
	}
}
