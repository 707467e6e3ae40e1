package com.garsaza.transformer.storage;

/**
 * The superclass of all database operations that can be batched together
 * for execution.
 */
public abstract class BatchDBOperation
{

	/**
	 * Provides a copy of this object.
	 * @return Object The duplicate instance.
	 */
	abstract public Object clone();
}
