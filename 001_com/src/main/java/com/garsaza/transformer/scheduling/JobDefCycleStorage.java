/*
 * Stores and loads the ordered list of job cycles for one task and job definition pair, one row
 * per cycle holding its identifier, its name and an optional folder uuid. Before insertion, a
 * cycle with a null uuid is given a newly generated identifier. Updating replaces the whole list
 * by deleting the pair's rows and inserting the current cycles, numbered from 1.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.JobCycle;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.sql.ResultSet;
import java.sql.SQLException;

public class JobDefCycleStorage extends Storage
	implements JDBCConstructor {

    private CommonServices m_cs;

    /**
     * Parameter positions of the create statement; construct reads result columns by the same
     * positions, so both statements must keep this column order.
     */
    private static final int m_TASK_UUID = 1,
    m_JOBDEF_UUID = 2,
    m_CYCLE_UUID = 3,
    m_SEQUENCE_NUMBER = 4,
    m_NAME = 5,
    m_FOLDER_UUID = 6;
	
    QueryPreparedDBOperation m_fetchJobCycle = null;
    UpdatePreparedDBOperation m_createJobCycle = null;
    UpdatePreparedDBOperation m_deleteJobCycle = null;

    JobDefCycleStorage(CommonServices cs)
	throws TransformerException {
	super((DBConfig) (cs.getConfig()));
	m_cs = cs;
	m_fetchJobCycle = (QueryPreparedDBOperation) super.getDBOperation
	    (SQLResources.m_TRANSFORMER_FETCH_JOBDEF_CYCLES);
	m_createJobCycle = (UpdatePreparedDBOperation) super.getDBOperation
	    (SQLResources.m_TRANSFORMER_CREATE_JOBDEF_CYCLES);
	m_deleteJobCycle = (UpdatePreparedDBOperation) super.getDBOperation
	    (SQLResources.m_TRANSFORMER_DELETE_JOBDEF_CYCLES);
    }

    /**
     * The current row is read before advancing, so the result set must already be on its first
     * row; each row becomes one JobCycle, in query order.
     */
    public Object construct(ResultSet rs, DBTransaction tx)
	throws TransformerException {
	JobCycleList result = new JobCycleList();

	try {
	    do {
		JobCycle cycle = new JobCycle();
		cycle.setIdentifier(new Identifier(rs.getString(m_CYCLE_UUID)));
		cycle.setName(rs.getString(m_NAME));
		cycle.setFolderUUID(new Identifier(rs.getString(m_FOLDER_UUID)));
		result.addElement(cycle);
	    } while (rs.next());

	    return result;
	} catch (SQLException e) {
	    m_cs.log(e);
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_ERROR_RETRIEVING_JOB_CYCLES);
	}
    }


    void insertJobCycle(String TaskUuidString, String JobDefUuidString, int SeqNum, JobCycle jobCycle, DBTransaction dbTran)
	throws TransformerException {
	boolean newone = false;

	try {
	    // A null uuid marks a cycle that has not been stored yet. It receives a generated
	    // identifier, set on the caller's own object, so the caller sees the new id.
	    if(Identifier.isNullUuid(jobCycle.getIdentifier())) {
		newone = true;
		jobCycle.setIdentifier(m_cs.generateIdentifier());
	    }

	    m_createJobCycle.setString(m_TASK_UUID, TaskUuidString);
	    m_createJobCycle.setString(m_JOBDEF_UUID, JobDefUuidString);

	    m_createJobCycle.setString(m_CYCLE_UUID, jobCycle.getIdentifier().toString());
	    m_createJobCycle.setInt(m_SEQUENCE_NUMBER, SeqNum);
	    m_createJobCycle.setString(m_NAME, jobCycle.getName());
	    // A null folder uuid is written as an SQL null instead of its string form.
	    String s = null;
	    if(!Identifier.isNullUuid(jobCycle.getFolderUUID())) {
		s = jobCycle.getFolderUUID().toString();
	    }
	    m_createJobCycle.setString(m_FOLDER_UUID, s);

	    // Only newly created cycles are registered, and registration happens before the row is
	    // written.
	    if(newone) {
		ConversionRoutines.registerObject(jobCycle.getInstanceIdentifier(), m_cs);
	    }

	    super.update(m_createJobCycle, dbTran);

	} catch (SQLException e) {
	    m_cs.log(e);
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_ERROR_STORING_JOB_CYCLES);
	}
    }


    /**
     * A null list writes nothing; otherwise cycles are numbered from 1 in list order.
     */
    void insertJobCycleList(String TaskUuidString, String JobDefUuidString, JobCycleList jobCycles, DBTransaction dbTran)
	throws TransformerException {
	if(jobCycles == null) {
	    return;
	}

	for(int i = 0 ; i < jobCycles.size() ; i++) {
	    insertJobCycle(TaskUuidString, JobDefUuidString, i+1, jobCycles.elementAt(i), dbTran);
	}
    }


    /**
     * The delete runs first so the stored list matches the given one exactly; both steps run
     * within dbTran.
     */
    public void updateJobCycleList(String TaskUuidString, String JobDefUuidString, JobCycleList actions, DBTransaction dbTran)
	throws TransformerException {
	deleteJobCycleList(TaskUuidString, JobDefUuidString, dbTran);
	insertJobCycleList(TaskUuidString, JobDefUuidString, actions, dbTran);
    }
	

    /**
     * Parameter 1 is the task uuid and parameter 2 the job definition uuid.
     */
    public JobCycleList fetchJobCycles(String taskUuidString, String jobDefUuidString)
	throws TransformerException {
	JobCycleList jcl = null;

	try {
	    m_fetchJobCycle.setString(1, taskUuidString);
	    m_fetchJobCycle.setString(2, jobDefUuidString);

	    return (JobCycleList) (super.get(m_fetchJobCycle, this).getResult());
	} catch (SQLException sqle) {
	    m_cs.log(sqle);
	    throw new TransformerException("ErrorMessages", 
					   ErrorMessages.m_ERROR_RETRIEVING_JOB_CYCLES);
	}
    }


    /**
     * Removes every cycle row of the given task and job definition pair.
     */
    void deleteJobCycleList(String TaskUuidString, String JobDefUuidString, DBTransaction tx)
	throws TransformerException {
	try {
	    m_deleteJobCycle.setString(1, TaskUuidString);
	    m_deleteJobCycle.setString(2, JobDefUuidString);
	    super.update(m_deleteJobCycle, tx);
	} catch (SQLException e) {
	    m_cs.log(e);
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_ERROR_DELETING_JOB_CYCLES);
	}
    }

}
