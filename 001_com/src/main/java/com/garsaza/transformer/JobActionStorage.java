/*
 * Persists the ordered list of job actions that belong to one container identifier and version
 * number, and rebuilds that list from query rows. The constructor looks up four prepared
 * operations once. insertJobAction binds an action's 31 parameters to the create operation,
 * insertJobActions numbers the list entries from 1, and updateJobActions replaces a version's
 * actions by deleting them and then inserting again. fetchJobAction binds the identifier and
 * version to the fetch query and passes this object to the base get, whose result is cast to
 * JobActionList. construct turns rows into actions and resolves stored output folder and printer
 * identifiers into physical resource objects. SQL errors are logged and rethrown as
 * TransformerException carrying a job action message key.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class is responsible for handling all the interactions with the database
 *	related to JobActions.
 */
public class JobActionStorage extends Storage implements JDBCConstructor
{
	/**
	 * Shared by all instances and handed to Persistent.handleSQLError or logSQLError when a
	 * statement fails.
	 */
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "JobActionStorage");
	/**
	 * Kept for construct, which needs the config and the services object to build the physical
	 * resource storages that resolve folder and printer identifiers.
	 */
	private CommonServices m_cs = null;

	/**
	 * Each constant is both the one-based parameter index of the insert statement and the column
	 * index read back in construct. The fetch query must therefore return its columns in the same
	 * order the insert binds them.
	 */
	private static final int m_CONTAINER_UUID = 1;
	private static final int m_VERSION_NUMBER = 2;
	private static final int m_SEQUENCE_NUMBER = 3;
	private static final int m_ACTION = 4;
	private static final int m_SECTION = 5;
	private static final int m_QUERY_NAME = 6;
	private static final int m_FORMAT = 7;
	private static final int m_OUTFILE_PATH = 8;
	private static final int m_OUTFILE_NAME = 9;
	private static final int m_OUTFILE_APP_CYCLE = 10;
	private static final int m_OUTFILE_APP_DATE = 11;
	private static final int m_SAVE_RESULTS = 12;
	private static final int m_SAVE_COMPRESSED = 13;
	private static final int m_PRINTER = 14;
	private static final int m_PRINTER_ORIENTATION = 15;
	private static final int m_EMAIL_TO = 16;
	private static final int m_EMAIL_CC = 17;
	private static final int m_EMAIL_BCC = 18;
	private static final int m_EMAIL_SUBJECT = 19;
	private static final int m_EMAIL_SEND_FILE = 20;
	private static final int m_EMAIL_SEND_RESULTS = 21;
	private static final int m_EMAIL_ADDNL_MSG = 22;
	private static final int m_EMAIL_SEND_COMPRESSED = 23;
	private static final int m_EMAIL_SEND_COMPUTED_VALUES = 24;
	private static final int m_PROC_TO_TAB_NAME = 25;
	private static final int m_PROC_TO_TAB_APP_DATE = 26;
	private static final int m_PROC_TO_TAB_DELETE = 27;
	private static final int m_GRANT_ACCESS_TO = 28;
	private static final int m_FTP_PASSWORD = 29;
	private static final int m_CYCLE_NUMBER = 30;
	private static final int m_COMPUTED_VALUES = 31;

	/**
	 * These four operations are looked up once in the constructor and reused by every call, and
	 * each method binds its parameters on them right before running them.
	 */
	QueryPreparedDBOperation m_fetchJobAction = null;
    UpdatePreparedDBOperation m_createJobAction = null;
    UpdatePreparedDBOperation m_deleteJobAction = null;
    UpdatePreparedDBOperation m_deleteAllJobAction = null;

	/**
	 * cs must return a DBConfig from getConfig, because both the base constructor call and
	 * construct cast it to that type.
	 */
	JobActionStorage(CommonServices cs) throws TransformerException
    {
		super((DBConfig) cs.getConfig());
		m_cs = cs;
        m_fetchJobAction = (QueryPreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_JOB_ACTIONS);
        m_createJobAction = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_JOB_ACTIONS);
        m_deleteJobAction = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_JOB_ACTIONS);
        m_deleteAllJobAction = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_ALL_JOB_ACTIONS);
	}

	/**
	 * Reads the current row before calling next, so the result set must already be positioned on
	 * its first row. Each row becomes one JobAction, appended in row order. Any SQLException,
	 * including one from next, goes to Persistent.handleSQLError with the transaction's connection
	 * and is replaced by a retrieval error.
	 */
	public Object construct(ResultSet rs, DBTransaction dbTrans) throws TransformerException
	{
		JobActionList actionList = new JobActionList();

		try
		{
			do
			{
				JobAction action = new JobAction();
				action.setAction(rs.getInt(m_ACTION));
				action.setSection(rs.getString(m_SECTION));
				action.setQuery(rs.getString(m_QUERY_NAME));
				action.setFormat(rs.getInt(m_FORMAT));

				// The output folder is stored as an identifier string. A null or empty value skips
				// the lookup and leaves the folder unset. Otherwise the identifier is resolved to
				// a PhysicalResource, and its values are loaded and cast to
				// OutputDirectoryPhysicalResource. A lookup that returns null also leaves the
				// folder unset.
				String folderXUUID = rs.getString(m_OUTFILE_PATH);
				if (folderXUUID != null && ! folderXUUID.equals(""))
				{
					PhysicalResource folderXObj = (new PhysicalResourceStorage(((DBConfig) m_cs.getConfig()), m_cs))
						.getPhysicalResource(new Identifier(folderXUUID), m_cs);
					if (folderXObj != null)
					{
						action.setOutputFileFolderPath((OutputDirectoryPhysicalResource)(new PhysicalResourceValuesStorage(((DBConfig) m_cs.getConfig()), m_cs)).getPhysicalResourceVals(folderXObj, m_cs));
					}
				}
				action.setOutputFileName(rs.getString(m_OUTFILE_NAME));
				action.setOutputFileAppendIdAndCycleName(StorageUtil.intToboolean(rs.getInt(m_OUTFILE_APP_CYCLE)));
				action.setOutputFileAppendDate(StorageUtil.intToboolean(rs.getInt(m_OUTFILE_APP_DATE)));
				action.setSaveResultsWithDocument(StorageUtil.intToboolean(rs.getInt(m_SAVE_RESULTS)));
				action.setSaveCompressed(StorageUtil.intToboolean(rs.getInt(m_SAVE_COMPRESSED)));

				// The printer uses the same two-step lookup as the output folder, with the result
				// cast to PrinterPhysicalResource.
				String printerXUUID = rs.getString(m_PRINTER);
				if(printerXUUID != null && ! printerXUUID.equals(""))
				{
					PhysicalResource printerObj = (new PhysicalResourceStorage(((DBConfig) m_cs.getConfig()), m_cs)).getPhysicalResource(new Identifier(printerXUUID), m_cs);
					if(printerObj != null)
						action.setPrinterTarget((PrinterPhysicalResource)(new PhysicalResourceValuesStorage(((DBConfig) m_cs.getConfig()), m_cs).getPhysicalResourceVals(printerObj, m_cs)));
				}
				action.setPrinterOrientation(rs.getInt(m_PRINTER_ORIENTATION));
				// A new EmailOptions is built for every row, so a fetched action always has one,
				// even when every email column is null.
				EmailOptions eOpts = new EmailOptions();
				eOpts.setTo(rs.getString(m_EMAIL_TO));
				eOpts.setCc(rs.getString(m_EMAIL_CC));
				eOpts.setBcc(rs.getString(m_EMAIL_BCC));
				eOpts.setSubject(rs.getString(m_EMAIL_SUBJECT));
				eOpts.setSendFile(StorageUtil.intToboolean(rs.getInt(m_EMAIL_SEND_FILE)));
				eOpts.setSendResults(StorageUtil.intToboolean(rs.getInt(m_EMAIL_SEND_RESULTS)));
				eOpts.setAdditionalMessage(rs.getString(m_EMAIL_ADDNL_MSG));
				eOpts.setSendCompressed(StorageUtil.intToboolean(rs.getInt(m_EMAIL_SEND_COMPRESSED)));
				eOpts.setSendComputedValues(StorageUtil.intToboolean(rs.getInt(m_EMAIL_SEND_COMPUTED_VALUES)));
				action.setEmailOptions(eOpts);
				action.setProcessToTableName(rs.getString(m_PROC_TO_TAB_NAME));
				action.setProcessToTableAppendDate(StorageUtil.intToboolean(rs.getInt(m_PROC_TO_TAB_APP_DATE)));
				action.setProcessToTableDeleteAndRecreate(StorageUtil.intToboolean(rs.getInt(m_PROC_TO_TAB_DELETE)));
				// Read as a plain string but written from getProcessToTableGrantAccessToString, so
				// the column holds that string form.
				action.setProcessToTableGrantAccessTo(rs.getString(m_GRANT_ACCESS_TO));
				action.setFTPPassword(rs.getString(m_FTP_PASSWORD));
				action.setCycleNumber(rs.getInt(m_CYCLE_NUMBER));
				action.setSaveComputedValuesWithDocument(StorageUtil.intToboolean(rs.getInt(m_COMPUTED_VALUES)));
				
				actionList.addElement(action);
			}
			while(rs.next());
			return actionList;
		}
		catch (SQLException sqle)
		{
			Persistent.handleSQLError(dbTrans.getDBConnection(), sqle, "construct", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_JOB_ACTIONS);
		}
	}
	
	/**
	 * Binds all 31 parameters of the create operation in the index order of the constants, then
	 * runs it in dbTrans. identifier and versionNumber name the owning container version, and
	 * sequenceNumber is the action's place in its list.
	 */
	void insertJobAction(String identifier, int versionNumber, int sequenceNumber, JobAction action, DBTransaction dbTrans) throws TransformerException
	{

		try
		{
            m_createJobAction.setString(m_CONTAINER_UUID, identifier);
            m_createJobAction.setInt(m_VERSION_NUMBER, versionNumber);
            m_createJobAction.setInt(m_SEQUENCE_NUMBER, sequenceNumber);
			m_createJobAction.setInt(m_ACTION, action.getAction());
			m_createJobAction.setString(m_SECTION, action.getSection());
			m_createJobAction.setString(m_QUERY_NAME, action.getQuery());
			m_createJobAction.setInt(m_FORMAT, action.getFormat());
			// An output folder is stored only when it has a non-null identifier. Otherwise the
			// column is set to SQL NULL, which construct reads back as no folder.
			if(action.getOutputFileFolderPath() != null && action.getOutputFileFolderPath().getIdentifier() != null)
				m_createJobAction.setString(m_OUTFILE_PATH, action.getOutputFileFolderPath().getIdentifier().toString());
			else
				m_createJobAction.setNull(m_OUTFILE_PATH, java.sql.Types.VARCHAR);
			m_createJobAction.setString(m_OUTFILE_NAME, action.getOutputFileName());
			m_createJobAction.setInt(m_OUTFILE_APP_CYCLE, StorageUtil.booleanToint(action.getOutputFileAppendIdAndCycleName()));
			m_createJobAction.setInt(m_OUTFILE_APP_DATE, StorageUtil.booleanToint(action.getOutputFileAppendDate()));
			m_createJobAction.setInt(m_SAVE_RESULTS, StorageUtil.booleanToint(action.getSaveResultsWithDocument()));
			m_createJobAction.setInt(m_SAVE_COMPRESSED, StorageUtil.booleanToint(action.getSaveCompressed()));
			// The printer follows the same rule: either its identifier string or a VARCHAR NULL.
			if(action.getPrinterTarget() != null && action.getPrinterTarget().getIdentifier() != null)
				m_createJobAction.setString(m_PRINTER, action.getPrinterTarget().getIdentifier().toString());
			else
				m_createJobAction.setNull(m_PRINTER, java.sql.Types.VARCHAR);
			m_createJobAction.setInt(m_PRINTER_ORIENTATION, action.getPrinterOrientation());
			// Both branches bind every email parameter, 16 through 24, so a missing EmailOptions
			// still leaves no parameter unbound: strings become null and flags become 0.
			if(action.getEmailOptions() == null)
			{
				m_createJobAction.setString(m_EMAIL_TO, null);
				m_createJobAction.setString(m_EMAIL_CC, null);
				m_createJobAction.setString(m_EMAIL_BCC, null);
				m_createJobAction.setString(m_EMAIL_SUBJECT, null);
				m_createJobAction.setInt(m_EMAIL_SEND_FILE, 0);
				m_createJobAction.setInt(m_EMAIL_SEND_RESULTS, 0);
				m_createJobAction.setString(m_EMAIL_ADDNL_MSG, null);
				m_createJobAction.setInt(m_EMAIL_SEND_COMPRESSED, 0);
				m_createJobAction.setInt(m_EMAIL_SEND_COMPUTED_VALUES, 0);
			}
			else
			{
				m_createJobAction.setString(m_EMAIL_TO, action.getEmailOptions().getTo());
				m_createJobAction.setString(m_EMAIL_CC, action.getEmailOptions().getCc());
				m_createJobAction.setString(m_EMAIL_BCC, action.getEmailOptions().getBcc());
				m_createJobAction.setString(m_EMAIL_SUBJECT, action.getEmailOptions().getSubject());
				m_createJobAction.setInt(m_EMAIL_SEND_FILE, StorageUtil.booleanToint(action.getEmailOptions().getSendFile()));
				m_createJobAction.setInt(m_EMAIL_SEND_RESULTS, StorageUtil.booleanToint(action.getEmailOptions().getSendResults()));
				m_createJobAction.setString(m_EMAIL_ADDNL_MSG, action.getEmailOptions().getAdditionalMessage());
				m_createJobAction.setInt(m_EMAIL_SEND_COMPRESSED, StorageUtil.booleanToint(action.getEmailOptions().getSendCompressed()));
				m_createJobAction.setInt(m_EMAIL_SEND_COMPUTED_VALUES, StorageUtil.booleanToint(action.getEmailOptions().getSendComputedValues()));
			}
			m_createJobAction.setString(m_PROC_TO_TAB_NAME, action.getProcessToTableName());
			m_createJobAction.setInt(m_PROC_TO_TAB_APP_DATE, StorageUtil.booleanToint(action.getProcessToTableAppendDate()));
			m_createJobAction.setInt(m_PROC_TO_TAB_DELETE, StorageUtil.booleanToint(action.getProcessToTableDeleteAndRecreate()));
			m_createJobAction.setString(m_GRANT_ACCESS_TO, action.getProcessToTableGrantAccessToString());
			m_createJobAction.setString(m_FTP_PASSWORD, action.getFTPPassword());
			m_createJobAction.setInt(m_CYCLE_NUMBER, action.getCycleNumber());
			m_createJobAction.setInt(m_COMPUTED_VALUES, StorageUtil.booleanToint(action.getSaveComputedValuesWithDocument()));

            // Runs only after every parameter is set. A SQLException from any bind or from the
            // update goes to handleSQLError and is replaced by a storing error.
            super.update(m_createJobAction, dbTrans);
		}
		catch (SQLException sqle)
		{
			Persistent.handleSQLError(dbTrans.getDBConnection(), sqle, "insertJobAction", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_STORING_JOB_ACTIONS);
		}
	}
	
	/**
	 * Sequence numbers are list position plus one, so a three-action list is stored as 1, 2 and 3.
	 * A null list stores nothing.
	 */
	void insertJobActions(String actionListIdentifier, int versionNumber, JobActionList actionList, DBTransaction dbTrans) throws TransformerException
	{
		if(actionList != null)
		{
			for(int i = 0; i < actionList.size(); i++)
				insertJobAction(actionListIdentifier, versionNumber, i+1, actionList.elementAt(i), dbTrans);
		}
	}

    /**
     * The delete runs first, so the reinserted rows, numbered afresh from 1, don't sit alongside
     * the old ones. Both steps use the same dbTrans, and a failed delete throws before any insert
     * runs.
     */
    public void updateJobActions(String actionListIdentifier, int versionNumber, JobActionList actionList, DBTransaction dbTrans) throws TransformerException
    {
        deleteJobActions(actionListIdentifier, versionNumber, dbTrans);
        insertJobActions(actionListIdentifier, versionNumber, actionList, dbTrans);
    }
    
    /**
     * Binds the container identifier as parameter 1 and the version as parameter 2. It then calls
     * the base get without a transaction and casts the result to JobActionList. Errors go to
     * logSQLError with a null connection rather than to handleSQLError.
     */
    public JobActionList fetchJobAction(String identifier, int version) throws TransformerException
	{
		JobActionList actionList = null;

		try
		{
            m_fetchJobAction.setString(1, identifier);
            m_fetchJobAction.setInt(2, version);

            actionList = (JobActionList)(super.get(m_fetchJobAction, this).getResult());
		}
		catch (SQLException se)
		{
			logSQLError(null, se, "fetchJobAction", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_JOB_ACTIONS);
		}
		
		return actionList;
	}
	
	/**
	 * Removes the actions of one container version, binding the identifier and then the version
	 * number.
	 */
	void deleteJobActions(String identifier, int versionNumber, DBTransaction dbTrans) throws TransformerException
	{
		try
		{
            m_deleteJobAction.setString(1, identifier);
            m_deleteJobAction.setInt(2, versionNumber);
            super.update(m_deleteJobAction, dbTrans);
		}
		catch (SQLException sqle)
		{
			Persistent.handleSQLError(dbTrans.getDBConnection(), sqle, "deleteJobActions", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_JOB_ACTIONS);
		}
	}

	/**
	 * Binds only the identifier and no version number, unlike deleteJobActions.
	 */
	void deleteAllActions(String identifier, DBTransaction dbTrans) throws TransformerException
	{
		try
		{
            m_deleteAllJobAction.setString(1, identifier);
            super.update(m_deleteAllJobAction, dbTrans);
		}
		catch (SQLException sqle)
		{
			Persistent.handleSQLError(dbTrans.getDBConnection(), sqle, "deleteAllActions", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_JOB_ACTIONS);
		}
	}
	
}
