package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.storage.DBTransaction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Storage persistence class for BrioQueryOutputCollections.
 */

public class BrioQueryOutputCollectionStorage extends OutputCollectionStorage{

	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log
	.getLog(SAConfig.REPOSITORY_SERVICE_PKG + 
		"BrioQueryOutputCollectionStorage");

	private CommonServices m_cs;
	/**
	 * Relative path of the zip for the most recent stream create. It is reset to null before each
	 * one and then derived from the new identifier.
	 */
	private String m_zipRelPathname;

	BrioQueryOutputCollectionStorage(CommonServices cs) throws TransformerException {
		super(cs);
		m_cs = cs;
	}

	/**
	 * Constructs a BrioQueryOutputCollection from the given ResultSet.
	 *
	 * @param rs the ResultSet
	 *
	 * @param connection a db connection
	 *
	 * @exception SQLException thrown if unable to construct the
	 *            BrioQueryOutputCollection.
	 * 
	 * @exception TransformerException
	 */
	public Object construct( ResultSet rs, DBTransaction connection)
		throws SQLException, TransformerException {		
		
                BrioQueryOutputCollection brioQueryOutputCollection = null;

                // The base class builds a plain OutputCollection from the row. Its values are
                // copied into a BrioQuery subtype, whose constructor sets the BrioQuery container
                // type and class name.
                OutputCollection tmpBrioQueryOutputCollection  = (OutputCollection)super.construct(rs, connection);

			brioQueryOutputCollection = new BrioQueryOutputCollection(
				tmpBrioQueryOutputCollection.getIdentifier(),
				tmpBrioQueryOutputCollection.getName(),
				tmpBrioQueryOutputCollection.getDescription(),
				tmpBrioQueryOutputCollection.getGroup(),
				tmpBrioQueryOutputCollection.getDateCreated(),
				tmpBrioQueryOutputCollection.getLastModifiedDate(),
				tmpBrioQueryOutputCollection.getExpiration(),
				tmpBrioQueryOutputCollection.getOwner(),
				tmpBrioQueryOutputCollection.getMetaType(),
				tmpBrioQueryOutputCollection.getParentFolder(),
				tmpBrioQueryOutputCollection.isBrowsable(),
				tmpBrioQueryOutputCollection.getAutoDelete(),
				tmpBrioQueryOutputCollection.getCascadeDelete(),
				tmpBrioQueryOutputCollection.getKeywords(),
				tmpBrioQueryOutputCollection.getPublisherRating(),
				tmpBrioQueryOutputCollection.generatedBy(),
				tmpBrioQueryOutputCollection.getRunStatus());

		    // Fields the constructor does not take are copied one by one, so a field added to the
		    // base class must be copied here too or the returned object will not carry it. The
		    // connectivity list is fetched afterwards, by identifier, without the given
		    // DBTransaction.
		    brioQueryOutputCollection.setInlined(tmpBrioQueryOutputCollection.getInlined());
	            brioQueryOutputCollection.setDeleted(tmpBrioQueryOutputCollection.isDeleted());
	            brioQueryOutputCollection.setUserAttribute(tmpBrioQueryOutputCollection.getUserAttribute());
		    brioQueryOutputCollection.setCanHaveException(tmpBrioQueryOutputCollection.getCanHaveException());
		    brioQueryOutputCollection.setHasException(tmpBrioQueryOutputCollection.getHasException());
		    brioQueryOutputCollection.setExceptions(tmpBrioQueryOutputCollection.getExceptions());
		    brioQueryOutputCollection.setRunDate(tmpBrioQueryOutputCollection.getRunDate());
		    brioQueryOutputCollection.setRunId(tmpBrioQueryOutputCollection.getRunId());
		    brioQueryOutputCollection.setHTMLVersion(tmpBrioQueryOutputCollection.getHTMLVersion());
		    brioQueryOutputCollection.setInitialTCSection(tmpBrioQueryOutputCollection.getInitialTCSection());
		    brioQueryOutputCollection.setAccessControlId(tmpBrioQueryOutputCollection.getAccessID());
			
		    // fetch the QueryDBConnectivity info -- DBSupport
	            brioQueryOutputCollection.setQueryDBConnectivity(new QueryDBConnectivityStorage(m_cs).fetchQueryDBConnectivity(
		                                                    brioQueryOutputCollection.getIdentifier().toString(),
								    1));

                    // Members are copied last and in their original order, so indices match those
                    // of the base object.
                    int num = tmpBrioQueryOutputCollection.size();
                    for(int x = 0 ; x < num ; x++)
                        brioQueryOutputCollection.add(tmpBrioQueryOutputCollection.getMember(x));

                return brioQueryOutputCollection;
	}

	/**
	 * Updates the BQ Output Collection in the database.
	 *
	 * @param brioQueryOutputCollection the BrioQueryOutputCollection
	 *
	 * @exception TransformerException thrown if unable to modify
	 *            BrioQueryOutputCollection.
	 */
	synchronized void modify(BrioQueryOutputCollection brioQueryOutputCollection) throws TransformerException {
		modify(null, brioQueryOutputCollection);
	}

	/**
	 * Updates the BrioQueryOutputCollection IN the db.
	 *
	 * @param brioQueryOutputCollection the BrioQueryOutputCollection
	 *
	 * @exception TransformerException thrown if cannot modify
	 *            BrioQueryOutputCollection IN the repository.
	 */
	synchronized void modify(DBTransaction connection, BrioQueryOutputCollection brioQueryOutputCollection) 
		throws TransformerException {

		// newTrans records whether this method opened the transaction, and only then does it
		// commit, roll back and return it. A caller-supplied transaction is left for the caller to
		// finish.
		boolean newTrans = false;

		if (connection == null) {
			connection = getTransaction(false);
			newTrans = true;
		}

		try {
			// The base row goes first, then the connectivity list, both in the same transaction.
			super.modify(connection, brioQueryOutputCollection);
			
			String id = brioQueryOutputCollection.getIdentifier().toString();
			// Kind 1 is passed to every connectivity call in this class: fetch, insert, update and
			// delete. They must use the same value, or rows written by one are not seen by the
			// others.
			int kind = 1;

			//Update - DBSupport
			QueryDBConnectivityStorage queryDBConnectivityStorage = new QueryDBConnectivityStorage(m_cs);

			queryDBConnectivityStorage.updateQueryDBConnectivityList(id, kind, 
				brioQueryOutputCollection.getQueryDBConnectivity(), connection);
			
			if (newTrans)
				connection.commit();
		}
		catch (SQLException sqle){
			Persistent.handleSQLError(connection.getDBConnection(), sqle, "modify", log);
			
			// A failed rollback is only logged; the caller still gets a DatabaseException for the
			// first failure.
			try {
				if (newTrans)
					connection.rollback();
			}
			catch (SQLException sqle2) {
				Persistent.handleSQLError(connection.getDBConnection(), sqle2, "modify", log);
			}
	
			throw new DatabaseException("ErrorMessages", 
				ErrorMessages.m_ERROR_UPDATING_BQJOB_OUTPUT);
		}
		finally {
			if (newTrans)
				returnTransaction(connection);
		}
	}

	/**
	 * Creates only the database entries for the given container.
	 * 
	 * @param brioQueryOutputCollection
	 * @param write
	 * @return  MiniBrioQueryOutputCollection
	 * @throws TransformerException
	 */
	public MiniBrioQueryOutputCollection create(BrioQueryOutputCollection brioQueryOutputCollection,
		Vector write) throws TransformerException {
		return create(null, brioQueryOutputCollection, write);
	}

	/**
	 * Creates only the database entries for the given container.
	 *
	 * @param connection a db connection
	 *
	 * @param brioQueryOutputCollection the brio query output collection
	 *
	 * @param write the vector of MiniDataContainerVersions
	 *
	 * @return MiniBrioQueryOutputCollection
	 *
	 * @exception TransformerException thrown if unable to create BQY.
	 */
	public MiniBrioQueryOutputCollection create(DBTransaction connection, BrioQueryOutputCollection brioQueryOutputCollection, Vector write) throws TransformerException {

		boolean newTrans = false;
		
		if (connection == null) {
			connection = getTransaction(false);
			newTrans = true;
		}

		try {
			// super.create runs first as the argument, so the base entries are written before the
			// connectivity rows, on the same transaction.
			MiniBrioQueryOutputCollection mbqoc = createExtension(connection,
				brioQueryOutputCollection,
			    super.create(connection, brioQueryOutputCollection, write));
		    
			if (newTrans)
				connection.commit();
			
			return mbqoc;
		}
		catch (SQLException sqle) {
			Persistent.handleSQLError(connection.getDBConnection(), sqle, "create", log);
	
			try	{
				if (newTrans)
					connection.rollback();
			}
			catch (SQLException sqle2) {
				Persistent.handleSQLError(connection.getDBConnection(), sqle2, "create", log);
			}	
	
			throw new DatabaseException("ErrorMessages", 
				ErrorMessages.m_ERROR_STORING_BQJOB_OUTPUT);
		}
		finally {
			if (newTrans)
				returnTransaction(connection);
		}
	}
	
	

	private MiniBrioQueryOutputCollection createExtension(DBTransaction connection,
		BrioQueryOutputCollection brioQueryOutputCollection,
		MiniOutputCollection mocd)
		throws SQLException, TransformerException	{

		String id = brioQueryOutputCollection.getIdentifier().toString();
		int kind = 1;

		//Insert - DBSupport
		QueryDBConnectivityStorage queryDBConnectivityStorage = new QueryDBConnectivityStorage(m_cs);
	        				
		queryDBConnectivityStorage.insertQueryDBConnectivityList(id, kind, 
			brioQueryOutputCollection.getQueryDBConnectivity(), connection);
			
		// The returned summary takes its members and primary-only flag from the result of the base
		// create.
		return new MiniBrioQueryOutputCollection(
			brioQueryOutputCollection,
			mocd.getMembers(),
			mocd.isPrimaryMembersOnly());
	}


	/**
	 * Creates entries in database for given container and creates the zip file from the given
	 * locations in the repository.
	 * @param brioQueryOutputCollection
	 * @param write
	 * @param mappingBy
	 * @param fileNamePrefix
	 * @param substituteRunParams
	 * @return MiniBrioQueryOutputCollection
	 * @throws TransformerException
	 */
	public MiniBrioQueryOutputCollection create(BrioQueryOutputCollection brioQueryOutputCollection,
		Vector write, Vector mappingBy, String fileNamePrefix,
		boolean substituteRunParams) throws TransformerException {

		return create(null, brioQueryOutputCollection, write, mappingBy, fileNamePrefix, substituteRunParams);
	}

	/**
	 * Creates entries in database for given container and creates the zip file from the given
	 * locations in the repository.
	 *
	 * @param connection the DBTransaction
	 *
	 * @param brioQueryOutputCollection the BrioQueryOutputCollections
	 *
	 * @param write a vector of MiniDataContainerVersions
	 *
	 * @param mappingBy a vector of Strings
	 *
	 * @param fileNamePrefix
	 *
	 * @param substituteRunParams
	 *
	 * @return MiniBrioQueryOutputCollection
	 *
	 * @exception TransformerException thrown if unable to create BrioQueryOutputCollectionStorage.
	 */
	public MiniBrioQueryOutputCollection create(DBTransaction connection, BrioQueryOutputCollection brioQueryOutputCollection,
		Vector write, Vector mappingBy, String fileNamePrefix,
		boolean substituteRunParams) throws TransformerException {

		boolean newTrans = false;
		
		if (connection == null) {
			connection = getTransaction(false);
			newTrans = true;
		}

		try {
			MiniBrioQueryOutputCollection mbqoc =  createExtension(connection, 
				brioQueryOutputCollection, super.create(connection, brioQueryOutputCollection, 
				write, mappingBy, fileNamePrefix, substituteRunParams));
			
			if (newTrans)
				connection.commit();

			return mbqoc;
		}
		catch (SQLException sqle) {
			Persistent.handleSQLError(connection.getDBConnection(), sqle, "create", log);
	
			try	{
				if (newTrans)
					connection.rollback();
			}
			catch (SQLException sqle2) {
				Persistent.handleSQLError(connection.getDBConnection(), sqle2, "create", log);
			}	
	
			throw new DatabaseException("ErrorMessages", 
				ErrorMessages.m_ERROR_STORING_BQJOB_OUTPUT);
		}
		finally {
			if (newTrans)
				returnTransaction(connection);
		}
	}


	/**
	 * Creates entries in database for given container and creates the zip file from the given
	 * InputStream.
	 * @param brioQueryOutputCollection
	 * @param nris
	 * @param write
	 * @param fileNamePrefix
	 * @param substituteRunParams
	 * @return MiniBrioQueryOutputCollection
	 * @throws TransformerException
	 */
	public MiniBrioQueryOutputCollection create(BrioQueryOutputCollection brioQueryOutputCollection,
		NamedResultInputStream nris, Vector write, String fileNamePrefix,
		boolean substituteRunParams) throws  TransformerException {

		return create(null, brioQueryOutputCollection, nris, write, fileNamePrefix, substituteRunParams);
	}

	public synchronized MiniBrioQueryOutputCollection create(DBTransaction connection, BrioQueryOutputCollection brioQueryOutputCollection,
		NamedResultInputStream nris, Vector write, String fileNamePrefix,
		boolean substituteRunParams) throws  TransformerException {

		boolean newTrans = false;
		DataContainerStorage dcs = null;
		String relFileSystemURL = null;
		File zipFile = null;
		ZipFile zipFileZip = null;
		Properties props = null;

		if (connection == null) {
			connection = getTransaction(false);
			newTrans = true;
		}

		try	{
			dcs = new DataContainerStorage(m_cs);

			//write it out to live in FS
			zipFile = nris.getFile();
			// Only the file behind the stream is used from here on, so the stream is closed before
			// the file is opened as a zip.
			nris.close();

			zipFileZip = new ZipFile(zipFile);
				Enumeration e = zipFileZip.entries();
			// The mapping entry is optional; without it no mapping properties are set.
			ZipEntry zentry = zipFileZip.getEntry(OutputCollectionStorage.MAPPING_PROPERTIES_FILENAME);

			if (zentry != null)
			{
					InputStream stream = zipFileZip.getInputStream(zentry);
					props = new Properties();
					props.load(stream);
					setMappingProperties(props);
			}

			// A new identifier is generated first because the zip's relative path is derived from
			// it.
			m_zipRelPathname = null;
			//get an id
			brioQueryOutputCollection.setIdentifier(m_cs.generateIdentifier());
			//create dir for zips in
			m_zipRelPathname = dcs.createRelativeFileSystemURL(m_cs, 
				brioQueryOutputCollection.getIdentifier(), 
				m_cs.getFolder().getIdentifier(),
				1);
			//get abs filepath for that
			relFileSystemURL = DataContainerStorage.getFileSystemURL(m_cs, m_zipRelPathname);

			// The entry enumeration e comes from zipFileZip, so the zip must stay open until
			// super.create has consumed it. It is closed only afterwards.
			MiniBrioQueryOutputCollection mbqoc = createExtension(connection,
				brioQueryOutputCollection,
				super.create(connection, brioQueryOutputCollection, m_zipRelPathname, e, write, 
					fileNamePrefix, substituteRunParams));

			// The zip is moved into place only once it is closed and the database entries are
			// written, and before the commit.
			SimpleUtility.close(zipFileZip);
			//now move zip to where we need it
			dcs.storeDataFile(zipFile, relFileSystemURL);

			if (newTrans)
				connection.commit();

			return mbqoc;
		}
		catch (SQLException sqle) {
			Persistent.handleSQLError(connection.getDBConnection(), sqle, "create", log);

			try	{
				if (newTrans)
					connection.rollback();
			}
			catch (SQLException sqle2) {
				Persistent.handleSQLError(connection.getDBConnection(), sqle2, "create", log);
			}

			throw new DatabaseException("ErrorMessages", 
				ErrorMessages.m_ERROR_STORING_BQJOB_OUTPUT);
		}
		catch (IOException ioe) {
			m_cs.log(ioe);
			throw new TransformerException("ErrorMessages", 
				ErrorMessages.m_ERROR_STORING_BQJOB_OUTPUT);
		}
		finally {
			if (newTrans)
				returnTransaction(connection);
		}
	}

	/**
         * Gets a given BrioQueryOutputCollection from the repository.
         *
         * @param brioQueryOutputCollectionId a BrioQueryOutputCollection identifier
         *
         * @return the BrioQueryOutputCollection found
         */
        synchronized OutputCollection get(String brioQueryOutputCollectionId)
                throws TransformerException {
                // The stored row is returned as an OutputCollection; construct in this class makes
                // it a BrioQueryOutputCollection.
                return super.get(brioQueryOutputCollectionId);
        }


	/**
	 * Deletes the database entries for the given container.
	 * @param brioQueryOutputCollection
	 * @throws TransformerException
	 */
	public synchronized void delete( BrioQueryOutputCollection brioQueryOutputCollection)
		throws TransformerException {

		delete(null, brioQueryOutputCollection);
	}

	/**
	 * Deletes the database entries for the given container.
	 *
	 * @param connection the DBTransaction
	 *
	 * @param brioQueryOutputCollection the BrioQueryOutputCollection
	 *
	 * @throws TransformerException
	 */
	public synchronized void delete(DBTransaction connection,  BrioQueryOutputCollection brioQueryOutputCollection)
		throws TransformerException {

		boolean newTrans = false;

		if (connection == null) {
			connection = getTransaction(false);
			newTrans = true;
		}

		Identifier brioQueryOutputCollectionId = null;

		try	{
			// Order matters: connectivity rows go first, then the base entries, and the zip is
			// only marked for deletion inside the transaction. The file itself is removed after
			// commit, so a rolled-back delete keeps it.
			brioQueryOutputCollectionId = brioQueryOutputCollection.getIdentifier();

			new QueryDBConnectivityStorage(m_cs).deleteQueryDBConnectivityList(brioQueryOutputCollectionId.toString(), 
				1, connection);
			
			super.delete(connection, brioQueryOutputCollection);
			DataContainerStorage.markZipFileForDeletion(m_cs, connection, 
				brioQueryOutputCollectionId.toString());

			if (newTrans)
				connection.commit();

			// If this throws, the database deletion has already been committed.
			if (newTrans)
				deleteZipFile(brioQueryOutputCollectionId.toString());
		}
		catch (SQLException sqle) {
			Persistent.handleSQLError(connection.getDBConnection(), sqle, "delete", log);

			// The deletion mark is undone before the database rollback.
			rollbackZipFileDeletion(brioQueryOutputCollectionId.toString());

			try	{
				if (newTrans)
					connection.rollback();
			}
			catch (SQLException sqle2) {
				Persistent.handleSQLError(connection.getDBConnection(), sqle2, "delete", log);
			}
	
			throw new DatabaseException("ErrorMessages", 
				ErrorMessages.m_ERROR_DELETING_BQJOB_OUTPUT);
		}
		finally {
			if (newTrans)
				returnTransaction(connection);
		}
	}

	void deleteZipFile(String id) throws TransformerException {
		 DataContainerStorage.deleteZipFile(m_cs, id);
	}

	void rollbackZipFileDeletion(String id) throws TransformerException {
		DataContainerStorage.rollbackDeletedZipFile(m_cs, id);
	}
}
