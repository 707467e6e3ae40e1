package com.garsaza.transformer.storage;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A DeleteOperationsSet is collection of static (with respect to insert/delete/update statements)
 * SQL-based operations sorted in-order of execution such that statements based on the same SQL
 * are executed as a batch.
 *
 * <P>
 * This technique is utilized to provide a means of constructing a multi-object delete and then
 * executing that operation as a "single" SQL transaction.
 */
public class DeleteOperationsSet
{
	private static final Log log = Log.getLog( DeleteOperationsSet.class );

	/** in-order list of delete operations */
	protected List operations;

	/**
	 * a temporary SQL String to NumberedStatement HashMap
	 * used by getBatchSequence() to temporarily group delete
	 * operations by SQL string
	 */
	protected Map sqlToNumberedBatch = new HashMap();

	/** link back to the transaction performing this delete */
	protected DBTransaction transaction;

	/**
	 * create a new ordered set of delete operations
	 *
	 * @param transaction the current transaction
	 */
	public DeleteOperationsSet( DBTransaction transaction )
	{
		this.operations = new ArrayList();
		this.transaction = transaction;
	}

	/**
	 * queue up a copy of an operation; operations sharing the same SQL
	 * are grouped into one batch (see getBatchSequence())
	 *
	 * @param operation an UpdatePreparedDBOperation to be added to the
	 * 			in-order list of operations
	 */
	public void addOperation( UpdateDBOperation operation )
	{
		// Every queued operation must be an UpdatePreparedDBOperation, because this debug line,
		// getBatchSequence() and executeSet() all cast to it.
		if(log.isDebugEnabled())
		{
			log.debug("Add operation: " + ((UpdatePreparedDBOperation)operation).getSQL());
		}

		// The set keeps the clone() result, not the object passed in.
		this.operations.add( operation.clone() );
	}

	/**
	 * get the tranaction
	 *
	 * @return the transaction involved in this operation
	 */
	public DBTransaction getTransaction()
	{
		return this.transaction;
	}

	/**
	 * execute the queued operations, one prepared statement per distinct SQL
	 * string; several operations sharing a statement are run as a batch
	 *
	 * @param connection the connection to execute on
	 * @throws TransformerException
	 * @throws SQLException
	 */
	public void executeSet( DBConnection connection )
			throws TransformerException, SQLException
	{
		// Statements run one SQL group at a time, in the order each SQL string was first added,
		// within the caller's connection.
		List batchSequence = getBatchSequence( connection );
		for ( int sqlPos = 0, sqlcnt = batchSequence.size(); sqlPos < sqlcnt; sqlPos++ )
		{
			NumberedStatement numStmt = (NumberedStatement)batchSequence.get( sqlPos );
			if ( numStmt.batchOperations != null )
			{
				int vecPos, opCnt;
				opCnt = numStmt.batchOperations.size();
				if ( log.isDebugEnabled() )
				{
					log.debug( "Execute batch " + numStmt.sql + " with " + opCnt + " operations" );
				}

				DBPreparedStatement stmt = connection.createPreparedStatement( numStmt.sql );
				// A lone operation runs with executeUpdate. Two or more are bound one after
				// another on the same statement and sent together with executeBatch.
				if ( opCnt == 1 )
				{
					( (UpdatePreparedDBOperation)numStmt.batchOperations.get( 0 ) ).setPreparedStatementParameters( stmt );
					stmt.executeUpdate();
				}
				else
				{
					for ( vecPos = 0; vecPos < opCnt; vecPos++ )
					{
						( (UpdatePreparedDBOperation)numStmt.batchOperations.get( vecPos ) ).setPreparedStatementParameters( stmt );
						stmt.addBatch();
					}
					stmt.executeBatch();
				}
			}
		}
	}

	/**
	 * get a list of NumberedStatements, each of which represent a
	 * one or more delete operations (in-order over all queued delete
	 * operations) to be executed separately
	 */
	protected List getBatchSequence(DBConnection connection) throws TransformerException, SQLException
	{
		int i;
		List sequence = new ArrayList();
		// Grouping by SQL text can reorder the queue: A1, B1, A2 run as A1, A2, then B1. An
		// operation whose SQL was seen earlier joins that earlier group, so its position in the
		// queue counts only for the first operation of each SQL.
		for ( i = 0; i < operations.size(); i++ ) {
			UpdatePreparedDBOperation op = (UpdatePreparedDBOperation)operations.get(i);
			String sql = op.getSQL();
			NumberedStatement seen = (NumberedStatement)sqlToNumberedBatch.get( sql );
			if (seen == null)
			{
				NumberedStatement numStmt = new NumberedStatement( op, i, sql );
				sqlToNumberedBatch.put( sql, numStmt );
				sequence.add(numStmt);
			}
			else
			{
				seen.addOperation( op );
			}
		}
		return sequence;
	}

	/**
	 * built on a single SQL string, this object groups
	 * one or more delete SQL-based operations together into
	 * a batch
	 */
	protected class NumberedStatement
	{
		/** list of UpdatePreparedDBOperations where sql is identical */
		ArrayList batchOperations = new ArrayList();

		/** position of the first grouped operation in the in-order list */
		int number;

		/** the raw SQL that each of the delete operations utilize */
		String sql;

		/**
		 * create a new NumberedStatement with the first update operation
		 * with the given SQL string
		 *
		 * @param op the initial UpdatePreparedDBOperation operation
		 * @param num the position of the initial operation in the in-order list
		 * @param sql the initial SQL String
		 */
		NumberedStatement(UpdatePreparedDBOperation op, int num, String sql)
		{
			this.number = num;
			this.sql = sql;
			addOperation(op);
		}

		/**
		 * just add another operation based on the same SQL String
		 *
		 * @param op the update operation to add
		 */
		void addOperation(UpdatePreparedDBOperation op)
		{
			this.batchOperations.add(op);
		}
	}

}
