/*
 * Pairs a query operation with the Vector it produced, passing the operation to the Result base
 * and keeping the vector by reference.
 */
package com.garsaza.transformer.storage;

import java.util.Vector;

/**
 * Contains the results of a database fetch.
 */
public class FetchResult extends Result
{
	/** The result */
	private Vector m_vectResult = null;

	/**
	 * Constructs a FetchResult for the specified QueryDBOperation and result 
	 * vector.
	 * @param op The QueryDBOperation.
	 * @param vectResult The result.
	*/
	FetchResult(QueryDBOperation op, Vector vectResult)
	{
		super((DBOperation)op);
		setResult(vectResult);
	}

	/**
	 * Provides the result Vector.
	 * @return Vector The stored result.
	 */
	public Vector getResult()
	{
		return m_vectResult;
	}

	/**
	 * Stores the result.
	 * @param vectResult The Vector.
	 */
	void setResult(Vector vectResult)
	{
		// The vector is stored as given, so later changes the caller makes to it show through
		// getResult.
		m_vectResult = vectResult;
	}
}
