/*
 * Stores and reads the records for the files in an output collection, and turns each record into
 * the container views that callers use. The twelve column-index constants are shared by the
 * prepared insert and by every row reader, so the insert and the select queries must list their
 * columns in the same order. Row readers build OutputCollectionMemberInfo objects, and the view
 * builders then combine each one with its owning collection's data, metatype and user attributes.
 * Every database method either uses the caller's transaction or connection, or borrows its own; it
 * commits, rolls back or returns only what it borrowed. Secure-mode members pass through
 * canAccessSecureMember, which either throws or lets the list builder drop them.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * OutputCollectionMemberInfoStorage provides storage for the OutputCollectionMemberInfo class.
 * OutputCollectionMemberInfoStorage provides methods to insert, load and delete OutputCollectionMemberInfo.
 */
public class OutputCollectionMemberInfoStorage
    extends Storage
    implements JDBCConstructor {
	
    private static Log log = Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "OutputCollectionMemberInfoStorage");
    /**
     * Common services used here to generate identifiers, borrow connections, find the current
     * user, read the home directory for file paths, and format error messages.
     */
    private CommonServices m_cs;
    /**
     * These are 1-based positions, used both as parameter indexes on the insert and as column
     * indexes in construct and populate(ResultSet); the by-id populate reads the same positions as
     * the literals 1 to 12.
     */
    private static final int m_CONTAINER_UUID       = 1;
    private static final int m_COLLECTION_UUID      = 2;
    private static final int m_FILE_NAME            = 3;
    private static final int m_METATYPE_UUID        = 4;
    private static final int m_PRIMARY_FILE         = 5;
    private static final int m_FILE_URL             = 6;
    private static final int m_FILE_SIZE            = 7;
    private static final int m_HAS_ATTR             = 8;
    private static final int m_ISZIPPED             = 9;
    private static final int m_MARK_DELETED			= 10;
    private static final int m_SECURE_MODE			= 11;
    private static final int m_NAME					= 12;
    
    /**
     * These are named operations looked up from the base storage. Parameters are set on these
     * shared objects and stay bound until they run, so each method binds every parameter it needs
     * just before executing.
     */
    QueryDBOperation m_fetchOutputCollectionMember = null;
    QueryPreparedDBOperation m_getOutputCollectionMembers = null;
    /**
     * Only the SQL text of this operation is used, in deleteOrphanedData, where a new statement is
     * prepared from it on the connection in hand to count the members that still point at a file
     * path.
     */
    QueryPreparedDBOperation m_countOutputCollectionMembers = null;
    QueryPreparedDBOperation m_getOutputCollectionPrimaryMembers = null;
    UpdatePreparedDBOperation m_insertOutputCollectionMember = null;
    UpdatePreparedDBOperation m_deleteOutputCollectionMembers = null;

    /**
     * create a new OutputCollectionMemberInfoStorage.
     *
     * @param cs CommonServices to work with.
     */
    OutputCollectionMemberInfoStorage(CommonServices cs) {
        // The configuration is cast to DBConfig, so the common services must supply a database
        // configuration or construction fails with a ClassCastException.
        super((DBConfig) cs.getConfig());
        m_cs = cs;	// save it first

        // Load the fetch output collectionMember
        m_fetchOutputCollectionMember = (QueryDBOperation) super.getDBOperation(
            "transformer.FetchOutputCollectionMember");
        // All operations are loaded eagerly here; the insert and delete methods also reload theirs
        // if the field is null.
        m_getOutputCollectionMembers = (QueryPreparedDBOperation) super.getDBOperation(
            "transformer.GetOutputCollectionMembers");
        m_countOutputCollectionMembers = (QueryPreparedDBOperation) super.getDBOperation(
                "transformer.CountOutputCollectionMembers");
        m_getOutputCollectionPrimaryMembers = (QueryPreparedDBOperation) super.getDBOperation(
            "transformer.GetOutputCollectionPrimaryMembers");

        // Load DB Operations
        m_insertOutputCollectionMember =
            (UpdatePreparedDBOperation) super.getDBOperation(
                "transformer.InsertOutputCollectionMember");
        m_deleteOutputCollectionMembers =
            (UpdatePreparedDBOperation) super.getDBOperation(
                "transformer.DeleteOutputCollectionMembers");
    }

    /**
     * Initialize the DB Operation to insert an output collection member information into the database.
     * A transaction must be provided by the caller.
     *
     * @param info Metadata for the output collection member to be stored.
     * @return the prepared insert operation.
     */
    public UpdatePreparedDBOperation initInsertOutputCollectionMember(OutputCollectionMemberInfo info)
        throws TransformerException {

        // Load DB Operations
        if (m_insertOutputCollectionMember == null)
            m_insertOutputCollectionMember =
                (UpdatePreparedDBOperation) super.getDBOperation(
                    "transformer.InsertOutputCollectionMember");

        // When the info carries the null UUID, a new identifier is generated; it is bound into the
        // statement only and not written back to info.
        Identifier id = info.getIdentifier();
        if (Identifier.isNullUuid(id)) {
            id = m_cs.generateIdentifier();
        }

        // Parameters are bound by the shared column constants, so the insert SQL must take its
        // twelve placeholders in that order.
        m_insertOutputCollectionMember.setString(m_CONTAINER_UUID, id.toString());
        Identifier collId = info.getCollectionId();
        m_insertOutputCollectionMember.setString(m_COLLECTION_UUID, collId.toString());
        m_insertOutputCollectionMember.setString(m_FILE_NAME, info.getFileName());
        m_insertOutputCollectionMember.setString(m_METATYPE_UUID, info.getMetaTypeId().toString());
        // Booleans are stored as ints through StorageUtil.booleanToint; readers convert them back
        // with intToboolean.
        m_insertOutputCollectionMember.setInt(m_PRIMARY_FILE, StorageUtil.booleanToint(info.getIsPrimary()));
        m_insertOutputCollectionMember.setString(m_FILE_URL, info.getFileSystemURL());
        m_insertOutputCollectionMember.setInt(m_FILE_SIZE, info.getFileSize());
        m_insertOutputCollectionMember.setInt(m_HAS_ATTR, StorageUtil.booleanToint(info.getHasUserAttributes()));
        m_insertOutputCollectionMember.setInt(m_ISZIPPED, StorageUtil.booleanToint(info.getIsZipped()));
        m_insertOutputCollectionMember.setInt(m_MARK_DELETED, StorageUtil.booleanToint(info.getMarkDeleted()));
        m_insertOutputCollectionMember.setInt(m_SECURE_MODE, StorageUtil.booleanToint(info.getSecureMode()));
        m_insertOutputCollectionMember.setString(m_NAME, info.getName());
        // The operation is returned bound but not run; per the method's contract the caller runs
        // it inside its own transaction. Because it is the shared field, any later insert call
        // rebinds it.
        return m_insertOutputCollectionMember;
    }

    /**
     * Insert an output collection member information into the database.
     *
     * @param trans when a DBTransaction if not given a new one is created and started in this method.
     * @param info  Metadata for the output collection member to be stored.
     */
    public void insertOutputCollectionMember(DBTransaction trans, OutputCollectionMemberInfo info)
        throws TransformerException {

        // Records whether this method opened the transaction itself; only then does it commit,
        // roll back and return it.
        boolean ownTrans = false;
        // Load DB Operations
        if (m_insertOutputCollectionMember == null)
            m_insertOutputCollectionMember =
                (UpdatePreparedDBOperation) super.getDBOperation(
                    "transformer.InsertOutputCollectionMember");

        try {
            if (trans == null) {
                // The transaction is borrowed from the base storage and must be given back with
                // returnTransaction, which the finally block does.
                trans = super.getTransaction(false);
                ownTrans = true;
            }
            Identifier id;
            // The same rule as in initInsertOutputCollectionMember applies: the null UUID is
            // replaced by a freshly generated identifier, and the info object itself is left
            // unchanged.
            if (Identifier.isNullUuid(info.getIdentifier())) {
                id = m_cs.generateIdentifier();
            }
            else {
                id = info.getIdentifier();
            }

            m_insertOutputCollectionMember.setString(m_CONTAINER_UUID,
				id.toString());
            // The collection identifier gets no replacement and its string form is bound as it is,
            // so the member is tied to whatever collection id the info holds.
            Identifier collId = info.getCollectionId();
			if (Identifier.isNullUuid(collId)) {
			}
			m_insertOutputCollectionMember.setString(m_COLLECTION_UUID,
				collId.toString());
            m_insertOutputCollectionMember.setString(m_FILE_NAME, info.getFileName());
            m_insertOutputCollectionMember.setString(m_METATYPE_UUID, info.getMetaTypeId().toString());
            m_insertOutputCollectionMember.setInt(m_PRIMARY_FILE, StorageUtil.booleanToint(info.getIsPrimary()));
            m_insertOutputCollectionMember.setString(m_FILE_URL, info.getFileSystemURL());
            m_insertOutputCollectionMember.setInt(m_FILE_SIZE, info.getFileSize());
            m_insertOutputCollectionMember.setInt(m_HAS_ATTR, StorageUtil.booleanToint(info.getHasUserAttributes()));
            m_insertOutputCollectionMember.setInt(m_ISZIPPED, StorageUtil.booleanToint(info.getIsZipped()));
            m_insertOutputCollectionMember.setInt(m_MARK_DELETED, StorageUtil.booleanToint(info.getMarkDeleted()));
            m_insertOutputCollectionMember.setInt(m_SECURE_MODE, StorageUtil.booleanToint(info.getSecureMode()));
            m_insertOutputCollectionMember.setString(m_NAME, info.getName());
            // The row is written under the given transaction; a transaction passed in by the
            // caller stays uncommitted here and is the caller's to commit.
            super.update(m_insertOutputCollectionMember, trans);

            if (ownTrans) {
                trans.commit();
            }
        }
        catch (SQLException ex) {
            // The SQL error is logged first, and a borrowed transaction is rolled back. A failed
            // rollback is logged as well. Either way the caller gets a generic storing
            // DatabaseException that does not chain the SQLException.
            Persistent.handleSQLError(trans.getDBConnection(), ex, "insertOutputCollectionMember", log);
            try {
                if (ownTrans) {
                    trans.rollback();
                }
            }
            catch (SQLException ex1) {
                Persistent.handleSQLError(trans.getDBConnection(), ex1, "insertOutputCollectionMember", log);
            }
            throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_STORING_GENERIC,
				new Object[] {
				"output collection member"}
				);
        }
        finally {
            // Runs on success and on failure, so a borrowed transaction is always handed back to
            // the base storage.
            if (ownTrans) {
                super.returnTransaction(trans);
            }
        }
    }
 
    /* Gets the MiniDataContainer for the given identifier
     */
    public MiniDataContainer getMember(String id)
			throws TransformerException
		{
			// Passing a null connection makes the two-argument overload borrow and return a
			// connection of its own.
			return getMember(id, (DBConnection)null);
	}

    /**
     * Builds a read-only view of one member: it loads the row, fetches the owning collection and
     * the member's metatype, and loads user attributes when needed. It enforces secure access by
     * throwing, then wraps the result in a MiniDataContainer holding one version.
     */
    public MiniDataContainer getMember(String id,DBConnection connection)
        throws TransformerException {
			
        boolean ownConnection = false;
		MetaType mtvo = null;
		// The publisher rating stays 0 unless the owning container is a BaseCollection.
		int pubrating = 0;
        try {
			if(connection == null) {
				connection = Persistent.getDBConnection(m_cs);
				ownConnection = true;
			}
            // The same connection is passed on, so the lookup does not borrow a second one; a
            // missing row gives null straight away.
            OutputCollectionMemberInfo memberInfo = populate(id, connection);
			if(memberInfo == null)
				return null;
			GetContainerCommand gcc = new GetContainerCommand(memberInfo.getCollectionId().toString());
			// The collection is fetched through GetContainerCommand rather than this storage, and
			// its description, group, expiration, owner, folder and flags become the member's own.
			ControlledContainer cont = (ControlledContainer)gcc.execute(m_cs);
			if(cont instanceof BaseCollection)
				pubrating = ((BaseCollection)cont).getPublisherRating();
			mtvo = this.getMetaType(connection, memberInfo.getMetaTypeId());
	
			DataContainer dc = new DataContainer(memberInfo.getName(),
				cont.getDescription(), cont.getGroup(),cont.getExpiration(), cont.getOwner(),	
				mtvo, null, cont.getParentFolder(),cont.isBrowsable(),
				cont.getAutoDelete(),
				cont.getCascadeDelete());
			dc.setInlined(false);
			dc.setAccessControlId(cont.getAccessID());
			dc.setIdentifier(memberInfo.getIdentifier());
			dc.setDeleted(memberInfo.getMarkDeleted());
			dc.setSecureMode(memberInfo.getSecureMode());
			// Attributes are loaded in secure mode even when the has-attributes flag is off,
			// because canAccessSecureMember reads them and treats a missing attribute as no
			// access.
			if(memberInfo.getHasUserAttributes() || memberInfo.getSecureMode()) {
				OutputMemberAttributeStorage oms = new OutputMemberAttributeStorage(m_cs);
                // Wraps the existing connection with its current auto-commit setting so the
                // attribute read uses the same connection and does not open a new one.
                DBTransaction tran = new DBTransaction(connection, connection.getAutoCommit());
				UserAttribute ua = oms.get(memberInfo.getIdentifier(), tran);
				dc.setUserAttribute(ua);
			}
			/* This will throw an exception if it can't be accessed */
			canAccessSecureMember(dc, true);
			// Every member gets a single version numbered 1. Dates and expiration come from the
			// collection; size and file name come from the member row.
			MiniDataContainerVersion dcv = new MiniDataContainerVersion(new Version(1, "1"), cont.getDateCreated(),
				cont.getLastModifiedDate(), cont.getExpiration(), pubrating, memberInfo.getFileSize(),
				memberInfo.getFileName());
			dcv.setPrimaryFile(memberInfo.getIsPrimary());
			dcv.setJFGenerated(true);
			dcv.setVersionable(dc);
			dc.addContainerVersion(dcv);
			dc.getVersions();
			MiniDataContainer mdc = new MiniDataContainer(dc);
			mdc.addMiniContainerVersion(dcv);
            return mdc;
        } catch (SQLException ex) {
            Persistent.handleSQLError(connection, ex, "getMember", log);
            return null;
        } finally {
            // Only a connection borrowed in this method is returned; a caller's connection stays
            // open.
            if (ownConnection) {
                Persistent.returnConnection(connection);
            }
        }        
    }
	
    /**
     * Populate a OutputCollectionMemberInfo from the database, given an ObjectId.
     *
     * @param cid The ObjectId by which the OutputCollectionMemberInfo is identified.
     * @param conn DB connection to be used for this get.
     * @return OutputCollectionMemberInfo or NULL if non was found.
     */
    synchronized OutputCollectionMemberInfo populate(String cid, DBConnection conn)
        throws TransformerException {

        OutputCollectionMemberInfo result = null;
        DBPreparedStatement stmt = null;
        ResultSet sqlResult = null;
        // Despite its name, this flag tracks whether the connection was borrowed here and so must
        // be returned in the finally block.
        boolean localTransaction = false;

		if (conn == null) {
			conn = Persistent.getDBConnection(m_cs);
			localTransaction = true;
		}

        try {

            // A new statement is prepared from the SQL constant on this connection rather than
            // using a shared operation, so each call has its own parameters and result set.
            stmt = conn.createPreparedStatement(SQLStatements.m_FETCH_OUTPUT_COLLECTION_MEMBER);
			stmt.setStringParameter(1, cid);

            sqlResult = stmt.execute();
            // Only the first row is mapped; when there is no row the result stays null, which
            // callers treat as "not found".
            if (sqlResult != null && sqlResult.next()) {
                Identifier tempId = new Identifier(sqlResult.getString(1));
                Identifier collectionId = Identifier.createIdentifier(sqlResult.getString(2));
                String fn = sqlResult.getString(3);
                Identifier typeId = Identifier.createIdentifier(sqlResult.getString(4));
                // Integer flags are turned back into booleans with StorageUtil.intToboolean,
                // mirroring booleanToint on insert.
                boolean isPrimary = StorageUtil.intToboolean(sqlResult.getInt(5));
                String fileSystemURL = sqlResult.getString(6);
                int fileSize = sqlResult.getInt(7);
                boolean hasUserAttributes = StorageUtil.intToboolean(sqlResult.getInt(8));
                boolean isZipped = StorageUtil.intToboolean(sqlResult.getInt(9));
                boolean markDeleted = StorageUtil.intToboolean(sqlResult.getInt(10));
                boolean securemode = StorageUtil.intToboolean(sqlResult.getInt(11));
				String name = sqlResult.getString(12);
                // The constructor takes only the identifiers, file name and type; every other
                // column is applied through setters.
                result = new OutputCollectionMemberInfo(tempId,
                                                        collectionId,
                                                        fn,
                                                        typeId
                                            );
                result.setIsPrimary(isPrimary);
                result.setFileSystemURL(fileSystemURL);
                result.setFileSize(fileSize);
                result.setHasUserAttributes(hasUserAttributes);
                result.setInZipfile(isZipped);
				result.setMarkDeleted(markDeleted);
                result.setSecureMode(securemode);
                result.setName(name);

            }
        }
        catch (SQLException ex) {
            // The error is logged under the tag "get" and rethrown wrapped; the finally block
            // still closes the statement and releases the connection.
            Persistent.handleSQLError(conn, ex, "get", log);
            throw new TransformerException(ex);
        }
        finally {
            // A failure while closing the statement is swallowed so that it cannot hide the result
            // or the original exception; the result set is closed next.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (SQLException ex) {;}
            DBPreparedStatement.close(sqlResult);
            if (localTransaction) {
                Persistent.returnConnection(conn);
            }
        }
        return result;
    }

    /**
     * Populate a OutputCollectionMemberInfo from the database, given the member name.
     *
     * @param memberName The name by which the OutputCollectionMemberInfo is identified.
     * @param secondName not used.
     * @param thirdName not used.
     * @param conn DB connection to be used for this get.
     * @return OutputCollectionMemberInfo or NULL if non was found.
     */
    synchronized OutputCollectionMemberInfo populate(String memberName, String secondName, String thirdName, 
                                                     DBConnection conn) throws TransformerException {

        OutputCollectionMemberInfo result = null;
        DBPreparedStatement stmt = null;
        ResultSet sqlResult = null;
        boolean localTransaction = false;

		if (conn == null) {
			conn = Persistent.getDBConnection(m_cs);
			localTransaction = true;
		}

        try {

            // The lookup is by member name alone; secondName and thirdName are never read.
            stmt = conn.createPreparedStatement(SQLStatements.m_FETCH_OUTPUT_COLLECTION_MEMBER_BY_NAME_ONLY);
			stmt.setStringParameter(1, memberName);

            sqlResult = stmt.execute();
            if (sqlResult != null && sqlResult.next()) {
                Identifier tempId = new Identifier(sqlResult.getString(1));
                Identifier collectionId = Identifier.createIdentifier(sqlResult.getString(2));
                String fn = sqlResult.getString(3);
                Identifier typeId = Identifier.createIdentifier(sqlResult.getString(4));
                boolean isPrimary = StorageUtil.intToboolean(sqlResult.getInt(5));
                String fileSystemURL = sqlResult.getString(6);
                int fileSize = sqlResult.getInt(7);
                boolean hasUserAttributes = StorageUtil.intToboolean(sqlResult.getInt(8));
                boolean isZipped = StorageUtil.intToboolean(sqlResult.getInt(9));
                boolean markDeleted = StorageUtil.intToboolean(sqlResult.getInt(10));
                boolean securemode = StorageUtil.intToboolean(sqlResult.getInt(11));
                // After the first row is read, a second row means the name is ambiguous. That
                // TransformerException is not an SQLException, so it passes the catch and reaches
                // the caller after cleanup.
                if (sqlResult.next()) {
					log.warn("More than 1 output member with the name: " + memberName);
					throw new TransformerException("More than 1 output member with the name: " + memberName);
				}

                result = new OutputCollectionMemberInfo(tempId,
                                                        collectionId,
                                                        fn,
                                                        typeId
                                            );
                result.setIsPrimary(isPrimary);
                result.setFileSystemURL(fileSystemURL);
                result.setFileSize(fileSize);
                result.setHasUserAttributes(hasUserAttributes);
                result.setInZipfile(isZipped);
				result.setMarkDeleted(markDeleted);
                result.setSecureMode(securemode);
                // The name comes from the argument rather than from a column, and this query's
                // twelfth column is never read.
                result.setName(memberName);

            }
        }
        catch (SQLException ex) {
            Persistent.handleSQLError(conn, ex, "get", log);
            throw new TransformerException(ex);
        }
        finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (SQLException ex) {;}
            DBPreparedStatement.close(sqlResult);
            if (localTransaction) {
                Persistent.returnConnection(conn);
            }
        }
        return result;
    }

    /**
     * Implements the construction method of the JDBCConstructor interface.
     */
	public Object construct(ResultSet sqlResult, DBTransaction transaction)
        throws TransformerException {

        // Callback for the base storage's get: one OutputCollectionMemberInfo is appended for each
        // row, in result order.
        ResultVector vec = new ResultVector();
        OutputCollectionMemberInfo result = null;

		try {
			// The body reads a row before calling next, so the cursor must already be on the first
			// row. For example, a three-row result runs the body three times and returns a vector
			// of size 3.
			do {
				Identifier tempId = new Identifier(sqlResult.getString(m_CONTAINER_UUID));
				Identifier collectionId = Identifier.createIdentifier(sqlResult.getString(m_COLLECTION_UUID));
				String fn = sqlResult.getString(m_FILE_NAME);
				Identifier typeId = Identifier.createIdentifier(sqlResult.getString(m_METATYPE_UUID));
				boolean isPrimary = StorageUtil.intToboolean(sqlResult.getInt(m_PRIMARY_FILE));
				// The read order differs from the column order, but each read uses its named
				// index, so the mapping still matches the insert.
				boolean securemode = StorageUtil.intToboolean(sqlResult.getInt(m_SECURE_MODE));
				String fileSystemURL = sqlResult.getString(m_FILE_URL);
				int fileSize = sqlResult.getInt(m_FILE_SIZE);
				boolean hasUserAttributes = StorageUtil.intToboolean(sqlResult.getInt(m_HAS_ATTR));
				boolean isZipped = StorageUtil.intToboolean(sqlResult.getInt(m_ISZIPPED));
				boolean markDeleted = StorageUtil.intToboolean(sqlResult.getInt(m_MARK_DELETED));
				String name = sqlResult.getString(m_NAME);

				result = new OutputCollectionMemberInfo(tempId,
														collectionId,
														fn,
														typeId
											);
				result.setIsPrimary(isPrimary);
				result.setFileSystemURL(fileSystemURL);
				result.setFileSize(fileSize);
				result.setHasUserAttributes(hasUserAttributes);
				result.setInZipfile(isZipped);
				result.setMarkDeleted(markDeleted);
                result.setSecureMode(securemode);
                result.setName(name);
				vec.addElement(result);
			} while (sqlResult.next());
		}
		catch(SQLException ex) {
            // The SQL error is reported with this class name, the method name and the driver's
            // message, and is not chained as a cause.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
				new Object[] {
				"OutputCollectionMemberInfoStorage",
				"construct",
				ex.getMessage(),
				""
				});
		}
		return vec;
	}
	
	/**
	 * this method is the delete method for the OutmemberStore
	 * @param dbTran
	 * @param id
	 * @throws TransformerException
	 */
	void deleteMembers(
		DBTransaction dbTran,
		Identifier id
		) throws TransformerException {
		
		// The transaction is borrowed before the try block, so the finally block can return it on
		// every path.
		boolean ownTran = false;
		if (dbTran == null) {
			dbTran = super.getTransaction(false);
			ownTran = true;
		}

		try {
			if(Identifier.isNullUuid(id)) {
			}
			String strId = id.toString();
			// need to delete any data on the file system
			ResultVector members = getMembersInfo(dbTran, id, false);
			// A null vector counts as zero members; the file loop is then skipped, but the delete
			// of the rows still runs.
			int size = 0;
			if (members != null)
				size = members.size();
			OutputCollectionMemberInfo outMember;
			// A single attribute storage serves every member in the loop and works under the same
			// transaction as the member delete.
			OutputMemberAttributeStorage oms = new OutputMemberAttributeStorage(m_cs);

			String fgfileSysURL;
			// zipped files may be shared by several members; they are only deleted
			// once no remaining member references them
			Collection deletedFiles = new ArrayList();

			try {
				for (int i=0; i<size; i++) {
					outMember = (OutputCollectionMemberInfo)members.elementAt(i);
					// Attribute rows are removed under the same transaction before the member rows
					// are deleted.
					if(outMember.getHasUserAttributes())
						oms.delete(dbTran, outMember.getIdentifier());
					// An unzipped member owns its file, which is deleted at once. Zipped paths are
					// collected once each; for example, three members inside a.zip add one entry.
					fgfileSysURL = outMember.getFileSystemURL();
					if(!outMember.getIsZipped() )
						deleteData(m_cs, fgfileSysURL);
					else if (!deletedFiles.contains(fgfileSysURL))
						deletedFiles.add(fgfileSysURL);					
				}
			} catch (SQLException e) {
				log.error(e.getMessage());
				throw new TransformerException(e);
			}

			// Reloaded if it was cleared; its one parameter is the collection identifier, so a
			// single update removes every member row of that collection.
			if(m_deleteOutputCollectionMembers == null)
				m_deleteOutputCollectionMembers = (UpdatePreparedDBOperation) super.getDBOperation("transformer.DeleteOutputCollectionMembers");
			m_deleteOutputCollectionMembers.setString(1, strId);
			super.update(m_deleteOutputCollectionMembers, dbTran);

			// Only a transaction borrowed here is committed; a caller's transaction is left for
			// the caller to commit.
			if (ownTran) {
				dbTran.commit();
				
			}
			// The orphan check runs on the same connection after the rows are deleted, so archives
			// used only by this collection count zero; archives that other rows still reference
			// are kept.
			deleteOrphanedData(dbTran.getDBConnection(), deletedFiles);
		} catch (SQLException ex) {
			// The error is logged and a borrowed transaction rolled back; the caller then gets a
			// generic delete error naming "OutputCollection".
			Persistent.handleSQLError(dbTran.getDBConnection(), ex, "delete", log);
			try {
				if (ownTran) {
					dbTran.rollback();
				}
			} catch (SQLException ex1) {
				Persistent.handleSQLError(dbTran.getDBConnection(), ex1, "delete", log);
			}
			throw new TransformerException("ErrorMessages",ErrorMessages.m_GENERIC_DELETE_ERROR, new String[]{"OutputCollection"});
		} finally {
			if (ownTran) {
				super.returnTransaction(dbTran);
			}
		}
	}
		
    /**
     * Get a vector of OutputCollectionMemberInfo from the database.
     *
     * @param dbTran - database transaction
     * @param id  The identifier of the collection to which the OutputCollectionMemberInfo is a part
     * @param primariesOnly if <code>true</code>, only the primary members are returned
     * @return ResultVector
     */
	ResultVector getMembersInfo(
        DBTransaction dbTran, Identifier id, boolean primariesOnly) throws TransformerException {

        // With no transaction given, a read-only one is borrowed and returned in the finally
        // block, even on the return paths inside try.
        boolean ownTran = false;
        if (dbTran == null) {
            dbTran = super.getReadOnlyTransaction();
            ownTran = true;
        }
			
		// The collection identifier is the only parameter of both queries.
		String strId = id.toString();
		
		try {
            // Picks the primary-only query or the query for all members. Both are run by the base
            // get, which calls construct on this object to map the rows into a ResultVector.
            if(primariesOnly) {
				m_getOutputCollectionPrimaryMembers.setString(1, strId);
				return (ResultVector)super.get(m_getOutputCollectionPrimaryMembers,
											   this,
											   dbTran).getResult();
			}
			else {
				m_getOutputCollectionMembers.setString(1, strId);
				return (ResultVector)super.get(m_getOutputCollectionMembers,
											   this,
											   dbTran).getResult();
			}
        }
        catch (SQLException ex) {
            // The error is logged through the common services and rethrown as a DatabaseException
            // carrying the driver's message.
            m_cs.log(ex);
            throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_DATABASE_MSG,
				new Object[] {
				"OutputCollectionMembersInfoStorage "+ex.getMessage()});
        }
        finally {
            if (ownTran) {
                super.returnTransaction(dbTran);
            }
        }
    }
		
	/**
	 * Same as getMembers(dbConn, cont, true): a connection is required and gets wrapped in a
	 * transaction with its current auto-commit setting.
	 */
	public ContainerVersion[] getPrimaryMembers(
		DBConnection dbConn,
		ControlledContainer cont
	) throws TransformerException {
	
		// Unlike most methods here, a null connection is refused with DBConnectionException rather
		// than replaced by a borrowed one.
		if(dbConn == null)
			throw new DBConnectionException("ErrorMessages",
				ErrorMessages.m_NO_DBCONNECTION,
				new Object[0]);
			
		boolean ownTransaction = false;
		DBTransaction dbTran = null;
		try {
			dbTran = new DBTransaction(dbConn, dbConn.getAutoCommit());
			// The flag is set only after the wrapper exists, so returnTransaction never receives
			// null.
			ownTransaction = true;
			ResultVector members = getMembersInfo(dbTran, cont.getIdentifier(), true);
			if (members == null)
				return null;
			return getMembers(cont, members, dbTran);
		}
		catch (SQLException ex) {
			// SQL errors are logged and give null, so callers must handle null as well as an empty
			// array.
			Persistent.handleSQLError(dbConn, ex, "getMembers", log);
			return null;
		} finally {
            if (ownTransaction) {
                super.returnTransaction(dbTran);
            }
        }
	}

	/**
	 * Public form of the member listing that lets the caller choose primary members or all
	 * members; the connection rules match getPrimaryMembers.
	 */
	public ContainerVersion[] getMembers(
        DBConnection dbConn,
        ControlledContainer cont,
        boolean primariesOnly
    ) throws TransformerException {

		if(dbConn == null)
			throw new DBConnectionException("ErrorMessages",
				ErrorMessages.m_NO_DBCONNECTION,
				new Object[0]);
			
		boolean ownTransaction = false;
		DBTransaction dbTran = null;
		try {
			dbTran = new DBTransaction(dbConn, dbConn.getAutoCommit());
			ownTransaction = true;
			ResultVector members = getMembersInfo(dbTran, cont.getIdentifier(), primariesOnly);
			if (members == null)
				return null;
			return getMembers(cont, members, dbTran);
		}
		catch (SQLException ex) {
			Persistent.handleSQLError(dbConn, ex, "getMembers", log);
			return null;
		} finally {
            if (ownTransaction) {
                super.returnTransaction(dbTran);
            }
        }
	}
	
	/**
	 * Turns member rows into single-version container views that inherit the collection's
	 * descriptive fields. Secure members the current user may not read are left out silently
	 * rather than raising an error.
	 */
	ContainerVersion[] getMembers(
		ControlledContainer cont,
		ResultVector members, 
		DBTransaction dbTran)
			throws TransformerException
	{
		Vector mdcs = new Vector();
		int pubrating = 0;
		// The rating is read once and shared by every version built below; it stays 0 for
		// containers that are not a BaseCollection.
		if(cont instanceof BaseCollection)
			pubrating = ((BaseCollection)cont).getPublisherRating();
		MetaType mtvo = null;
		// A null vector gives null, before any metatype lookups happen.
		if(members == null)
			return null;
		
		int size = members.size();
		OutputCollectionMemberInfo memberInfo;
		for(int x = 0; x < size; x++) {
			memberInfo = (OutputCollectionMemberInfo)members.elementAt(x);
			// The metatype is loaded for each member in turn; a null or unknown type id throws and
			// aborts the whole listing.
			mtvo = getMetaType(dbTran.getDBConnection(), memberInfo.getMetaTypeId());

			DataContainer dc = new DataContainer(memberInfo.getName(),
				cont.getDescription(), cont.getGroup(),cont.getExpiration(), cont.getOwner(),	
				mtvo, null, cont.getParentFolder(),cont.isBrowsable(),
				cont.getAutoDelete(),
				cont.getCascadeDelete());
			dc.setInlined(false);
			dc.setAccessControlId(cont.getAccessID());
			dc.setIdentifier(memberInfo.getIdentifier());
			dc.setSecureMode(memberInfo.getSecureMode());
			dc.setDeleted(memberInfo.getMarkDeleted());
			try {
				// Attributes are loaded for secure members too, because the access check below
				// needs them.
				if(memberInfo.getHasUserAttributes() || memberInfo.getSecureMode()) {
					OutputMemberAttributeStorage oms = new OutputMemberAttributeStorage(m_cs);
					UserAttribute ua = oms.get(memberInfo.getIdentifier(), dbTran);
					dc.setUserAttribute(ua);
				}
			} catch (SQLException e) {
				log.error(e.getMessage());
				throw new TransformerException(e);
			}
			// Passing false makes the check return false instead of throwing, so denied members
			// are simply skipped.
			if(!canAccessSecureMember(dc, false))
				continue;	// no access, drop it and move on to next one.
           	MiniDataContainerVersion mdcv = new MiniDataContainerVersion(new Version(1, "1"), cont.getDateCreated(),
           		cont.getLastModifiedDate(), cont.getExpiration(), pubrating, memberInfo.getFileSize(),
           		memberInfo.getFileName());
			mdcv.setPrimaryFile(memberInfo.getIsPrimary());
			mdcv.setJFGenerated(true);
			mdcv.setVersionable(dc);
			dc.addContainerVersion(mdcv);
			dc.getVersions();
           	MiniDataContainer mdc = new MiniDataContainer(dc);
           	mdc.addMiniContainerVersion(mdcv);
           	mdcs.addElement(mdc);
		}
		// Each view holds exactly one version, and its first version is taken. For example, five
		// members with two denied give an array of length 3.
		ContainerVersion[] mcv = new ContainerVersion[mdcs.size()];
		for(int i = 0; i < mdcs.size(); i++) {
			MiniVersionedContainer dc = (MiniVersionedContainer)mdcs.elementAt(i);
			mcv[i] = (MiniContainerVersion)dc.getContainerVersion(dc.getVersions()[0]);
		}		
		return mcv;
    }
		
	/**
	 * Moves rather than copies the file, so the source is gone afterwards; a null file is reported
	 * as an IOException.
	 */
	void storeDataFile(File file, String path) throws IOException {
		if(file == null)
			throw new IOException("No data to write");
		SimpleUtility.moveFile(file, path, Debug.DEBUG_FLAG);
	}

    
    /**
     * The path from FileSystemURL gets the suffix ".1", matching version 1 given to every member
     * view; a full path P becomes "P.1".
     */
    String createRelativeFileSystemURL(Identifier collectionID, Identifier containerID)
    	throws TransformerException
    {
		String fs = null;
		FileSystemURL fgfs = new FileSystemURL(collectionID, containerID);
		fs = fgfs.getDataContainerFullPathName(m_cs);
		fs += ".1";	// version number
		return fs;
    }

	public void storeData(Identifier collectionId, Identifier containerId, File data)
		throws TransformerException 
	{
		// The relative path is made absolute under the home directory's root folder before the
		// file is moved there.
		String fgfileSysURL = getFileSystemURL(m_cs, createRelativeFileSystemURL(collectionId, containerId));
		try {
			storeDataFile(data, fgfileSysURL);
		}
		catch(IOException e) {
			// The IOException is logged and rethrown wrapped in a TransformerException.
			log.error(e.getMessage());
			throw new TransformerException(e);
		}
	}
	
	/**
	 * Every exception is logged and swallowed, so a failed file delete never aborts the caller,
	 * including the loop in deleteMembers.
	 */
	public void deleteData(CommonServices cs, String relativeFileName) {
		try{
			String fullFileName = getFileSystemURL(cs,relativeFileName);
			SimpleUtility.deleteFile(new File(fullFileName), "OutputCollectionMemberinfoStorage.deleteData");
		} catch(Exception e) {
			cs.logAlways("OutputCollectionMemberinfoStorage.deleteData-Could not delete file");
			cs.log(e);
		}
	}
	
	/**
	 * For each collected path it counts the members that still reference the path and deletes the
	 * file only when the count is 0. For example, an archive still used by two rows counts 2 and
	 * is kept. Errors on one file are logged and the next file is tried; nothing is thrown.
	 */
	private void deleteOrphanedData(DBConnection pConn, Collection pDeletedFiles) {
		DBPreparedStatement stmt = null;
		ResultSet rs = null;
		boolean localTransaction = false;
		try {
			if (pConn == null) {
				pConn = Persistent.getDBConnection(m_cs);
				localTransaction = true;
			}
			// One statement is prepared and reused for every path, with only its parameter
			// rebound.
			stmt = pConn.createPreparedStatement(m_countOutputCollectionMembers.getSQL());
			Iterator files = pDeletedFiles.iterator();
			while (files.hasNext()) {
				String file = (String)files.next();
				try {
					stmt.setStringParameter(1,file);
					rs = stmt.execute();
					// When the count query returns no row, the file is kept.
					if (rs.next() && rs.getLong(1)==0) {
						log.debug("Delete " + file);
						deleteData(m_cs, file);
					}
					rs.close();
				} catch (Exception e) {
					log.error("An error occured while deleting file: "+ file,
							e);
				}
			}
		} catch (Exception e) {
			log.error("An error occured while deleting data files.",e);
		} finally {
			try {
				if (stmt != null)
					stmt.close();
				if (localTransaction)
					Persistent.returnConnection(pConn);
			} catch (Exception e) {
				log.error("An error occured while releasing DB objects.",e);
			}
		}
	}

	
	/**
	 * Concatenates the home directory, a separator, "root" and the relative name with nothing in
	 * between, so the relative name must start with a separator. For example, home "/srv" with
	 * "/c/d.1" gives "/srv/root/c/d.1". Null input gives null.
	 */
	static String getFileSystemURL(CommonServices cs, String relativeFileName)
	{
    	if(relativeFileName == null)
    		return null;
		String rootdir = cs.getConfig().getHomeDirectory();
		String fs = rootdir+File.separator+"root";
		fs += relativeFileName;
		return fs;
	  }

	/**
      * get a meta type from the meta types table given its identifier
      * METATYPE
      */
    private MetaType getMetaType(DBConnection dbConn, Identifier id)
    	throws TransformerException
    {
		// A null type identifier fails before any connection is borrowed.
		if(Identifier.isNullUuid(id)) {
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_METATYPE_LOAD_FAILED,
				new Object[] {
				OutputCollectionMemberInfoStorage.class.getName(),
				"getMetaType"});
		}
		boolean ownConnection = false;
		if(dbConn == null) {
			dbConn = Persistent.getDBConnection(m_cs);
			ownConnection = true;
		}

		MetaType vo = null;
		// A missing metatype or one without an identifier raises the same load-failed error as a
		// null id.
		vo = MetaType.get(m_cs, dbConn, id);
		if(vo == null ||null == vo.getIdentifier())
		{
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_METATYPE_LOAD_FAILED,
				new Object[] {
				OutputCollectionMemberInfoStorage.class.getName(),
				"getMetaType"});
		}
		if(ownConnection)
			Persistent.returnConnection(dbConn);
		return vo;
	}

	/**
	 * Method getDataContainer.
	 * @param memberInfo
	 * @return DataContainer
	 */
	public DataContainer getDataContainer(OutputCollectionMemberInfo memberInfo) throws TransformerException {
		// A null connection makes the overload below borrow one and return it.
		return getDataContainer(null, memberInfo);
	}

	/**
	 * Method getDataContainer.
	 * @param dbConn
	 * @param memberInfo
	 * @return DataContainer
	 */
	public DataContainer getDataContainer(DBConnection dbConn,
			OutputCollectionMemberInfo memberInfo) throws TransformerException 
    {
		// Builds a full DataContainer rather than a mini view: its version carries the file system
		// URL and the zipped flag, so callers can find the stored data.
		MetaType mtvo = null;
		int pubrating = 0;
        boolean ownConnection = false;        
        try {
        	if(dbConn == null) {
				dbConn = Persistent.getDBConnection(m_cs);
				ownConnection = true;
           	}
            // A null member gives null; the connection borrowed above is still returned by the
            // finally block.
            if(memberInfo == null)
				return null;
			GetContainerCommand gcc = new GetContainerCommand(memberInfo.getCollectionId().toString());
			ControlledContainer cont = (ControlledContainer)gcc.execute(m_cs);
			if(cont instanceof BaseCollection)
				pubrating = ((BaseCollection)cont).getPublisherRating();
			mtvo = getMetaType(dbConn, memberInfo.getMetaTypeId());
            DataContainer dc = new DataContainer(memberInfo.getName(),
                cont.getDescription(), cont.getGroup(),cont.getExpiration(), cont.getOwner(),	
                mtvo, null, cont.getParentFolder(),cont.isBrowsable(),
                cont.getAutoDelete(),
                cont.getCascadeDelete());
            dc.setInlined(false);
            dc.setAccessControlId(cont.getAccessID());
            dc.setIdentifier(memberInfo.getIdentifier());
			dc.setDeleted(memberInfo.getMarkDeleted());
            dc.setSecureMode(memberInfo.getSecureMode());
            // Attributes are loaded in secure mode too, because the access check below needs them;
            // a denied member causes an AuthorizationException.
            if(memberInfo.getHasUserAttributes() || memberInfo.getSecureMode()) {
				OutputMemberAttributeStorage oms = new OutputMemberAttributeStorage(m_cs);
                DBTransaction tran = new DBTransaction(dbConn, dbConn.getAutoCommit());
				UserAttribute ua = oms.get(memberInfo.getIdentifier(), tran);
				dc.setUserAttribute(ua);
           	}
			 /* This will throw an exception if it can't be accessed */
            canAccessSecureMember(dc, true);
           	DataContainerVersion dcv = new DataContainerVersion(new Version(1, "1"), cont.getDateCreated(),
           		cont.getLastModifiedDate(), cont.getExpiration(), pubrating, 
           		memberInfo.getFileName(), memberInfo.getFileSize(),false,
           		memberInfo.getFileSystemURL());
			// Marks whether the data sits inside a shared archive rather than in its own file.
			dcv.setInZipfile(memberInfo.getIsZipped());
			dcv.setPrimaryFile(memberInfo.getIsPrimary());
			dcv.setVersionable(dc);
			dc.addContainerVersion(dcv);
			return dc;
        } catch (SQLException e) {
            log.error(e.getMessage());
        	return null;
        } finally {
			if(ownConnection)
				Persistent.returnConnection(dbConn);
        }
	}

	/**
	 * Method getDataContainer.
	 * @param id
	 * @param dbConn
	 * @return DataContainer
	 */
	public DataContainer getDataContainer(String id, DBConnection dbConn) throws TransformerException {
        boolean ownConnection = false;
        try {
        	if(dbConn == null) {
				dbConn = Persistent.getDBConnection(m_cs);
				ownConnection = true;
           	}
            // Loads by identifier on the same connection; a missing row yields null from
            // getDataContainer.
            OutputCollectionMemberInfo memberInfo = populate(id, dbConn);
			return getDataContainer(dbConn, memberInfo);
        } finally {
			if(ownConnection)
				Persistent.returnConnection(dbConn);
        }        
	}
	

	/**
	 * Method getDataContainerByName.
	 * @param strOutmember
	 * @param dummyStr2
	 * @param dummyStr3
	 * @param dbConn
	 * @return DataContainer
	 */
	public DataContainer getDataContainerByName(
		String strOutmember, 
		String dummyStr2, 
		String dummyStr3,
		DBConnection dbConn
	) throws TransformerException {
        boolean ownConnection = false;
        try {
        	if(dbConn == null) {
				dbConn = Persistent.getDBConnection(m_cs);
				ownConnection = true;
           	}
            // The lookup is by name alone, and more than one match throws; the two extra strings
            // are passed on but never used.
            OutputCollectionMemberInfo memberInfo = populate(strOutmember, dummyStr2, dummyStr3, dbConn);
			DataContainer dc = getDataContainer(dbConn, memberInfo);
			if(dc == null)
				return null;
			// On top of the secure-mode check made while building, this applies the container's
			// ordinary read permission for the current user.
			if(!dc.canRead(m_cs.getUser())) {
				log.warn(ErrorMessages.m_NO_READ_ACCESS+" : "+dc.getName());
				throw new AuthorizationException(m_cs.getErrorMessage(ErrorMessages.m_NO_READ_ACCESS,
					new Object [] { dc.getName(),
                    "OutputCollectionMemberInfoStorage.getDataContainer"
                    }));
            }
            return dc;
        } finally {
			if(ownConnection)
				Persistent.returnConnection(dbConn);
        }        
	}

	/**
	 * Maps the current row only and does not move the cursor; the column handling matches
	 * construct.
	 */
	OutputCollectionMemberInfo populate(ResultSet sqlResult) throws TransformerException {

        OutputCollectionMemberInfo result = null;
		try {
			Identifier tempId = new Identifier(sqlResult.getString(m_CONTAINER_UUID));
			Identifier collectionId = Identifier.createIdentifier(sqlResult.getString(m_COLLECTION_UUID));
			String fn = sqlResult.getString(m_FILE_NAME);
			Identifier typeId = Identifier.createIdentifier(sqlResult.getString(m_METATYPE_UUID));
			boolean isPrimary = StorageUtil.intToboolean(sqlResult.getInt(m_PRIMARY_FILE));
			String fileSystemURL = sqlResult.getString(m_FILE_URL);
			int fileSize = sqlResult.getInt(m_FILE_SIZE);
			boolean hasUserAttributes = StorageUtil.intToboolean(sqlResult.getInt(m_HAS_ATTR));
			boolean isZipped = StorageUtil.intToboolean(sqlResult.getInt(m_ISZIPPED));
			boolean markDeleted = StorageUtil.intToboolean(sqlResult.getInt(m_MARK_DELETED));
			boolean securemode = StorageUtil.intToboolean(sqlResult.getInt(m_SECURE_MODE));
			String name = sqlResult.getString(m_NAME);
			result = new OutputCollectionMemberInfo(tempId,
																								collectionId,
																								fn,
																								typeId
																			);
			result.setIsPrimary(isPrimary);
			result.setFileSystemURL(fileSystemURL);
			result.setFileSize(fileSize);
			result.setHasUserAttributes(hasUserAttributes);
			result.setInZipfile(isZipped);
			result.setMarkDeleted(markDeleted);
			result.setSecureMode(securemode);
			result.setName(name);

		}
		catch(SQLException ex) {
			// No connection is at hand here, so null is passed to the error handler before the
			// exception is rethrown wrapped.
			Persistent.handleSQLError(null, ex, "populate", log);
			throw new TransformerException(ex);

		}

		return result;
	}
		
	MiniContainer createMiniContainer(OutputCollectionMemberInfo memberInfo, MiniContainer pc)
		throws TransformerException 
	{
		// A null connection lets the overload below borrow one if it needs it.
		return createMiniContainer(memberInfo, pc, null);
	}
		
	/**
	 * Descriptive fields are taken from the given parent view rather than from a collection
	 * lookup. The publisher rating is always 0. Attributes load only when the has-attributes flag
	 * is set, and no secure-access check is made.
	 */
	MiniContainer createMiniContainer(OutputCollectionMemberInfo memberInfo, MiniContainer pc
		, DBConnection dbConn) 
		throws TransformerException 
	{
		MetaType mtvo = null;
		boolean ownConnection = false;
		MiniDataContainer sParent;
		try {
			// A null member gives null before any connection is borrowed.
			if(memberInfo == null)
				return null;
			if(dbConn == null) {
				ownConnection = true;
				dbConn = Persistent.getDBConnection(m_cs);
			}

			mtvo = getMetaType(dbConn, memberInfo.getMetaTypeId());
	        DataContainer dc = new DataContainer(memberInfo.getName(),
	            pc.getDescription(), pc.getGroup(),pc.getExpiration(), pc.getOwner(),	
	            mtvo, null, pc.getParentFolder(),pc.isBrowsable(),
	            pc.getAutoDelete(),
	            pc.getCascadeDelete());
	        dc.setInlined(false);
	        dc.setAccessControlId(pc.getAccessID());
	        dc.setIdentifier(memberInfo.getIdentifier());
	        dc.setSecureMode(memberInfo.getSecureMode());
			dc.setDeleted(memberInfo.getMarkDeleted());
	       	if(memberInfo.getHasUserAttributes())
	        {
	           	OutputMemberAttributeStorage oms = new OutputMemberAttributeStorage(m_cs);
				DBTransaction tran = new DBTransaction(dbConn, dbConn.getAutoCommit());
				UserAttribute ua = oms.get(memberInfo.getIdentifier(), tran);
				dc.setUserAttribute(ua);
	        }
	       	MiniDataContainerVersion dcv = new MiniDataContainerVersion(new Version(1, "1"), pc.getDateCreated(),
	       		pc.getLastModifiedDate(), pc.getExpiration(), 0, memberInfo.getFileSize(), memberInfo.getFileName());
			dcv.setPrimaryFile(memberInfo.getIsPrimary());
			dcv.setJFGenerated(true);
			dcv.setVersionable(dc);
			dc.addContainerVersion(dcv);

	       	sParent = new MiniDataContainer(dc);
	       	sParent.addMiniContainerVersion(dcv);
		} catch (SQLException e) {
			log.error(e.getMessage());
			throw new TransformerException(e);
		} finally {
			if(ownConnection)
				Persistent.returnConnection(dbConn);
		}
		return sParent;
	}
   /**
     * Determines if the current user can access a given component.
     * 
     * @param dc The data container to be checked.
     * @param throwIfDenied If <code>true</code>, throw an exception if access is denied.
     * @return <code>true</code> if the user can access this component.
     * @throws TransformerException 
     */
    private boolean canAccessSecureMember(DataContainer dc, boolean throwIfDenied) 
    	throws TransformerException {
        // do not check containers that are not in secure mode
        boolean canAccess = true;
        // A container that is not in secure mode is always accessible; only secure containers go
        // through the attribute and user checks.
        if(dc.getSecureMode()) {
			UserAttribute ua = dc.getUserAttribute();
			if(ua == null) {
			    // no user attribute means it cannot be accessed
				canAccess = false;
			}
			// Even when the attribute is missing, the user lookup still runs, and a missing user
			// throws whatever throwIfDenied is.
			User user = m_cs.getUser();
			if(user == null) { 
			    // no user information available
				throw new TransformerException("OutputCollectionMemberInfoStorage.canAccessSecureMember-Cannot retrieve the user information from cs");
			}
			// The current user's decision for secure components, given the container and its
			// attribute, can also set access to false.
			if(!user.canReadSecureComponent(dc, true, ua)) {
				canAccess = false;
			}
        }
        // With throwIfDenied true a denial becomes an AuthorizationException; with false the
        // caller gets false and decides, as the list builder does when skipping members.
        if(throwIfDenied && !canAccess) {
            throw new AuthorizationException(
            	m_cs.getErrorMessage(ErrorMessages.m_NO_READ_ACCESS, 
            	new Object[] { dc.getName(),
            	"OutputCollectionMemberInfoStorage.canAccessSecureMember"} ) );
        }
        return canAccess;
    }
}
