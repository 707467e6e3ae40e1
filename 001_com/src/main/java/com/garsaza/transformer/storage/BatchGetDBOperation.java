/*
 * Pairs a query with the JDBCConstructor for its result, so the pair can be placed in a
 * BatchDBOperationSet; unlike the fetch form, it carries no row limit.
 */
package com.garsaza.transformer.storage;

/**
 * Represents a database get that may be placed in a BatchDBOperationSet.
 */
public class BatchGetDBOperation extends BatchDBOperation 
{
	/** The query */
	private QueryDBOperation m_op = null;
	/** Constructor for the Object from the results */
	private JDBCConstructor m_con = null;

	/**
	 * Constructs a BatchGetDBOperation for the specified QueryDBOperation.
	 * @param op The QueryDBOperation.
	 * @param con The JDBCConstructor.
	 */
	public BatchGetDBOperation(QueryDBOperation op, JDBCConstructor con)
	{
		m_op = op;
		m_con = con;
	}

	/**
	 * Copies the operation.
	 * @return java.lang.Object The duplicate instance.
	 */
	public Object clone()
	{
		// Clones the query but shares the JDBCConstructor; a null query makes this throw
		// NullPointerException.
		return new BatchGetDBOperation((QueryDBOperation)m_op.clone(),
									  m_con);
	}
	
	/**
	 * Provides the underlying QueryDBOperation.
	 * @return QueryDBOperation The operation.
	 */
	QueryDBOperation getDBOperation()
	{
		return m_op;
	}

	/**
	* Provides the JDBC constructor.
	* @return JDBCConstructor The stored instance.
	*/
	JDBCConstructor getJDBCConstructor()
	{
		return m_con;
	}
}
