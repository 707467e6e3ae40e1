/*
 * Packs a query, the JDBCConstructor used to build objects from its rows, and a row limit into one
 * entry for a BatchDBOperationSet. The package-private getters give storage-package code access to
 * the three parts.
 */
package com.garsaza.transformer.storage;

/**
 * Represents a database fetch operation that may be placed in a
 * BatchDBOperationSet.
 */
public class BatchFetchDBOperation extends BatchDBOperation 
{
	/** The underlying operation */
	private QueryDBOperation m_op = null;
	/** Constructor for Objects from the results */
	private JDBCConstructor m_con = null;
	/** Maximum number of rows to be returned by the result */
	private int m_iMax = -1;

	/**
	 * Constructs a BatchFetchDBOperation for the specified QueryDBOperation.
	 * @param op The underlying QueryDBOperation.
	 * @param con  The JDBCConstructor.
	 * @param iMax The maximum number of rows to return.
	 */
	public BatchFetchDBOperation(QueryDBOperation op, 
								 JDBCConstructor con, 
								 int iMax)
	{
		m_op = op;
		m_con = con;
		m_iMax = iMax;
	}

	/**
	 * Copies the operation.
	 * @return java.lang.Object The duplicate operation.
	 */
	public Object clone()
	{
		// Copies the query through its own clone but shares the same JDBCConstructor instance and
		// keeps the row limit; a null query makes this throw NullPointerException.
		return new BatchFetchDBOperation((QueryDBOperation)m_op.clone(),
									  m_con,
									  m_iMax);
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

	/**
	 * Provides the maximum number of rows to fetch.
	 * @return int The number of rows.
	 */
	int getMaxToFetch()
	{
		// Returns the limit exactly as given; the field starts at -1, but the constructor always
		// overwrites it.
		return m_iMax;
	}
}
