/*
 * Wraps one UpdateDBOperation so it can be placed in a BatchDBOperationSet.
 */
package com.garsaza.transformer.storage;

/**
 * Represents a database update operation that may be placed in a
 * BatchDBOperationSet.
 */
public class BatchUpdateDBOperation extends BatchDBOperation 
{
	/** The operation */
	private UpdateDBOperation m_op = null;

	/**
	 * Constructs a BatchUpdateDBOperation for the specified UpdateDBOperation.
	 * @param op The UpdateDBOperation.
	 */
	public BatchUpdateDBOperation(UpdateDBOperation op)
	{
		m_op = op;
	}

	/**
	 * Copies the operation.
	 * @return java.lang.Object The duplicate instance.
	 */
	public Object clone()
	{
		// Wraps whatever the update operation's own clone returns; a null operation makes this
		// throw NullPointerException.
		return new BatchUpdateDBOperation((UpdateDBOperation)m_op.clone());
	}
	
	/**
	 * Provides the underlying UpdateDBOperation.
	 * @return UpdateDBOperation The operation.
	 */
	UpdateDBOperation getDBOperation()
	{
		return m_op;
	}
}
