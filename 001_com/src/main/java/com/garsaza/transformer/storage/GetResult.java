/*
 * Pairs a query operation with the single Object it produced; the operation goes to the Result
 * base class, and the object is kept as given.
 */
package com.garsaza.transformer.storage;

/**
 * Represents the result Object of a database get.
 */
public class GetResult extends Result
{
	/** The result */
	private Object m_objResult = null;

	/**
	 * Constructs a GetResult for the specified QueryDBOperation object and
	 * result Object.
	 * @param op The QueryDBOperation.
	 * @param objResult The result.
	 */
	GetResult(QueryDBOperation op, Object objResult)
	{
		super((DBOperation)op);
		setResult(objResult);
	}

	/**
	 * Provides the result Object.
	 * @return Object The result.
	 */
	public Object getResult()
	{
		return m_objResult;
	}

	/**
	 * Stores the result.
	 * @param objResult The result.
	 */
	private void setResult(Object objResult)
	{
		// Private, so the result is fixed once the object is constructed.
		m_objResult = objResult;
	}
}
