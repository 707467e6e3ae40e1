/*
 * Runs database conversions on the publisher tables through a pooled BaseDBManager built from a
 * JDBC configuration. The process-action conversion first reads every section's attribute-name and
 * attribute-value strings into a map. The map is keyed by container id plus section name. For each
 * section that has job action 9, the conversion appends a process attribute and writes the strings
 * back. Other steps turn scheduled-task output TTLs from days into minutes, copy parameter names
 * into job input values, delete the action-9 rows, and set a section attribute value to 1.
 * performUpgradeConversions runs these steps in a fixed order, while main picks them from system
 * properties.
 */
package com.prilenor.one.services.publisher.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.logging.LogWriter;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class PublisherUpgradeManager
{

	/**
	 * Pool that every step borrows connections from and returns them to. It is set once by
	 * initialize, which both constructors call before any conversion can run.
	 */
	private BaseDBManager dbManager = null;

	/**
	 * Boolean.getBoolean is true only when the named system property exists and equals "true",
	 * ignoring case, for example -DfixProcess=true. main uses these four flags to choose which
	 * steps to run.
	 */
	static final boolean fixProcess = Boolean.getBoolean("fixProcess");
	static final boolean deleteOldData = Boolean.getBoolean("cleanup");
	static final boolean fixParam = Boolean.getBoolean("fixParam");
	static final boolean setProcessToAll = Boolean.getBoolean("setProcessToAll");
	
    // retrieve the container id and section name of bqsections for which process action is set
	private static String SELECT_PROCESS_ACTION_SQL = "SELECT A.CONTAINER_UUID, A.NAME " +
													"FROM V8_BQ_SECTION A, V8_JOB_ACTIONS B " +
													"WHERE A.CONTAINER_UUID=B.CONTAINER_UUID " +
													"AND A.NAME=B.SECTION AND B.ACTION=9";
    // retrieve all the sections to find out the section name, attribute and attributevalues 
    // for the section for which processable action is set
	private static String SELECT_PROCESS_SECTION_SQL = 
	                                                "SELECT CONTAINER_UUID, NAME, SECT_ATTRIB_NAMES, SECT_ATTRIB_VALUES from V8_BQ_SECTION";
	// update bq section table
	private static String UPDATE_PROCESS_SECTION_SQL =
		   "UPDATE V8_BQ_SECTION SET SECT_ATTRIB_NAMES=?, SECT_ATTRIB_VALUES=? " +
		                                            "where CONTAINER_UUID=? AND NAME=? ";
	// delete old process section
	private static String DELETE_PROCESS_ACTION_SQL = "DELETE FROM V8_JOB_ACTIONS WHERE ACTION=9";
    // get scheduletask id and output ttl
	private static final String SELECT_TASKS = "SELECT SCHEDTASK_UUID, OUTPUT_TTL FROM V8_SCHEDULEDTASK";
	// update scheduletask
	private static final String UPDATE_TASKS = "UPDATE V8_SCHEDULEDTASK set OUTPUT_TTL =? WHERE SCHEDTASK_UUID=?";
	// get parameter names from the job definitions
	private static String SELECT_JOBPARAMETERS_SQL =
		"SELECT F.NAME, E.SEQUENCE_NUMBER,D.TASKUUID, D.JOBDEF_UUID "
			+ " FROM V8_INPUT_PARAMETER A, V8_PGM_COLLECTION C, V8_JOBDEFINITION D,V8_JOBINPUTVALUES E, V8_PARAMETER F, V8_JOBDEF_CYCLES G"
			+ " WHERE D.CONTAINERUUID= C.CONTAINER_UUID AND A.CONTAINER_UUID= C.PRO_CONTAINER_UUID"
			+ " AND E.TASKUUID=D.TASKUUID AND E.JOBDEF_UUID = D.JOBDEF_UUID " 
			+" AND G.TASKUUID=D.TASKUUID AND G.JOBDEF_UUID = D.JOBDEF_UUID "
			+ "AND F.PARAMETER_UUID = A.PARAMETER_UUID AND E.SEQUENCE_NUMBER=F.SEQ_NUMBER-1";

	// set the parameter names in V8_JOBINPUTVALUES
	private static String UPDATE_JOBPARAMETERS_SQL =
		"UPDATE V8_JOBINPUTVALUES SET NAME=? " + "WHERE TASKUUID=? AND JOBDEF_UUID=? AND SEQUENCE_NUMBER=?";
	
	/**
	 * Selects sections already flagged in IS_PROCESSABLE. main passes this query to
	 * resetProcessToAll after the steps chosen by the flags.
	 */
	private static String SELECT_UPGRADED_PROCESS_ACTION_SQL = "SELECT A.CONTAINER_UUID, A.NAME " +
	"FROM V8_BQ_SECTION A WHERE IS_PROCESSABLE=1";

	/**
	 * Rewrites only the value string and keeps the attribute names as they are; used by
	 * resetProcessToAll.
	 */
	private static String UPDATE_INCLUDE_PROCESS_TOALL_SECTION_SQL =
		"UPDATE V8_BQ_SECTION SET SECT_ATTRIB_VALUES=? " +
			"where CONTAINER_UUID=? AND NAME=? ";

	/**
	 * Builds the configuration from plain JDBC credentials. main passes the jdbcuser, jdbcpass,
	 * jdbcurl and jdbcdriver system properties here.
	 */
	public PublisherUpgradeManager(String userName, String password, String dbURL, String jdbcDriver) throws DatabaseException
    {
            DatabaseConfigurationImpl config = new DatabaseConfigurationImpl(userName,password,dbURL,jdbcDriver);
            initialize(config);
    }
	
	public PublisherUpgradeManager(DatabaseConfigurationImpl config, LogWriter writer)
		throws DatabaseException
	{
		initialize(config);
	}

	/**
	 * Loads the JDBC driver first, then wraps the configuration in a holder with a null second
	 * argument and builds the manager from that holder.
	 */
	private void initialize(DatabaseConfigurationImpl dbConfig) throws DatabaseException
	{		
		dbConfig.loadDriver();
		DBConfigHolderImpl config = new DBConfigHolderImpl(dbConfig, null);
		dbManager = new BaseDBManager(config);
	}

	/**
	 * Runs the process-action, output-TTL and parameter-name steps in that order. Each step has
	 * its own catch, so an exception from one does not stop the next.
	 */
	public void performUpgradeConversions()
	{
		boolean success = false;
		try
		{
			success = convertProcessAction();
		}
		catch (DatabaseException e)
		{
			System.err.println("Error while converting job actions");
			e.printStackTrace();
		}
		try
		{
			convertOutputTTL();
		}
		catch (DatabaseException e)
		{
			System.err.println("Error while converting output ttl");
			e.printStackTrace();
		}
		try
		{
			setJobParamName();
		}
		catch (DatabaseException e)
		{
			System.err.println("Error while setting job names");
			e.printStackTrace();
		}

		// Old process actions are deleted only after convertProcessAction completed every update,
		// because that step reads them and deleting first would leave nothing to convert.
		if(success)
		{
			try
			{
				cleanUp();
			}
			catch (DatabaseException e)
			{
				System.err.println("Error while cleaning up");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Deletes every job-action row with action 9. Errors are printed rather than thrown, and the
	 * finally block returns the connection whether or not the delete ran.
	 */
	private void cleanUp() throws DatabaseException
	{
		DBConnection conn = null;
		DBPreparedStatement stmt = null;
		try
		{
			conn = dbManager.getDBConnection();
			
			stmt = conn.createPreparedStatement(DELETE_PROCESS_ACTION_SQL);
			System.out.println("stmt create-"+DELETE_PROCESS_ACTION_SQL);
			stmt.executeUpdate();
			System.out.println("finished delete");
		}catch(Exception ex)
		{
			System.err.println("error cleaning up the process action-"+ex.getMessage());
		}finally{
			dbManager.close(stmt);
			dbManager.putDBConnection(conn);
			System.out.println("returned the db connections--");
		}
	}
	/**
	 * Returns true only when the select-and-update loop ends without an exception. Any exception
	 * is printed and leads to false, which makes performUpgradeConversions skip cleanUp.
	 */
	private boolean convertProcessAction() throws DatabaseException
	{
		boolean converted = false;
		// number of successful conversions done
		int result = 0;

		DBConnection conn = null;
		DBConnection conn2 = null;
		DBConnection update = null;

		DBPreparedStatement stmt1 = null; // update

		ResultSet rs1 = null;
		ResultSet rs2 = null;

		Object parmArray[] = new Object[4];
		int i = 0;
		HashMap bqSectionsMap = null;
		

		try
		{
		    //get all the bqsections and populate the HashMap with 
		    //containerid + section name as key and attributename, attributevalue pair as 
		    //the value
		    try
			{
			// The section map is filled on its own connection, and that connection goes back to
			// the pool before the action query starts. If this block throws, the map stays null,
			// the first map lookup below throws, and the outer catch leaves the result false.
			conn2 = dbManager.getDBConnection();
			System.out.println("Created DB connection conn2");
			DBPreparedStatement stmt2 = conn2.createPreparedStatement(SELECT_PROCESS_SECTION_SQL);
			rs2 = stmt2.execute();
			System.out.println("Executed stmt2-"+SELECT_PROCESS_SECTION_SQL);
			//populate the bqblob map with containername + section name and attribute name and values
			bqSectionsMap = mapBQSections(rs2);
			System.out.println("Finished mapping sections");
			dbManager.close(rs2);
			dbManager.close(stmt2);
			System.out.println("Closed stmt2 and result set");
			}catch(Exception ex)
			{
				System.out.println("Error mapping sections---");		
			}finally{
				dbManager.putDBConnection(conn2);
				System.out.println("returned connection conn2");
			}

			// Reads the action rows on conn while the updates go through a second connection,
			// update, with the action result set still open.
			conn = dbManager.getDBConnection();
			update = dbManager.getDBConnection();
			System.out.println("Created two DB connections- conn, update");
			DBPreparedStatement stmt = conn.createPreparedStatement(SELECT_PROCESS_ACTION_SQL);
			rs1 = stmt.execute();
			System.out.println("Executed stmt1-"+SELECT_PROCESS_ACTION_SQL);
			
			stmt1 = dbManager.createPreparedStatement(update, UPDATE_PROCESS_SECTION_SQL);
			System.out.println("prepared the update stmt-"+UPDATE_PROCESS_SECTION_SQL);
			
			while (rs1.next())
			{
				String containerId = rs1.getString(1);
				String sectionName = rs1.getString(2);
				// Builds the same key as mapBQSections: the container id and section name joined
				// with no separator, so "C1" and "Sec" give "C1Sec".
				String sectionIndex = containerId + sectionName; 
				String[] sectionInfo = (String[])bqSectionsMap.get(sectionIndex);
				int index = sectionInfo[0].indexOf("process");
				
				String sectionNames = sectionInfo[0];
				String sectionValues = sectionInfo[1];
				
				// If "process" appears anywhere in the names, both strings are written back
				// unchanged. Otherwise names "a;b" with values "x;y" become "a;b;process" and
				// "x;y;true", and empty names become just "process" with values "true".
				if(index<0)
				{
					//if there are no attributes for the section, add the attribute names and values
					if(sectionInfo[0].length() ==0)
					{ 
						sectionNames = "process";
						sectionValues = "true";
					}else //else append to the existing names and values
					{ 
						sectionNames = sectionInfo[0] + ";process";
						sectionValues = sectionInfo[1] + ";true";
					}
				}
				
				System.out.println("Updating bq section info for");
				System.out.println("Id: " + containerId);
				System.out.println("Name: " + sectionName);
				System.out.println("Attribute names: " + sectionNames);
				System.out.println("Attribute values: " + sectionValues);
				
				// The parameters follow the update's placeholders in order: names, values, then
				// the container id and section name used in the WHERE clause.
				stmt1.setStringParameter(1, sectionNames );
				stmt1.setStringParameter(2, sectionValues );
				stmt1.setStringParameter(3, containerId);
				stmt1.setStringParameter(4, sectionName);				
				
				stmt1.executeUpdate();
			}
			
			dbManager.close(rs1);
			dbManager.close(stmt);
			System.out.println("closed result set-actionsrs(stmt)");
			// Reached only after every action row has been updated.
			converted = true;
			System.out.println("Finished ********* convertProcessAction()");
		}catch(Exception ex)
		{
			System.err.println("Error while converting job actions-"+ex.getMessage());
		}
		finally
		{
		    dbManager.close(stmt1);
		    dbManager.putDBConnection(conn);
		    dbManager.putDBConnection(update);
		    System.out.println("returned the db connections--");
		}
		return converted;
	}

	/**
	 * Converts each task's positive OUTPUT_TTL from days to minutes by multiplying by 1440
	 * (60*24), so 2 becomes 2880. A value that is already a multiple of 1440 is treated as
	 * converted and left alone, so 2880 stays 2880. Errors are printed, not thrown.
	 */
	private void convertOutputTTL() throws DatabaseException
	{

		DBConnection conn = null;
				
		DBConnection update = null;
				
		DBPreparedStatement stmt = null; // update
			
		Object parms[] = new Object[2];
		
		int i = 0;

		try
		{

			conn = dbManager.getDBConnection();
			// Updates go through an updateable connection with auto-commit on, so each task's
			// update is committed as soon as it runs.
			update = dbManager.getUpdateableConnection();		
			update.setAutoCommit(true);
						
			ResultSet rs1 = conn.createStatement().executeQuery(SELECT_TASKS);
			while (rs1.next())
			{
				boolean conversionDone = true;
				String taskId = rs1.getString(1);
				long ttl = rs1.getLong(2);
				if (ttl > 0) 
				{					
					if (ttl % (60*24) == 0) 
					{
						conversionDone = false;
						System.out.println("Conversion ttl for " +taskId+" from "+ ttl+" days to "+(ttl*60*24)+" minutes may have already been done.");
					}
					else 
					{
						stmt = dbManager.createPreparedStatement(update, UPDATE_TASKS);
						ttl = ttl*60*24;
						// The log divides back by 1440 to print the original day count next to the
						// new minute value.
						System.out.println("Updating ttl for "+ taskId+" from "+ ttl/(60*24)+" days to "+ttl+" minutes");
						stmt.setLongParameter(1, ttl);
						stmt.setStringParameter(2, taskId);
						stmt.executeUpdate();
						
					}	
				}
				// conversionDone is false only for a TTL already divisible by 1440. Every other
				// row prints this line, including rows just updated above and rows with a TTL of 0
				// or less.
				if (conversionDone == true) 
				{
					System.out.println("Output ttl values have been converted before.");
				
						
				}
				
			} 			
		}catch(Exception ex)
		{
			System.err.println("Error while converting output ttl");
			ex.printStackTrace();
		}
		finally
		{
		    dbManager.putDBConnection(update);
		    dbManager.putDBConnection(conn);
		    dbManager.close(stmt);
		}
	}
	
	/**
	 * Builds the lookup used by both section-updating methods. The key is the container id
	 * concatenated with the section name, and the value is a two-element array holding the raw
	 * names string and values string. A later row with the same joined key replaces the earlier
	 * one, and a null column joins into the key as "null".
	 */
	HashMap mapBQSections(java.sql.ResultSet rs2) throws DatabaseException, BaseException, SQLException
	{
		HashMap bqMap = new HashMap();
		while(rs2.next()){
			String containerId = rs2.getString(1);
			String sectionName = rs2.getString(2);
			String attributeNames = rs2.getString(3);
			String attributeValues = rs2.getString(4);
			String[] values = {attributeNames, attributeValues};
			String sectionIndex = containerId+sectionName;
			
				bqMap.put(sectionIndex, values);
		}
		
		return bqMap;
	}

	/**
	 * Copies each parameter name from V8_PARAMETER into the matching V8_JOBINPUTVALUES row,
	 * matched by task, job definition and sequence number. The input value's sequence is the
	 * parameter's SEQ_NUMBER minus one, so SEQ_NUMBER 3 updates sequence 2. The select and the
	 * update share one connection.
	 */
	private void setJobParamName() throws DatabaseException
	{
		int result = 0;

		DBConnection conn = null;
		DBPreparedStatement stmt = null;
		DBPreparedStatement stmt2 = null;
		ResultSet rs2 = null;
		Object parmArray[] = new Object[4];
		int i = 0;

		try
		{
			conn = dbManager.getDBConnection();
			stmt = conn.createPreparedStatement(SELECT_JOBPARAMETERS_SQL);
			rs2 = stmt.execute();
			stmt2 = dbManager.createPreparedStatement(conn, UPDATE_JOBPARAMETERS_SQL);
			while (rs2.next())
			{
				String name = rs2.getString(1);
				int sequence = rs2.getInt(2);
				String taskid = rs2.getString(3);
				String jobdef = rs2.getString(4);
				stmt2.setStringParameter(1, name);
				stmt2.setStringParameter(2, taskid);
				stmt2.setStringParameter(3, jobdef);
				stmt2.setIntParameter(4, sequence);
				System.out.println("Setting name for taskid= "+taskid);
				System.out.println("jobdefid= "+jobdef);
				System.out.println("sequence number= "+sequence);
				System.out.println("name is:= "+name);
				stmt2.executeUpdate();
			}
			result = 1;
			dbManager.close(rs2);
			dbManager.close(stmt);
			System.out.println("Finished ********* setJobParamName()");
		}catch(Exception ex)
		{
			System.err.println("Error while setting parameter names-"+ex.getMessage());
		}
		finally
		{
			dbManager.putDBConnection(conn);
			dbManager.close(stmt2);
		}

	}
	
	//	include process attribute for auto processing
	public void resetProcessToAll(String actionQuery) throws DatabaseException
	{
		// number of successful conversions done
		int result = 0;

		// For each row returned by actionQuery (container id in column 1, section name in column
		// 2), rewrites only the attribute-value string, using the section map; the names are left
		// unchanged. Errors are printed and not thrown.
		DBConnection conn = null;
		DBConnection conn2 = null;
		DBConnection update = null;

		DBPreparedStatement stmt1 = null; // update

		ResultSet rs1 = null;
		ResultSet rs2 = null;

		Object parmArray[] = new Object[4];
		int i = 0;
		HashMap bqSectionsMap = null;
		

		try
		{
		    //get all the bqsections and populate the HashMap with 
		    //containerid + section name as key and attributename, attributevalue pair as 
		    //the value
		    try
			{
			conn2 = dbManager.getDBConnection();
			System.out.println("Created DB connection conn2");
			DBPreparedStatement stmt2 = conn2.createPreparedStatement(SELECT_PROCESS_SECTION_SQL);
			rs2 = stmt2.execute();
			System.out.println("Executed stmt2-"+SELECT_PROCESS_SECTION_SQL);
			//populate the bqblob map with containername + section name and attribute name and values
			bqSectionsMap = mapBQSections(rs2);
			System.out.println("Finished mapping sections");
			dbManager.close(rs2);
			dbManager.close(stmt2);
			System.out.println("Closed stmt2 and result set");
			}catch(Exception ex)
			{
				System.out.println("Error mapping sections---");		
			}finally{
				dbManager.putDBConnection(conn2);
				System.out.println("returned connection conn2");
			}

			conn = dbManager.getDBConnection();
			update = dbManager.getDBConnection();
			System.out.println("Created two DB connections- conn, update");
			DBPreparedStatement stmt = conn.createPreparedStatement(actionQuery);
			rs1 = stmt.execute();
			System.out.println("Executed stmt1-"+actionQuery);
			
			stmt1 = dbManager.createPreparedStatement(update, UPDATE_INCLUDE_PROCESS_TOALL_SECTION_SQL);
			System.out.println("prepared the update stmt-"+UPDATE_INCLUDE_PROCESS_TOALL_SECTION_SQL);
			
			while (rs1.next())
			{
				String containerId = rs1.getString(1);
				String sectionName = rs1.getString(2);
				String sectionIndex = containerId + sectionName; 
				String[] sectionInfo = (String[])bqSectionsMap.get(sectionIndex);
				int index = sectionInfo[0].indexOf("sectionAttEnum;process");
				
				String sectionValues = "";
				
				// When "sectionAttEnum;process" occurs after the start of the names, the
				// second-to-last value becomes 1 and the last value is kept. Values "a;b;c" give
				// "a;" + "1" + ";c" = "a;1;c".
				if(index>0)
				{
					
					int indexOfIndex = sectionInfo[1].lastIndexOf(";");
					int indexOfIndex2 = (sectionInfo[1].substring(0, indexOfIndex)).lastIndexOf(";");
					String lastValue = sectionInfo[1].substring(indexOfIndex);
					String firval = sectionInfo[1].substring(0, indexOfIndex2+1);
					sectionValues = firval+"1"+lastValue;
				}else
				{
					int indexOfIndex = (sectionInfo[0]).indexOf("sectionAttEnum");
					int indexOfIndex2 = sectionInfo[1].lastIndexOf(";");
					
					sectionValues = sectionInfo[1].substring(0, indexOfIndex2+1)+"1";
				}
				
				System.out.println("Updating bq section info for");
				System.out.println("Id: " + containerId);
				System.out.println("Name: " + sectionName);
				System.out.println("Attribute values: " + sectionValues);
				
				// The names column is not part of this update, so only the value string changes.
				stmt1.setStringParameter(1, sectionValues );
				stmt1.setStringParameter(2, containerId);
				stmt1.setStringParameter(3, sectionName);				
				
				stmt1.executeUpdate();
			}
			
			dbManager.close(rs1);
			dbManager.close(stmt);
			System.out.println("closed result set-actionsrs(stmt)");
			boolean success = true;
			System.out.println("Finished ********* convertProcessAction()");
		}catch(Exception ex)
		{
			System.err.println("Error while converting job actions-"+ex.getMessage());
		}
		finally
		{
		    dbManager.close(stmt1);
		    dbManager.putDBConnection(conn);
		    dbManager.putDBConnection(update);
		    System.out.println("returned the db connections--");
		}

	}


	/**
	 * Reads the connection settings and the step flags from system properties. The steps run in
	 * this order: process action, parameter names, cleanup, then process-to-all, each only when
	 * its flag is true. Here cleanup does not depend on the process-action result. Whenever any
	 * flag is set, the already-processable pass with SELECT_UPGRADED_PROCESS_ACTION_SQL runs last.
	 * With no flag set, main prints usage hints and changes nothing.
	 */
	public static void main(String args[]) 
	{
		try {
			System.out.println("Running upgrade 8.2.1 build 2");
			PublisherUpgradeManager upguy = new PublisherUpgradeManager(System.getProperty("jdbcuser"), System.getProperty("jdbcpass"), System.getProperty("jdbcurl"),System.getProperty("jdbcdriver"));
			
			if (fixProcess || fixParam || deleteOldData || setProcessToAll)
			{
				if(fixProcess)
					upguy.convertProcessAction();
				if(fixParam)
					upguy.setJobParamName();
				if(deleteOldData)
					upguy.cleanUp();
				if(setProcessToAll)
				{
					upguy.resetProcessToAll(SELECT_PROCESS_ACTION_SQL);
				}
				// check for already upgraded data.
				upguy.resetProcessToAll(SELECT_UPGRADED_PROCESS_ACTION_SQL);
			}
			else
			{
				System.out.println("None of the upgrade options are set.");
				System.out.println("To upgrade job parameters set the java system property -DfixParam=true");
				System.out.println("To upgrade process action set the java system property -DfixProcess=true");
				System.out.println("To clean up the old data set -Dcleanup=true");	
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
