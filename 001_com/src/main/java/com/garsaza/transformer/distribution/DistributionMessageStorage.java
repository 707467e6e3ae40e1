/*
 * Stores distribution messages across several database tables and rebuilds them from those tables.
 * A message row holds the identifier, subject and attachment flag, and ordered body-part rows hold
 * the user data in chunks of at most 250 characters. Each destination gets its own row, and each
 * destination's parameters get rows keyed by the destination identifier. Both constructors look up
 * the named DB operations once and keep them in fields, so every call re-sets parameters on these
 * shared statements before wrapping them in batch entries. createDistributionMessage assigns fresh
 * identifiers and queues all inserts into one batch, and construct, called back for each query
 * row, reloads destinations and body parts through their own storage classes.
 * deleteDistributionMessage first confirms the message exists through getDistributionMessage and
 * then queues deletes so that rows pointing at a destination or the message go before it.
 */
package com.garsaza.transformer.distribution;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.des.DES;
import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 *	An object of this type is used to store (s-store) and fetch (s-fetch)
 *	<code>DistributionMessage</code>s from the database.
 *
 *	@see {@link com.garsaza.transformer.distribution.DistributionMessage}
 */

public class DistributionMessageStorage extends Storage
    implements JDBCConstructor
{
    /**
     * Largest number of characters stored per body-part row or per string parameter row; a longer
     * value is split over consecutive rows with increasing sequence numbers.
     */
    private static final int	MAX_VALUE_FIELD_SIZE = 250;
    private CommonServices	m_cs;
    private DBConfig		m_dbconfig;

    // The following DBOperations are used to store/delete/fetch/update
    // DistributionMessage data in/from/to a database.
    QueryDBOperation		m_Get = null;
    /**
     * Not set in the constructors; fetchDistMsgsForGC looks it up on first use and keeps it.
     */
    QueryPreparedDBOperation	m_fetchDistMsgsByGC = null;
    UpdateDBOperation		m_Create = null;
    UpdateDBOperation		m_CreateMsgBodyPart = null;
    UpdateDBOperation		m_CreateDistParm = null;
    UpdateDBOperation		m_CreateDistDest = null;
    UpdateDBOperation		m_Update = null;
    UpdateDBOperation		m_UpdateDistParm = null;
    UpdateDBOperation		m_UpdateDistDest = null;
    UpdateDBOperation		m_Delete = null;
    UpdateDBOperation		m_DeleteMsgBodyPart = null;
    UpdateDBOperation		m_DeleteDistParm = null;
    UpdateDBOperation		m_DeleteDistDest = null;

    /**
     * Takes CommonServices from the calling thread, so this constructor must run on a
     * CommonServiceThread; on any other thread the cast throws ClassCastException.
     */
    public DistributionMessageStorage(DBConfig dbconfig)
    {
	super(dbconfig);

	// Each operation is fetched by its resource key from the base Storage and cast to the kind of
	// statement the key is expected to name.
	m_Get =
	    (QueryDBOperation)super.getDBOperation("distrib.GetDistMsg");
	m_Create =
	    (UpdateDBOperation)super.getDBOperation("distrib.CreateDistMsg");
	m_CreateMsgBodyPart  = (UpdateDBOperation) 
          super.getDBOperation("distrib.CreateDistMsgBodyPart");
	m_CreateDistDest =
	    (UpdateDBOperation)super.getDBOperation("distrib.CreateDistDest");
	m_CreateDistParm = 
	    (UpdateDBOperation)super.getDBOperation("distrib.CreateDistParm");
	m_Delete =
	    (UpdateDBOperation)super.getDBOperation("distrib.DeleteDistMsg");
	m_DeleteMsgBodyPart  = (UpdateDBOperation) 
          super.getDBOperation("distrib.DeleteDistMsgBodyPart");
	m_DeleteDistDest =
	    (UpdateDBOperation)super.getDBOperation("distrib.DeleteDistDest");
	m_DeleteDistParm = 
	    (UpdateDBOperation)super.getDBOperation("distrib.DeleteDistParm");

	m_dbconfig = dbconfig;
        CommonServiceThread cst =
            (CommonServiceThread)Thread.currentThread();
        m_cs = cst.getCommonServices();
    }

    /**
     * Same setup as the thread-based constructor, but the caller supplies CommonServices, so it
     * can be built on any thread.
     */
    public DistributionMessageStorage(DBConfig dbconfig, CommonServices cs)
    {
	super(dbconfig);

	m_Get =
	    (QueryDBOperation)super.getDBOperation("distrib.GetDistMsg");
	m_Create =
	    (UpdateDBOperation)super.getDBOperation("distrib.CreateDistMsg");
	m_CreateMsgBodyPart  = (UpdateDBOperation) 
          super.getDBOperation("distrib.CreateDistMsgBodyPart");
	m_CreateDistDest =
	    (UpdateDBOperation)super.getDBOperation("distrib.CreateDistDest");
	m_CreateDistParm = 
	    (UpdateDBOperation)super.getDBOperation("distrib.CreateDistParm");
	m_Delete =
	    (UpdateDBOperation)super.getDBOperation("distrib.DeleteDistMsg");
	m_DeleteMsgBodyPart  = (UpdateDBOperation) 
          super.getDBOperation("distrib.DeleteDistMsgBodyPart");
	m_DeleteDistDest =
	    (UpdateDBOperation)super.getDBOperation("distrib.DeleteDistDest");
	m_DeleteDistParm = 
	    (UpdateDBOperation)super.getDBOperation("distrib.DeleteDistParm");

	m_dbconfig = dbconfig;
	m_cs = cs;
    }

    /**
     * Turns the required flag into the 1 or 0 stored in destination and parameter rows.
     */
    private int booleanToint(boolean value)
    {
	if (value)
	    return 1;
	else 
	    return 0;
    }

    /**
     *	Constructs a DistributionMessage from the SQL query result.
     *
     *	@param		rs
     *				result set obtained from the database query.
     *	@param		trans
     *				transaction in process.
     *	@exception	TransformerException
     *				if an error occurs.
     *	@exception	SQLException
     *				if an SQL error occurs.
     */
    public Object construct(ResultSet rs, DBTransaction trans)
	throws SQLException, TransformerException
    {
	DistributionMessage ret= null;    
	// Column 1 is the message identifier, column 2 the subject text used as the header and column
	// 3 the integer attachment flag; these are the columns any query handed this constructor must
	// return.
	Identifier id = new Identifier(rs.getString(1));
	String header = rs.getString(2);
	// The caller's transaction is passed on, so destinations and body parts are read within the
	// same transaction as the message row.
	DistributionDestinationStorage dstor =
	    new DistributionDestinationStorage(m_dbconfig);
	Vector destinations = dstor.fetchDistributionDestinations(id, trans);
	DistributionHeader dheader = null;
	// With no destinations the header is built from the subject alone.
	if ((destinations != null) & (destinations.size()>0)) {
	    //then build destination array
	    DistributionDestination[] arrDests =
		new DistributionDestination[destinations.size()];
	    for (int i=0; i<arrDests.length; i++)
		arrDests[i] = (DistributionDestination)destinations.elementAt(i);
	    dheader = new DistributionHeader(header, arrDests);
	}
        else
	    dheader = new DistributionHeader(header);
	MessageBodyPartStorage mbstor =
	    new MessageBodyPartStorage(m_dbconfig);
	Vector userDefinedData = mbstor.fetchMessageBodyParts(id, trans);
	// Body parts are joined in the order the fetch returns them; for example, a 600-character
	// value stored by createDistributionMessage as parts 1, 2 and 3 of 250, 250 and 100 characters
	// is rebuilt only if they come back in that order.
	if ((userDefinedData != null) & (userDefinedData.size()>0)) {
	    //then join the stored chunks into the user data
	    StringBuffer data = new StringBuffer();
	    for (int i=0; i<userDefinedData.size(); i++)
	        data.append((String)userDefinedData.elementAt(i));
	    ret = new DistributionMessage(dheader, data.toString());
	}
        else
	    ret = new DistributionMessage(dheader);
	ret.setIdentifier(id);
	// Any nonzero stored value reads as true, matching the 1 or 0 written by
	// createDistributionMessage.
	ret.setAttachmentRequested(intToboolean(rs.getInt(3)));
	return ret;
    }

    /**
     *	Creates a DistributionMessage in the database according to the
     *	DistributionMessage object specified by <code>dmsg</code>.
     *
     *	@param		dmsg
     *				DistributionMessage to be created in the database
     *	@param		trans
     *				if passed DBTransaction is not null, SQL statements
     *				will be passed to the DBTransaction to be part of
     *				passed DBTransaction transaction. Also passed
     *				DBTransaction will not be comitted or returned in
     *				this method (to allow caller to continue to use
     *				trans). Otherwise if DBTransaction trans is null,
     *				a transaction is obtained, committed and returned
     *				by this method.
     *
     *	@exception	TransformerException
     *				if an error occurs.
     *	@exception	SQLException
     *				if an SQL error occurs.
     */
    public void createDistributionMessage(
	DistributionMessage dmsg,
	DBTransaction trans)
	throws TransformerException, SQLException
    {
	boolean commit = false;

	// check for valid arguments
	if (dmsg == null) {
	    m_cs.logDebug("Null DistributionMessage passed to "
		+"DistributionMessageStorage.createDistributionMessage");
	    throw new TransformerException("ErrorMessages",
		ErrorMessages.m_INVALID_DM);
	}

	// Without a caller transaction, the method owns one: it gets it here and commits and returns
	// it after the batch. A caller's transaction is neither committed nor returned.
	if (trans == null) {
	    trans = super.getTransaction(false);
	    commit = true;
	}

	DistributionHeader dhead = dmsg.getHeader();
	// A new identifier is always generated and written back into dmsg, replacing any earlier one,
	// so storing the same object twice creates two separate messages.
	Identifier msgId = m_cs.generateIdentifier();
	// store DistributionMessage's Identifier in the distribution message
	dmsg.setIdentifier(msgId);
	String userData = null;

	m_Create.setString(1, msgId.toString());
	m_Create.setString(2, dhead.getSubject());
	if (dmsg.isAttachmentRequested())
	  m_Create.setInt(3, 1);
	else
	  m_Create.setInt(3, 0);

	// populate batch statements
	BatchDBOperationSet bops = new BatchDBOperationSet();

	// create distribution message
	BatchUpdateDBOperation bop1 = new BatchUpdateDBOperation(m_Create);
	// The message row is queued first so that every row carrying its identifier follows it in the
	// batch.
	bops.addBatchDBOperation(bop1);

	// split user data into chunks of at most MAX_VALUE_FIELD_SIZE;
        // sequence numbers start with 1.
        int count = 1;
	// Example of the loop below: for 600 characters, pass 1 stores characters 0 to 249 as part 1,
	// pass 2 stores 250 to 499 as part 2, and pass 3 finds 100 left, stores them as part 3 and
	// stops. Null or empty user data adds no body-part rows.
	boolean doneSplitting = false;
	String splitData = null;
	userData = dmsg.getUserDefinedData();
	while (!doneSplitting) {  
	    if ( (userData != null) && (userData.length() != 0) ) {
		// test for many chunks
		if (userData.length() <= MAX_VALUE_FIELD_SIZE) {
		    // then only one chunk to go in trailing piece
		    splitData = userData;
		    doneSplitting = true;
		} 
		else {
                    // there are multiple chunks + partial to go into order
		    // get the chunk
		    String currentChunk =
			userData.substring(0, MAX_VALUE_FIELD_SIZE);
		    // create new userData starting at MAX_FIELD_SIZE index
		    String remainingData = 
                        userData.substring(MAX_VALUE_FIELD_SIZE);
		    splitData = currentChunk;
                    userData = remainingData; // for next loop iteration
		}
		// now put split data into prepared statement
		m_CreateMsgBodyPart.setString(1, msgId.toString());
		m_CreateMsgBodyPart.setString(2, splitData);
		m_CreateMsgBodyPart.setInt(3, count++);

		// add to batch operations
		BatchUpdateDBOperation bop3 =
		new BatchUpdateDBOperation(m_CreateMsgBodyPart);
		bops.addBatchDBOperation(bop3);
	    } else {
                // there is no userData to insert
		doneSplitting = true;
		splitData = null;
	    }
	}

	// populate distribution messages destinations and paramters
	Enumeration destItem = dhead.getDestinations();
	while (destItem.hasMoreElements()) {
	    DistributionDestination distDest =
		(DistributionDestination)destItem.nextElement();
	    m_CreateDistDest.setString(1, msgId.toString());
            // Each destination gets a fresh identifier that is stored back into the destination
            // object. Its parameter rows are keyed by it, and deleteDistributionMessage later
            // reads it from the object to delete them.
            Identifier distDestID = m_cs.generateIdentifier();
	    m_CreateDistDest.setString(2, distDestID.toString());
            distDest.setIdentifier(distDestID); // store id in dmsg obj
	    DistributionType disType = distDest.getDistributionType();
	    m_CreateDistDest.setString(3, disType.getName());
	    m_CreateDistDest.setString(4, disType.getDescription());
	    // obtain address related parameters
	    DistributionParameter address = distDest.getAddress();
	    m_CreateDistDest.setString(5, address.getName());
	    m_CreateDistDest.setString(6, address.getDescription());
	    m_CreateDistDest.setInt(7, address.getType());
	    m_CreateDistDest.setInt(8, booleanToint(address.getRequired()));

	    // the address value is stored as a string
	    String addressValue = (String)address.getValue();
	    m_CreateDistDest.setString(9, addressValue);
	    // add insert statement for distribution destination to batch operations
	    bops.addBatchDBOperation(new BatchUpdateDBOperation(m_CreateDistDest));

	    Enumeration distParmItem = distDest.getParameters();
	    while (distParmItem.hasMoreElements()) {
		DistributionParameter distParm =
		    (DistributionParameter)distParmItem.nextElement();
		// set up DestinationParameter data
		m_CreateDistParm.setString(1, distDestID.toString());
		m_CreateDistParm.setString(2, distParm.getName());
		m_CreateDistParm.setString(3, distParm.getDescription());
		int type = distParm.getType();
		m_CreateDistParm.setInt(4, type);
		m_CreateDistParm.setInt(5, booleanToint(distParm.getRequired()));

		String splitValue = null;
		Object distParmValue = distParm.getValue();
		// string and encrypted string values are split into chunks
		// of at most MAX_VALUE_FIELD_SIZE, each inserted with its own
		// sequence number; other types are inserted once.
		doneSplitting = false;
		// Sequence numbers start again at 1 for every parameter.
		int splitCount = 1;
		while (!doneSplitting) {
		    // Only non-empty STRING and ENCRYPTED_STRING values are chunked, so a 300-character
		    // STRING value gives rows numbered 1 (250 characters) and 2 (50 characters). Every
		    // other type, and a null or empty string, takes exactly one pass.
		    if ( (type == DistributionParameter.STRING ||
			  type == DistributionParameter.ENCRYPTED_STRING) &&
			  (distParmValue != null) &&
			  ((String)distParmValue).length() != 0) {
			// values only split if they are strings
			String valueData = null;
			if (((String)distParmValue).length() <=
			    MAX_VALUE_FIELD_SIZE) {
			    // then only one chunk to go in trailing piece
			    valueData = (String)distParmValue;
			    doneSplitting = true;
			} else {
			    // there are multiple chunks + partial to go
			    String currentChunk =
				((String)distParmValue).substring(
				    0, MAX_VALUE_FIELD_SIZE);
			    String remainingData = 
				((String)distParmValue).substring(
				    MAX_VALUE_FIELD_SIZE);
			    valueData = currentChunk;
			    distParmValue = remainingData; // for next iteration
			}
			splitValue = valueData; 
		    } else {
			// nothing to split: a single insert is done
			doneSplitting = true;
			// On this path an empty STRING or ENCRYPTED_STRING value ends up stored as null, not
			// as an empty string.
			splitValue = null;
		    }

		    // now handle the various types appropriately;
		    // string values are stored chunk by chunk and
		    // encrypted string values are encrypted per chunk.
		    switch (type) {
			case DistributionParameter.STRING:
			    m_CreateDistParm.setString(6, splitValue);
			    break;
			case DistributionParameter.ENCRYPTED_STRING:
			    // Each chunk is encrypted on its own with a key obtained from this destination's
			    // identifier, so the stored rows are separately encrypted pieces rather than one
			    // encrypted value.
			    if (splitValue != null) {
				// key is derived from the destination identifier
				String key1 = TThread.getEncryptionPW(
				    distDestID.toString());
				String encryptedParmValue =
				    DES.encrypt(splitValue.toString(), key1);
				m_CreateDistParm.setString(6, encryptedParmValue);
			    } else
				m_CreateDistParm.setString(6, null);
			    break;
			case DistributionParameter.INTEGER:
			    // Types other than the two string types store the whole value as text; each cast
			    // requires the value's class to match the declared type code.
			    if (distParmValue != null) 
				m_CreateDistParm.setString(6, 
                                    ((Integer)distParmValue).toString());
			    else 
				m_CreateDistParm.setString(6, null);
			    break;
			case DistributionParameter.BOOLEAN:
			    if (distParmValue != null) 
				m_CreateDistParm.setString(6, 
                                    ((Boolean)distParmValue).toString());
			    else 
				m_CreateDistParm.setString(6, null);
			    break;
			case DistributionParameter.LONG:
			    if (distParmValue != null) 
				m_CreateDistParm.setString(6, 
                                    ((Long)distParmValue).toString());
			    else 
				m_CreateDistParm.setString(6, null);
			    break;
			case DistributionParameter.ENUM:
			    if (distParmValue != null) 
				m_CreateDistParm.setString(6, ((String)distParmValue).toString());
			    else 
				m_CreateDistParm.setString(6, null);
			    break;
			// Uses the default DateFormat instance, so the stored text depends on the default
			// locale and time zone of the running JVM.
			case DistributionParameter.DATE:
			    if (distParmValue != null) 
				m_CreateDistParm.setString(6,
				    java.text.DateFormat.getInstance().
				    format((java.util.Date)distParmValue));
			    else 
				m_CreateDistParm.setString(6, null);
			    break;
		    }

		    // sequence number of this chunk
		    m_CreateDistParm.setInt(7, splitCount++); 

		    // store statement in batch operations
		    BatchUpdateDBOperation bop3 =
		    new BatchUpdateDBOperation(m_CreateDistParm);
		    bops.addBatchDBOperation(bop3);
		}
	    }
	}

	// execute all batch operations
	super.batch(bops, trans);
        if (commit) {
          trans.commit();
	  super.returnTransaction(trans);
	}
    }

  /**
     *  Deletes the distribution messages selected for garbage collection,
     *  committing after each deleted message.
     */
  public void deleteDistMsgsByGC()
  {
    DBTransaction trans = null;
    Vector queryVector = null;
    
    try {
        // One transaction is used for the whole run. Messages are deleted one at a time with a
        // commit after each, and reOpen is called before every message after the first. A failure
        // partway therefore leaves earlier deletions committed, and the exception is logged and
        // rolled back without being rethrown.
        trans = super.getTransaction(false);
        queryVector = fetchDistMsgsForGC(trans);
        // An empty result skips the loop, so the transaction is only returned.
        int size = queryVector.size();
        if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled()) {
            DebugLog.GARBAGE_COLLECTOR.debug( 
                "Event Service garbage collector deleteing "+
                size+" number of distribution messages");
        }
        for (int i = 0; i < size; i++) {
            if (i != 0 )
                trans.reOpen();
            DistributionMessage dmsg = (DistributionMessage) queryVector.get(i);
            if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled()) {
                DebugLog.GARBAGE_COLLECTOR.debug( 
                    "Event Service garbage collector deleteing Distribution message with ID "+
                    dmsg.getIdentifier().toString());
            }
            // Because a transaction is passed, deleteDistributionMessage neither commits nor
            // returns it; the commit on the next line does that.
            deleteDistributionMessage(dmsg, trans);
            trans.commit();
        }
    }
    catch(Exception e){
        m_cs.log(e);
        trans.rollbackLogExecption(m_cs);
    }
    finally{
        super.returnTransaction(trans);
    }
      
  }
  
   /**
     *	Fetches the DMs to be deleted by the garbage collector.
     *	@param		trans
     *				database transaction. This method will fetch DMs
     *				using the passed transaction. Calling method
     *				is responsible for committing the transaction.		
     *	@exception	TransformerException
     *				if an error occurs.
     *	@return		Vector containing the distribution
     *				messages to be deleted.
     */
    Vector fetchDistMsgsForGC(DBTransaction trans)
        throws TransformerException
    {
        // Logged without checking isDebugEnabled, unlike the messages in deleteDistMsgsByGC.
        DebugLog.GARBAGE_COLLECTOR.debug(
                "Event Service garbage collector fetching distribution messages to delete");

        try {      
            if (m_fetchDistMsgsByGC == null) 
                m_fetchDistMsgsByGC = 
                    (QueryPreparedDBOperation) super.getDBOperation(
                        SQLResources.m_FETCH_DIST_MSG_FOR_GC);     
            // construct turns each row into a full DistributionMessage with destinations and body
            // parts, which deleteDistMsgsByGC needs so deleteDistributionMessage can find the
            // destination identifiers.
            return super.fetch(m_fetchDistMsgsByGC, this, FETCH_ALL, trans).getResult();
        } 
        catch (SQLException sqle) {        
            // The SQLException is replaced by a TransformerException with a fixed message key and
            // is not logged here.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_DM);
        }
    }
  
    /**
     *	Deletes a DistributionMessage from the database. If the specified
     *	DistributionMessage is not in the database, an Exception is thrown.
     *
     *	@param		dmsg
     *				DistributionMessage to be deleted from the database.
     *	@param		trans
     *				transaction to use; if null, a transaction is
     *				obtained, committed and returned by this method.
     *	@exception	TransformerException
     *				if an error occurs, or if the specified
     *				DistributionMessage object does not exist in the
     *				database.
     */
    public void deleteDistributionMessage(DistributionMessage dmsg, DBTransaction trans)
	throws TransformerException
    {
	boolean commit = false;
	if (dmsg == null) {
	    m_cs.logDebug("Null DistributionMessage "+
		"passed to DistributionMessageStorage.deleteDistributionMessage");
	    throw new TransformerException("ErrorMessages",
		ErrorMessages.m_INVALID_DM_DELETE);
	}
	if (trans == null) {
	    trans = super.getTransaction(false);
	    commit = true;
	}
	// The existence check runs through getDistributionMessage with the same transaction; a null
	// result leads to the else branch, while a TransformerException from the lookup propagates out
	// of this method.
	if (settingExists(dmsg, trans)) {
	    try {

		BatchDBOperationSet bops = new BatchDBOperationSet();

		// delete parameters and destination of each distribution destination
		Enumeration destItem = dmsg.getHeader().getDestinations();
		while (destItem.hasMoreElements()) {
		    DistributionDestination dDest =
			(DistributionDestination)destItem.nextElement();
		    String distDestID = dDest.getIdentifier().toString();
		    // For each destination, its parameter rows are queued before the destination row.
		    m_DeleteDistParm.setString(1, distDestID);
		    bops.addBatchDBOperation(new BatchUpdateDBOperation(m_DeleteDistParm));
		    m_DeleteDistDest.setString(1, distDestID);
		    bops.addBatchDBOperation(new BatchUpdateDBOperation(m_DeleteDistDest));
		}

                m_DeleteMsgBodyPart.setString(1, dmsg.getIdentifier().toString());
		m_Delete.setString(1, dmsg.getIdentifier().toString());
		BatchUpdateDBOperation msgBodyPartInsert =
		new BatchUpdateDBOperation(m_DeleteMsgBodyPart);
		BatchUpdateDBOperation dmsgInsert =
		    new BatchUpdateDBOperation(m_Delete);
		// Body parts are queued before the message row, so every row keyed by the message
		// identifier goes before that row.
		bops.addBatchDBOperation(msgBodyPartInsert);
		bops.addBatchDBOperation(dmsgInsert);

		// batch execute populated statements
		super.batch(bops, trans);
                if (commit) {
                  trans.commit();
		}
	    } catch (SQLException se) {
		// Both failure kinds are logged and replaced by the same TransformerException key, so
		// callers cannot tell SQL errors from others.
		m_cs.log(se);
		throw new TransformerException("ErrorMessages",
		    ErrorMessages.m_INVALID_DM_DELETE);
	    } catch (TransformerException te) {
		m_cs.log(te);
		throw new TransformerException("ErrorMessages",
		    ErrorMessages.m_INVALID_DM_DELETE);
	    } finally {

                // Only a transaction this method obtained is returned; a caller's transaction
                // stays with the caller.
                if (commit)
		  super.returnTransaction(trans);
	    }
	} else {
	    m_cs.logDebug("DistributionMessage passed to "+
		"DistributionMessageStorage.deleteDistributionMessage"+
		" does not exist in database");
	    // The owned transaction is returned before throwing, since the finally block above covers
	    // only the existing-message path.
	    if (commit)
		super.returnTransaction(trans);
	    throw new TransformerException("ErrorMessages",
		ErrorMessages.m_INVALID_DM_DELETE);
	}
    }

    private boolean eventExists(DistributionMessage dmsg)
    {
        if (dmsg.getIdentifier() == null)
	  return false;
	else
	  return true;
    }

    /**
     * Retrieves a specified <code>DistributionMessage</code> from the
     * database.
     *
     *	@param		id
     *				<code>DistributionMessage</code> identifier.
     *	@return		the specified <code>DistributionMessage</code>.
     *	@exception	TransformerException
     *				if an error occurs, or if the specified
     *				<code>DistributionMessage</code> object does not exist
     *				in the database.
     * @exception SQLException
     *        if a database error occurs.
     */
    public DistributionMessage getDistributionMessage(Identifier id)
	throws SQLException, TransformerException
    {
        // Passing null selects the branch below that calls super.get without a transaction.
        return getDistributionMessage(id, null); 
    }

  /**
     * Retrieves a specified <code>DistributionMessage</code> from the
     * database.
     *
     *	@param		id
     *				<code>DistributionMessage</code> identifier.
     *	@param     trans
     *            database transaction. This method will fetch DMs
     *            using the passed transaction. Calling method
     *            is responsible for committing the transaction.
     *	@return		the specified <code>DistributionMessage</code>.
     *	@exception	TransformerException
     *				if an error occurs, or if the specified
     *				<code>DistributionMessage</code> object does not exist
     *				in the database.
     * @exception SQLException
     *        if a database error occurs.
     */
    public DistributionMessage getDistributionMessage(Identifier id, DBTransaction trans)
	throws SQLException, TransformerException
    {
	DistributionMessage dmsg = null;

	// check for valid arguments
	if (id == null) {
	    m_cs.logDebug("Null Identifier passed to "+
		"DistributionMessageStorage.getDistributionMessage");
	    throw new TransformerException("ErrorMessages",
		ErrorMessages.m_INVALID_DM);
	}

	try {
	    // m_Get is a shared statement field, set here with the identifier; construct builds the
	    // result from the returned row.
	    m_Get.setString(1, id.toString());
                  
            if (trans == null) {
              dmsg =
              (DistributionMessage)super.get(m_Get, this).getResult();
            } else {
   		dmsg =
                  (DistributionMessage)super.get(m_Get, this, trans).getResult();
            }

        } catch (SQLException se) {
	    // Both failure kinds are logged and mapped to the same invalid-message key.
	    m_cs.log(se);
	    throw new TransformerException("ErrorMessages",
		ErrorMessages.m_INVALID_DM);
	} catch (TransformerException te) {
	    m_cs.log(te);
	    throw new TransformerException("ErrorMessages",
		ErrorMessages.m_INVALID_DM);
	}
	// Whatever the base get produced is returned, and settingExists treats null as not found.
	return dmsg;
    }
  
    private boolean intToboolean(int value)
    {
	if (value == 0)
	    return false;
	else
	    return true;
    }

    /**
     *	Determines whether or not a setting of the specified
     *	<code>DistributionMessage</code> (its identifier) exists
     *	in the database already.
     *
     *	@param		dm
     *				<code>DistributionMessage</code> object.
     *	@return		<code>true</code> if <code>dm</code> exists in the
     *			database, <code>false</code> otherwise.
     *	@exception	TransformerException
     *				thrown if <code>dm</code> is null.
     */
    protected boolean settingExists(DistributionMessage dm,
	DBTransaction trans) 
	throws TransformerException
    {
	DistributionMessage dist_msg = null;

	// check for valid arguments
	if (dm == null) {
	    m_cs.logDebug("DistributionMessage passed to "
		+"DistributionMessage.settingExists is null");
	    throw new TransformerException("ErrorMessages",
		ErrorMessages.m_INVALID_SUBS_DELETE);
	}

	try {
	    // Lookup is by identifier only; a dm whose identifier is null makes getDistributionMessage
	    // throw a TransformerException rather than this method returning false.
	    dist_msg = getDistributionMessage(dm.getIdentifier(),trans);
	} catch (SQLException se) {
	    m_cs.log(se);
	    return false;
	}

	if (dist_msg != null)
	    return true;
	else
	    return false;
    }
}
