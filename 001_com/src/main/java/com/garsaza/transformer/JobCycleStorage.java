/*
 * Stores and loads the job cycles of one program version, keyed by the version's identifier string
 * and version ID. insertJobCycle gives a cycle a generated identifier when its identifier is a
 * null UUID, then registers it. insertJobCycleList numbers cycles from 1, and updateJobCycleList
 * deletes the version's rows before inserting again. fetchJobCycles runs the fetch query in the
 * caller's transaction, and construct builds a JobCycleList from the rows. SQL errors are logged
 * through CommonServices and rethrown as TransformerException.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 *  This class handles the JDBC based interactions with the database related to JobCycles.
 */

public class JobCycleStorage extends Storage implements JDBCConstructor
{
    /**
     * Supplies generated identifiers for new cycles, object registration and SQL error logging.
     */
    private CommonServices m_cs = null;
    
	/**
	 * Parameter indexes of the create statement. construct reads columns 1, 5 and 6 at the same
	 * indexes, so the fetch query must return the cycle identifier, name and folder identifier at
	 * those positions.
	 */
	private static final int m_CYCLE_UUID = 1;
	private static final int m_PROGRAM_UUID = 2;
	private static final int m_VERSION_NUMBER = 3;
	private static final int m_SEQUENCE_NUMBER = 4;
    private static final int m_NAME = 5;
    private static final int m_FOLDER_UUID = 6;
    
	QueryPreparedDBOperation m_fetchJobCycle = null;
    UpdatePreparedDBOperation m_createJobCycle = null;
    UpdatePreparedDBOperation m_deleteJobCycle = null;
    UpdatePreparedDBOperation m_deleteAllJobCycle = null;

	JobCycleStorage(CommonServices cs) throws TransformerException
	{
		super((DBConfig) cs.getConfig());
        m_cs = cs;
        m_fetchJobCycle = (QueryPreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_JOB_CYCLES);
        m_createJobCycle = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_JOB_CYCLES);
        m_deleteJobCycle = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_JOB_CYCLES);
        m_deleteAllJobCycle = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_ALL_JOB_CYCLES);
	}

	/**
	 * Reads the current row before calling next, so the result set must already be on its first
	 * row. Each row becomes a JobCycle carrying its identifier, name and folder. The program,
	 * version and sequence columns are not read.
	 */
	public Object construct(ResultSet rs, DBTransaction dbTrans) throws TransformerException
	{
		JobCycleList jobCycleList = new JobCycleList();

		try
		{
            do
            {
                JobCycle jc = new JobCycle();
                jc.setIdentifier(new Identifier(rs.getString(m_CYCLE_UUID)));
                jc.setName(rs.getString(m_NAME));
                jc.setFolderUUID(new Identifier(rs.getString(m_FOLDER_UUID)));
                jobCycleList.addElement(jc);
            }
            while(rs.next());
		}
		catch (SQLException sqle)
		{
		    m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_JOB_CYCLES);
		}

		return jobCycleList;
	}

	/**
	 * Writes one cycle row for the given program version. When a new identifier is generated it is
	 * set on jc itself, so the caller sees it.
	 */
	void insertJobCycle(CVersion cVersion, int sequenceNumber, JobCycle jc, DBTransaction dbTrans) throws TransformerException
	{
	    boolean registered = false;
		try
		{
			if(Identifier.isNullUuid(jc.getIdentifier()))
			{
			    // registered marks that the identifier was generated here, and only such cycles
			    // are registered once the row is written.
			    registered = true;
				jc.setIdentifier(m_cs.generateIdentifier());
			}
			
			m_createJobCycle.setString(m_CYCLE_UUID, jc.getIdentifier().toString());
            m_createJobCycle.setString(m_PROGRAM_UUID, cVersion.getIdentifier().toString());
			m_createJobCycle.setInt(m_VERSION_NUMBER, cVersion.getVersion().getID());
			m_createJobCycle.setInt(m_SEQUENCE_NUMBER, sequenceNumber);
			m_createJobCycle.setString(m_NAME, jc.getName());
			// The folder is bound through the operation's setIdentifier rather than as a string.
			m_createJobCycle.setIdentifier(m_FOLDER_UUID, jc.getFolderUUID());

        	super.update(m_createJobCycle, dbTrans);
            
            // Registration runs after update returns, so a SQLException from the update skips it.
            if (registered)
            {
                ConversionRoutines.registerObject(jc.getInstanceIdentifier(), m_cs);
            }
		}
		catch(SQLException sqle)
		{
		    m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_STORING_JOB_CYCLES);
		}
	}

	/**
	 * Cycles at list positions 0, 1 and 2 get sequence numbers 1, 2 and 3. A null list writes
	 * nothing.
	 */
	void insertJobCycleList(CVersion cVersion, JobCycleList jobCycleList, DBTransaction dbTrans) throws TransformerException
	{
		if(jobCycleList != null)
		{
			for(int i = 0; i < jobCycleList.size(); i++)
				insertJobCycle(cVersion, i + 1, jobCycleList.elementAt(i), dbTrans);
		}
	}
    
    /**
     * The delete runs before the insert, and both use the same dbTrans. A failed delete throws
     * before any cycle is inserted.
     */
    public void updateJobCycleList(CVersion cVersion, JobCycleList jobCycleList, DBTransaction dbTrans) throws TransformerException
    {
        deleteJobCycleList(cVersion, dbTrans);
        insertJobCycleList(cVersion, jobCycleList, dbTrans);
    }

    /**
     * Binds the program identifier string and then the version ID, and runs inside dbTrans by
     * passing it to the three-argument get.
     */
    public JobCycleList fetchJobCycles(CVersion cVersion, DBTransaction dbTrans) throws TransformerException
	{
		JobCycleList jobCycleList = null;
		try
		{
 			m_fetchJobCycle.setString(1, cVersion.getIdentifier().toString());
            m_fetchJobCycle.setInt(2, cVersion.getVersion().getID());
			jobCycleList = (JobCycleList) (super.get(m_fetchJobCycle, this, dbTrans).getResult());
		}
		catch (SQLException se)
		{
            m_cs.log(se);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_JOB_CYCLES);
		}

		return jobCycleList;
	}

	void deleteJobCycleList(CVersion cVersion, DBTransaction dbTrans) throws TransformerException
	{
		try
		{
            m_deleteJobCycle.setString(1, cVersion.getIdentifier().toString());
			m_deleteJobCycle.setInt(2, cVersion.getVersion().getID());
            super.update(m_deleteJobCycle, dbTrans);
		}
		catch (SQLException sqle)
		{
            m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_JOB_CYCLES);
		}
	}

	/**
	 * Binds only the program identifier and no version, unlike deleteJobCycleList.
	 */
	void deleteAllJobCycles(String programUUID, DBTransaction dbTrans) throws TransformerException
	{
		try
		{
			m_deleteAllJobCycle.setString(1, programUUID);
            super.update(m_deleteAllJobCycle, dbTrans);
		}
		catch (SQLException sqle)
		{
            m_cs.log(sqle);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_JOB_CYCLES);
		}
	}

}
