/*
 * Stores and loads versioned collections in the database through the base Storage class and its
 * named query and update operations. Reads build a VersionedCollection and one CollectionVersion
 * from a single result row through construct(), which the base class calls for each row. Writes
 * create or version the container through a cached ContainerStorage, then add the
 * collection-version row and one member row per member. Deletes remove keywords, member rows,
 * collection rows and container rows in that order, then update the authorization service. Most
 * write methods accept a caller's transaction or, given null, open, commit and return their own.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class VersionedCollectionStorage extends Storage implements
		JDBCConstructor {
	/**
	 * Shared by every instance; it is passed to the SQL error handlers so that failures are logged
	 * under this storage's name.
	 */
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log
			.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "VersionedCollectionStorage");
	/**
	 * The same config the base class receives; getCollection uses it to build a
	 * NextVersionNumberStorage.
	 */
	private DBConfig m_db_config;
	
	/** This is passed to the Keyword, Exception Database, and User Attribute Storages */
	private CommonServices m_cs;

	// String fields
	private static final int m_CONTAINER_UUID = 1;
	/**
	 * Each constant is a 1-based column index into the GetCollection result row, used with
	 * rs.getString, getInt and getTimestamp.
	 */
	private static final int m_META_TYPE_UUID = 2;
	private static final int m_NAME = 3;
	private static final int m_CREATION_DATE = 4;
	private static final int m_EXPIRATION_DATE = 5;
	private static final int m_DESCRIPTION = 6;
	private static final int m_CLASSNAME = 7;
	private static final int m_BROWSABLE = 8;
	private static final int m_PARENT_FOLDER_UUID = 9;
	private static final int m_AUTO_DELETE = 10;
	private static final int m_CASCADE_DELETE = 11;
	private static final int m_DELETED = 12;
	private static final int m_SUPERCLASS = 13;
	private static final int m_USER_ATTR_FLAG = 14;
	private static final int m_USER_NAME = 15;
	private static final int m_GROUP_NAME = 16;
	private static final int m_PUB_RATING = 17;
	private static final int m_IS_INLINED = 18;
	private static final int m_LAST_MODIFIED_DATE = 19;
	private static final int m_CAN_HAVE_EXCEPTION = 20;
	private static final int m_HAS_KEYWORDS = 21;
	// gets data from join table
	private static final int m_V_CREATION_DATE = 22;
	private static final int m_V_EXPIRATION_DATE = 23;
	private static final int m_VERSION_NAME = 24;
	private static final int m_FILE_SIZE = 25;
	private static final int m_V_PUB_RATING = 26;
	private static final int m_V_LAST_MODIFIED_DATE = 27;
	private static final int m_CLIENT_FILE_NAME = 28;
	private static final int m_VERSION_NUMBER = 29;
	private static final int m_HAS_EXCEPTION = 30;
	private static final int m_MODIFIED_BY = 31;
	
	
	/**
	 * The operations are looked up once in the constructor and reused by every call on this
	 * instance, so each use sets all of its parameters before running.
	 */
	QueryDBOperation m_getCollection = null;
	
	UpdateDBOperation m_createCollection = null;

	UpdateDBOperation m_createCollectionMember = null;
	
	UpdateDBOperation m_deleteCollection = null;
	
	UpdateDBOperation m_deleteCollectionVersion = null;

	UpdateDBOperation m_deleteCollectionMembers = null;
	
	UpdateDBOperation m_deleteCollectionVersionMembers = null;

	/**
	 * Created on first use by ContainerStorageFactory and kept afterwards, so a flag set on it
	 * with setHasKeywords carries into later calls on this instance.
	 */
	ContainerStorage   m_obj = null;
	/**
	 * Created on first use by DataContainerStorageFactory and kept afterwards.
	 */
	DataContainerStorage   m_dcs = null;
	
	/**
	 * VersionedCollection storage constructor
	 * 
	 * @exception TransformerException
	 *                if there is a problem finding objects database
	 *                transaction from the DBConfig object
	 */
	VersionedCollectionStorage(CommonServices cs) throws TransformerException {
		// The config is cast to DBConfig both for the base class and for the local field, so a
		// config of any other type fails here with a ClassCastException.
		super((DBConfig) cs.getConfig());
		m_db_config = (DBConfig) cs.getConfig();
		m_cs = cs;
		// Each name is resolved by the base class and cast to a query or update operation; a name
		// that maps to the other kind fails here with a ClassCastException.
		m_getCollection = (QueryDBOperation) super
				.getDBOperation("transformer.GetCollection");
		m_createCollection = (UpdateDBOperation) super
				.getDBOperation("transformer.CreateCollection");
		m_createCollectionMember = (UpdateDBOperation) super
				.getDBOperation("transformer.CreateCollectionMember");
		m_deleteCollection = (UpdateDBOperation) super
				.getDBOperation("transformer.DeleteCollection");
		m_deleteCollectionVersion = (UpdateDBOperation) super
				.getDBOperation("transformer.DeleteCollectionVersion");
		m_deleteCollectionMembers = (UpdateDBOperation) super
				.getDBOperation("transformer.DeleteCollectionMembers");
		m_deleteCollectionVersionMembers = (UpdateDBOperation) super
				.getDBOperation("transformer.DeleteCollectionVersionMembers");
	}

	/**
	 * Utility method for transform VersionableCollection data to a
	 * VersionedCollection object, in Storage base class, for use with
	 * implementing the JDBCConstructor interface.
	 * <p>
	 * 
	 * @param rs
	 *            is a ResultSet
	 * @param trans
	 *            is a DBTransaction
	 * @exception TransformerException
	 *                if there is a problem finding objects database
	 *                transaction from the DBConfig object
	 */
	public Object construct(ResultSet rs, DBTransaction trans)
			throws TransformerException {
		// The base class calls this with the result set already on a row; one row yields one
		// collection that holds exactly one version.
		Object obj = null;
		Vector versions = new Vector(5);
		try {
			VersionedCollection vc = createVersionableInstance(rs, m_cs, trans);
			// A null here means the row's class is an SPFFileCollection or ProgramCollection, so
			// the row produces a null result.
			if (vc == null) return null;
			Identifier cv_uuid = null;
			// The version number comes from column 29 and the version name from column 24.
			Version vrs = new Version(rs.getInt(m_VERSION_NUMBER), rs
					.getString(m_VERSION_NAME));
			versions.addElement(vrs);
			vc.addCollectionVersion(createVersionInstance(rs, vc, vrs, m_cs, trans));
			obj = vc;
		} catch (SQLException eSQL) {
			// The SQL error is logged with the transaction's connection, then rethrown as a
			// DatabaseException carrying the construct error key.
			Persistent.handleSQLError(trans.getDBConnection(), eSQL, "construct", log);
			throw new DatabaseException("ErrorMessages",
					com.garsaza.transformer.ErrorMessages.m_VC_CONSTRUCT_ERROR);
		}
		return obj;
	}
	
	/**
	 * Creates the ContainerStorage on the first call and returns the same object after that, so
	 * the cs argument matters only on that first call.
	 */
	private ContainerStorage ContainerStorageFactory(CommonServices cs) {
		
		if (m_obj == null)
			m_obj = new ContainerStorage(cs);
		return m_obj;
	}
		
	/**
	 * Creates a VersionedCollection instance from a result set.
	 * <p>
	 * @param rs is a ResultSet
	 */
	VersionedCollection createVersionableInstance(ResultSet rs, CommonServices cs, DBTransaction trans)
	    throws SQLException, TransformerException {
		VersionedCollection vc = null;
		Identifier uuid = new Identifier(rs.getString(m_CONTAINER_UUID));
		Group ugroup = new Group(rs.getString(m_GROUP_NAME));
		// The creation and last-modified timestamps are dereferenced without a null check, so a
		// null in either column throws a NullPointerException; only the expiration date may be
		// null.
		Date created_date = new Date(rs.getTimestamp(m_CREATION_DATE).getTime());
		Date last_modify_date = new Date(rs.getTimestamp(m_LAST_MODIFIED_DATE).getTime());
		boolean can_have_exception = StorageUtil.intToboolean(rs.getInt(m_CAN_HAVE_EXCEPTION));
		Date expire_date = null;
		Timestamp tempDate = rs.getTimestamp(m_EXPIRATION_DATE);
		if (tempDate != null) expire_date = new Date(tempDate.getTime());
		Identifier parent_uuid = new Identifier(rs.getString(m_PARENT_FOLDER_UUID));
		MetaType metatype_info = MetaType.get(m_cs, new Identifier(rs.getString(m_META_TYPE_UUID)));
		Keywords kwds = null;
		// Keywords are read from KeywordStorage only when the HAS_KEYWORDS column maps to true;
		// otherwise the collection gets an empty Keywords rather than null.
		if (StorageUtil.intToboolean(rs.getInt(m_HAS_KEYWORDS))) {
			kwds = new KeywordStorage(m_cs).get(uuid, trans);
		} else {
			kwds = new Keywords();
		}
		// For these two class-name suffixes no object is built and vc stays null; a null
		// class-name column throws a NullPointerException.
		if (rs.getString(m_CLASSNAME).endsWith(".SPFFileCollection") ||
			rs.getString(m_CLASSNAME).endsWith(".ProgramCollection")) 
		{
		  // do nothing
		} else {
	      // The versions argument is null because construct adds the single version afterwards
	      // through addCollectionVersion.
	      vc = new VersionedCollection(uuid, rs.getString(m_NAME),
			  rs.getString(m_DESCRIPTION), ugroup, created_date,
			 last_modify_date, expire_date, rs.getString(m_USER_NAME), 
			 kwds, metatype_info, parent_uuid,
			 StorageUtil.intToboolean(rs.getInt(m_BROWSABLE)), 
			 StorageUtil.intToboolean(rs.getInt(m_AUTO_DELETE)),
			 StorageUtil.intToboolean(rs.getInt(m_CASCADE_DELETE)),
			 null);
	        vc.setInlined(StorageUtil.intToboolean(rs.getInt(m_IS_INLINED)));
	        vc.setCanHaveException(can_have_exception);
		}
     
	    // User attributes are loaded only when a collection was built and its USER_ATTR_FLAG
	    // column maps to true.
	    if (vc != null && StorageUtil.intToboolean(rs.getInt(m_USER_ATTR_FLAG))) {
	    	vc.setUserAttribute(new UserAttributeStorage(m_cs).get(uuid, trans));
	    }
	    
		return vc;
	} 
	
	/**
	 * Creates a Collection Version instance from a result set.
	 * <p>
	 * Called from construct() method
	 * @param cs is a CommonServices
	 * @param vrs is a Version
	 * @param vc is VersionedCollection
	 * @param rs is a ResultSet
	 */
	CollectionVersion createVersionInstance(ResultSet rs, VersionedCollection vc, Version vrs, 
			CommonServices cs, 	DBTransaction trans) 
		throws TransformerException, SQLException {
		CollectionVersion cv = null;
		// These dates come from the joined version columns; as above, only the expiration date may
		// be null.
		Date vCreate_date = new Date(rs.getTimestamp(m_V_CREATION_DATE).getTime());
		Date last_modify_date = new Date(rs.getTimestamp(m_V_LAST_MODIFIED_DATE).getTime());
		Date expire_date = null;
		Timestamp tempDate = rs.getTimestamp(m_V_EXPIRATION_DATE);
		if (tempDate != null) expire_date = new Date(tempDate.getTime());
		int pub_rating = rs.getInt(m_V_PUB_RATING); 
		String class_name = rs.getString(m_CLASSNAME);
		boolean has_exceptions = StorageUtil.intToboolean(
				rs.getInt(m_HAS_EXCEPTION));
		
		// Members are read for the collection identifier and this version, so the member list
		// always matches the version being built.
		CollectionMemberStorage collStore = new CollectionMemberStorage(m_cs);
		ContainerVersion[] members = collStore.getMembers(
				new CVersion(vc.getIdentifier(), vrs), trans);
			
		// This is the same class filter as in createVersionableInstance; through construct this
		// method is reached only after that filter has passed.
		if (class_name.endsWith(".SPFFileCollection") ||
		    class_name.endsWith(".ProgramCollection") ) {
			// ignore these classes				
		 } else {
			cv = new CollectionVersion(members, vrs, vCreate_date, last_modify_date, expire_date, pub_rating);		
			cv.setVersionable(vc);	
			cv.setHasException(has_exceptions);
			cv.setModifiedBy(new MiniUser(rs.getString(m_MODIFIED_BY)));
			// Exception info is fetched only when the HAS_EXCEPTION column maps to true; otherwise
			// none is set on the version.
			if (has_exceptions) {
				cv.setExceptions(new ExceptionInfoStorage(cs).fetchExceptionInfo
						(new CVersion(vc.getIdentifier(), vrs), trans));
			}
		}
			
		return cv;
	}
		
	/**
	 * Creates the DataContainerStorage on the first call and returns the cached instance on later
	 * calls.
	 */
	private DataContainerStorage DataContainerStorageFactory() {
		
		if (m_dcs == null)
			m_dcs = new DataContainerStorage(m_cs);
		return m_dcs;
	}
	
	/**
	 * With a null transaction the method opens its own, commits it and returns it; with a caller's
	 * transaction it neither commits nor rolls back, and the caller owns the outcome.
	 */
	public void deleteCollection(DBTransaction trans, VersionedCollection vc) throws TransformerException {
	    boolean autocommit = false;
	    if (trans == null) {
	    	trans = super.getTransaction(false);
	    	autocommit = true;
	    }
	    try {
	      Identifier c_uuid = vc.getIdentifier();
	      
	      KeywordStorage dbKeywords = new KeywordStorage(m_cs);
	      // The order is keywords, then member rows, then the collection rows, then the container
	      // rows; all of it runs on one transaction.
	      dbKeywords.delete(trans, c_uuid);
	   
	      m_deleteCollectionMembers.setString(1, c_uuid.toString());
	      super.update(m_deleteCollectionMembers, trans);
	     
//          delete container tables
	      m_deleteCollection.setString(1, c_uuid.toString());
	      super.update(m_deleteCollection, trans);
	      ContainerStorageFactory(m_cs).deleteContainer(trans, c_uuid);
	      if (autocommit) trans.commit();
        } catch (SQLException eSQL) {
    	  // Rollback runs only when this method opened the transaction. A failed rollback is
    	  // logged, and the original failure is still thrown as a DatabaseException.
    	  Persistent.handleSQLError(trans.getDBConnection(), eSQL, "deleteCollection", log);
    	  try { if (autocommit) trans.rollback(); } catch (SQLException eS) {
    		  Persistent.handleSQLError(trans.getDBConnection(), eS, "deleteCollection", log);
    	  }
		  throw new DatabaseException("ErrorMessages",
				  com.garsaza.transformer.ErrorMessages.m_VC_DELETE_ERROR);
	    } finally {
	      if (autocommit) super.returnTransaction(trans);
	    }
	    // This is reached only when no exception was thrown. With the method's own transaction the
	    // service is told after the transaction has been returned; with a caller's transaction it
	    // gets that transaction's connection.
	    if (autocommit) {
	    	ControlledContainer.unregisterFromAuthorizationService(vc, m_cs);
	    } else {
	    	ControlledContainer.unregisterFromAuthorizationService(vc, m_cs, 
	    			trans.getDBConnection());

	    }
	}

	/**
	 * Removes all rows refering to a VersionedCollection stored in the database.
	 * <p>
	 * The method runs deleteCollection(DBTransaction, VersionedCollection) in
	 * its own transaction.
	 * @param vc is VersionedCollection object in the current thread.
	 * @exception TransformerException
	 */
	public void deleteCollection(VersionedCollection vc) throws TransformerException {
	    // The transaction is passed in, so the inner call does not commit and this method does.
	    DBTransaction trans = super.getTransaction(false);
	    try {
	    	deleteCollection(trans, vc);
	    	// Inner failures already arrive as DatabaseException and skip this catch, so it
	    	// handles only a failed commit; the finally block returns the transaction in both
	    	// cases.
	    	trans.commit();
        } catch (SQLException eSQL) {
    	  Persistent.handleSQLError(trans.getDBConnection(), eSQL, "deleteCollection", log);
    	  try { trans.rollback(); } catch (SQLException eS) {
    		  Persistent.handleSQLError(trans.getDBConnection(), eS, "deleteCollection", log);
    	  }
		  throw new DatabaseException("ErrorMessages",
				  com.garsaza.transformer.ErrorMessages.m_VC_DELETE_ERROR);
	    } finally {
	      super.returnTransaction(trans);
	    }
	}

	/**
	 * Removes all rows refering to a CollectionVersion stored in the database
	 * for one version.
	 * <p>
	 * @param delVer the CollectionVersion object to be deleted
	 * @exception TransformerException
	 */
	public void deleteCollectionVersion(CollectionVersion delVer) throws TransformerException {		
	    // This has the same shape as the single-argument deleteCollection, but a failed commit
	    // here is thrown as a TransformerException with the version-delete key.
	    DBTransaction trans = super.getTransaction(false);
	    try {
	    	deleteCollectionVersion(trans, delVer);
	    	trans.commit();
	    } catch (SQLException eSQL) {
	    	Persistent.handleSQLError(trans.getDBConnection(), eSQL, "deleteCollectionVersion", log);
	    	try { trans.rollback(); } catch (SQLException eS) {
	    	Persistent.handleSQLError(trans.getDBConnection(), eS, "deleteCollectionVersion", log);
	    	}
	    	throw new TransformerException("ErrorMessages",
	    			com.garsaza.transformer.ErrorMessages.m_VC_DELETE_CV_ERROR);
	    } finally {
	      super.returnTransaction(trans);
	    }
	}
	
	public void deleteCollectionVersion(DBTransaction trans, CollectionVersion delVer) throws TransformerException {		
	  boolean autocommit = false;
	  boolean lastVersion = false;
      Identifier uuid = null;
      VersionedCollection vc = null;	
      int c_vrs = 0;
	  if (trans == null) {
	      trans = super.getTransaction(false);
		  autocommit = true;
	  }
	  try {
	  	vc = (VersionedCollection) delVer.getVersionable();
	  	uuid = vc.getIdentifier();
	  	// The check runs before anything is deleted, so it reflects the stored state while this
	  	// version still exists.
	  	lastVersion = ControlledContainer.isLastVersion(
	  			uuid.toString(), m_cs, trans);
	  	int cvers = delVer.getVersion().getID();
	  	// This version's member rows go first, then its collection-version row, then its container
	  	// version; both statements bind the uuid and the version number in the same order.
	  	m_deleteCollectionVersionMembers.setString(1, uuid.toString());
	    m_deleteCollectionVersionMembers.setInt(2, cvers);
	    super.update(m_deleteCollectionVersionMembers, trans);
//	      delete container table
	    m_deleteCollectionVersion.setString(1, uuid.toString());
	    m_deleteCollectionVersion.setInt(2, cvers);
	    super.update(m_deleteCollectionVersion, trans);
	    ContainerStorageFactory(m_cs).deleteContainer(
	    		trans, uuid, delVer.getVersion());
	    if (autocommit) trans.commit();
      } catch (SQLException eSQL) {
    	  Persistent.handleSQLError(trans.getDBConnection(), eSQL, "deleteCollectionVersion", log);
    	  try { if (autocommit) trans.rollback(); } catch (SQLException eS) {
    		  Persistent.handleSQLError(trans.getDBConnection(), eS, "deleteCollectionVersion", log);    		  
    	  }
		  throw new DatabaseException("ErrorMessages",
				  com.garsaza.transformer.ErrorMessages.m_VC_DELETE_CV_ERROR);
	  } finally {
	      if (autocommit) super.returnTransaction(trans);
	  }
	  // This runs only after a successful delete, and only when the version was the last one, so
	  // the authorization service is told once the whole collection is gone.
	  if (lastVersion) {
		  System.out.println("unregister last version");
		  ControlledContainer.unregisterFromAuthorizationService(vc, m_cs);
	  }
	}

	/**
	 * Retrieves a VersionedCollection from the database.
	 * <p>
	 * This method returns a VersionedCollection object holding the requested
	 * CollectionVersion.
	 * 
	 * @param v_uuid VersionedCollection uuid, as a String
	 * @param version CollectionVersion number, or -1 to look up the version number
	 * @return a VersionedCollection object
	 * @exception TransformerException
	 */
	VersionedCollection getCollection(String v_uuid, int version) throws TransformerException {
	    // The version number and uuid are bound as parameters 2 and 1 of GetCollection. For
	    // example ("abc", 3) binds "abc" and 3, while ("abc", -1) binds the number returned by
	    // NextVersionNumberStorage for "abc".
	    try {
	      int c_vrs = 0;
	      if (version == -1) {
	        c_vrs = new NextVersionNumberStorage(m_db_config).getNextVersion(new Identifier(v_uuid));
	        m_getCollection.setInt(2, c_vrs);
	      } else {
	        m_getCollection.setInt(2, version);
	      }
	      m_getCollection.setString(1, v_uuid);
	      // The base get runs the query with this object as the JDBCConstructor, so construct
	      // builds the result, which is null for a filtered class.
	      return (VersionedCollection) super.get(m_getCollection, this).getResult(); 
	    } catch (SQLException eSQL) {
	    	// No connection is available at this point, so the error is logged with null before
	    	// being rethrown as a DatabaseException.
	    	logSQLError(null, eSQL, "getCollection", log);
	    	throw new DatabaseException("ErrorMessages",
	    			com.garsaza.transformer.ErrorMessages.m_VC_RETRIEVE_VC_ERROR);
	    }
	}

	/**
	 * Inserts a Collection Version and its members into the database.
	 * <p>
	 * 
	 * @param cv CollectionVersion object
	 * @param trans DBTransaction
	 */
	private void insertCollection(CollectionVersion cv, DBTransaction trans)
			throws TransformerException, SQLException {
		// The identifier and the version number both come from the version's CVersion, not from
		// the collection object.
		VersionedCollection vc = (VersionedCollection) cv.getVersionable();
		CVersion cvrs = cv.getCVersion();
		int cvers = cvrs.getVersion().getID();
		Identifier uuid = cvrs.getIdentifier();
		
		// Add a row to the COLLECTION_VERSION table
		m_createCollection.setString(1, uuid.toString());
		m_createCollection.setInt(2, cvers);
		try {        
		  super.update(m_createCollection, trans);
		  insertCollectionMembers(cv, trans);
		} catch (SQLException eSQL) {
			Persistent.handleSQLError(trans.getDBConnection(), eSQL, "insertCollection", log);
			// The SQLException is logged here and rethrown unchanged, so the calling save method
			// decides on rollback.
			throw eSQL;
		}
	}
	
	/**
	 * Inserts Collection Members into the database.
	 * <p>
	 * @param cv CollectionVersion object
	 * @param trans DBTransaction
	 * 
	 */
	private void insertCollectionMembers(CollectionVersion cv, DBTransaction trans)
			throws TransformerException, SQLException {
		VersionedCollection vc = (VersionedCollection) cv.getVersionable();
		CVersion c_vrs = cv.getCVersion();
		Identifier uuid = c_vrs.getIdentifier();
		int cvers = c_vrs.getVersion().getID();
		// Add collection members into the database
		try {
			// One member row is inserted per member, bound as collection uuid, collection version,
			// member uuid, member version and 0. For example, version 2 with three members inserts
			// three rows that each carry the uuid and 2; an empty version inserts none.
			for (int i = 0; i < cv.size(); i++) {
				CVersion m_vrs = cv.getContainerVersion(i).getCVersion();
				m_createCollectionMember.setString(1, uuid.toString());
				m_createCollectionMember.setInt(2, cvers);
				m_createCollectionMember.setString(3, m_vrs.getIdentifier().toString());
				m_createCollectionMember.setInt(4, m_vrs.getVersion().getID());
				m_createCollectionMember.setInt(5, 0);
				super.update(m_createCollectionMember, trans);
			}
		} catch (SQLException eSQL) {
			Persistent.handleSQLError(trans.getDBConnection(), eSQL, "insertCollectionMembers", log);
			throw eSQL;
		}
	}
	

	/**
	 * Stores the information of an Collection into the database (for regular
	 * Collections).
	 * <p>
	 * If the VersionedCollection has no identifier, the data is treated as a
	 * first version of a VersionedCollection and the container is created;
	 * otherwise a new container version is created.
	 * </p>
	 * 
	 * @param cVersion -
	 *            CollectionVersion
	 * @exception TransformerException
	 */
	public void saveCollection(CollectionVersion cVersion)
			throws TransformerException {
		// Passing null makes the two-argument overload open, commit and return its own
		// transaction.
		saveCollection(null, cVersion);
	}
	
	public void saveCollection(DBTransaction trans, CollectionVersion cVersion)
			throws TransformerException {
		boolean autocommit = false;
		boolean first_time = false;
		boolean registered = false;
		ContainerStorage cStorage = null;
		if (trans == null) {
			trans = super.getTransaction(false);
			autocommit = true;
		}

		VersionedCollection vc = (VersionedCollection) cVersion
				.getVersionable();
	    Identifier identifier = vc.getIdentifier();
	    // A null identifier marks the first save, which creates the container; otherwise only a
	    // new container version is added.
	    first_time = (identifier == null);
	    
	    try {
		  
		  cStorage = ContainerStorageFactory(m_cs);
	      int keywordsFlag = -1;      
	      if (first_time) {
	    	// For a BrioQueryDocument, a non-empty document id becomes the collection's identifier
	    	// before the container is created.
	    	if (vc instanceof BrioQueryDocument) {
	    		String id = ((BrioQueryDocument)vc).getDocId();
	    		if (id != null && id.length() > 0)
	    		   vc.setIdentifier(new Identifier(id));
	    	}	
	        Keywords kwds = vc.getKeywords();
	        if (kwds != null && !kwds.isEmpty()) {
	          // The flag is set on the cached ContainerStorage before the container is created,
	          // and nothing here resets it. keywordsFlag is 1 only when there are keywords to write.
	          cStorage.setHasKeywords(true);
	          keywordsFlag = 1;
	        }
	        // The identifier returned by createContainer is the one used for the keyword rows.
	        Identifier c_uuid = cStorage.createContainer(trans, cVersion);
	        if (keywordsFlag == 1) {
	        	new KeywordStorage(m_cs).create(trans, c_uuid, kwds);
	        }
	      } else {
	        cStorage.createContainerVersion(trans, cVersion);
	      }
	      // The collection-version and member rows are written only after the container or
	      // container version exists.
	      insertCollection(cVersion, trans);
	      if (first_time) {
	    	  // send a notification to Authorization Service
	    	  ControlledContainer.registerWithAuthorizationService(vc, m_cs);
	   	      registered = true;
	      }
	      if (autocommit) trans.commit();
	    } catch (SQLException eSQL) {
	      if (registered) {
	          ControlledContainer.unregisterFromAuthorizationService(vc, m_cs);
	      }
	      Persistent.handleSQLError(trans.getDBConnection(), eSQL, "saveCollection", log);
	      try { 
	    	  // Here rollback runs whether or not this method opened the transaction. If the
	    	  // rollback fails, the original error's message is thrown instead of the store error
	    	  // key.
	    	  trans.rollback(); 
	      } catch (SQLException eS) {
	    	  throw new DatabaseException(eSQL.getMessage());
	      }
	      throw new DatabaseException("ErrorMessages",
	    		  com.garsaza.transformer.ErrorMessages.m_VC_STORE_ERROR);
	    } finally {
	      if (autocommit) super.returnTransaction(trans);
	    }
	} // end saveCollection

	/**
	 * Modify a VersionedCollection, with a newly provided
	 * description or keywords.
	 * <p>
	 * 
	 * @param vc - VersionedCollection to be modified
	 * @exception TransformerException
	 */
	void updateCollection(VersionedCollection vc) throws TransformerException {
	  // This method always uses its own transaction: keywords are modified first, then the
	  // container row is updated, then the transaction is committed.
	  DBTransaction trans = super.getTransaction(false);
	  try {
	    Identifier c_uuid = vc.getIdentifier();
	    Keywords kwds = vc.getKeywords();
	    KeywordStorage dbKeywords = new KeywordStorage(m_cs);
	    dbKeywords.modify(trans, c_uuid, kwds);
	    ContainerStorage cStorage = ContainerStorageFactory(m_cs);
	    // The keyword flag is only ever set to true here, and only when there are keywords;
	    // nothing in this method clears it on the cached ContainerStorage.
	    if (kwds != null && !kwds.isEmpty()) cStorage.setHasKeywords(true);
	    cStorage.updateContainer(trans, vc);
	    trans.commit();
	  } catch (SQLException eSQL) {
		  Persistent.handleSQLError(trans.getDBConnection(), eSQL, "updateCollection", log);
		  try { trans.rollback(); } catch (SQLException eS) {
			  throw new DatabaseException(eSQL.getMessage());
		  }
		  throw new DatabaseException("ErrorMessages",
				  com.garsaza.transformer.ErrorMessages.m_VC_STORE_ERROR);
	  } finally {
	      super.returnTransaction(trans);
	  }
	} // update VersionedCollection
	
	
	
	/**
	 * This wraps the two-argument overload in its own transaction, and a failed rollback surfaces
	 * the original error's message.
	 */
	public void updateCollectionVersion(CollectionVersion cv) throws TransformerException {
      DBTransaction trans = super.getTransaction(false);
      try {
        updateCollectionVersion(trans, cv);
        trans.commit(); 
      } catch (SQLException eSQL) {
  	    Persistent.handleSQLError(trans.getDBConnection(), eSQL, "updateCollectionVersion", log);
  	    try { trans.rollback(); } catch (SQLException eS) {
  	    	throw new DatabaseException(eSQL.getMessage());
  	    }
  	    throw new DatabaseException("ErrorMessages",
  	    		com.garsaza.transformer.ErrorMessages.m_VC_STORE_ERROR);
      } finally {
        super.returnTransaction(trans);
      }
	}
	
	/**
	 * Modifies version components of a VersionedCollection by replacing the
	 * members of the given collection version.
	 * <p>
	 * 
	 * @param cv - CollectionVersion to be modified
	 * @exception TransformerException
	 */
	public void updateCollectionVersion(DBTransaction trans, 
			   CollectionVersion cv) throws TransformerException {
		// The members are replaced wholesale: every member row of this version is deleted, the
		// rows are reinserted from cv, and then the container is updated. For example, changing
		// version 4 from members {A, B} to {B, C} deletes both rows and inserts B and C.
		boolean autocommit = false;
		if (trans == null) {
			trans = super.getTransaction(false);
			autocommit = true;
		}
		try {
			VersionedCollection vc = (VersionedCollection) cv.getVersionable();
			Identifier uuid = vc.getIdentifier();
			int cvers = cv.getVersion().getID();
			m_deleteCollectionVersionMembers.setString(1, uuid.toString());
		    m_deleteCollectionVersionMembers.setInt(2, cvers);
		    super.update(m_deleteCollectionVersionMembers, trans);
		    insertCollectionMembers(cv, trans);
		    ContainerStorage cStorage = ContainerStorageFactory(m_cs);
		    cStorage.updateContainer(trans, cv);
		    if (autocommit) trans.commit();
		    
	    } catch (SQLException eSQL) {
			Persistent.handleSQLError(trans.getDBConnection(), eSQL, "updateCollectionVersion", log);
			try { if (autocommit) trans.rollback(); } catch (SQLException eS) {
				  throw new DatabaseException(eSQL.getMessage());
		    }
		    throw new DatabaseException("ErrorMessages",
			   com.garsaza.transformer.ErrorMessages.m_VC_STORE_ERROR);
		} finally {
	      if (autocommit) super.returnTransaction(trans);
	    }
	}
}// end VersionedCollectionStorage
