/*
 * Stores and loads the ordered list of job actions for one task and job definition pair. Each
 * JobAction is flattened into one row whose columns hold its output folder and printer as resource
 * identifiers, its email options and its process-to-table settings, with booleans kept as 0 or 1.
 * construct turns query rows back into a JobActionList and resolves the stored folder and printer
 * identifiers through the physical resource storages. Updates replace the whole list: they delete
 * every row for the pair, then insert the current actions with 1-based sequence numbers, all
 * within the caller's transaction.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.EmailOptions;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.JobAction;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;
import com.garsaza.transformer.PhysicalResource;
import com.garsaza.transformer.PhysicalResourceStorage;
import com.garsaza.transformer.PhysicalResourceValuesStorage;
import com.garsaza.transformer.PrinterPhysicalResource;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;

public class JobDefActionStorage extends Storage
	implements JDBCConstructor {

    /**
     * Supplies the configuration, the resource lookups and the logging that every method uses.
     */
    private CommonServices m_cs;

    /**
     * Positions shared by the result columns that construct reads and the parameters that
     * insertJobAction binds, so both SQL statements must list their columns in this order.
     */
    private static final int m_TASK_UUID = 1,
    m_JOBDEF_UUID = 2,
    m_SEQUENCE_NUMBER = 3,
    m_ACTION = 4,
    m_SECTION = 5,
    m_QUERY_NAME = 6,
    m_FORMAT = 7,
    m_OUTFILE_PATH = 8,
    m_OUTFILE_NAME = 9,
    m_OUTFILE_APP_CYCLE = 10,
    m_OUTFILE_APP_DATE = 11,
    m_SAVE_RESULTS = 12,
    m_SAVE_COMPRESSED = 13,
    m_PRINTER = 14,
    m_PRINTER_ORIENTATION = 15,
    m_EMAIL_TO = 16,
    m_EMAIL_CC = 17,
    m_EMAIL_BCC = 18,
    m_EMAIL_SUBJECT = 19,
    m_EMAIL_SEND_FILE = 20,
    m_EMAIL_SEND_RESULTS = 21,
    m_EMAIL_ADDNL_MSG = 22,
    m_EMAIL_SEND_COMPRESSED = 23,
    m_EMAIL_SEND_COMPUTED_VALUES = 24,
    m_PROC_TO_TAB_NAME = 25,
    m_PROC_TO_TAB_APP_DATE = 26,
    m_PROC_TO_TAB_DELETE = 27,
    m_GRANT_ACCESS_TO = 28,
    m_FTP_PASSWORD = 29,
    m_CYCLE_NUMBER = 30,
    m_COMPUTED_VALUES = 31;
	
    /**
     * Operations looked up once in the constructor and reused by every call on this instance, so
     * each method binds every parameter it uses before running one.
     */
    QueryPreparedDBOperation m_fetchJobAction = null;
    UpdatePreparedDBOperation m_createJobAction = null;
    UpdatePreparedDBOperation m_deleteJobAction = null;

    UpdatePreparedDBOperation m_deleteAllJobAction = null;

    /**
     * Prepares the fetch, create and delete operations named in SQLResources against the
     * configured database.
     */
    JobDefActionStorage(CommonServices cs)
	throws TransformerException {
	super((DBConfig) (cs.getConfig()));
	m_cs = cs;
	m_fetchJobAction = (QueryPreparedDBOperation) super.getDBOperation
	    (SQLResources.m_TRANSFORMER_FETCH_JOBDEF_ACTIONS);
	m_createJobAction = (UpdatePreparedDBOperation) super.getDBOperation
	    (SQLResources.m_TRANSFORMER_CREATE_JOBDEF_ACTIONS);
	m_deleteJobAction = (UpdatePreparedDBOperation) super.getDBOperation
	    (SQLResources.m_TRANSFORMER_DELETE_JOBDEF_ACTIONS);
    }


    /**
     * The current row is read before advancing, so the result set must already be positioned on
     * its first row when this is called; each row becomes one JobAction, in query order.
     */
    public Object construct(ResultSet rs, DBTransaction tx)
	throws TransformerException {
	JobActionList result = new JobActionList();

	try {
	    do {
		JobAction action = new JobAction();

		action.setAction(rs.getInt(m_ACTION));
		action.setSection(rs.getString(m_SECTION));
		action.setQuery(rs.getString(m_QUERY_NAME));
		action.setFormat(rs.getInt(m_FORMAT));

		// The column holds the identifier of an output folder resource. A null or empty value, or
		// an identifier with no matching resource, leaves the folder unset, and a resource that is
		// not an output directory fails the cast.
		String s = rs.getString(m_OUTFILE_PATH);
		if(s != null && !s.equals("")) {
		    PhysicalResourceStorage prs = new PhysicalResourceStorage((DBConfig) (m_cs.getConfig()), m_cs);
		    PhysicalResource pr = prs.getPhysicalResource(new Identifier(s), m_cs);
		    if(pr != null) {
			PhysicalResourceValuesStorage prvs = new PhysicalResourceValuesStorage((DBConfig) (m_cs.getConfig()), m_cs);
			OutputDirectoryPhysicalResource odpr = (OutputDirectoryPhysicalResource) prvs.getPhysicalResourceVals(pr, m_cs);
			action.setOutputFileFolderPath(odpr);
		    }
		}
		action.setOutputFileName(rs.getString(m_OUTFILE_NAME));
		action.setOutputFileAppendIdAndCycleName(intToboolean(rs.getInt(m_OUTFILE_APP_CYCLE)));
		action.setOutputFileAppendDate(intToboolean(rs.getInt(m_OUTFILE_APP_DATE)));
		action.setSaveResultsWithDocument(intToboolean(rs.getInt(m_SAVE_RESULTS)));
		action.setSaveCompressed(intToboolean(rs.getInt(m_SAVE_COMPRESSED)));

		// The printer column is resolved the same way, and the resource it names must be a
		// PrinterPhysicalResource.
		s = rs.getString(m_PRINTER);
		if(s != null && !s.equals("")) {
		    PhysicalResourceStorage prs = new PhysicalResourceStorage((DBConfig) (m_cs.getConfig()), m_cs);
		    PhysicalResource pr = prs.getPhysicalResource(new Identifier(s), m_cs);
		    if(pr != null) {
			PhysicalResourceValuesStorage prvs = new PhysicalResourceValuesStorage((DBConfig) (m_cs.getConfig()), m_cs);
			PrinterPhysicalResource ppr = (PrinterPhysicalResource) prvs.getPhysicalResourceVals(pr, m_cs);
			action.setPrinterTarget(ppr);
		    }
		}
		action.setPrinterOrientation(rs.getInt(m_PRINTER_ORIENTATION));

		// A new EmailOptions is attached to every action, even when all the email columns are
		// empty.
		EmailOptions eo = new EmailOptions();
		eo.setTo(rs.getString(m_EMAIL_TO));
		eo.setCc(rs.getString(m_EMAIL_CC));
		eo.setBcc(rs.getString(m_EMAIL_BCC));
		eo.setSubject(rs.getString(m_EMAIL_SUBJECT));
		eo.setSendFile(intToboolean(rs.getInt(m_EMAIL_SEND_FILE)));
		eo.setSendResults(intToboolean(rs.getInt(m_EMAIL_SEND_RESULTS)));
		eo.setAdditionalMessage(rs.getString(m_EMAIL_ADDNL_MSG));
		eo.setSendCompressed(intToboolean(rs.getInt(m_EMAIL_SEND_COMPRESSED)));
		eo.setSendComputedValues(intToboolean(rs.getInt(m_EMAIL_SEND_COMPUTED_VALUES)));
		action.setEmailOptions(eo);

		action.setProcessToTableName(rs.getString(m_PROC_TO_TAB_NAME));
		action.setProcessToTableAppendDate(intToboolean(rs.getInt(m_PROC_TO_TAB_APP_DATE)));
		action.setProcessToTableDeleteAndRecreate(intToboolean(rs.getInt(m_PROC_TO_TAB_DELETE)));
		action.setProcessToTableGrantAccessTo(rs.getString(m_GRANT_ACCESS_TO));
		action.setFTPPassword(rs.getString(m_FTP_PASSWORD));
		action.setCycleNumber(rs.getInt(m_CYCLE_NUMBER));
		action.setSaveComputedValuesWithDocument(intToboolean(rs.getInt(m_COMPUTED_VALUES)));
		result.addElement(action);
	    } while (rs.next());

	    return (result.size() != 0)? result: null;
	} catch (SQLException e) {
	    // SQL errors are logged and then reported as a job action retrieval error.
	    m_cs.log(e);
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_ERROR_RETRIEVING_JOB_ACTIONS);
	}
    }


    /**
     * Binds every column of one action row and runs the insert within dbTran; SeqNum records the
     * action's place in its list.
     */
    void insertJobAction(String TaskUuidString, String JobDefUuidString, int SeqNum, JobAction jobAction, DBTransaction dbTran)
	throws TransformerException {
	try {
	    m_createJobAction.setString(m_TASK_UUID, TaskUuidString);
	    m_createJobAction.setString(m_JOBDEF_UUID, JobDefUuidString);

	    m_createJobAction.setInt(m_SEQUENCE_NUMBER, SeqNum);

	    m_createJobAction.setInt(m_ACTION, jobAction.getAction());
	    m_createJobAction.setString(m_SECTION, jobAction.getSection());
	    m_createJobAction.setString(m_QUERY_NAME, jobAction.getQuery());
	    m_createJobAction.setInt(m_FORMAT, jobAction.getFormat());

	    // The folder and the printer are stored only by identifier; a missing object or identifier
	    // is written as an SQL NULL VARCHAR.
	    if(jobAction.getOutputFileFolderPath() != null &&
	       jobAction.getOutputFileFolderPath().getIdentifier() != null) {
		m_createJobAction.setString(m_OUTFILE_PATH, jobAction.getOutputFileFolderPath().
					    getIdentifier().toString());
	    } else {
		m_createJobAction.setNull(m_OUTFILE_PATH, java.sql.Types.VARCHAR);
	    }

	    m_createJobAction.setString(m_OUTFILE_NAME, jobAction.getOutputFileName());
	    m_createJobAction.setInt(m_OUTFILE_APP_CYCLE, 
				     booleanToint(jobAction.getOutputFileAppendIdAndCycleName()));
	    m_createJobAction.setInt(m_OUTFILE_APP_DATE, 
				     booleanToint(jobAction.getOutputFileAppendDate()));
	    m_createJobAction.setInt(m_SAVE_RESULTS, 
				     booleanToint(jobAction.getSaveResultsWithDocument()));
	    m_createJobAction.setInt(m_SAVE_COMPRESSED, 
				     booleanToint(jobAction.getSaveCompressed()));

	    if(jobAction.getPrinterTarget() != null &&
	       jobAction.getPrinterTarget().getIdentifier() != null) {
		m_createJobAction.setString(m_PRINTER, jobAction.getPrinterTarget().
					    getIdentifier().toString());
	    } else {
		m_createJobAction.setNull(m_PRINTER, java.sql.Types.VARCHAR);
	    }

	    m_createJobAction.setInt(m_PRINTER_ORIENTATION, jobAction.getPrinterOrientation());

	    // Without email options the row still gets a value for each email column: null for the
	    // text fields and 0 for the flags, which construct reads back as false.
	    if(jobAction.getEmailOptions() == null) {
		m_createJobAction.setString(m_EMAIL_TO, null);
		m_createJobAction.setString(m_EMAIL_CC, null);
		m_createJobAction.setString(m_EMAIL_BCC, null);
		m_createJobAction.setString(m_EMAIL_SUBJECT, null);
		m_createJobAction.setInt(m_EMAIL_SEND_FILE, 0);
		m_createJobAction.setInt(m_EMAIL_SEND_RESULTS, 0);
		m_createJobAction.setString(m_EMAIL_ADDNL_MSG, null);
		m_createJobAction.setInt(m_EMAIL_SEND_COMPRESSED, 0);
		m_createJobAction.setInt(m_EMAIL_SEND_COMPUTED_VALUES, 0);
	    } else {
		m_createJobAction.setString(m_EMAIL_TO, 
					    jobAction.getEmailOptions().getTo());
		m_createJobAction.setString(m_EMAIL_CC, 
					    jobAction.getEmailOptions().getCc());
		m_createJobAction.setString(m_EMAIL_BCC, 
					    jobAction.getEmailOptions().getBcc());
		m_createJobAction.setString(m_EMAIL_SUBJECT, 
					    jobAction.getEmailOptions().getSubject());
		m_createJobAction.setInt(m_EMAIL_SEND_FILE, 
					 booleanToint(
						      jobAction.getEmailOptions().getSendFile()));
		m_createJobAction.setInt(m_EMAIL_SEND_RESULTS, 
					 booleanToint(
						      jobAction.getEmailOptions().getSendResults()));
		m_createJobAction.setString(m_EMAIL_ADDNL_MSG, 
					    jobAction.getEmailOptions().getAdditionalMessage());
		m_createJobAction.setInt(m_EMAIL_SEND_COMPRESSED, 
					 booleanToint(
						      jobAction.getEmailOptions().getSendCompressed()));
		m_createJobAction.setInt(m_EMAIL_SEND_COMPUTED_VALUES, 
					 booleanToint(
						      jobAction.getEmailOptions().getSendComputedValues()));
	    }

	    m_createJobAction.setString(m_PROC_TO_TAB_NAME, jobAction.getProcessToTableName());
	    m_createJobAction.setInt(m_PROC_TO_TAB_APP_DATE, booleanToint(jobAction.getProcessToTableAppendDate()));
	    m_createJobAction.setInt(m_PROC_TO_TAB_DELETE, booleanToint(jobAction.getProcessToTableDeleteAndRecreate()));
	    m_createJobAction.setString(m_GRANT_ACCESS_TO, jobAction.getProcessToTableGrantAccessToString());
	    m_createJobAction.setString(m_FTP_PASSWORD, jobAction.getFTPPassword());
	    m_createJobAction.setInt(m_CYCLE_NUMBER, jobAction.getCycleNumber());
	    m_createJobAction.setInt(m_COMPUTED_VALUES, booleanToint(jobAction.getSaveComputedValuesWithDocument()));

	    super.update(m_createJobAction, dbTran);

	} catch (SQLException e) {
	    m_cs.log(e);
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_ERROR_STORING_JOB_ACTIONS);
	}
    }


    /**
     * A null list inserts nothing. Otherwise actions are numbered from 1 in list order, so element
     * 0 gets sequence 1.
     */
    void insertJobActions(String TaskUuidString, String JobDefUuidString, JobActionList jobActions, DBTransaction dbTran)
	throws TransformerException {
	if(jobActions == null) {
	    return;
	}

	for(int i = 0 ; i < jobActions.size() ; i++) {
	    insertJobAction(TaskUuidString, JobDefUuidString, i+1, jobActions.elementAt(i), dbTran);
	}
    }


    /**
     * The delete runs first so that the stored list is replaced in full rather than merged with
     * the old rows; both steps run within dbTran.
     */
    public void updateJobActions(String TaskUuidString, String JobDefUuidString, JobActionList actions, DBTransaction dbTran)
	throws TransformerException {
	deleteJobActions(TaskUuidString, JobDefUuidString, dbTran);
	insertJobActions(TaskUuidString, JobDefUuidString, actions, dbTran);
    }
	

    /**
     * Parameter 1 is the task uuid and parameter 2 the job definition uuid; this class's construct
     * turns the matching rows into the list.
     */
    public JobActionList fetchJobAction(String TaskUuidString, String JobDefUuidString)
	throws TransformerException {
	JobActionList jal = null;

	try {
	    m_fetchJobAction.setString(1, TaskUuidString);
	    m_fetchJobAction.setString(2, JobDefUuidString);

	    return (JobActionList) (super.get(m_fetchJobAction, this).getResult());
	} catch (SQLException sqle) {
	    m_cs.log(sqle);
	    throw new TransformerException("ErrorMessages", 
					   ErrorMessages.m_ERROR_RETRIEVING_JOB_ACTIONS);
	}
    }


    /**
     * Removes every action row of the given task and job definition pair.
     */
    void deleteJobActions(String TaskUuidString, String JobDefUuidString, DBTransaction tx)
	throws TransformerException {
	try {
	    m_deleteJobAction.setString(1, TaskUuidString);
	    m_deleteJobAction.setString(2, JobDefUuidString);
	    super.update(m_deleteJobAction, tx);
	} catch (SQLException e) {
	    m_cs.log(e);
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_ERROR_DELETING_JOB_ACTIONS);
	}
    }


    /**
     * Any nonzero value counts as true, so stored values of 2 or -1 also read back as true.
     */
    static boolean intToboolean(int i) {
	if(i == 0) {
	    return(false);
	} else {
	    return(true);
	}
    }

    /**
     * Writes true as 1 and false as 0, the form that intToboolean reads back.
     */
    static int booleanToint(boolean b) {
	if(b) {
	    return(1);
	} else {
	    return(0);
	}
    }
}
