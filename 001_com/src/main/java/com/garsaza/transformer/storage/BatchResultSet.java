/*
 * Accumulates Result objects in arrival order. Only storage-package code can create one or add to
 * it, while callers read it through the public enumeration.
 */
package com.garsaza.transformer.storage;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Contains results of a batched set of database operations.
 */
public class BatchResultSet
{
	/** A vector of Result objects */
	private Vector m_vectResults = new Vector();

	/**
	 * Constructs a BatchResultSet with no results.
	 */
	BatchResultSet()
	{
	}
	
	/**
	 * Adds a result to the set.
	 * @param r The Result.
	 */
	void addResults(Result r)
	{
		// Duplicates and null are stored as given.
		m_vectResults.addElement(r);
	}

	/**
	 * Provides an Enumeration of the stored results.
	 * @return java.util.Enumeration The stored results.
	 */
	public Enumeration getResultEnumeration()
	{
		return m_vectResults.elements();
	}
}
