/*
 * Stores each job definition's ask parameters for a task as rows keyed by task id, definition id
 * and position, using three named database operations loaded in the constructors. saveAsk writes
 * one definition's ask parameters, first deleting its existing rows when the action is UPDATE.
 * fetchAsks reads every row for a task and turns each into its stored string through construct.
 * deleteAsk removes the rows for one task and definition, logging an SQL failure and rethrowing it
 * as a TransformerException.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TaskAskInputStorage extends Storage implements JDBCConstructor
{
	CommonServices m_cs=null;

	// database operations 
	QueryDBOperation m_AskFetch = null;
	UpdateDBOperation m_AskCreate = null;
	UpdateDBOperation m_AskDelete = null;
	protected static String m_CREATE="CREATE";
	protected static String m_UPDATE="UPDATE";
	protected static String m_DELETE="DELETE";
	
	/**
	 * Takes CommonServices from the current thread, which must be a TThread; the other constructor
	 * takes it from the caller.
	 */
	TaskAskInputStorage(DBConfig config) throws FileNotFoundException, IOException
	{
		super(config);
		m_AskFetch = (QueryDBOperation)super.getDBOperation("scheduler.FetchAsk");
		m_AskCreate = (UpdateDBOperation)super.getDBOperation("scheduler.CreateAsk");
		m_AskDelete = (UpdateDBOperation)super.getDBOperation("scheduler.DeleteAsk");
		m_cs=((TThread)Thread.currentThread()).getCommonServices();
	}

	TaskAskInputStorage(DBConfig config,CommonServices cs) throws FileNotFoundException, IOException
	{
		super(config);
		m_cs=cs;
		m_AskFetch = (QueryDBOperation)super.getDBOperation("scheduler.FetchAsk");
		m_AskCreate = (UpdateDBOperation)super.getDBOperation("scheduler.CreateAsk");
		m_AskDelete = (UpdateDBOperation)super.getDBOperation("scheduler.DeleteAsk");
	}
	
	/**
	 * Called for each fetched row; only column 4, the parameter value, is kept, wrapped in a
	 * ParmValue that fetchAsks later unwraps.
	 */
	public Object construct(ResultSet rs, DBTransaction txn) throws SQLException
	{
		return new ParmValue(rs.getString(4));				
	}

	private void createAskInput(	DBTransaction txn,
									Identifier taskId,
									Identifier defId,
									UpdateDBOperation dbop,
									Vector v) throws TransformerException, SQLException
	{
		// The task and definition ids are bound once, and only the position and value change per
		// row. For a vector ["a","b"] this writes rows (0,"a") and (1,"b"); an empty vector writes
		// nothing. Each element must be a String or the cast throws.
		dbop.setString(1,taskId.toString());
		dbop.setString(2,defId.toString());
		for(int i=0;i<v.size();i++)
		{
			dbop.setInt(3,i);
			dbop.setString(4,(String)v.elementAt(i));
			super.update(dbop, txn);
		}
	}


	private void deleteAskInput(	DBTransaction txn,
									Identifier taskId,
									Identifier defId,
									UpdateDBOperation dbop) throws TransformerException, SQLException
	{
		dbop.setString(1,taskId.toString());
		dbop.setString(2,defId.toString());
		super.update(dbop, txn);
	}


	// delete all ask parameters for a given task and job definition
	void deleteAsk(Identifier taskId,Identifier defId,DBTransaction txn)
		throws TransformerException
	{
		m_AskDelete.setString(1,taskId.toString());
		m_AskDelete.setString(2,defId.toString());
		try
		{
			super.update(m_AskDelete, txn);
		}
		catch(SQLException se)
		{
           m_cs.log(se);
			throw new TransformerException("ErrorMessages",ErrorMessages.m_TASK_DELETE_FAILURE);
		}
	}

	/**
	 * Any action other than m_UPDATE, such as m_CREATE, skips the delete. Unlike deleteAsk, an
	 * SQLException propagates unchanged.
	 */
	void saveAsk(DBTransaction txn,Identifier taskId,JobDefinition jd,String actionUpdate)
		throws TransformerException, SQLException
	{
		Identifier defId=jd.getIdentifier();
		Identifier defetionId=null;
		Vector v=jd.getAskParameters();
		if(actionUpdate.equals(m_UPDATE))
		{
			deleteAskInput(txn,taskId,defId,m_AskDelete);
		}
		createAskInput(txn,taskId,defId,m_AskCreate,v);
	}

	Vector fetchAsks(Identifier taskId,DBTransaction txn) throws SQLException, TransformerException
	{
		m_AskFetch.setString(1,taskId.toString());
		Vector result=null;
		// If the fetch gives a null result, null is returned rather than an empty vector;
		// otherwise the values keep the order of the fetched rows.
		Vector parms = super.fetch(m_AskFetch, this, FETCH_ALL, txn).getResult();

		if(parms!=null)
		{
			result=new Vector();
			for(int i=0;i<parms.size();i++)
			{
				result.addElement(((ParmValue)parms.elementAt(i)).getValue());
			}			
		}
		return result;
	}

	// Checks whether the task has an identifier
	private boolean eventExists(Task thisTask)
	{
		// Existence is judged only by a non-null identifier; no database lookup is made.
		Identifier thisTaskId = thisTask.getIdentifier();
		boolean eventFound = false;
		if(thisTaskId != null) eventFound = true;
		return eventFound;
	}		

	// Convert int to boolean, non-zero values are true
	private boolean intToboolean(int iflag)
	{
		// Any non-zero value, for example -1, maps to true.
		boolean flag = true;
		if(iflag == 0) flag = false;
		return flag;
	}

	// Convert boolean to int. Translate true to 1 and false to 0.
	private int booleanToint(boolean bflag)
	{
		int flag = 1;
		if(bflag == false) flag = 0;
		return flag;
	}

}
