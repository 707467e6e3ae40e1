/*
 * Collects copies of batch operations in the order they are added and hands them back as an
 * enumeration.
 */
package com.garsaza.transformer.storage;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Allows a set of database operations to be batched up and executed
 * at a single time.
 */

public class BatchDBOperationSet
{
	/** A vector of BatchDBOperations */
	private Vector m_vectOps = new Vector();

	/**
	 * Constructs an empty BatchDBOperationSet.
	 */
	public BatchDBOperationSet()
	{
	}

	/**
	 * Adds a copy of the specified BatchDBOperation to the set.
	 * @param op The BatchDBOperation to add.
	 */
	public void addBatchDBOperation(BatchDBOperation op)
	{
		// Stores the copy returned by op.clone() rather than op itself; a null op throws
		// NullPointerException.
		m_vectOps.addElement(op.clone());
	}

	/**
	 * Provides an enumeration of the BatchDBOperations in the set.
	 * @return java.util.Enumeration An enumeration of the BatchDBOperations in 
	 * the set.
	 */
	public Enumeration getBatchDBOperations()
	{
		// Enumerates the stored copies in insertion order.
		return m_vectOps.elements();
	}
}
