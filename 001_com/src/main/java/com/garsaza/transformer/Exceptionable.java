package com.garsaza.transformer;

////////////////////////////////////////////////////////////////////////////////////////
//  Exceptionable 
////////////////////////////////////////////////////////////////////////////////////////


public interface Exceptionable {

	/**
	* Returns if this object has an exception
	* 
	* @return boolean indicating if this object has an exception.
	*/
	boolean getHasException();

	/**
	* Sets if this object has an exception.
	* 
	* @param has_exception boolean indicating if this object has an 
	* exception
	*/
	void setHasException(boolean has_exception);

	/**
	* Returns the vector of exceptions for this object.
	* 
	* @return an exception info vector
	* @see ExceptionInfoVector
	*/
	ExceptionInfoVector getExceptions();

	/**
	* Sets the vector of exceptions for this object.
	* 
	* @param exceptions vector of exceptions
	* @see ExceptionInfoVector
	*/
	void setExceptions(ExceptionInfoVector exceptions);

}
