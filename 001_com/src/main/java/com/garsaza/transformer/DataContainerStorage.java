/*
 * Stores data containers and their versions in three places: database rows written through named,
 * lazily prepared DB operations; data files under the home directory's "root" folder; and
 * keywords, user attributes, exception info and access-control registrations through helper
 * storage classes. Reads go through get, which picks a latest-version or specific-version query;
 * the base class runs it and calls construct to turn the result row into a DataContainer with one
 * version. Each write method either joins the caller's DBTransaction or opens, commits and returns
 * its own, and it writes files inside the same try block so that a file failure rolls back a local
 * transaction. A static zip cache, shared by every instance, holds open ZipFile wrappers keyed by
 * file base name, keeps their insertion order for eviction, and has a separate table of zip files
 * marked for deletion that deleteZipFile or rollbackDeletedZipFile later settles.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class DataContainerStorage extends Storage implements JDBCConstructor 
{
	private static com.prilenor.one.mgmt.logging.Log log =
		com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "DataContainerStorage");
	/**
	 * Length limit for the repository URL that create stores. A longer URL is rejected with
	 * RepositoryFilenameException, whose message argument spells out "255" separately, so changing
	 * this value means changing that argument too.
	 */
	private int MAX_LENGTH = 255;
	private CommonServices m_comm_services = null;
	//User attributes and keywords are retrieved with the data container
	QueryDBOperation m_dcQueryLatest = null;
	/**
	 * The prepared operations here and below are fetched from the base class on first use and then
	 * reused. Their parameters are set on each call, so two calls on one instance must not
	 * interleave; the synchronized methods prevent that.
	 */
	QueryDBOperation m_dcQuerySpecific = null;
	UpdateDBOperation m_dcInsert = null;
	UpdateDBOperation m_dcUpdate = null;
	UpdateDBOperation m_dcDelete = null;
	UpdateDBOperation m_dcDeleteVersion = null;
	/**
	 * Static map from cache key, the base name of a zip file's URL, to a wrapper around an open
	 * ZipFile. It is shared by all instances and must hold exactly the keys listed in
	 * m_cachedEntries.
	 */
	private static Hashtable m_zipCache = new Hashtable();
	/**
	 * Cache keys in insertion order, so element 0 is the oldest and is the one addToCache evicts.
	 * invalidateCacheMember removes a key from here and from m_zipCache together.
	 */
	private static Vector m_cachedEntries = new Vector(10);
	/**
	 * Cache capacity, read once at class load from the zip_cache_size system property, with a
	 * default of 10; for example -Dzip_cache_size=3 keeps at most three open zip files.
	 */
	private static int m_maxCacheSize =
		Integer.getInteger("zip_cache_size", 10).intValue();
	/**
	 * Boolean.getBoolean is true only when the zip_cache_debug system property equals "true",
	 * ignoring case. When set, the cache methods print their state to standard output.
	 */
	private static boolean m_zipCacheDebug =
		Boolean.getBoolean("zip_cache_debug");
	/**
	 * Wrappers for zip files marked for deletion, keyed by uuid + ".1". An entry leaves this table
	 * through deleteZipFile, which also removes the file, or through rollbackDeletedZipFile, which
	 * keeps the file.
	 */
	private static Hashtable m_zipMarkedForDeletionCache = new Hashtable();
	/**
	 * Created on first use by createVersion or modifyVersion and kept for later calls.
	 */
	private ProgramVersionStorage m_programStorage = null;
	
	/**
	 * The services' config must be a DBConfig, because the cast feeds the base Storage that
	 * supplies transactions and operations. The services object is kept for every helper storage
	 * this class creates.
	 */
	DataContainerStorage(CommonServices services)
	{
		super((DBConfig) services.getConfig());
		m_comm_services = services;
	}
	
	/**
	 * Eviction follows insertion order, not recent use, because getFromCache never reorders
	 * m_cachedEntries. For example, with the default size of 10 and ten keys present, adding an
	 * eleventh closes and drops the key at index 0, then appends the new one, so the count stays
	 * at 10. A null wrapper is ignored.
	 */
	private static void addToCache(com.garsaza.transformer.ZipCacheWrapper wrapper)
	{
		if (m_zipCacheDebug)
		{
			System.out.println("\nEntering addToCache");
		}
		if (wrapper == null)
		{
			return;
		}
			
		if (m_cachedEntries.size() >= m_maxCacheSize)
		{
			// Cache is full, so remove the oldest element
			String elem = (String) m_cachedEntries.elementAt(0);
			if (m_zipCacheDebug)
			{
				System.out.println("Cache is full.  Removing oldest element.");
				System.out.println("Element is " + elem);
			}
			invalidateCacheMember(elem);
		}
		// Add the new element to the cache and record its insertion order
		m_zipCache.put(wrapper.getUUID(), wrapper);
		m_cachedEntries.addElement(wrapper.getUUID());
		
		if (m_zipCacheDebug)
		{
			dumpCache();
		}
	}
		
	/**
	 * Called by the base class's get for a result row of the DataContainer queries. Columns are
	 * read strictly by position through col++, so their order must match the SQL behind
	 * transformer.DataContainerQueryLatestVersion and
	 * transformer.DataContainerQuerySpecificVersion. Adding a column to those queries means adding
	 * a read at the same position here.
	 */
	public Object construct(ResultSet rs, DBTransaction transaction)
		throws SQLException, TransformerException		
	{
		DataContainer dc = null;
		try
		{
			int col = 1;
			Identifier id = new Identifier(rs.getString(col++));
			MetaType mt = MetaType.get(m_comm_services, new Identifier(rs.getString(col++)));
			String name = rs.getString(col++);
			Date dc_created = SQLStatement.convertTimestampToUtilDate(
				rs.getTimestamp(col++));
			Date dc_modified = SQLStatement.convertTimestampToUtilDate(
				rs.getTimestamp(col++));
			String description = rs.getString(col++);
			String system_description = rs.getString(col++);
			boolean autoVersion = StorageUtil.intToboolean(rs.getInt(col++));
			Identifier parentFolderId = new Identifier(rs.getString(col++));	
			boolean readOnly = StorageUtil.intToboolean(rs.getInt(col++));
			boolean hidden = StorageUtil.intToboolean(rs.getInt(col++));
			boolean deleted = StorageUtil.intToboolean(rs.getInt(col++));
			
			String string = rs.getString(col++); // Storage container
			boolean hasAttributes = StorageUtil.intToboolean(rs.getInt(col++));
			MiniUser dcOwner = new MiniUser(rs.getString(col++));
			Group dcContainerGroup = new Group(rs.getString(col++));

			int dcContainerPermissions = rs.getInt(col++);
			boolean inlined = StorageUtil.intToboolean(rs.getInt(col++));
			Date dc_accessed = SQLStatement.convertTimestampToUtilDate(
				rs.getTimestamp(col++));
			boolean secureMode = StorageUtil.intToboolean(rs.getInt(col++));
			boolean canHaveException = StorageUtil.intToboolean(rs.getInt(col++));
			// The access-control id is optional: a null or empty column leaves acId null instead
			// of making an Identifier from an empty string.
			string = rs.getString(col++);
			Identifier acId = null;
			if (string != null && !string.equals(""))
			{
				acId = new Identifier(string);
			}
			boolean hasKeywords = StorageUtil.intToboolean(rs.getInt(col++));
			boolean saved = StorageUtil.intToboolean(rs.getInt(col++));
			String sourceFilename = rs.getString(col++);
			boolean inZipfile = StorageUtil.intToboolean(rs.getInt(col++));
			Date dcv_created = SQLStatement.convertTimestampToUtilDate(
				rs.getTimestamp(col++));
			Date dcv_modified = SQLStatement.convertTimestampToUtilDate(
				rs.getTimestamp(col++));
			String versionLibrary = rs.getString(col++); // version library
			int version_number = rs.getInt(col++);
			long fileSize = rs.getLong(col++);
			int format = rs.getInt(col++);
			Date dcv_accessed = SQLStatement.convertTimestampToUtilDate(
				rs.getTimestamp(col++));
			String archiveSecret = rs.getString(col++); // archive secret
			boolean hasExceptions = StorageUtil.intToboolean(rs.getInt(col++));
			MiniUser dcUserOwner = new MiniUser(rs.getString(col++));
			boolean internal = StorageUtil.intToboolean(rs.getInt(col++));
			
			Keywords keywords = null;
			
			// Keywords are loaded by a second query only when the row's flag says some exist.
			// Otherwise an empty Keywords object is used, so the container never carries null
			// keywords.
			if (hasKeywords)
			{
				keywords = new KeywordStorage(m_comm_services).get(id, transaction);
			}
			else
			{
				keywords = new Keywords();
			}
			dc = new DataContainer(id,
				name, 
				description, 
				dcContainerGroup,
				dc_created,
				dc_accessed,
				dc_modified,
				dcOwner.toString(),
				mt,
				keywords,
				parentFolderId,
				autoVersion,
				readOnly,
				hidden);
			dc.setInlined(inlined);
			dc.setDeleted(deleted);
			// User attributes likewise cost an extra query and are fetched only when the row's
			// flag is set.
			if (hasAttributes)
			{
				dc.setUserAttribute(new UserAttributeStorage(m_comm_services).get(
					id, transaction));
			}
			
			// The pushed state comes from whether a pushed-object record exists for this id, not
			// from a column of the row.
			Object pushedObject = 
				new PushedObjectStorage(m_comm_services).getPushedObject(
				id.toString(),
				transaction);
			if (pushedObject != null)
			{
				dc.setPushed(true);
		
				// For a freshly constructed Data Container, the changed flag for the  
				// pushed configuration is reset to false.
				dc.setPushChanged(false);
			}
			dc.setSecureMode(secureMode);
			dc.setCanHaveException(canHaveException);
			dc.setInternal(internal);
			dc.setAccessControlId(acId);
			// The row describes exactly one version, the one the query selected. Its number and
			// library form the Version, and the version is linked both ways to its container
			// before the flags are set.
			DataContainerVersion dcVersion = new DataContainerVersion(
				new Version(version_number, versionLibrary),
				dcv_created,
				dcv_accessed,
				dcv_modified,
				format,
				archiveSecret, 
				fileSize,
				saved,
				sourceFilename);
			dcVersion.setVersionable(dc);
			dc.addContainerVersion(dcVersion);
			dcVersion.setHasException(hasExceptions);
			dcVersion.setInZipfile(inZipfile);
			dcVersion.setModifiedBy(dcUserOwner);
			
			// Exception details are fetched by the version's CVersion only when the row says
			// exceptions exist.
			if (hasExceptions)
			{
				dcVersion.setExceptions(
					new ExceptionInfoStorage(m_comm_services).fetchExceptionInfo(
						dcVersion.getCVersion(),
						transaction));
			}
		}
		catch (SQLException sql_e)
		{
			// The SQL error is logged against the transaction's connection and then turned into a
			// TransformerException, so the base query sees a domain error rather than the raw
			// SQLException.
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				sql_e,
				"construct",
				log);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
				new Object[]{"data container"});
		}
		return dc;
	}

	/**
	* Create the data container
	*/
	public DataContainer create(DataContainer dc) throws TransformerException
	{	
		DBTransaction transaction = null;
		try
		{
			transaction = super.getTransaction(false);
			DataContainer addedDC = create(transaction, dc);
			transaction.commit();
			return addedDC;
		}
		catch (TransformerException tex)
		{								
			try
			{
				transaction.rollback();
			}
			catch (SQLException e)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					e,
					"create",
					log);
			}
			throw tex;
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"create",
				log);
			try
			{
				transaction.rollback();
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"create",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_STORING_GENERIC,
				new Object[]{"data container"});
		}
		finally
		{			
			super.returnTransaction(transaction);
		}
	}
	
	/**
	 * Steps run in this order: check that data is present, create the container records, work out
	 * the URL, insert the data container row, write the data file, add keywords, register with the
	 * authorization service, commit if the transaction is local, then purge the in-memory data.
	 * Only the first entry of getVersions() is stored. A caller-supplied transaction is neither
	 * committed nor rolled back here.
	 */
	public synchronized DataContainer create(DBTransaction transaction, DataContainer dc)
		throws TransformerException	
	{
		boolean local_transaction = false;
		ContainerStorage containerStorage = null;
		String url = null;
		boolean registered = false;

		if (m_dcInsert == null)
		{
			m_dcInsert = (UpdateDBOperation)
				super.getDBOperation("transformer.DataContainerInsert");
		}

		DataContainerVersion dcv = (DataContainerVersion) dc.getContainerVersion((dc.getVersions())[0]);
		boolean isZipFile = dcv.isZipped();
		
		// Data type 0: no data
		if ((dcv.getDataType() == 0) && !isZipFile)
		{
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_DATA_NULL,
				new Object[]{"data"});								
		}			
		try
		{
			if (transaction == null)
			{
				transaction = super.getTransaction(false);
				local_transaction = true;
			}
			Keywords keywords = dc.getKeywords();
			boolean keywords_exist = false;
			containerStorage = new ContainerStorage(m_comm_services);
			
			if (keywords != null && !keywords.isEmpty())
			{
				keywords_exist = true;
				containerStorage.setHasKeywords(true);
			}
			else
			{
				containerStorage.setHasKeywords(false);
			}
			
			containerStorage.createContainer(transaction, dcv);
			//Now create the repository entry for the data file
			url = null;
			// A zipped version keeps the URL it already has, which names the archive. Any other
			// version gets a new relative path built from the folder and version id, and that path
			// is written back into the version.
			if (isZipFile)
			{
				url = dcv.getFileSystemURL();
				// The check runs before the row insert, so an over-long name never reaches the
				// data container table. For example, a 256-character URL is refused and a
				// 255-character one is accepted.
				if (url.length() > MAX_LENGTH)
				{
					throw new RepositoryFilenameException("ErrorMessages",
						ErrorMessages.m_GENERIC_TOO_LONG,
						new Object[]{"DataContainer",
										"Repository Filename", "255"});	
				}
			}
			else
			{
				url = createRelativeFileSystemURL(
					m_comm_services,
					dc.getIdentifier(),
					dc.getParentFolder(),
					dcv.getVersion().getID());
	
				if (url.length() > MAX_LENGTH)
				{
					throw new RepositoryFilenameException("ErrorMessages",
						ErrorMessages.m_GENERIC_TOO_LONG,
						new Object[]{"DataContainer",
										"Repository Filename", "255"});	
				}
				// Store the relative URL in the DCV
				dcv.setFileSystemURL(url, false);
			}

			// Parameter positions follow transformer.DataContainerInsert: container id, version
			// id, status fixed at 0, URL, and the zip flag as 1 or 0.
			m_dcInsert.setString(1, dc.getIdentifier().toString());
			m_dcInsert.setInt(2, dcv.getVersion().getID());
			m_dcInsert.setInt(3, 0); // Status
			m_dcInsert.setString(4, url);
			m_dcInsert.setInt(5, StorageUtil.booleanToint(isZipFile));
		
			// The row is inserted before the file is written, so an IOException from the write
			// reaches the catch below and rolls back a local transaction.
			super.update(m_dcInsert, transaction);
			if (!isZipFile)
			{
				// The absolute path is home + separator + "root" + relative URL, with no separator
				// added before the URL. For example, home "/srv/app" and URL "/x/y.1" give
				// "/srv/app/root/x/y.1".
				String fileSystemURL = getFileSystemURL(dcv);
				// Data type 2: file, 1: bytes
				if (dcv.getDataType() == 2)
				{
					storeDataFile(dcv.getDataFile(), fileSystemURL);
				}
				else if (dcv.getDataType() == 1)
				{
					storeDataFile(dcv.getDataBytes(), fileSystemURL);
				}
			}				
			if (keywords_exist)
			{
				new KeywordStorage(m_comm_services).create(
					transaction,
					dc.getIdentifier(),
					keywords);
			}
			
			// Register the new DC with the Authorization Service
			ControlledContainer.registerWithAuthorizationService(dc, m_comm_services);
			registered = true;
			if (local_transaction)
			{
				transaction.commit();
			}
			
			// Purge the data (bytes or file)
			dcv.clearData();
			return dc;
		}
		catch (SQLException e)
		{
			if (registered)
			{
				ControlledContainer.unregisterFromAuthorizationService(
					dc,
					m_comm_services); 
			}
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"create",
				log);
			try
			{
				if (local_transaction)
				{
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"create",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_STORING_GENERIC,
				new Object[]{"data"});								
		}
		catch (IOException io_e)
		{
			m_comm_services.log(io_e);
			try
			{
				if (local_transaction)
				{					
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"create",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_STORING_GENERIC,
				new Object[]{"data"});								
		}
		finally
		{
			if (local_transaction)
			{							
				super.returnTransaction(transaction);
			}
		}
	}
	
	/**
	 * The path comes from FileSystemURL for the container and its folder, with "." and the version
	 * id appended. For example, a full path name "/f/dc" with version 2 gives "/f/dc.2".
	 */
	String createRelativeFileSystemURL(
		CommonServices commServices,
		Identifier id,
		Identifier parentFolderId,
		int version) throws TransformerException
	{
		FileSystemURL fsu = new FileSystemURL( id, parentFolderId);
		String url = fsu.getDataContainerFullPathName(commServices);
		url += "." + version;
		return url;
	}

	/**
	* Create a new version of a data container
	*/
	public synchronized DataContainerVersion createVersion(
		DataContainerVersion dcv) throws TransformerException
	{		
		DBTransaction transaction = super.getTransaction(false);
		try
		{
			DataContainerVersion new_dcv = createVersion(transaction, dcv);
			transaction.commit();
			return new_dcv;
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"createVersion",
				log);
			try
			{
				transaction.rollback();
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"createVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_STORING_GENERIC,
				new Object[]{"data"});								
		}
		finally
		{			
			super.returnTransaction(transaction);
		}
	}
	
	/**
	 * Unlike create, this always builds a new relative URL from the folder and version id;
	 * isZipped only sets the zip flag column. After the file is written, markDirtySQRJobs is
	 * called with the same transaction, so it commits or rolls back with the new version row.
	 */
	public synchronized DataContainerVersion createVersion(
		DBTransaction transaction,
		DataContainerVersion dcv) throws TransformerException
	{		
		String url = null;
		boolean local_transaction = false;	
		
		if (transaction == null)
		{
			transaction = super.getTransaction(false);
			local_transaction = true;
		}
			
		if (m_dcInsert == null)
		{
			m_dcInsert = (UpdateDBOperation)
				super.getDBOperation("transformer.DataContainerInsert");
		}
		
		DataContainer dc = (DataContainer) dcv.getVersionable();
			
		// Data type 0: no data
		if (dcv.getDataType() == 0)
		{			
			if (local_transaction)
			{
				super.returnTransaction(transaction);
			}
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_DATA_NULL,
				new Object[]{"data"});								
		}
										
		try
		{			
			new ContainerStorage(m_comm_services).createContainerVersion(
				transaction, dcv);
			url = createRelativeFileSystemURL(
				m_comm_services,
				dc.getIdentifier(),
				dc.getParentFolder(),
				dcv.getVersion().getID());
			dcv.setFileSystemURL(url, false);
			m_dcInsert.setString(1, dc.getIdentifier().toString());
			m_dcInsert.setInt(2, dcv.getVersion().getID());
			m_dcInsert.setInt(3, 0); // Status
			m_dcInsert.setString(4, url);
			m_dcInsert.setInt(5, StorageUtil.booleanToint(dcv.isZipped()));
			
			super.update(m_dcInsert, transaction);
			String fileSystemURL = getFileSystemURL(dcv);
			
			// Data type 2: file, 1: bytes
			if (dcv.getDataType() == 2)
			{
				storeDataFile(dcv.getDataFile(), fileSystemURL);
			}
			else if (dcv.getDataType() == 1)
			{
				storeDataFile(dcv.getDataBytes(), fileSystemURL);
			}		
			
			if (m_programStorage == null)
			{
				m_programStorage = new ProgramVersionStorage(
					(DBConfig) m_comm_services.getConfig());
			}
			m_programStorage.markDirtySQRJobs(transaction, dcv);

			if (local_transaction)
			{
				transaction.commit();
			}
			// Purge the data (bytes or file)
			dcv.clearData();
			return dcv;
		}
		catch (SQLException e)
		{						
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"createVersion",
				log);
			try
			{
				if (local_transaction)
				{
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"createVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_STORING_GENERIC,
				new Object[]{"data"});								
		}
		catch (IOException io_e)
		{
			m_comm_services.log(io_e);
			try
			{
				if (local_transaction)
				{					
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"createVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_STORING_GENERIC,
				new Object[]{"data"});								
		}
		finally
		{
			if (local_transaction)
			{							
				super.returnTransaction(transaction);
			}
		}
	}
	
	/**
	* Delete the data container and its data files.
	**/
	public synchronized void delete(DataContainer dc)
			throws TransformerException
	{
		delete(null, dc);
	}

	/**
	* Delete the data container and its data files.
	**/
	public synchronized void delete(DBTransaction transaction, DataContainer dc)
		throws TransformerException
	{
		boolean local_transaction = false;
		
		if (transaction == null)
		{
			transaction = super.getTransaction(false);
			local_transaction = true;
		}
		
		if (m_dcDelete == null)
		{
			m_dcDelete = (UpdateDBOperation)
				super.getDBOperation("transformer.DataContainerDelete");
		}
		
		try
		{		
			String id = dc.getIdentifier().toString();
			
			Vector v = getDataContainerFileSystemURLs(id, transaction);
			m_dcDelete.setString(1, id);
			super.update(m_dcDelete, transaction);
			ContainerStorage containerStorage = new ContainerStorage(
				m_comm_services);
			containerStorage.deleteContainer(
				transaction,
				dc.getIdentifier());
			if (local_transaction)
			{
				transaction.commit();
			}
			// Each URL is already absolute. A file that cannot be deleted is skipped silently,
			// because deleteDataFile ignores the result of File.delete.
			if (v.size() > 0)
			{
				Enumeration iter = v.elements();
				while (iter.hasMoreElements())
				{
					String dataURL = (String) iter.nextElement();
					deleteDataFile(dataURL);
				}
			}			
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"delete",
				log);
			try
			{
				if (local_transaction)
				{
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"delete",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_DELETING_GENERIC,
				new Object[]{"data"});								
		}
		finally
		{
			if (local_transaction)
			{							
				super.returnTransaction(transaction);
			}
		}
		// A local transaction has already been returned, so the plain form is used. With a
		// caller's transaction, that transaction's connection is passed so the unregistration uses
		// the same connection.
		if (local_transaction)
		{
			ControlledContainer.unregisterFromAuthorizationService(
				dc,
				m_comm_services);
		}
		else
		{
			ControlledContainer.unregisterFromAuthorizationService(
				dc,
				m_comm_services,
				transaction.getDBConnection());
		}
	}

	/**
	 * File.delete returns false rather than throwing when the file is missing or cannot be
	 * removed, and that result is ignored.
	 */
	void deleteDataFile(String url)
	{
		File file = new File(url);
		file.delete();
	}
	
	/**
	* Deletes the data container version with the provided IDs
	**/
	public synchronized void deleteVersion(DataContainerVersion dcv)
		throws TransformerException
	{
		DBTransaction transaction = null;
		DataContainer dc = null;
		
		dc = (DataContainer) dcv.getVersionable();
		
		boolean lastVersion = false;
		if (m_dcDeleteVersion == null)
		{
			m_dcDeleteVersion = (UpdateDBOperation)
				super.getDBOperation("transformer.DataContainerDeleteVersion");
		}
		
		try
		{
			transaction = super.getTransaction(false);
			//See if this is the last version of the container.
			//If so remove the access control list.
			lastVersion = ControlledContainer.isLastVersion(
				dc.getIdentifier().toString(), m_comm_services, transaction);					
			m_dcDeleteVersion.setString(1, dc.getIdentifier().toString());
			m_dcDeleteVersion.setInt(2, dcv.getVersion().getID());
			super.update(m_dcDeleteVersion, transaction);
			new ContainerStorage(m_comm_services).deleteContainer(
				transaction,
				dc.getIdentifier(),
				dcv.getVersion());
			transaction.commit();
			deleteDataFile(getFileSystemURL(dcv));
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"deleteVersion",
				log);
			try
			{
				transaction.rollback();
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"deleteVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_DELETING_GENERIC,
				new Object[]{"data"});								
		}
		finally
		{			
			super.returnTransaction(transaction);
		}
		if (lastVersion)
		{
			ControlledContainer.unregisterFromAuthorizationService(
				dc,
				m_comm_services);
		}
	}
	
	/**
	* Deletes the data container version with the provided IDs
	* and its data file
	**/
	synchronized void deleteVersion(
		String id,
		int version,
		String uri,
		boolean asset) throws TransformerException
	{
		DBTransaction transaction = null;
		
		m_dcDeleteVersion = (UpdateDBOperation)
			super.getDBOperation("transformer.DataContainerDeleteVersion");
		
		try
		{
			transaction = super.getTransaction(false);
			
			m_dcDeleteVersion.setString(1, id);
			m_dcDeleteVersion.setInt(2, version);
			super.update(m_dcDeleteVersion, transaction);
			new ContainerStorage(m_comm_services).deleteContainer(
				transaction,
				id,
				version);
			
			transaction.commit();
			String home = m_comm_services.getConfig().getHomeDirectory();
			String dir = home + File.separator + "root";
			uri = dir + File.separator + uri;
			deleteDataFile(uri);			
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"deleteVersion",
				log);
			try
			{
				transaction.rollback();
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"deleteVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_DELETING_GENERIC,
				new Object[]{"data"});								
		}
		finally
		{			
			super.returnTransaction(transaction);
		}
	}

	/**
	* Deletes a zip file that was previously marked for deletion
	* and removes it from the deletion cache.
	*/
	static void deleteZipFile(CommonServices commServices, String uuid)
			throws TransformerException
	{
		if (m_zipCacheDebug)
		{
			System.out.println("\nEntering deleteZipFile");
		}

		String key = uuid + ".1";
		if (m_zipCacheDebug)
		{
			System.out.println("uuid is " + uuid);
			System.out.println("key is " + key);
			dumpCache();
			dumpDeletionCache();
		}
		com.garsaza.transformer.ZipCacheWrapper wrapper =
			(com.garsaza.transformer.ZipCacheWrapper) m_zipMarkedForDeletionCache.get(key);
		if (wrapper != null)
		{
			m_zipMarkedForDeletionCache.remove(key);
			ZipFile file = wrapper.getZipFile();
			String filename = file.getName();
			File f = new File(filename);
			f.delete();
			m_zipMarkedForDeletionCache.remove(key);
		}
		if (m_zipCacheDebug)
		{
			System.out.println("\nLeaving deleteZipFile");
			dumpCache();
			dumpDeletionCache();
		}
	}

	/**
	 * Debug output only: it lists the insertion-order keys and then each cached wrapper's key and
	 * zip path.
	 */
	private static void dumpCache()
	{
		int size = m_cachedEntries.size();
		System.out.println("Vector of zip cache keys");
		for (int i=0; i<size; ++i)
		{
			String key = (String) m_cachedEntries.elementAt(i);
			System.out.println("Entry " + i + ": " + key);
		}

		System.out.println("\nThe cache elements");		
		Enumeration iter = m_zipCache.elements();
		while (iter.hasMoreElements())
		{
			com.garsaza.transformer.ZipCacheWrapper wrapper =
				(com.garsaza.transformer.ZipCacheWrapper) iter.nextElement();
			System.out.println("Entry: " + wrapper.getUUID());
			ZipFile file = wrapper.getZipFile();
			String filename = file.getName();
			System.out.println("    Zip filename: " + filename);
		}		
		System.out.println("\n");		
	}

	/**
	 * Debug output only: it lists the wrappers waiting in the deletion table.
	 */
	private static void dumpDeletionCache()
	{
		System.out.println("\nThe deleted cache elements");
		Enumeration iter = m_zipMarkedForDeletionCache.elements();
		while (iter.hasMoreElements())
		{
			com.garsaza.transformer.ZipCacheWrapper wrapper =
				(com.garsaza.transformer.ZipCacheWrapper) iter.nextElement();
			System.out.println("Entry: " + wrapper.getUUID());
			ZipFile file = wrapper.getZipFile();
			String filename = file.getName();
			System.out.println("    Zip filename: " + filename);
		}		
		System.out.println("\n");		
	}

	/**
	* Get the data container by ID and version ID within the given transaction.
	* A version of -1 selects the latest version.
	*/
	synchronized DataContainer get(
		DBTransaction transaction,
		String id,
		int version)
		throws TransformerException, SQLException
	{				
		// Only the operation that this call needs is prepared; -1 selects the latest-version query
		// and any other value selects the specific-version one.
		if (version == -1)
		{
			if (m_dcQueryLatest == null)
			{
				m_dcQueryLatest = (QueryDBOperation)
				super.getDBOperation("transformer.DataContainerQueryLatestVersion");
			}
		}
		else
		{
			if (m_dcQuerySpecific == null)
			{
				m_dcQuerySpecific = (QueryDBOperation)
					super.getDBOperation("transformer.DataContainerQuerySpecificVersion");
			}
		}
		
		try
		{
			if (version == -1)
			{
				m_dcQueryLatest.setString(1, id);
				return (DataContainer) super.get(m_dcQueryLatest, this, transaction).getResult();	
			}
			else
			{	
				m_dcQuerySpecific.setString(1, id);
				m_dcQuerySpecific.setInt(2, version);
				return (DataContainer) super.get(m_dcQuerySpecific, this, transaction).getResult();
			}	
		}
		catch(SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"get",
				log);
			throw e;
		}
	}

	/**
	* Get the data container by ID and version ID.
	* A version of -1 selects the latest version.
	*/
	synchronized DataContainer get(
		String id,
		int version)
		throws TransformerException
	{				
		if (version == -1)
		{
			if (m_dcQueryLatest == null)
			{
				m_dcQueryLatest = (QueryDBOperation)
				super.getDBOperation("transformer.DataContainerQueryLatestVersion");
			}
		}
		else
		{
			if (m_dcQuerySpecific == null)
			{
				m_dcQuerySpecific = (QueryDBOperation)
					super.getDBOperation("transformer.DataContainerQuerySpecificVersion");
			}
		}
		
		try
		{
			if (version == -1)
			{
				m_dcQueryLatest.setString(1, id);
				return (DataContainer) super.get(m_dcQueryLatest, this).getResult();	
			}
			else
			{	
				m_dcQuerySpecific.setString(1, id);
				m_dcQuerySpecific.setInt(2, version);
				return (DataContainer) super.get(m_dcQuerySpecific, this).getResult();
			}	
		}
		catch(SQLException e)
		{
			logSQLError(null, e, "get", log);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
				new Object[]{"data"});
		}
	}
	
	/**
	 * Each CompleteURL stored for the id becomes home + separator + "root" + its URL. When the
	 * storage returns null, an empty vector comes back, so delete removes no files.
	 */
	Vector getDataContainerFileSystemURLs(
		String id,
		DBTransaction transaction)
		throws DatabaseException, SQLException, TransformerException
	{
		CompleteURLStorage cpStorage = new CompleteURLStorage(
			m_comm_services);
		CompleteURL cpURL = null;
		Vector urls = new Vector();
		
		String home = m_comm_services.getConfig().getHomeDirectory();
		String dir = home + File.separator + "root";
		
		Vector v = cpStorage.getURL(id, transaction);
		
		if (v != null)
		{
			int length = v.size();
			for (int i = 0; i < length; ++i)
			{
				cpURL = (CompleteURL) v.elementAt(i);
				urls.addElement(new String(dir + cpURL.getURL()));
			}
			return urls;
		}
		
		return urls;
	}
	
	/**
	* Creates the fully qualified filename
	*/
	static String getFileSystemURL(CommonServices comm_services, String in_url)
	{
		if (in_url == null)
		{
			return null;
		}
	
		String home = comm_services.getConfig().getHomeDirectory();
		String dir = home + File.separator + "root";
		in_url = dir + in_url;
		return in_url;
	}

	/**
	* Creates the fully qualified filename
	*/
	String getFileSystemURL(DataContainerVersion dcv)
	{
		if (dcv == null)
		{
			return null;
		}
		String url = null;
		url = dcv.getFileSystemURL();
		String home = m_comm_services.getConfig().getHomeDirectory();
		String dir = home + File.separator + "root";
		url = dir + url;
		return url;
	}
	
	/**
	 * A plain lookup: it does not move the key in m_cachedEntries, which is why eviction follows
	 * insertion order.
	 */
	private static com.garsaza.transformer.ZipCacheWrapper getFromCache(String uuid)
	{
		if (m_zipCacheDebug)
		{
			System.out.println("\nEntering getFromCache");
		}

		return (com.garsaza.transformer.ZipCacheWrapper) m_zipCache.get(uuid);
	}
	
	/**
	* Takes a data container version and returns a wrapper around
	* a stream to the unzipped data, or null if the version is not zipped
	*/
	static ZipStreamWrapper getZippedData(
		CommonServices comm_services,
		DataContainerVersion dcv) throws TransformerException
	{
		ZipFile zipFile = null;
		InputStream inputStream = null;

		if (!dcv.isZipped())
		{
			return null;
		}
		
		String url = dcv.getFileSystemURL();
		File f = new File(url);
		
		// The base name of the file (without the directory path)
		// is the key into the cache
		String uuid = f.getName();
		com.garsaza.transformer.ZipCacheWrapper zipCache = getFromCache(uuid);

		if (m_zipCacheDebug)
		{
			if (zipCache == null)
			{
				System.out.println("Key not found in cache: " + uuid);
			}
			else
			{
				System.out.println("Zip information retrieved from cache.");
			}
		}

		try
		{
			if (zipCache == null)
			{		
				String s = getFileSystemURL(comm_services, dcv.getFileSystemURL());				
				try
				{									
					// A missing file maps to RepositoryFileNotFoundException and any other open
					// failure to ZipFileException; nothing is cached in either case.
					zipFile = new ZipFile(s);				
					addToCache(new com.garsaza.transformer.ZipCacheWrapper(uuid, zipFile));
				}
				catch (FileNotFoundException fe)
				{	
					throw new RepositoryFileNotFoundException("ErrorMessages",
						ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
						new Object[]{"zip file"});
				}
				catch (IOException ie)
				{
					throw new ZipFileException("ErrorMessages",
						ErrorMessages.m_ERROR_OPENING_GENERIC,
						new Object[]{"zip file"});
				}
			}
			else
			{
				// Use the zip file descriptor already stored in the cache
				zipFile = zipCache.getZipFile();
			}
			
			ZipEntry zipEntry = null;
			
			Attribute attribute =
				((DataContainer) dcv.getVersionable()).getUserAttribute().findAttribute("SYS_MAPPED_ZIP_ENTRY_SOURCE_FILENAME");
			if (attribute != null)
			{
				zipEntry = zipFile.getEntry(
					attribute.getValue());
			}
			else
			{
				zipEntry = zipFile.getEntry(dcv.getClientFilename());
			}
			inputStream = zipFile.getInputStream(zipEntry);
			return new ZipStreamWrapper(inputStream, (int) zipEntry.getSize());					
		}					
		catch (IOException e)
		{
			throw new ZipFileException("ErrorMessages",
				ErrorMessages.m_ERROR_CREATING_STREAM,
				new Object[]{"zipped data"});
		}
	}


	/**
	 * Invalidates a given cache entry (the referenced ZipFile is closed)
	 *
	 * @param uuid The cache key (file identifier) of the stale cache entry
	 **/
	static void invalidateCacheMember(String uuid)
	{
		if (m_zipCacheDebug)
		{
			System.out.println("\nEntering invalidateCacheMember");
		}

		if (uuid != null)
		{
			ZipCacheWrapper zipCache = getFromCache(uuid);
			m_zipCache.remove(uuid);
			m_cachedEntries.removeElement(uuid);
			if (zipCache != null)
			{
				try
				{
					zipCache.getZipFile().close();
				}
				catch (IOException e)
				{	
				}
			}
		}
		if (m_zipCacheDebug)
		{
			dumpCache();
		}
	}
	
	/**
	 * The forms that the invalidation commands call (see ContainerCache.remove(Identifier,
	 * boolean)); each entry's ZipFile is closed as it goes.
	 */
	static void invalidateCacheMember(String uuid, boolean propagate)
	{
		invalidateCacheMember(uuid);
	}

	/**
	 * The keys are copied into an array first, because each invalidateCacheMember call removes its
	 * key from m_cachedEntries; iterating the vector itself while it shrinks would skip entries.
	 */
	static void invalidateAll(boolean propagate)
	{
		Object[] keys = m_cachedEntries.toArray();
		for (int i = 0; i < keys.length; i++)
		{
			invalidateCacheMember((String) keys[i]);
		}
	}

	/**
	 * Marks a zip file by uuid + ".1" so that deleteZipFile can remove it later. A cached wrapper
	 * is moved into the deletion table and closed. Otherwise the filename is looked up in
	 * ZipURLStorage, and the file is opened and closed at once, which checks that it opens as a
	 * zip file and yields a ZipFile whose getName deleteZipFile can use. No stored filename means
	 * nothing is marked, and an open failure throws ZipFileException with nothing marked.
	 */
	static void markZipFileForDeletion(
		CommonServices comm_services,
		DBTransaction transaction,
		String uuid) throws TransformerException
	{
		if (m_zipCacheDebug)
		{
			System.out.println("\nEntering markZipFileForDeletion");
		}
		String key = uuid + ".1";
		if (m_zipCacheDebug)
		{
			System.out.println("uuid = " + uuid);
			System.out.println("key = " + key);
			dumpCache();
			dumpDeletionCache();
		}

		// Check to see if the file is in the cache.  If so move
		// it from the cache to the deletion hashtable.  If not
		// get the filename from the database and create a ZipFile
		// descriptor and put that into the deletion hashtable
		com.garsaza.transformer.ZipCacheWrapper wrapper = getFromCache(key);
		if (wrapper == null)
		{		
			String zipFilename = new ZipURLStorage(comm_services).get(
				transaction,
				uuid);
			if (zipFilename != null)
			{				
				ZipFile zipFile = null;
				try
				{
					zipFile = new ZipFile(zipFilename);
					zipFile.close();
					wrapper =
						new com.garsaza.transformer.ZipCacheWrapper(key, zipFile);
				}
				catch(IOException io_e)
				{
					throw new ZipFileException("ErrorMessages",
						ErrorMessages.m_ERROR_OPENING_GENERIC,
						new Object[]{"zip file"});					
				}
				m_zipMarkedForDeletionCache.put(key, wrapper);
			}
		}
		else
		{
			// The wrapper is stored in the deletion table before invalidation, because
			// invalidateCacheMember drops it from the cache and closes its ZipFile; the file name
			// stays available for deleteZipFile.
			m_zipMarkedForDeletionCache.put(wrapper.getUUID(), wrapper);
			invalidateCacheMember(wrapper.getUUID());
		}
		if (m_zipCacheDebug)
		{
			System.out.println("Leaving markZipFileForDeletion");
			dumpCache();
			dumpDeletionCache();
		}
	}
	
	/** 
	* Modify the data container
	*/
	public synchronized DataContainer modify(DataContainer dc)
		throws TransformerException
	{
		return modify(null, dc);
	}
	
	/** 
	* Modify the data container -- passes in the transaction
	*/
	public synchronized DataContainer modify( 
		DBTransaction transaction,
		DataContainer dc) throws TransformerException
	{		
		boolean local_transaction = false;
		if (transaction == null)
		{
			transaction = super.getTransaction(false);
			local_transaction = true;
		}
				
		if (m_dcUpdate == null)
		{
			m_dcUpdate = (UpdateDBOperation)
				super.getDBOperation("transformer.DataContainerUpdate");
		}
		
		try
		{
			Keywords keywords = dc.getKeywords();
			ContainerStorage cStorage = new ContainerStorage(m_comm_services);
			if (keywords != null && !keywords.isEmpty())
			{
				cStorage.setHasKeywords(true);
			}
			cStorage.updateContainer(transaction, dc);
			
			new KeywordStorage(m_comm_services).modify(
				transaction,
				dc.getIdentifier(),
				keywords);
									
			if (local_transaction)
			{
				transaction.commit();
			}
			//signal that the data container changed
			ProgramVersionStorage.signalDataContainerChange(
				dc.getIdentifier().toString());
			return dc;	
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"modify",
				log);
			try
			{
				if (local_transaction) 
				{								
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"modify",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_UPDATING_GENERIC,
				new Object[]{"data container"});								
		}
		finally
		{
			if (local_transaction) 
			{		
				super.returnTransaction(transaction);
			}
		}
	}
	
	/** 
	* Modify the data container version
	*/
	public synchronized DataContainerVersion modifyVersion(
		DataContainerVersion dcv) throws TransformerException
	{
		DBTransaction transaction = super.getTransaction(false);
		try
		{
			DataContainerVersion new_dcv = modifyVersion(transaction, dcv);
			transaction.commit();
			return new_dcv;
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"modifyVersion",
				log);
			try
			{
				transaction.rollback();
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"modifyVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_UPDATING_GENERIC,
				new Object[]{"data container"});								
		}
		finally
		{			
			super.returnTransaction(transaction);
		}
	}
	
	/** 
	* Modify the data container version and replace its stored data, if any.
	* The data held by the version is purged afterwards.
	*/
	public synchronized DataContainerVersion modifyVersion( 
		DBTransaction transaction,
		DataContainerVersion dcv) throws TransformerException
	{						
		boolean local_transaction = false;
		
		if (transaction == null)
		{
			transaction = super.getTransaction(false);
			local_transaction = true;
		}
					
		try
		{
			new ContainerStorage(m_comm_services).updateContainer(
				transaction, dcv);

			// Data type 0: no data, 1: bytes, otherwise file
			if (dcv.getDataType() != 0)
			{
				String url = getFileSystemURL(dcv);

				if (dcv.getDataType() == 1)
				{					
					replaceDataFile(dcv.getDataBytes(), url);
				}
				else
				{
					replaceDataFile(dcv.getDataFile(), url);
				}
				
				if (m_programStorage == null)
				{
					m_programStorage = new ProgramVersionStorage(
						(DBConfig) m_comm_services.getConfig());	
				}
				m_programStorage.markDirtySQRJobs(transaction, dcv);
			}		
			if (local_transaction)
			{							
				transaction.commit();
			}
			return dcv;
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"modifyVersion",
				log);
			try
			{
				if (local_transaction)
				{							
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"modifyVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_UPDATING_GENERIC,
				new Object[]{"data container"});								
		}
		catch (IOException ioe)
		{
			m_comm_services.log(ioe);
			try
			{			
				if (local_transaction)
				{	
					transaction.rollback();
				}
			}
			catch (SQLException ee)
			{
				Persistent.handleSQLError(
					transaction.getDBConnection(),
					ee,
					"modifyVersion",
					log);
			}
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_UPDATING_GENERIC,
				new Object[]{"data container"});								
		}
		finally
		{
			// Purge the data (bytes or file)
			dcv.clearData();
			if (local_transaction)
			{		
				super.returnTransaction(transaction);
			}
		}
	}

	/**
	 * Keeps the old file as a backup during the write: the existing file is renamed to url +
	 * ".temp", for example "/h/root/a.1" to "/h/root/a.1.temp". The bytes are then written and the
	 * backup is deleted. If the write fails, the stream is closed and the backup is moved back
	 * before the exception is rethrown. Null data throws before the existing file is touched.
	 */
	private void replaceDataFile(
		byte[] data,
		String urlName) throws IOException
	{			
		File backupFile;
		if (data == null)
		{
			throw new IOException("No data to write");
		}
		OutputStream fos = null;

		String renameFilename = new StringBuffer(urlName)
			.append(".temp").toString();
		backupFile = new File(renameFilename);
		File file = new File(urlName);
		SimpleUtility.moveFile(file, backupFile, Debug.DEBUG_FLAG);
		
		try
		{
			fos = new FileOutputStream(urlName);
			fos.write(data);
			fos.close();
			backupFile.delete();
		}
		catch (IOException e)
		{
			if (fos != null)
			{
				fos.close();
			}
			SimpleUtility.moveFile(backupFile, file, Debug.DEBUG_FLAG);
			throw e;
		}
	}


	/**
	 * Uses the same ".temp" backup scheme as the byte form. The new content is moved into place,
	 * and copyFile is used when the move reports false, which leaves the source file where it was.
	 * On an IOException the error is logged, the backup is restored, and the exception is
	 * rethrown.
	 */
	void replaceDataFile(
		File data,
		String urlName) throws IOException
	{			
		File backupFile = null;
		if (data == null)
		{
			throw new IOException("No data to write");
		}
		File fos = null;

		String renameFilename = new StringBuffer(urlName).append(".temp").toString();
		backupFile = new File(renameFilename);
		File file = new File(urlName);
		SimpleUtility.moveFile(file, backupFile, Debug.DEBUG_FLAG);
		
		try
		{
			fos = new File(urlName);
			if (!SimpleUtility.moveFile(data, fos,  Debug.DEBUG_FLAG))
			{
				copyFile(data, fos);
			}
			backupFile.delete();
		}
		catch (IOException e)
		{
			m_comm_services.log(e);
			SimpleUtility.moveFile(backupFile, file, Debug.DEBUG_FLAG);
			throw e;
		}
	}

	/**
	 * Removes the deletion mark and keeps the file. The wrapper is not returned to the open-file
	 * cache, so the next getZippedData call for it reopens the archive.
	 */
	static void rollbackDeletedZipFile(CommonServices comm_services, String uuid)
		throws TransformerException
	{
		if (m_zipCacheDebug)
		{
			System.out.println("\nEntering rollbackDeletedZipFile");
		}
		String key = uuid + ".1";
		
		m_zipMarkedForDeletionCache.remove(key);
		if (m_zipCacheDebug)
		{
			System.out.println("\nLeaving rollbackDeletedZipFile");
		}
	}
	
	
	/** 
	* Writes the data bytes to the given file.
	* 
	* Throws an IOException if there is no data or on an IO error.
	*/
	private void storeDataFile(
		byte[] data, String url) throws IOException
	{			
		if (data == null)
		{
			throw new IOException("No data to write");
		}
		OutputStream fos = null;
		fos = new FileOutputStream(url);
		fos.write(data);
		fos.close();
	}
	
	/** 
	* Moves the data file to the given location.
	* 
	* Throws an IOException if there is no data.
	*/
	void storeDataFile(
		File data, String url) throws IOException
	{			
		if (data == null)
		{
			throw new IOException("No data to write");
		}
		SimpleUtility.moveFile(data, url, Debug.DEBUG_FLAG);
	}
	
	/**
	 * Parameter positions follow RM20.UpdateDataContainerUrl: URL, asset flag as 1 or 0, container
	 * id, version. The work runs in the caller's transaction and is not committed here.
	 */
	void updateDCURL(
		DBTransaction transaction,
		String id,
		int  version,
		String url,
		boolean asset) throws TransformerException
	{			
		UpdateDBOperation urlUpdate =
			(UpdateDBOperation) super.getDBOperation("RM20.UpdateDataContainerUrl");
				
		try
		{						
			urlUpdate.setString(1, url);
			urlUpdate.setInt(2, StorageUtil.booleanToint(asset));
			urlUpdate.setString(3, id);
			urlUpdate.setInt(4, version);
			super.update(urlUpdate, transaction);
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(
				transaction.getDBConnection(),
				e,
				"updateDCURL",
				log);
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_UPDATING_GENERIC,
				new Object[]{"data container file system URL."});								
		}
	}
	
	/**
	 * Writes every shell's data file into one new archive at the relative URL for dc_id and
	 * version. Each entry is named by the shell's client filename, and after each entry the
	 * shell's row is pointed at the archive URL with the asset flag set. An empty list is rejected
	 * before anything is written. On failure the partial archive is deleted, but row updates
	 * already made stay in the caller's transaction for the caller to roll back.
	 */
	void zipMembers(
		DBTransaction transaction,
		Identifier dc_id,
		int version,
		Identifier parentFolderId,
		Vector shells) throws TransformerException
	{		
		int listSize = shells.size();
		
		if (listSize == 0)
		{
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_NO_FILES_T0_ZIP);
		}

		String containerId = dc_id.toString();		
		boolean fail = false;
		String uri = createRelativeFileSystemURL(
			m_comm_services, dc_id, parentFolderId, version);			
		String sourceZipFilename = getFileSystemURL(m_comm_services, uri);

		FileInputStream sourceFile = null;
		ZipOutputStream zipFile = null;
		boolean zipExists = false;
		DataContainerShell shell = null;
		// Copy buffer: each entry is streamed in chunks of up to 8192 bytes.
		byte[] buf = new byte[8192];
		
		try
		{
			zipFile = new ZipOutputStream(
				new FileOutputStream(sourceZipFilename));
			// This is set only once the output file exists, so the cleanup in finally deletes an
			// archive only when this call created it.
			zipExists = true;
			for (int i = 0; i < listSize; ++i)
			{	
				shell = (DataContainerShell) shells.elementAt(i);								
				String absoluteURL = getFileSystemURL(
					m_comm_services,
					shell.getFileURL());
				sourceFile = new FileInputStream(absoluteURL);
				int len = -1;
				// ZipOutputStream throws a ZipException, which is an IOException, when two shells
				// share a client filename; that ends up as the zip-creation error below.
				zipFile.putNextEntry(new
					ZipEntry(shell.getClientFilename()));

				while ( (len = sourceFile.read(buf)) != -1 )
				{					
					zipFile.write(buf, 0, len);
				}

				zipFile.closeEntry();
				sourceFile.close();

				updateDCURL(
					transaction,
					shell.getId(),
					shell.getVersionNumber(),
					uri,
					true);
			}
			zipFile.close();
		}
		catch (TransformerException e)
		{
			fail = true;
			throw e;
		}
		catch (FileNotFoundException e)
		{
			fail = true;
			m_comm_services.log(e);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_FILE_NOT_FOUND_T0_ZIP);
		}
		catch (IOException io_e)
		{
			fail = true;
			m_comm_services.log(io_e);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_ERROR_CREATING_GENERIC,
				new Object[]{"zip file"});
		}
		finally
		{		
			// On failure both streams are closed, ignoring errors, and then the partial archive is
			// deleted. On success the streams were already closed inside the loop.
			if (fail && (zipFile != null))
			{							
				try
				{
					zipFile.close();
					if (sourceFile != null)
					{
						sourceFile.close();
					}
				}
				catch(IOException e)
				{
					// Don't care about an IO exception at this point
				}
				if (zipExists)
				{
					deleteDataFile(sourceZipFilename);
				}
			}
		}
	}

	/**
	 * Copies one byte per read and write call, creating or truncating the destination and leaving
	 * the source in place. Both streams are closed in finally, whether or not the copy succeeds.
	 */
	protected static void copyFile(File sourceFile, File destFile)
		throws IOException
	{
		InputStream in = null;
		OutputStream out = null;

		try
		{
			in = new FileInputStream(sourceFile);
			out = new FileOutputStream(destFile);

			int b;
			while ((b = in.read()) >= 0)
			{
				out.write(b);
			}
		}
		finally
		{
			if (in != null)
			{
				in.close();
			}
			if (out != null)
			{
				out.close();
			}
		}
	}
}
