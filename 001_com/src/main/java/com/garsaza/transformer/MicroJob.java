package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.scheduling.CompositeJobSearch;
import com.garsaza.transformer.scheduling.CompositeJobTextSearchCriteria;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 *  Holds information about a job.  Instances of this class are usually created 
 *  from database queries which return composite jobs.  The actual scheduling of the 
 *  job is done by the scheduling sub-system; information relating to its representation
 *  <code>Versionable</code> object is also present here.
 */

public class MicroJob extends Transferable {

    private static com.prilenor.one.mgmt.logging.Log log = 
		com.prilenor.one.mgmt.logging.Log.getLog("MicroJob.class");

    /**
     * LEVEL_UUID_ONLY selects only CONTAINER_UUID. LEVEL_COMPLETE also selects name, owner login
     * and meta type.
     */
    public static final int LEVEL_UUID_ONLY = 0;
    public static final int LEVEL_COMPLETE = 1;

    private String m_jobUUID  = null;
    private String m_ownerLogin = null;
    private String m_jobName  = null;
    private int m_jobType = 0;

    /**
     * Default level. list() sets the level explicitly on each job it builds.
     */
    private int m_level = LEVEL_COMPLETE;
    
	/**
	 * This method is used to retrieve a list of jobs matching a particular search
	 * criteria. This criteria includes owner and job name. Beyond this, it also possible
	 * to fine tune the returned information into UUID of the job or a more descriptive
	 * snapshot of the job.
	 * Additionally, the calling user can decide if she/he wants to screen and discard
	 * items that she cannot see. 
	 * 
	 * @param service			the common services
	 * @param search			the search criteria
	 * @param inputUUIDList		list of UUID to search through. if null is supplied, all
	 * 							that satisfy the supplied criteria are retrieved.
	 * @param level				the level of details required - 0 (or UUID_ONLY)
	 * 							or 1 (or COMPLETE)
	 * @param checkPermission	flag indicating if permissions are to be taken into account
	 * @return					the retrieved list of jobs, or null if none match
	 * @exception TransformerException	if the retrieval fails
	 */
    public static ArrayList list(CommonServices service, CompositeJobSearch search,
								 ArrayList inputUUIDList, int level, boolean checkPermission)
    			   throws TransformerException {

	ArrayList jobList = new ArrayList();

	// a null or empty list makes this logic work in a single pass. Otherwise it
	// works through the list and fetches the information in batches no larger
	// than the block size.

	boolean secondPassRequired = (inputUUIDList != null && inputUUIDList.size() != 0);
	// With no input list both values are 0. A block size of 0 makes constructStatement add no IN
	// clause, so all jobs matching the type and search filters are read in one pass.
	int secondPassMaxRecords = secondPassRequired ? inputUUIDList.size() : 0;
	int secondPassBlockSize = secondPassRequired ? getBlockSize() : 0;

    // The connection is handed back in the finally block on every path, including SQL errors.
    DBConnection connection = Persistent.getDBConnection(service);
    DBPreparedStatement statement = null;

    try {
		Persistent.setReadOnlyConnection(service,connection,true,"list");

		// first construct the overall statement. we may need to modify it down the line
		// to handle last batch - which may be partial.

		String sqlStatement = MicroJob.constructStatement(search,level,secondPassBlockSize);

		statement = connection.createPreparedStatement(sqlStatement);
		ResultSet resultSet = null;

		// define a loop to find the data. Doing it a block at a time is necessary to keep
		// memory loads at bay and to also retrieve only a given number of items.
		// Two possibilities exist -
		//		1. list has valid items: in this case we work through 2nd pass.
		//		2. list is null or has no items: then scan the actual container.

		boolean keepGoing = true;
		int offset = 0;
		do {
	    
	    	// take care of a partial last batch in case 1 above.
			if (secondPassRequired && offset + secondPassBlockSize > secondPassMaxRecords) {
		    
		    	// The last batch may be partial. The statement is rebuilt with exactly the
		    	// remaining markers, and the block size shrinks to match. Example, with a block
		    	// size of 100 and 250 UUIDs: batches start at offsets 0, 100 and 200, and the
		    	// third has 50 markers.
		    	sqlStatement = MicroJob.constructStatement(search, level,
						     						   secondPassMaxRecords - offset);
		    	statement = connection.createPreparedStatement(sqlStatement);
		    	secondPassBlockSize = secondPassMaxRecords - offset;
			}

			// load the parameters for the select query
			
			if (secondPassRequired) {
		    	for (int index = 0; index < secondPassBlockSize; index++) {
					Identifier nextFetchID = (Identifier)inputUUIDList.get(offset + index);
			
					if (index == 0) {
			    		log.debug("list", "First Identifier =>" + nextFetchID.toString());
					}
			
					// JDBC parameter indexes start at 1, hence index+1.
					statement.setStringParameter(index+1, nextFetchID.toString());
		    	}
			}
			
	    	log.debug("list", "Executing SQL => " + sqlStatement);
	    	resultSet = statement.execute();

			try {
				// now load the results into the array of microjobs.
			
				while (resultSet != null && resultSet.next()) {
				
			    	MicroJob mjob = new MicroJob();
			    
			    	if (level == LEVEL_COMPLETE) {
			
						// Column positions follow the SELECT list built in constructStatement for
						// LEVEL_COMPLETE.
						mjob.setJobUUID(resultSet.getString(1));
						mjob.setJobName(resultSet.getString(2));
						mjob.setOwnerLogin(resultSet.getString(3));
						
						// now, the metatype: SQR (1), Brio Query (2) or unknown (0).
						
				        String metaTypeUuid = resultSet.getString(4);
				
				        // Job type is 1 for SQR, 2 for Brio Query, and 0 for any other meta type
				        // uuid, including null.
				        if (MetaTypeDef.SQR.toString().equals(metaTypeUuid))
						   	mjob.setJobType(1);
				        else if (MetaTypeDef.BRIO_QUERY.toString().equals(metaTypeUuid))
							mjob.setJobType(2);
				        else
				           	mjob.setJobType(0);
				
						mjob.setLevel(LEVEL_COMPLETE);
			    	} else {
						// simple, just these two items.
						mjob.setJobUUID(resultSet.getString(1));
						mjob.setLevel(LEVEL_UUID_ONLY);
					}
				
					jobList.add(mjob);
			
				}
			
			} finally {
		
				// The result set is closed after each batch, even when reading it throws.
				DBPreparedStatement.close(resultSet);
		
			}
	
			// in case there is no second pass, keep going will be false; else keep 
			// going until all the elements in array are done. offset is keeping track 
			// of the position.
	
	    	offset = offset + secondPassBlockSize;
			// With no second pass the block size is 0, so the loop stops after one query.
			// Otherwise it stops once offset reaches the list size, e.g. 300 after three full
			// batches of 100.
			keepGoing = secondPassRequired && (offset < secondPassMaxRecords);
		} while (keepGoing);

    } catch (SQLException e) {
		// The SQL error is logged against the connection, then rethrown as a DatabaseException
		// carrying the original message.
		Persistent.handleSQLError(connection, e, "list", log);
		throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
									new Object[] {e.getMessage()});
	} finally {
		Persistent.returnConnection(connection);
   	}

   	// define what is to be returned.
   	
   	log.debug("list", "Matching Records: " + jobList.size());

	// optional step - filter out records based on user permissions. 
	
	ArrayList finalList = checkPermission ? checkPermissions(service,jobList) : jobList;

	if (finalList != null)
		log.debug("list","Matching Records after permission check: " + finalList.size());

    // An empty result, including one where every job was filtered out, gives null, never an empty
    // list. Callers must check for null.
    return ((finalList == null || finalList.size() == 0) ? null : finalList);
	}

	/**
	 * Goes through the list of items and discards the ones the user is not allowed
	 * to access.
	 * 
	 * @param services		the common services
	 * @param items			ArrayList of items to check for permission
	 * @return				a fresh list containing the items that passed the permission test
	 * @exception TransformerException	if the permission check fails
	 */
  
	private static ArrayList checkPermissions(CommonServices services, ArrayList items)
            throws TransformerException  {

		ArrayList acceptedItems = new ArrayList();
		int maxRecordsForPermission = Performance.PERMISSION_BATCH_SIZE;
		// Items are checked in batches of PERMISSION_BATCH_SIZE. Example, with a batch size of 100
		// and 250 items: batches of 100, 100 and 50.
		int maxElements = items.size();

		// the following have been declared outside the loop to allow references 
		// to be reused thru the loop.

		int low = 0;
		int index;
		MicroJob jobRetrieved;
		ArrayList localPortion = new ArrayList();
		// The Uuid array is allocated once and reused for every batch.
		Uuid[] batch = new Uuid[Performance.PERMISSION_BATCH_SIZE];
		Client client = null;
		User currentUser = services.getUser();

		// A user without a client gets an empty list. Only when there is no user at all are the
		// items returned unchanged.
		if (currentUser != null)
			client = currentUser.getClient();
	
		// doing permission checking on the client. create a bunch of Uuids to 
		// be used as the check.

		if (client != null) {
	 
	  		while (low < maxElements) {
			
				
				localPortion.clear();
				// Stops at the batch size or at the end of the list, whichever comes first.
				for (index = 0; index < maxRecordsForPermission && low + index < maxElements;
	     						index++) {
		     
		    		// collect the item and its Uuid for the batch check.
		     
		    		jobRetrieved = (MicroJob)items.get(low + index);
		     		localPortion.add(jobRetrieved);
		     	
		    		batch[index] = new Uuid(jobRetrieved.getJobUUID());
	     		}
				// should have a list of Uuids and used for checking.
				ConversionRoutines.filterUnaccessibleObjects(localPortion, acceptedItems,
										 				 		 batch, services);
	         
	    	
	     		// prepare for next batch thru the list.
           
	     		low = low + maxRecordsForPermission;
	  		}

	 		// Holds only the items the filter accepted, in a new list.
	 		return acceptedItems;
		} else {
	 
	 		// no client: the items are accepted as they are only when
	 		// there is no user at all.
	 
	 		if (currentUser == null)
	    		acceptedItems.addAll(items);
	    
	 		return acceptedItems;
		}

 	}

    /**
     * A positive blockSize adds an IN clause with that many markers, e.g. 3 gives "CONTAINER_UUID
     * IN (?,?,?)". The caller must bind exactly that many parameters.
     */
    private static String constructStatement(CompositeJobSearch search, int level, int blockSize) {
	// construct the retrieval statement - with a variable list of filters.

	StringBuffer buffer = new StringBuffer("SELECT ");

	// pick up the objects that match the possible job types.

	buffer.append(level == LEVEL_COMPLETE ? "CONTAINER_UUID, NAME, OWNER_LOGIN, META_TYPE_UUID " :
										"CONTAINER_UUID ");
	buffer.append("FROM V8_CONTAINER ");
	buffer.append("WHERE ");
	// The parentheses keep the OR chain of class names together, so the ANDed filters that follow
	// apply to every class.
	buffer.append("(");

	// types run as jobs - SQR programs, Brio Query jobs and versioned program
	// collections, with their links.

	buffer.append(" CLASSNAME = 'com.garsaza.transformer.SQRProgram' "); 
	buffer.append(" OR ");
	buffer.append(" CLASSNAME = 'com.garsaza.transformer.SQRProgramLink' ");
	buffer.append(" OR ");
	buffer.append(" CLASSNAME = 'com.garsaza.transformer.BrioQueryJob' ");
	buffer.append(" OR ");
	buffer.append(" CLASSNAME = 'com.garsaza.transformer.BrioQueryJobLink' ");
	buffer.append(" OR ");
	buffer.append(" CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollection' ");
	buffer.append(" OR ");
	buffer.append(" CLASSNAME = 'com.garsaza.transformer.VersionedProgramCollectionLink' ");
	buffer.append(")");

	// insert parameter marks if blockSize is positive.

	if (blockSize > 0) {
	    
	    buffer.append(" AND ");
	    buffer.append("(");
	    buffer.append("CONTAINER_UUID ");
	    buffer.append(" IN ");
	    buffer.append("(");
	    buffer.append("?");

	    for (int index = 1; index < blockSize; index++) {
		buffer.append(",?");
	    }

	    buffer.append(")");
	    buffer.append(")");
	}

	// now, let's take care of the search terms

	if (search != null) {
	    
	    CompositeJobTextSearchCriteria nameCondition = search.getJobNameCriterion();
	    CompositeJobTextSearchCriteria ownerCondition = search.getJobOwnerCriterion();

	    String staticSubqueryString1 = null;
	    String staticSubqueryString2 = null;
	    
	    // construct the search criterias for name and owner
	    
	    if (nameCondition != null) {
		// Each criterion builds its own WHERE fragment for the given column, and the fragment is
		// joined with AND.
		staticSubqueryString1 = nameCondition.constructWhereClause("NAME");
	    }
	    if (ownerCondition != null) {
		staticSubqueryString2 = ownerCondition.constructWhereClause("OWNER_LOGIN");
	    }
	    
	    if (staticSubqueryString1 != null) {
		buffer.append(" AND ");
		buffer.append(staticSubqueryString1);
	    }
	    
	    if (staticSubqueryString2 != null) {
		buffer.append(" AND ");
		buffer.append(staticSubqueryString2);
	    }
	    
	    // This space keeps ORDER BY apart from the preceding condition.
	    buffer.append(' ');
	    
	    // sort by job name (0) or owner (1); sequence 1 is descending
	    if (search.getSortBy() == 0) {
		
		// UPPER makes the sort case-insensitive. A sort key other than 0 or 1 adds no ORDER BY,
		// and any sequence other than 1 sorts ascending.
		buffer.append("ORDER BY UPPER(NAME) ");
		
		if (search.getSortSequence() == 1) {
		    buffer.append(" DESC ");
		}
	    } else if (search.getSortBy() == 1) {
		
		buffer.append("ORDER BY UPPER(OWNER_LOGIN) ");
		
		if (search.getSortSequence() == 1) {
		    buffer.append(" DESC ");
		}
	    }
	}

        log.debug("constructStatement", "SQL Statement => " + buffer.toString());
	return buffer.toString();
    }

    private static int getBlockSize() {
	return Performance.GET_MICRO_JOB_BLOCK_SIZE;
    }

    public String getJobUUID() { return m_jobUUID; }
    public String getOwnerLogin() { return m_ownerLogin; }
	public String getJobName() { return m_jobName; }
    public int getJobType() { return m_jobType; } 
    public int getLevel() { return m_level; }

    /**
     * Sets the <code>Identifier</code> for this <code>MicroJob</code>'s <code>VersionedProgramCollection</code>.
     * @param jobUUID       the <code>Identifier</code>
     */
    public void setJobUUID(String jobUUID) { m_jobUUID = jobUUID; }

    /**
     * Sets the job owner's log-in for this <code>MicroJob</code>'s <code>VersionedProgramCollection</code>.
     * @param ownerLogin       the <code>User</code> log-in
     */
    public void setOwnerLogin(String ownerLogin) { m_ownerLogin = ownerLogin; }

    /**
     * Sets the name of this <code>MicroJob</code>'s <code>VersionedProgramCollection</code>.
     * @param jobName       the name of the <code>VersionedProgramCollection</code>
     */
    public void setJobName(String jobName) { m_jobName = jobName; }

    /**
     * Sets the type of this <code>MicroJob</code>.
     * @param jobType       the type of the <code>MicroJob</code>
     */
    public void setJobType(int jobType)   { m_jobType = jobType; }

    /**
     * Sets the level of information in the <code>MicroJob</code>.
     * @param level       the level of information in the <code>MicroJob</code>
     */
    public void setLevel(int level)    { m_level = level; }

    // TRANSFERABLE METHODS
    
    public void marshal(TRCP f) throws Exception{
	// The order must match unmarshal: uuid, owner, name, type, level.
	super.marshal(f); 

	f.sendString(m_jobUUID);
	f.sendString(m_ownerLogin);
	f.sendString(m_jobName);
	f.sendinteger(m_jobType);
	f.sendinteger(m_level);
    }

    public void unmarshal(TRCP f, File tmp_dir) throws Exception {
        super.unmarshal(f, tmp_dir);
        m_jobUUID = f.receiveString();
        m_ownerLogin = f.receiveString();
        m_jobName  = f.receiveString();
        m_jobType  = f.receiveinteger();
        m_level = f.receiveinteger();
    }

    public void print(int tabs) {
        super.print(tabs);
        // Null strings are skipped, while type and level are always printed.
        if (m_jobUUID != null) printLine(tabs, "m_jobUUID: ", m_jobUUID);
        if (m_ownerLogin != null) printLine(tabs, "m_ownerLogin: ", m_ownerLogin);
        if (m_jobName != null) printLine(tabs, "m_jobName: ", m_jobName);
		printLine(tabs, "m_jobType: ",Integer.toString(m_jobType));
		printLine(tabs, "m_level: ",Integer.toString(m_level));
    }	
}
