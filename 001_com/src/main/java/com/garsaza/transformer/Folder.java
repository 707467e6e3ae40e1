package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * A Folder is a logical container that can hold items of different types.
 * Folders are organized into a hierarchy that resembles a file system.
 */

public class Folder extends ControlledContainer implements Cloneable, FolderInf {
    /**
     * Passed as the first argument of the too-long error message built in insertFolder.
     */
    private static String className = "Folder";

	/**
	 * Upper bound on m_fullPathName checked before insert; MAX_LENGTH_STR must carry the same
	 * number because it is what the error text shows.
	 */
	public final int MAX_LENGTH = 250;
	public final String MAX_LENGTH_STR = "250";

    /**
     * Repository-relative path. It stays null until store computes it for a new folder or populate
     * reads it from the folder table.
     */
    private String m_fullPathName;

    // caching util vars
    private static final int CACHE_SIZE = 256;   
    /**
     * Shared by all Folder instances and guarded by synchronizing on this Vector. Index 0 holds
     * the most recently added or promoted folder, and at most CACHE_SIZE folders are kept.
     */
    private static Vector cache = new Vector(CACHE_SIZE);
    
    /**
     * populateFolderFullPath reads only column 2, FOLDER_FULL_PATH; the UUID column is selected
     * but not read.
     */
    private static final String FOLDER_SELECT = 
        "SELECT CONTAINER_UUID, FOLDER_FULL_PATH " +
        "FROM V8_FOLDER " +
        "WHERE CONTAINER_UUID = ?";
    
    /**
     * Path of the system folder
     */
    public static final String SYSTEM_FOLDER = "/System";

    /**
     * Constructor
     */
    Folder () {
        super ();
    }

    /**
     * Constructor
     */
    Folder (Identifier identifier, String name, String description, 
            Group group, Date dateCreated, Date lastModifiedDate,
            Date expiration, String owner, Identifier parentFolder,
            String fullPathName, boolean browsable, boolean autoDelete,
            boolean deleted)
            throws InvalidNameException {
        super (identifier, name, description, 
            group, dateCreated, lastModifiedDate,
            expiration, owner, null, parentFolder,
            browsable, autoDelete, deleted, ContainerType.getFolderType());
        // Stored exactly as given, so it may be null.
        m_fullPathName = fullPathName;
    }

    /**
     * Constructor
     */
    Folder (String name, String description, Group group, Date expiration, 
            String owner, Identifier parentFolder, boolean browsable,
            boolean autoDelete, boolean deleted)
            throws InvalidNameException {
        super (name, description, group, new Date (), 
               new Date (), expiration, owner, null, parentFolder, 
               browsable, autoDelete, deleted, ContainerType.getFolderType());

        // No path yet. store computes it once the container record has given this folder an
        // identifier.
        m_fullPathName = null;
    }

    /**
     *
     * Create a new Folder and assign it the values of this folder
     * @return object a copy of this folder
      */    
    public Object clone () {
        try {
            // Only the group is cloned explicitly; every other value is passed as its getter
            // returns it.
            Folder f = new Folder (
                getIdentifier(), getName(), getDescription(),
                (Group) getGroup().clone(), getDateCreated(),
                getLastModifiedDate(), getExpiration(), getOwner(),
                getParentFolder(), getFullPathName(), isBrowsable(), getAutoDelete(),
                isDeleted());
            f.setUserAttribute(getUserAttribute());
            try
            {
            	// A BadParameterException is swallowed, so the copy is still returned, just
            	// without the meta type.
            	f.setMetaType(getMetaType());
            }
            catch (BadParameterException e) {}
            return f;
        }
        catch (InvalidNameException e) {
            // Callers get null instead of an exception and must check for it.
            return null;            // only thrown if initial object was bad
        }
    }

    /**
     * Return the file system path name for this folder.
     * The repository root is not prepended.
     */
    String getFullPathName () {
        return m_fullPathName;
    }

    /**
     * Marshal this object to the out stream. The data members should
     * be marshaled in the same order as the constructor and unmarshal
     * @param out Outputstream for the marshaled object stream
     */
    public void marshal (TRCP out) throws Exception {
    	// Base fields go first and the path last; unmarshal must read them in the same order.
    	super.marshal(out);
    	out.sendString(m_fullPathName);
    }

    /**
     * Create this object from the marshaled data in the in stream.
     * @param in TRCP handle for the marshaled object stream
     * @param tmpdir File passed on to the base class
     */
    public void unmarshal (TRCP in, File tmpdir) throws Exception {
		super.unmarshal (in, tmpdir);
		// Must mirror marshal: base fields first, then this string.
		m_fullPathName = in.receiveString();
    }
    
    /**
     * A folder's copy is written by the folder's own store, which adds its folder rows.
     */
    void storeCopy (CommonServices services, ControlledContainer copy)
                throws TransformerException {
        ((Folder) copy).store(services, null);
    }

    /**
     * Insert or update this folder (both the Folder
     * and Containers records)
     * A transaction object may be passed to permit grouping multiple updates
     * into a transaction. If a valid transaction is passed, the updates
     * take place in the transaction and no action is taken on the
     * Persistent's commit Transaction flag.
     * @param services Common services
     * @param dbDOtxn Optional open transaction; may be null
     * @exception TransformerException A general error has occurred in processing
     * @exception AlreadyDefinedException A folder with the same name exists.
	 */
    void store (CommonServices services, DBConnection dbDOtxn)
                throws TransformerException, AlreadyDefinedException {
        boolean startTxn = false;
        File newFile = null;
        boolean needFileRemoval = false;  // if true and error, remove file

        // lock against concurrent moves and links
        try {
            // The name check and the write both happen under the shared move/link lock, so a
            // concurrent move or link cannot run between them.
            synchronized (CircularRef.m_moveLinkSynch) {
                // A connection is opened only when the caller passes none. In that case this
                // method owns the commit, the rollback and returning the connection to the pool.
                if (dbDOtxn == null) {
                    dbDOtxn = Persistent.getDBConnection(services);
                    dbDOtxn.setAutoCommit(false);
                    startTxn = true;
                }
                // check if the new name exists already
                MetaType metaType = MetaType.get(services, "Category");
                // Looks for a sibling with the same name under the same parent, using the
                // "Category" meta type.
                QueryResult result = new FolderQueryCheck(getName(),
                        getParentFolder(), metaType.getIdentifier())
                    .execute(dbDOtxn.createStatement());
    
                // A null identifier means a new folder and leads to an insert; otherwise the
                // existing folder is updated.
                if (getIdentifier() == null) {
                    // if name exists then throw exception
                    if (result.next())
                        throw new AlreadyDefinedException(
                            services.getErrorMessage(
                                ErrorMessages.m_CAT_NAME_EXISTS,
                                new Object[] { getName() }));
                    
                    // Set before super.store. From here on, any failure removes the directory at
                    // the repository root plus m_fullPathName.
                    needFileRemoval = true;
                    // container first, then folder
                    super.store(services, dbDOtxn, metaType);
                    
                    /*
                     * calc/set folder full path name
                     */
                    m_fullPathName = new FileSystemURL(getIdentifier(),
                        getParentFolder()).createFolderFullPathName(services);
                    // Relies on super.store having assigned the identifier that both the path and
                    // the folder row use.
                    insertFolder(services, dbDOtxn);
                    
                    // create tree entry for this folder
                    FolderTree tree = new FolderTree(services);
                    // The parent's toString is called here, so a new folder must have a parent.
                    tree.addFolder(getIdentifier().toString(),
                            getParentFolder().toString(), dbDOtxn);
                }
                else {
                    // Stays null when no folder has this name, which lets the update go ahead.
                    Identifier folderID = null;
                    // if name exists get its identifier
                    if (result.next())
                        folderID = new Identifier((String)result.value(0));
                    // if name exists and its identifier does not match
                    // our new identifier, then we have a conflict
                    if ((folderID != null) && !folderID.equals(getIdentifier()))
                        throw new AlreadyDefinedException(
                            services.getErrorMessage(
                                ErrorMessages.m_CAT_NAME_EXISTS,
                                new Object[] { getName() }));

                    // On update the folder part is written before the container record, the
                    // reverse of the insert order.
                    updateFolder(services, dbDOtxn);
                    // container update
                    super.store(services, dbDOtxn, metaType);
                }
                // Commits only a transaction opened here; a caller's transaction is left to the
                // caller.
                if (startTxn == true)
                    dbDOtxn.commit();
                // Drops any cached copy so the next populate by UUID reads the stored values.
                if (getIdentifier() != null)
                    invalidate(getIdentifier().toString());
            }
        }
        catch (Exception e) {
            e.printStackTrace ();

            // remove the underlying directory
            if (needFileRemoval) {
                // The directory path is built by plain concatenation of the repository root and
                // m_fullPathName.
                RepositoryConfig repositoryConfig = (RepositoryConfig)services.getConfig();
                StringBuffer buf = new StringBuffer(
                        repositoryConfig.getDirectory().getAbsolutePath());
                buf.append(m_fullPathName);
                newFile = new File(buf.toString());
                if (newFile.exists()) newFile.delete();
            }

           // Rolls back only a transaction opened here; a caller-supplied transaction is left to
           // the caller.
           if (startTxn == true) {
                try {
                    dbDOtxn.rollback();
                }
                catch (SQLException se) {
                    // When the rollback fails, both messages are joined and the original exception
                    // type is lost.
                    throw new TransformerException (e.getMessage() + " "
                                      + se.getMessage ());
                }
            }
            // TransformerException and its subclasses pass through unchanged; anything else is
            // wrapped and keeps only its message.
            if (e instanceof TransformerException)
                throw (TransformerException)e;
            else
                throw new TransformerException (e.getMessage());
        }
        finally {
            // The connection goes back to the pool only if it was taken here.
            if (startTxn == true) DBConnectionPool.put(dbDOtxn);
        }
    }

    /**
     * Insert folder component of an existing container
     * @param conn A DBConnection 
     * @exception TransformerException A general error has occurred in processing stored procedure
	 */
    void insertFolder (CommonServices services, DBConnection conn)
                throws TransformerException {
        // make sure given path length <= MAX_LENGTH
        String fullpath = m_fullPathName;
        // For example, a 251-character path throws RepositoryFilenameException and no row is
        // written.
        if (fullpath.length() > MAX_LENGTH)
            throw new RepositoryFilenameException (
                services.getErrorMessage (
                    ErrorMessages.m_GENERIC_TOO_LONG,
                    new Object[] { className, "Repository filename", MAX_LENGTH_STR}));

        // Needs the identifier to be set already.
        FolderInsert folderInsert = new FolderInsert(getIdentifier(), fullpath);
        
        try {
            folderInsert.execute(conn.createStatement());
        }
        catch (SQLException ex) {
            throw new TransformerException (ex.getMessage ());
        }
    }

    /**
     * Update folder component of an existing container
     * @param conn A DBConnection 
     * @exception TransformerException A general error has occurred in processing stored procedure
	 */
    void updateFolder (CommonServices services, DBConnection conn)
                throws TransformerException {
        // Delegates to the two-argument container store. Nothing in this class writes
        // FOLDER_FULL_PATH after the insert.
        super.store(services,conn);
    }

    /**
     * A folder is renamed through its own store, which refuses a name that its parent already
     * holds.
     */
    ControlledContainer rename (CommonServices services)
                throws TransformerException {
        store(services, null);
        return this;
    }
    
    /**
     * Populate this object's members with values from the DB.
     * The folder and container tables will be hit to populate this object.
     * A transaction object may be passed to permit grouping multiple actions
     * into a transaction. If a valid transaction is passed, the updates
     * take place in the transaction and no action is taken on the
     * Persistent's commit Transaction flag.
     * @param services CommonServices for this session
     * @param conn Optional open DO connection; may be null
     * @param identifier Identifier of the object desired
     * @exception TransformerException A database exception or record not found occurred
     */
	void populate(CommonServices services, DBConnection conn,
						Identifier identifier) throws TransformerException {
		// Reads the path first, so a missing folder row fails before any container fields are
		// read.
		populateFolderFullPath(services, conn, identifier);
		super.populate(services, conn, identifier);
	}

    /**
     * Populates this folder by its UUID, returning a cached
     * folder when one is available.
     */
    ControlledContainer populate(CommonServices services, String uuid)
        throws TransformerException {
        // On a hit the cached instance is returned instead of this one, so callers must use the
        // return value.
        Folder folder = lookupCacheByUUID(uuid);
        if (folder != null) {
            return folder;
        }
        populate(services, null, new Identifier(uuid));
        // Inserted at the front without checking for an entry that already has the same UUID.
        addCacheEntry(this);
        return this;
    }

    /**
     * Fill in the information associated with this
     * specific type of container object.
     */
	void parseFolderResult(CommonServices services, String fullPathName, DBConnection conn) throws TransformerException {
		m_fullPathName = fullPathName;
	}

    /**
     * Read this folder's full path name from the folder table
     * @param folderID Identifier of the folder
     * @exception TransformerException A database error occurred or the folder was not found
     */
	private void populateFolderFullPath(CommonServices services, DBConnection conn, Identifier folderID)
		throws TransformerException {
		DBPreparedStatement st = null;
		String m_folderFullPath;
		// True only when the connection was taken here, so only that connection goes back to the
		// pool. Auto-commit is not changed.
		boolean startTxn = false;
		
		try {
    		/*
    		 * open a connection if need be
    		 */
			if (conn == null) {
				conn = Persistent.getDBConnection(services);
				startTxn = true;
			}
    		/*
    		 * prepare statement
    		 */
			st = conn.createPreparedStatement(FOLDER_SELECT);
			st.setStringParameter(1, folderID.toString());
			
            /*
             * execute, leaving on first object found
             */
			ResultSet resultSet = st.execute();
			// Only the first row is read.
			if (resultSet.next()) {
				m_folderFullPath = resultSet.getString(2);
			}
			else {
				resultSet.close();
				// Thrown inside the try, so the catch below wraps it with the method prefix.
				throw new TransformerException("Failed to retrieve the folder from database. The Identifier does not exist");
			}
            /*
             * close this result set
             */
			resultSet.close();
			parseFolderResult(services, m_folderFullPath, conn);
		}
		catch (Exception e) {
			// Every failure, including a missing folder, becomes a TransformerException with this
			// prefix.
			throw new TransformerException("Folder.populateFolderFullPath: " + e.getMessage());
		}
		finally {
			// The connection is returned to the pool before the statement is closed.
			if (startTxn)
				DBConnectionPool.put(conn);
			try {
				if (st != null)
					st.close();
			}
			catch (SQLException e1) {
				// A failure to close here replaces any exception already propagating from the try.
				throw new TransformerException(
						"Folder.populateFolderFullPath: Error in SQL: " + e1.getMessage());
			}
		}
	}

    /**
     * Delete this Folder and its corresponding container record.
     * A transaction object may be passed to permit grouping multiple updates
     * into a transaction. If a valid transaction is passed, the updates
     * take place in the transaction and no action is taken on the
     * Persistent's commit Transaction flag.
     * @param conn Database connection; may be null
     * @exception TransformerException A general error has occurred in processing
    */
    void delete (CommonServices services, DBConnection conn)
                 throws TransformerException {
        // A folder that was never stored has no identifier and cannot be deleted.
        if (getIdentifier() == null)
            throw new TransformerException (
                services.getErrorMessage(
                    ErrorMessages.m_GENERIC_DELETE_ERROR,
                    new Object[] { "category" }));

        boolean startTxn = false;
        File folder = null;
        try {
            if (conn == null) {
                conn = Persistent.getDBConnection(services);
                conn.setAutoCommit(false);
                startTxn = true;
            }
            // check whether this folder is empty
            // check against those containers which are not AutoDelete
            DBStatement stmt = conn.createStatement();
            // Only children with AUTO_DELETE=0 block the delete; auto-delete children do not.
            ContainerClassnameQuery containerQuery =
                new ContainerClassnameQuery();
            containerQuery.searchByParentID(getIdentifier(),
                "AUTO_DELETE=0");
            ContainerClassnameQueryResult result =
                (ContainerClassnameQueryResult) containerQuery.execute(stmt);
            // A single such child is enough to make the folder count as not empty.
            if (result.next())
                throw new TransformerException (
                    services.getErrorMessage(ErrorMessages.m_FOLDER_NOT_EMPTY));

            // delete this folder's record from V8_Folder
            FolderDelete folderDelete = new FolderDelete(getIdentifier());
            // The folder row is deleted before the container row.
            folderDelete.execute(stmt);

            // delete the folder from the cache
            String uuid = getIdentifier().toString();
            invalidate(uuid);

            // delete this folder's corresponding container (CTL_CON)
            super.delete(services, conn);
            
            // delete the folder from the hierarchies
            FolderTree tree = new FolderTree(services);
            tree.removeFolder(uuid, conn);
            
            // cancel from cache
            FolderPathCache p = new FolderPathCache();
            // Also drops the UUID from the path cache.
            p.invalidate(uuid);
            
            // delete the underlying folder
            RepositoryConfig repositoryConfig = (RepositoryConfig)services.getConfig();
            // The directory is removed before commit. The result of delete is ignored, so a
            // directory that is missing or not empty does not stop the delete.
            folder = makePath(
                repositoryConfig.getDirectory().getAbsolutePath(), getFullPathName());
            // remove the file
            if (!folder.delete()) {}
            
            if (startTxn == true) conn.commit();
        }
        catch (Exception e) {
        	e.printStackTrace();
            if (startTxn == true) {
                try { conn.rollback(); }
                catch (SQLException se) {
                    throw new TransformerException(e.getMessage() + " "
						+ se.getMessage ());
                }
            }
             // Every failure is rethrown as a plain TransformerException that keeps only the
             // message.
             throw new TransformerException (e.getMessage ());
        }
        finally {
            try {
                if (startTxn == true) DBConnectionPool.put(conn);
            }
            catch (DBConnectionException e) {
                throw new TransformerException(e.getMessage ());
            }
        }
    }
    
    /****
     * caching functions (unique cache)
     */
    /**
     * Static function to remove the cached Folder with the given UUID
     */
    public static void invalidate (String uuid) {
        // Holding the lock makes the search and the removal one step.
        synchronized (cache) {
            Folder c = findInCache (uuid);
            if (c != null) cache.removeElement (c);
        }
    }

    /**
     * The forms that the invalidation commands call (see ContainerCache.remove(Identifier,
     * boolean)).
     */
    public static void invalidate (String uuid, boolean propagate) {
        invalidate (uuid);
    }

    public static void invalidateAll (boolean propagate) {
        synchronized (cache) {
            cache.removeAllElements ();
        }
    }
    
    /*
     * finds a Folder by its uuid, or null if not found.
     * this takes no lock itself : keep it private
     * or at least, don't break monitor access!
     */
    private static Folder findInCache (String uuid) {
        int i, sz = cache.size ();
        Folder r = null;
        for (i = 0; i < sz; ++ i) {
            r = (Folder) cache.elementAt (i);
            // Every cached folder must have an identifier; only populated folders are added.
            if (r.getIdentifier().toString().equals(uuid)) break;
        }
        // When nothing matched, the loop ended with i equal to sz.
        if (i < sz) return r; else return null;
    }
    /*
     * adds a Folder to the front of the cache, dropping the last
     * one when the cache is full
     */
    private void addCacheEntry (Folder folder) {
        synchronized (cache) {
            int sz = cache.size ();
            // Evicts the last element, which is the least recently added or promoted.
            if (sz >= CACHE_SIZE) {
                cache.removeElementAt (sz - 1); // remove last
            }
            cache.insertElementAt (folder, 0);  // add first
        }
    }
    /*
     * moves a Folder in the cache, letting 128 slots behind
     */
    private static void moveToTop (Folder target) {
        // The caller must hold the cache monitor.
        int pos = cache.indexOf (target);
        // Only entries at index 128 or later (of 256) are promoted, so hits near the front leave
        // the vector as it is.
        if (pos >= (CACHE_SIZE>>1)) {
            cache.removeElementAt (pos);
            cache.insertElementAt (target,0);
        }
    }
      
    /*
     * looks up a cached Folder by its uuid and moves it towards the top
     */
    private static Folder lookupCacheByUUID (String key) {
        Folder result = null;
        synchronized (cache) {
            result = findInCache (key);
            if (result != null) moveToTop (result);
        }
        return result;
    }

    /**
     * Print this object to the standard output stream
     * @param indent Number of spaces to indent the output
     */
    public void print (int indent) {
        super.print (indent);
        printFilename (indent, "Full pathname:", m_fullPathName);
    }

}
