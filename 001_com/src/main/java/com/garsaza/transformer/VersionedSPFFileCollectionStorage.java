/*
 * Stores and loads versioned SPF file collections. Each collection is a versioned collection row
 * plus an SPF record that links a collection version to the data container version holding its SPF
 * file and, optionally, to an SQR program output, with output options and members stored
 * alongside. Reads go through get, which runs a latest-version or specific-version query and hands
 * each row to construct. construct then calls other storage classes for keywords, members, program
 * output, options, user attributes and the data container. Create, update and delete write the
 * underlying collection first and the SPF-specific rows after it, either inside a caller's
 * transaction or in one they open, commit and return themselves. Work outside the database runs
 * only after those writes: starting SPF output generation, deleting data container file versions
 * and unregistering from the authorization service.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Storage supplies the transactions, named DB operations, update and get calls used throughout;
 * implementing JDBCConstructor lets get pass this object so that construct turns each query row
 * into a VersionedSPFFileCollection.
 */
class VersionedSPFFileCollectionStorage extends Storage implements JDBCConstructor
{
    /**
     * Logger handed to handleSQLError and logSQLError on every SQL failure path.
     */
    private static com.prilenor.one.mgmt.logging.Log log =
        com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "VersionedSPFFileCollectionStorage");
    /**
     * Sent as the first message argument of most DatabaseException and TransformerException
     * messages built here, so errors name this class.
     */
    private static String className = "VersionedSPFFileCollectionStorage";
    /**
     * Same configuration object that is passed to the Storage superclass, kept here as a DBConfig.
     */
    private DBConfig m_db_config;
    /**
     * Services used to build every helper storage object, to resolve meta types, and for logging,
     * the current user, group and folder, and command submission.
     */
    private CommonServices m_cs;
    /**
     * Fetched on first use by get when the requested version is -1, then reused; its first
     * parameter is the collection id.
     */
    QueryDBOperation m_queryLatest = null;
    /**
     * Fetched on first use by get for an explicit version number, then reused; its parameters are
     * the collection id and the version number.
     */
    QueryDBOperation m_querySpecific = null;
    /**
     * Fetched on the first call to associateWithSQRProgramOutput and reused on later calls.
     */
    UpdateDBOperation m_assocSPFFileCollectionWithSQRProgramOutput = null;
    /**
     * Fetched once in the constructor and rebound with seven parameters by the two create
     * overloads that take a transaction; createVersion fetches its own operation under the same
     * name.
     */
    UpdateDBOperation m_createSPFFileCollection = null;
    UpdateDBOperation m_createSPFFileCollectionVersion = null;
    UpdateDBOperation m_createCollectionMember = null;
    /**
     * This field and the delete fields below are reassigned from getDBOperation at the start of
     * each delete call before they are bound, so they only hold the most recently fetched
     * operation.
     */
    UpdateDBOperation m_deleteSPFFileCollection = null;
    UpdateDBOperation m_deleteSPFFileCollectionVersion = null;
    UpdateDBOperation m_deleteCollection = null;
    UpdateDBOperation m_deleteCollectionVersion = null;
    UpdateDBOperation m_deleteCollectionMembers = null;
    UpdateDBOperation m_deleteCollectionVersionMembers = null;

    /**
     * The services' configuration must be a DBConfig; any other type fails the cast with a
     * ClassCastException before any field is set.
     */
    VersionedSPFFileCollectionStorage(CommonServices cs) throws TransformerException
    {
        super((DBConfig) cs.getConfig());
        m_db_config = (DBConfig)cs.getConfig();
        m_cs = cs;

        // Fetched eagerly so that both create overloads with a transaction parameter can bind it
        // directly without a null check.
        m_createSPFFileCollection =
            (UpdateDBOperation) super.getDBOperation("RM20.CreateSPFFileCollection");
    }


    /**
     * Reads columns 1 to 36 of one query row by position, so the column order of both SPF
     * collection queries must match these indexes. Builds a collection holding exactly one
     * SPFFileCollectionVersion. Any SQLException, including those raised by the helper storage
     * calls, is logged and rethrown as a DatabaseException marked "(retrieving object)". Other
     * TransformerExceptions pass through unchanged.
     */
    public Object construct(ResultSet rs, DBTransaction tx)
            throws SQLException,
        TransformerException
    {
        Object owner = null;
        Identifier sqrProgramVersionID = null;
        CVersion sqrPVer = null;

        try
        {
            // VersionedCollection attributes
            String collectionIDString = rs.getString(1);
            // The raw id string is kept as well, because the output options lookup below takes the
            // string rather than the Identifier.
            Identifier collectionID = new Identifier(collectionIDString);
            MetaType metaType = MetaType.get(m_cs, new Identifier(rs.getString(2)));
            String name = rs.getString(3);
            Date createDate = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(4));
            Date modifyDate = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(5));
            String description = rs.getString(6);
            String groupIDString = rs.getString(7);
            // Integer flag columns are converted through StorageUtil.intToboolean; the same
            // conversion is applied to the other flag columns below.
            boolean havePrincipal = StorageUtil.intToboolean(rs.getInt(8));
            Identifier collectionOwnerID = new Identifier(rs.getString(9));
            boolean isMajorEdit = StorageUtil.intToboolean(rs.getInt(10));
            boolean isMajorNumEdit = StorageUtil.intToboolean(rs.getInt(11));
            boolean deleted = StorageUtil.intToboolean(rs.getInt(12));
            String aceID = rs.getString(13);
            boolean userAttrsDefined = StorageUtil.intToboolean(rs.getInt(14));
            String summary = rs.getString(15);
            Group group = new Group(rs.getString(16));
            boolean suppressChangeNotify = rs.getInt(17) == 0 ? false : true;
            boolean inlined = StorageUtil.intToboolean(rs.getInt(18));
            boolean secureMode = StorageUtil.intToboolean(rs.getInt(19));
            Date expirationDate = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(20));

            // Access control id column; a null or empty value leaves the identifier null, and that
            // null is what setAccessControlId receives further down.
            String accessControlID = rs.getString(21);
            Identifier accessControlIdentifier = null;
            if (accessControlID != null && !accessControlID.equals("")) {
                accessControlIdentifier = new Identifier(accessControlID);
            }

            boolean keywordsDefined = StorageUtil.intToboolean(rs.getInt(22));
            Date versionExpirationDate = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(23));
            Date versionModifyDate = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(24));
            String versionLabel = rs.getString(25);
            rs.getInt(26);
            int versionNumber = rs.getInt(27);
            Date versionCreateDate = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(28));
            String collectionOwnerName = rs.getString(29);
            // The major number serves both as the version number of the collection version and as
            // the key for the output options; for example majorNumber 3 gives Version(3, label)
            // and options fetched for (collectionIDString, 3).
            int majorNumber = rs.getInt(30);

            // Columns 31 to 34 link the row to the SQR program output and to the SPF file's data
            // container and its major version.
            String sqrProgramID = rs.getString(31);
            String sqrProgramVersionString = "" + rs.getInt(32);
            String spfFileID = rs.getString(33);
            int spfFileMajorNumber = rs.getInt(34);

            boolean hasUpdateError = StorageUtil.intToboolean(rs.getInt(35));
            // has exception or not
            boolean canHaveException = StorageUtil.intToboolean(rs.getInt(36));

            // Keywords are fetched in the same transaction only when the row's flag says they
            // exist; otherwise an empty Keywords object is used, so the collection always receives
            // a non-null keyword set.
            Keywords keywords = null;
            if (keywordsDefined)
            {
                KeywordStorage ks = new KeywordStorage(m_cs);
                keywords = ks.get(collectionID, tx);
            }
            else
                keywords = new Keywords();

            //   create a version part
            Version version = new Version(majorNumber, versionLabel);

            // get the collection members that belong to that version
            CollectionMemberStorage cms = new CollectionMemberStorage(m_cs);
            // Pairing the collection id with this row's version restricts the member lookup to
            // that version only.
            CVersion cversion = new CVersion(collectionID, version);
            ContainerVersion[] containerVersions = cms.getMembers(cversion, tx);

            // A null program output column leaves sqrPVer and sqrProgramVersionID null, and both
            // are then passed as null to the collection constructor.
            if (sqrProgramID != null)
            {
                SQRProgramOutputStorage psos = new SQRProgramOutputStorage(m_cs);
                SQRProgramOutput pso = psos.get(sqrProgramID, tx);
                // The collection's SQR program version is taken from the parent version of the
                // stored program output, not from column 32.
                sqrPVer = pso.getParentVersion();

                sqrProgramVersionID = new Identifier(sqrProgramID);
            }

            SPFOutputOptionsStorage ostorage = new SPFOutputOptionsStorage(m_cs);
            // Options are looked up by collection id string and major number within the same
            // transaction.
            SPFOutputOptions options = ostorage.getOutputOptions(collectionIDString, majorNumber, tx);

            // vspf collection
            VersionedSPFFileCollection vspf =
                new VersionedSPFFileCollection(collectionID, sqrPVer, sqrProgramVersionID,
                                               name, description,
                                               group,
                                               createDate,
                                               expirationDate,
                                               modifyDate,
                                               summary, // summary
                                               keywords,
                                               metaType, // metatype
                                               collectionOwnerID,
                                               havePrincipal,
                                               isMajorEdit,
                                               isMajorNumEdit,
                                               null);

            // These flags are not constructor arguments, so they are applied after the object
            // exists.
            vspf.setSecureMode(secureMode);
            vspf.setInlined(inlined);
            vspf.setDeleted(deleted);
            // User attributes are fetched only when the row's flag is set; otherwise the
            // collection keeps whatever its constructor leaves.
            if (userAttrsDefined)
            {
                UserAttributeStorage uas = new UserAttributeStorage(m_cs);
                vspf.setUserAttribute(uas.get(collectionID, tx));
            }


            // ACE
            vspf.setAccessControlId(accessControlIdentifier);

            // spf file collection version
            // get the right container id
            DataContainer dc = null;
            DataContainerVersion dcv = null;

            try
            {
                // Loads the SPF file's data container through a command run against the services,
                // using the file id and major number read from the row.
                dc = (DataContainer)(new GetContainerCommand(spfFileID, spfFileMajorNumber)).
                    execute(m_cs);
                // Uses the first version the loaded container reports as the data container
                // version attached to the collection version.
                dcv = (DataContainerVersion)dc.getContainerVersion(dc.getVersions()[0]);
            }
            catch (AuthorizationException e)
            {
                // An authorization failure on the SPF file is replaced by a new
                // AuthorizationException that carries the no-SPF-file-read-access message.
                throw new AuthorizationException("ErrorMessages",
                                                 ErrorMessages.m_NO_SPFFILE_READ_ACCESS);
            }

            // now create SPFFileCollection Version
            SPFFileCollectionVersion cv = new SPFFileCollectionVersion(dcv,
                options,
                containerVersions, // members
                new Version(majorNumber, versionLabel),
                versionExpirationDate,
                versionCreateDate,
                versionModifyDate,
                versionNumber);

            // Back-links the version to its collection before it is added, so the version can
            // reach the collection through getVersionable.
            cv.setVersionable(vspf);

            // add this version to the collection
            vspf.addCollectionVersion(cv);
            vspf.setCanHaveException(canHaveException);

            owner = vspf;
        }
        catch (SQLException se)
        {
            // Logs against the transaction's connection before wrapping, so the SQL detail is
            // recorded even though the caller only sees the message text.
            Persistent.handleSQLError(tx.getDBConnection(), se, "construct", log);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                        new Object[]
                                        {className, "construct", se.getMessage(),
                                        "(retrieving object)"});
        }

        return owner;
    }


    /**
     * Writes one member row per container version in cv, binding the collection id, the collection
     * version id, the member id and the member version id in that order; for example a version
     * with two members issues two updates in the given transaction. Nothing is committed here, and
     * SQL errors are logged and rethrown unchanged.
     */
    private void insertCollectionMembers(CollectionVersion cv, DBTransaction trans)
            throws TransformerException,
        SQLException
    {
        VersionedCollection vc = (VersionedCollection) cv.getVersionable();
        CVersion cversion = cv.getCVersion();
        Identifier cid = cversion.getIdentifier();
        int cvid = cversion.getVersion().getID();

        int i = 0;
        try
        {
            for (i = 0; i < cv.size(); i++)
            {
                ContainerVersion member = cv.getContainerVersion(i);
                CVersion cv2 = member.getCVersion();
                Identifier mid = cv2.getIdentifier();

                m_createCollectionMember.setString(1, cid.toString());
                m_createCollectionMember.setInt(2, cvid);
                m_createCollectionMember.setString(3, mid.toString());
                m_createCollectionMember.setInt(4, cv2.getVersion().getID());

                // Each update runs in the caller's transaction, so a failure part way through
                // leaves earlier rows to the caller's rollback.
                super.update(m_createCollectionMember, trans);
            }
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "insertCollectionMembers", log);
            throw se;
        }
    }


    /**
     *  associates the given sqr program output with the first version
     *  of the spf file collection
     */

    synchronized void associateWithSQRProgramOutput(DBTransaction trans,
                                                    Identifier programOutputID,
                                                    int programVersionID,
                                                    VersionedSPFFileCollection vspf) throws
            TransformerException
    {

        // Fetched on first use; the method is synchronized, so only one thread fetches it and
        // binds its parameters at a time.
        if (m_assocSPFFileCollectionWithSQRProgramOutput == null)
        {
            m_assocSPFFileCollectionWithSQRProgramOutput =
                (UpdateDBOperation) super.getDBOperation("RM20.AssocSPFFileCollectionWithSQRProgramOutput");
        }

        try
        {
            Version[] versions = vspf.getVersions();

            // Only the first version of the collection is linked; a collection with no versions
            // fails here with an ArrayIndexOutOfBoundsException.
            int cvID = versions[0].getID();

            // Parameters 1 and 2 identify the program output and its version, parameters 3 and 4
            // the collection and its first version.
            m_assocSPFFileCollectionWithSQRProgramOutput.setString(1,
                programOutputID.toString());
            m_assocSPFFileCollectionWithSQRProgramOutput.setInt(2, programVersionID);

            m_assocSPFFileCollectionWithSQRProgramOutput.setString(3,
                vspf.getIdentifier().toString());
            m_assocSPFFileCollectionWithSQRProgramOutput.setInt(4, cvID);

            // Runs in the caller's transaction and does not commit, so the caller decides whether
            // the association is kept.
            super.update(m_assocSPFFileCollectionWithSQRProgramOutput, trans);
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "associateWithSQRProgramOutput",
                                      log);
            // The SQL message is not carried over; the caller receives only the association error
            // code.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_VSPF_ASSOC_ERROR);
        }
        catch (TransformerException e)
        {
            // Any other TransformerException is logged through the services and rethrown
            // unchanged.
            m_cs.log(e);
            throw e;
        }
    }


    synchronized void updateCollection(VersionedCollection vc) throws
            TransformerException,
        FileNotFoundException,
        IOException
    {
        // Only the keywords are written here, in a transaction this method opens, commits and
        // always returns in the finally block.
        DBTransaction trans = super.getTransaction(false);
        try
        {
            Identifier id = vc.getIdentifier();
            KeywordStorage ks = new KeywordStorage(m_cs);

            // update keywords
            ks.modify(trans, id, vc.getKeywords());

            trans.commit();
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "updateCollection", log);
            // If rollback also fails, the original SQL error message is still the one reported.
            try
            {
                trans.rollback();
            }
            catch (SQLException sse)
            {
                throw new DatabaseException(se.getMessage());
            }
            throw new DatabaseException(se.getMessage());
        }
        finally
        {
            super.returnTransaction(trans);
        }
    }


    /**
     *  update each version
     *  make sure data container is updated
     *  make sure options are updated
     */
    synchronized void updateCollectionVersion(SPFFileCollectionVersion scv) throws TransformerException
    {
        // Order matters: old outputs are removed, the collection version, options, data container
        // version and SPF record are rewritten, and all of it is committed before output
        // generation is started.
        DBTransaction trans = super.getTransaction(false);
        try
        {
            VersionedSPFFileCollection vc = (VersionedSPFFileCollection) scv.getVersionable();
            Identifier id = vc.getIdentifier();
            int vid = scv.getVersion().getID();
            DataContainerVersion dcv = scv.getSPFDataContainer();
            // A nonzero data type both removes this version's existing outputs now and starts new
            // output generation after the commit; zero skips both steps.
            int dataHandling = dcv.getDataType();

            //--------------------------
            // delete existing outputs
            if (dataHandling != 0)
            {
                SPFFileOutputCollectionStorage ocs = new SPFFileOutputCollectionStorage(m_cs);
                // get the list of output object ids
                ArrayList<String> outputList = getSPFFileOutputList(id, vid, trans);
                for (int ii = 0; ii < outputList.size(); ii++)
                    ocs.delete(new Identifier(outputList.get(ii)), trans);
            }

            //------------------------
            // update collection
            VersionedCollectionStorage vcs = new VersionedCollectionStorage(m_cs);
            // The underlying collection version is updated in the same transaction, so a later SQL
            // failure rolls it back as well.
            vcs.updateCollectionVersion(trans, scv);

            //-----------------------
            // update options
            SPFOutputOptionsStorage ostorage = new SPFOutputOptionsStorage(m_cs);
            SPFOutputOptions options = scv.getSPFOutputOptions();
            ostorage.updateOutputOptions(options, trans);

            //-----------------------
            // update data container version
            DataContainerStorage dcs = new DataContainerStorage(m_cs);
            // Fetched fresh on each call rather than kept in a field.
            UpdateDBOperation dbop = (UpdateDBOperation) super.getDBOperation(
                "RM20.UpdateSPFFileCollectionVersion");

            //   data container
            dcs.modifyVersion(trans, dcv);

            //   spffilecollection version
            dbop.setString(1, ((DataContainer) dcv.getVersionable()).getIdentifier().toString());
            // Parameters 1 and 2 carry the data container id and its version id.
            dbop.setInt(2, dcv.getVersion().getID());

            // get ids for associated sqr program output
            CVersion spv = vc.getSQRProgramVersion();
            Identifier spoid = vc.getSQRProgramOutputID();
            String spoidstring = null;

            // Without an SQR program output id, parameter 3 is bound as SQL null.
            if (spoid != null)
                spoidstring = spoid.toString();

            dbop.setString(3, spoidstring);
            // Parameters 4 and 5 are fixed at 1; parameters 6 and 7 carry the collection id and
            // the collection version id.
            dbop.setInt(4, 1);
            dbop.setInt(5, 1);
            dbop.setString(6, id.toString());
            dbop.setInt(7, vid);

            super.update(dbop, trans);

            // Generation starts only after the commit, so the command runs against committed rows,
            // and a generation failure cannot undo the update.
            trans.commit();

            if (dataHandling != 0)
                generateSPFOutput(scv, m_cs);
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "updateCollectionVersion", log);
            try
            {
                trans.rollback();
            }
            catch (SQLException sse)
            {
                throw new DatabaseException(se.getMessage());
            }
            throw new DatabaseException(se.getMessage());
        }
        finally
        {
            super.returnTransaction(trans);
        }
    }


    /**
     * Opens its own transaction and delegates with null members, so no member rows are written on
     * this path. The inner create converts its own SQL errors into DatabaseException, so this
     * catch handles SQL failures from the commit.
     */
    VersionedSPFFileCollection create(VersionedSPFFileCollection obj,
                                      NamedResultInputStream spffile,
                                      CVersion sqrver) throws TransformerException
    {
        // The transaction passed down is non-null, so the inner create neither commits nor returns
        // it; both happen here.
        DBTransaction trans = super.getTransaction(false);
        VersionedSPFFileCollection vc = null;
        try
        {
            vc = create(trans, obj, spffile, sqrver, null);
            trans.commit();
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "create", log);
            try
            {
                trans.rollback();
            }
            catch (SQLException sse)
            {
                Persistent.handleSQLError(trans.getDBConnection(), sse, "create", log);
            }
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                        new Object[]
                                        {className, "createCollection", se.getMessage(), ""});

        }
        finally
        {
            super.returnTransaction(trans);
        }
        return vc;
    }


    /**
     * With a null transaction the method opens, commits or rolls back and returns its own;
     * otherwise every write joins the caller's transaction and nothing is committed here. The
     * underlying collection is saved first, then a new data container built from the uploaded SPF
     * file, then the SPF record, the optional members and the options.
     */
    VersionedSPFFileCollection create(DBTransaction trans,
                                      VersionedSPFFileCollection vc,
                                      NamedResultInputStream spffile,
                                      CVersion sqrver,
                                      Vector members) throws TransformerException
    {

        boolean manageTransactions = false;

        DataContainerStorage dcStorage = new DataContainerStorage(m_cs);
        if (trans == null)
        {
            trans = super.getTransaction(false);
            manageTransactions = true;
        }

        try
        {
            VersionedCollectionStorage vcs = new VersionedCollectionStorage(m_cs);

            // The identifier is cleared before saveCollection. The collection is read back from
            // the version afterwards and its identifier is used, so the code relies on
            // saveCollection to fill it in.
            vc.setIdentifier(null);

            // Only the first version of the collection is stored by this method.
            SPFFileCollectionVersion version =
                (SPFFileCollectionVersion) vc.getContainerVersion(vc.getVersions()[0]);

            // create underlying collection first
            vcs.saveCollection(trans, version);

            //-----------------------------
            // now add SPF file collection record



            vc = (VersionedSPFFileCollection) version.getVersionable();

            String vspfID = vc.getIdentifier().toString();
            CVersion sqr = vc.getSQRProgramVersion();
            Identifier sqroutputID = null;
            String sqrProgramID = null;

            // When the collection has an SQR program version, its identifier is what enables
            // member insertion below.
            if (sqr != null)
            {
                sqroutputID = sqr.getIdentifier();
                sqrProgramID = sqr.getVersion().getID() + "";
            }

            // create spf file datacontainer
            DataContainerVersion spfFileContainerVersion =
                createSkeletonDataContainer(vc, spffile);

            // insert spf data container version
            DataContainer dc = (DataContainer) spfFileContainerVersion.getVersionable();

            // the data container uses the collection's access control
            dc.setAccessControlId(vc.getAccessID());

            // The container returned by create is the one whose identifier goes into the SPF
            // record.
            DataContainer dcFinal = dcStorage.create(trans, dc);

            // Parameters 1 and 2 carry the new collection id and its version id, parameter 3 the
            // new container id, and parameters 4 and 5 are fixed at 1. In slot 4 the other
            // overload binds the given container's first version id.
            m_createSPFFileCollection.setString(1, vc.getIdentifier().toString());
            m_createSPFFileCollection.setInt(2, version.getVersion().getID());
            m_createSPFFileCollection.setString(3, dcFinal.getIdentifier().toString());
            m_createSPFFileCollection.setInt(4, 1);
            m_createSPFFileCollection.setInt(5, 1);

            // sqr program version id
            if (sqrver != null)
                m_createSPFFileCollection.setString(6, sqrver.getIdentifier().toString());
            else
                m_createSPFFileCollection.setString(6, null);

            m_createSPFFileCollection.setInt(7, 1);

            super.update(m_createSPFFileCollection, trans);

            // add the given files as collection members
            // if the collection has an sqr program version
            if (sqroutputID != null)
            {
                if (members != null)
                {
                    UpdateDBOperation op = null;
                    op = (UpdateDBOperation) super.getDBOperation("transformer.CreateCollectionMember");
                    int s = members.size();
                    for (int i = 0; i < s; i++)
                    {
                        // An element that is not a PropagatedFile fails the cast, and the generic
                        // catch below turns that into a TransformerException.
                        PropagatedFile file = (PropagatedFile) members.elementAt(i);
                        op.setString(1, vspfID);
                        op.setInt(2, version.getVersion().getID());
                        op.setString(3, file.getUUID());
                        op.setInt(4, file.getVersionNumber());
                        op.setInt(5, 0);
                        super.update(op, trans);
                    }
                }
            }

            // insert options for this spffile collection
            SPFOutputOptionsStorage ostorage = new SPFOutputOptionsStorage(m_cs);

            SPFOutputOptions options = version.getSPFOutputOptions();

            // The options are tied to this collection version before insertion so that they are
            // stored under its key.
            options.setCVersion(version.getCVersion());
            ostorage.insertOutputOptions(options, trans);

            // set spffiledata container
            version.setSPFDataContainer(spfFileContainerVersion);

            if (manageTransactions)
                trans.commit();
        }
        catch (SQLException se)
        {
            // trans is never null at this point, since a null argument was replaced above.
            Persistent.handleSQLError(trans.getDBConnection(), se, "create", log);
            try
            {
                if (manageTransactions)
                    trans.rollback();
            }
            catch (SQLException sse)
            {
                Persistent.handleSQLError(trans.getDBConnection(), sse, "create", log);
            }

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                        new Object[]
                                        {className, "create", se.getMessage(),
                                        "(inserting object)"});
        }
        catch (Exception e)
        {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                           new Object[]
                                           {className, "create", e.getMessage(), "(inserting object)"});
        }
        finally
        {
            // The transaction is returned only when this method obtained it; a caller's
            // transaction stays with the caller.
            if (manageTransactions)
                super.returnTransaction(trans);
        }
        return vc;
    }


    /**
     * Same transaction handling as the file-based convenience create, but the collection is linked
     * to an already existing data container instead of a new one.
     */
    VersionedSPFFileCollection create(VersionedSPFFileCollection obj,
                                      DataContainer dc) throws TransformerException
    {
        DBTransaction trans = super.getTransaction(false);
        VersionedSPFFileCollection vc = null;
        try
        {
            vc = create(trans, obj, dc);
            trans.commit();
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "create", log);
            try
            {
                trans.rollback();
            }
            catch (SQLException sse)
            {
                Persistent.handleSQLError(trans.getDBConnection(), sse, "create", log);
            }
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                        new Object[]
                                        {className, "create", se.getMessage(), "(inserting object)"});

        }
        finally
        {
            super.returnTransaction(trans);
        }
        return vc;
    }


    /**
     * Works like the file-based create with a transaction, except that no container is created:
     * the given container and its first version are linked, no member rows are written, and the
     * SPF record takes the collection's own SQR program version.
     */
    VersionedSPFFileCollection create(DBTransaction trans,
                                      VersionedSPFFileCollection vc,
                                      DataContainer dc) throws TransformerException
    {

        DataContainerVersion spfFileContainerVersion = null;
        boolean manageTransactions = false;

        if (trans == null)
        {
            trans = super.getTransaction(false);
            manageTransactions = true;
        }

        try
        {
            VersionedCollectionStorage vcs = new VersionedCollectionStorage(m_cs);

            // Cleared before saveCollection for the same reason as in the other overload; the
            // identifier is read back from the version afterwards.
            vc.setIdentifier(null);

            SPFFileCollectionVersion version =
                (SPFFileCollectionVersion) vc.getContainerVersion(vc.getVersions()[0]);

            // create underlying collection first
            vcs.saveCollection(trans, version);

            //-----------------------------
            // now add SPF file collection record



            vc = (VersionedSPFFileCollection) version.getVersionable();

            String vspfID = vc.getIdentifier().toString();
            CVersion sqr = vc.getSQRProgramVersion();
            Identifier sqroutputID = null;
            String sqrProgramID = null;

            if (sqr != null)
            {
                sqroutputID = sqr.getIdentifier();
                sqrProgramID = sqr.getVersion().getID() + "";
            }

            // use the given spf file datacontainer
            String dataContainerID = dc.getIdentifier().toString();

            // The first version reported by the given container becomes the SPF file version of
            // the collection.
            spfFileContainerVersion = (DataContainerVersion) dc.getContainerVersion(dc.getVersions()[
                0]);
            int spfFileContainerVersionID = spfFileContainerVersion.getVersion().getID();

            // the data container uses the collection's access control
            dc.setAccessControlId(vc.getAccessID());

            // Here parameter 4 is the given container's first version id rather than a fixed 1.
            m_createSPFFileCollection.setString(1, vc.getIdentifier().toString());
            m_createSPFFileCollection.setInt(2, version.getVersion().getID());
            m_createSPFFileCollection.setString(3, dataContainerID);
            m_createSPFFileCollection.setInt(4, spfFileContainerVersionID);
            m_createSPFFileCollection.setInt(5, 1);

            // sqr program version id
            if (sqr == null)
            {
                m_createSPFFileCollection.setString(6, null);
                m_createSPFFileCollection.setInt(7, 1);
            }
            else
            {
                m_createSPFFileCollection.setString(6,
                    sqr.getIdentifier().toString());
                m_createSPFFileCollection.setInt(7, sqr.getVersion().getID());
            }

            super.update(m_createSPFFileCollection, trans);

            // insert options for this spffile collection
            SPFOutputOptionsStorage ostorage = new SPFOutputOptionsStorage(m_cs);

            SPFOutputOptions options = version.getSPFOutputOptions();

            options.setCVersion(version.getCVersion());
            ostorage.insertOutputOptions(options, trans);

            // set spffiledata container
            version.setSPFDataContainer(spfFileContainerVersion);

            if (manageTransactions)
                trans.commit();
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "create", log);
            try
            {
                if (manageTransactions)
                    trans.rollback();
            }
            catch (SQLException sse)
            {
                Persistent.handleSQLError(trans.getDBConnection(), sse, "create", log);
            }

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                        new Object[]
                                        {className, "create", se.getMessage(),
                                        "(inserting object)"});
        }
        catch (Exception e)
        {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                           new Object[]
                                           {className, "create", e.getMessage(), "(inserting object)"});
        }
        finally
        {
            if (manageTransactions)
                super.returnTransaction(trans);
        }
        return vc;
    }


    /**
     * Builds an unsaved data container for the uploaded SPF file, named after the file. It uses
     * the collection's description, expiration, keywords and auto-delete setting, the services'
     * group, current user and current folder, and the application/sqr_viewer meta type. Its
     * initial version takes the file and the publisher rating of the collection's first version.
     * Returns that container's first version.
     */
    DataContainerVersion createSkeletonDataContainer(VersionedSPFFileCollection vspf,
                                                     NamedResultInputStream spffile) throws
        TransformerException

    {

        Keywords keywords = null;
        // The collection's first version supplies the publisher rating for the new file version.
        SPFFileCollectionVersion svers =
            (SPFFileCollectionVersion) vspf.getContainerVersion(vspf.getVersions()[0]);

        if (vspf.getKeywords() != null)
            keywords = vspf.getKeywords();

        DataContainer dc = new DataContainer(spffile.getName(),
                                             vspf.getDescription(),
                                             m_cs.getGroup(),
                                             vspf.getExpiration(),
                                             m_cs.getUser().getIdentifier().toString(),
                                             MetaType.get(m_cs, "application/sqr_viewer"),
                                             keywords,
                                             m_cs.getFolder().getIdentifier(),
                                             true,
                                             vspf.getAutoDelete(),
                                             true);

        dc.setInitialVersion(m_cs, null, svers.getPublisherRating(),
                             spffile.getName(),
                             spffile.getFile());

        return (DataContainerVersion) dc.getContainerVersion(dc.getVersions()[0]);
    }


    /**
     * A version of -1 selects the latest-version query; any other value is used as the exact
     * version number. Each query is fetched on first use and kept. Because the method is
     * synchronized, binding a query's parameters and running it happen as one unit per instance.
     * The result is whatever construct built from the row.
     */
    synchronized VersionedSPFFileCollection get(String objectID, int version) throws TransformerException
    {
        VersionedSPFFileCollection object = null;

        if (version == -1)
        {
            if (m_queryLatest == null)
            {
                m_queryLatest =
                    (QueryDBOperation) super.getDBOperation("RM20.GetSPFFileCollectionQueryLatestVersion");
            }
        }
        else
        {
            if (m_querySpecific == null)
            {
                m_querySpecific =
                    (QueryDBOperation) super.getDBOperation("RM20.GetSPFFileCollectionQuerySpecificVersion");
            }
        }
        try
        {
            if (version == -1)
            {
                m_queryLatest.setString(1, objectID);
                VersionedSPFFileCollection vspf = (VersionedSPFFileCollection)
                    super.get(m_queryLatest, this).getResult();
                object = vspf;
            }
            else
            {
                m_querySpecific.setString(1, objectID);
                m_querySpecific.setInt(2, version);
                VersionedSPFFileCollection vspf = (VersionedSPFFileCollection)
                    super.get(m_querySpecific, this).getResult();
                object = vspf;
            }
        }
        catch (SQLException sqle)
        {
            // Logged without a connection, since no transaction is held by this method.
            logSQLError(null, sqle, "get", log);

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                        new Object[]
                                        {className, "get", sqle.getMessage(),
                                        "(retrieving object)"});
        }
        return object;
    }


    //
    // stores a new version of an existing collection;
    // the version passed in is returned
    //
    SPFFileCollectionVersion createVersion(DBTransaction trans,
                                           SPFFileCollectionVersion version) throws
        TransformerException
    {
        // The version's collection must already exist; this adds the collection version, a new
        // data container version, the SPF record and the options, and then starts output
        // generation.
        UpdateDBOperation dbop = null;
        boolean manageTransactions = false;

        // Fetched fresh under the same name as the shared create operation rather than reusing
        // that field.
        dbop = (UpdateDBOperation) super.getDBOperation("RM20.CreateSPFFileCollection");
        if (trans == null)
        {
            trans = super.getTransaction(false);
            manageTransactions = true;
        }

        try
        {
            DataContainerStorage dcStorage = new DataContainerStorage(m_cs);
            VersionedCollectionStorage vcs = new VersionedCollectionStorage(m_cs);

            // create underlying collection first
            vcs.saveCollection(trans, version);

            //-----------------------------
            // now add SPF file collection record

            VersionedSPFFileCollection svc =
                (VersionedSPFFileCollection) version.getVersionable();

            dbop.setString(1, svc.getIdentifier().toString());
            dbop.setInt(2, version.getVersion().getID());

            DataContainerVersion dcver = version.getSPFDataContainer();
            DataContainer dc = (DataContainer) dcver.getVersionable();


            // insert spf data container version
            dcStorage.createVersion(trans, dcver);

            dbop.setString(3, dc.getIdentifier().toString());
            dbop.setInt(4, dcver.getVersion().getID());
            dbop.setInt(5, 1);

            // sqr program version
            CVersion sqr = svc.getSQRProgramVersion();
            // Without an SQR program version, parameter 6 is null and parameter 7 is 1; otherwise
            // they carry the program version's identifier and version id.
            if (sqr == null)
            {
                dbop.setString(6, null);
                dbop.setInt(7, 1);
            }
            else
            {
                dbop.setString(6,
                    sqr.getIdentifier().toString());
                dbop.setInt(7, sqr.getVersion().getID());
            }

            super.update(dbop, trans);

            // insert options for this spffile collection
            SPFOutputOptionsStorage ostorage = new SPFOutputOptionsStorage(m_cs);

            SPFOutputOptions options = version.getSPFOutputOptions();

            // The options are tied to the new version before insertion.
            options.setCVersion(version.getCVersion());
            ostorage.insertOutputOptions(options, trans);

            if (manageTransactions)
                trans.commit();

            // Runs whether or not this method committed; with a caller's transaction the command
            // is submitted before that caller commits.
            generateSPFOutput(version, m_cs);
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "createVersion", log);
            try
            {
                if (manageTransactions)
                    trans.rollback();
            }
            catch (SQLException sse)
            {
                Persistent.handleSQLError(trans.getDBConnection(), sse, "createVersion", log);
            }

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                        new Object[]
                                        {className, "create", se.getMessage(),
                                        "(inserting object)"});
        }
        finally
        {
            if (manageTransactions)
                super.returnTransaction(trans);

        }
        return version;
    }


    //
    // submits a command that generates the spf output;
    // failures are only reported on the console
    //
    private void generateSPFOutput(SPFFileCollectionVersion cv,
                                   CommonServices cs)
    {
        // Submits the command through submitAsClient with the services' getSBInstance target. Any
        // exception here is swallowed after a console message, so callers never see a generation
        // failure.
        try
        {
            // generate spf output
            cs.submitAsClient((new RunSQRSPFCommand(cv)),
                              cs.getSBInstance());
        }
        catch (Exception e)
        {
            System.out.println("Error generated SPF output");
        }
    }


    // delete the indicated version of this VersionedSPFFileCollection.
    synchronized void deleteCollectionVersion(SPFFileCollectionVersion version) throws
            TransformerException
    {
        // Deletes one version in a single transaction: its outputs, members, SPF record,
        // collection version, container-set entry and options. After the commit it deletes the
        // data container file version and, if this was the last version, unregisters the
        // collection.
        DBTransaction trans = super.getTransaction(false);
        String vcID = null;
        int vcVersionID = -1;
        boolean toBeSecured = false;
        VersionedCollection vc = (VersionedCollection) version.getVersionable();

        try
        {
            // find this spffile
            DataContainerVersion dcv = version.getSPFDataContainer();

            Identifier vid = ((VersionedCollection) version.getVersionable()).getIdentifier();
            // Checked before any rows are removed, because afterwards the version count no longer
            // reflects this version.
            toBeSecured = ControlledContainer.isLastVersion(vid.toString(), m_cs, trans);

            vcID = vid.toString();
            vcVersionID = version.getVersion().getID();

            SPFFileOutputCollectionStorage ocs = new SPFFileOutputCollectionStorage(m_cs);

            // get the list of output object ids
            ArrayList<String> outputList = getSPFFileOutputList(vid, vcVersionID, trans);
            for (int ii = 0; ii < outputList.size(); ii++)
                ocs.delete(new Identifier(outputList.get(ii)), trans);


            // Member rows for this version go first, then the SPF record, then the collection
            // version itself.
            m_deleteCollectionVersionMembers =
                (UpdateDBOperation) super.getDBOperation("transformer.DeleteCollectionVersionMembers");
            m_deleteCollectionVersionMembers.setString(1, vcID);
            m_deleteCollectionVersionMembers.setInt(2, vcVersionID);
            super.update(m_deleteCollectionVersionMembers, trans);

            // deleting from addl spffile table
            m_deleteSPFFileCollectionVersion =
                (UpdateDBOperation) super.getDBOperation("RM20.DeleteSPFFileCollectionVersion");
            m_deleteSPFFileCollectionVersion.setString(1, vcID);
            m_deleteSPFFileCollectionVersion.setInt(2, vcVersionID);
            super.update(m_deleteSPFFileCollectionVersion, trans);

            // delete the collection version
            m_deleteCollectionVersion =
                (UpdateDBOperation) super.getDBOperation("transformer.DeleteCollectionVersion");
            m_deleteCollectionVersion.setString(1, vcID);
            m_deleteCollectionVersion.setInt(2, vcVersionID);
            super.update(m_deleteCollectionVersion, trans);

            // delete this collection version from containers set
            ContainerStorage cs = new ContainerStorage(m_cs);
            // Removes only this version from the containers set, not the whole collection.
            cs.deleteContainer(trans, vid, version.getVersion());

            // delete options for this collection version id
            SPFOutputOptionsStorage ostorage = new SPFOutputOptionsStorage(m_cs);

            ostorage.deleteOutputOptions(vid, vcVersionID, trans);

            // The data container file is deleted only after the commit, so a failed transaction
            // never removes the file.
            trans.commit();

            // A failure deleting the SPF file version is ignored, so the database rows stay
            // deleted even if the file remains.
            try
            {
                DataContainerStorage dcs = new DataContainerStorage(m_cs);
                dcs.deleteVersion(dcv);
            }
            catch (Exception e)
            {
                // failures deleting the spf file are ignored
            }
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "deleteCollectionVersion", log);
            try
            {
                trans.rollback();
            }
            catch (SQLException ve)
            {
                Persistent.handleSQLError(trans.getDBConnection(), ve, "deleteCollectionVersion", log);
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                               new Object[]
                                               {className, "delete", se.getMessage(), "(rollback)"});
            }
            // After a successful rollback the caller gets a generic delete error; only a failed
            // rollback reports the SQL message marked "(rollback)".
            throw new TransformerException("ErrorMessages", ErrorMessages.m_GENERIC_DELETE_ERROR,
                                           new Object[]
                                           {"SPFFileCollectionVersion"});
        }
        catch (Exception e)
        {
            // Any non-SQL failure is logged through the services and reported as the same generic
            // delete error.
            m_cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_GENERIC_DELETE_ERROR,
                                           new Object[]
                                           {"SPFFileCollectionVersion"});
        }
        finally
        {
            super.returnTransaction(trans);
        }

        // if this was the last version, unregister the collection
        // from the authorization service
        if (toBeSecured)
            ControlledContainer.unregisterFromAuthorizationService(vc, m_cs);

    }



    // delete everything related to this VersionedSPFFileCollection. Throws
    // TransformerException in case anything goes wrong.
    synchronized void deleteCollection(VersionedCollection vc) throws TransformerException
    {
        DataContainerStorage dcs = null;
        Vector shellObjs = null;

        DBTransaction trans = super.getTransaction(false);

        // A null collection is rejected with the generic null-object delete message.
        if (vc == null)

            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_GENERIC_DELETE_NULL_OBJ,
                                           new Object[]
                                           {"VersionedSPFFileCollection"});

        try
        {
            Identifier vid = vc.getIdentifier();
            // find the spf files related to this collection
            DataContainerShellStorage dcshellStorage = new DataContainerShellStorage(m_cs);

            // The SPF file shells are fetched before any rows are deleted, so their ids, version
            // numbers and file URLs are still available for file deletion after the commit.
            shellObjs = dcshellStorage.fetch(vid.toString());

            // delete keywords
            new KeywordStorage(m_cs).delete(trans, vc.getIdentifier());

            m_deleteCollectionMembers =
                (UpdateDBOperation) super.getDBOperation("transformer.DeleteCollectionMembers");
            m_deleteCollectionMembers.setString(1, vc.getIdentifier().toString());
            super.update(m_deleteCollectionMembers, trans);


            // delete from spffileCollectio table
            m_deleteSPFFileCollection =
                (UpdateDBOperation) super.getDBOperation("RM20.DeleteStandAloneSPFFileCollection");
            m_deleteSPFFileCollection.setString(1, vc.getIdentifier().toString());
            super.update(m_deleteSPFFileCollection, trans);

            // delete from collection table
            m_deleteCollection =
                (UpdateDBOperation) super.getDBOperation("transformer.DeleteCollection");
            m_deleteCollection.setString(1, vc.getIdentifier().toString());
            super.update(m_deleteCollection, trans);


            // delete this collection from containers set
            ContainerStorage cs = new ContainerStorage(m_cs);
            cs.deleteContainer(trans, vid);

            // delete options for this collection
            SPFOutputOptionsStorage ostorage = new SPFOutputOptionsStorage(m_cs);

            ostorage.deleteAllOptions(vid, trans);

            // File versions are deleted only after the commit succeeds.
            trans.commit();

            dcs = new DataContainerStorage(m_cs);

            DataContainerShell currObj = null;
            // Each shell is deleted on its own; a failure prints its stack trace and the loop
            // moves on to the next shell.
            for (int i = 0; i < shellObjs.size(); i++)
                try
                {
                    // spf file
                    currObj = (DataContainerShell) shellObjs.elementAt(i);
                    dcs.deleteVersion(currObj.getId(), currObj.getVersionNumber(),
                        currObj.getFileURL(), currObj.isFileURLExtended());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "deleteCollection", log);
            try
            {
                trans.rollback();
            }
            catch (SQLException ve)
            {
                Persistent.handleSQLError(trans.getDBConnection(), ve, "deleteCollection", log);
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                               new Object[]
                                               {className, "delete", se.getMessage(), "(rollback)"});
            }
            // add data container name
            String vcName = "";
            if (vc != null && vc.getName() != null)
                vcName = vc.getName();

            // When rollback succeeds, the caller gets the SPF file delete error with the
            // collection's name, or an empty name if it has none.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_SPFFILE_DELETE_ERROR,
                                        new Object[]
                                        {className, "deleteCollection", vcName});
        }
        finally
        {
            super.returnTransaction(trans);
        }


        // Runs only after the transaction has been returned and no exception was thrown.
        ControlledContainer.unregisterFromAuthorizationService(vc, m_cs);
    }


    /**
     * Queries on the transaction's own connection with a prepared statement: a vID of 0 selects
     * the outputs of every version of the collection, and any other value only those of that
     * version. For example, vID 4 runs the by-version query with (objID, 4). The ids come from
     * column 1 of each row, and a null result set gives an empty list.
     */
    private ArrayList getSPFFileOutputList(Identifier objID, int vID,
                                           DBTransaction trans) throws SQLException,
        TransformerException
    {
        // get the ids of the spf outputs of the collection,
        // or of a single version when vID is not 0
        ArrayList<String> retList = new ArrayList<String>();
        DBPreparedStatement statement = null;
        ResultSet results = null;
        try
        {
            DBConnection connection = trans.getDBConnection();
            if (vID == 0)
            {
                statement = connection.createPreparedStatement(SQLStatements.m_FETCH_SPF_OUTPUT_LIST);
                statement.setStringParameter(1, objID.toString());
            }
            else
            {
                statement = connection.createPreparedStatement(SQLStatements.m_FETCH_SPF_OUTPUT_LIST_BY_VERSION);
                statement.setStringParameter(1, objID.toString());
                statement.setIntParameter(2, vID);
            }
            results = statement.execute();
            while ( (results != null) && (results.next()))
            {
                retList.add(results.getString(1));
            }
        }
        finally
        {
            // Close failures are ignored so that they never hide the query's result or its
            // original exception.
            try
            {
                DBPreparedStatement.close(results);
                statement.close();
            }
            catch (SQLException ignore)
            {}
        }
        return retList;
    }


    //
    // deletes everything stored for the collection with the given id,
    // including its spf outputs
    //
    public void gcDelete(Identifier id) throws TransformerException
    {
        // Deletes a collection given only its id. It removes every SPF output, keywords, members,
        // the SPF record, the collection row, the containers-set entry and all options in one
        // transaction. After the commit it deletes the SPF file versions and unregisters the id
        // through ConversionRoutines.
        DataContainerStorage dcs = null;
        Vector shellObjs = null;
        DBTransaction trans = super.getTransaction(false);

        // A null id is rejected with the generic null-object message, resolved through the
        // services' error message lookup.
        if (id == null)
            throw new TransformerException(m_cs.getErrorMessage(
                ErrorMessages.m_GENERIC_DELETE_NULL_OBJ,
                new Object[] {"VersionedSPFFileCollection"}));

        try
        {
            // get stored outputs
            SPFFileOutputCollectionStorage ocs =
                new SPFFileOutputCollectionStorage(m_cs);

            // get the list of output object ids
            ArrayList<String> outputList = getSPFFileOutputList(id, 0, trans);

            for (int ii = 0; ii < outputList.size(); ii++)
                ocs.delete(new Identifier(outputList.get(ii)), trans);


            // find the spf files related to this collection
            DataContainerShellStorage dcshellStorage =
                new DataContainerShellStorage(m_cs);

            // Shells are fetched while the collection rows still exist, so the file versions can
            // be deleted after the commit.
            shellObjs = dcshellStorage.fetch(id.toString());

            // delete keywords
            new KeywordStorage(m_cs).delete(trans, id);

            m_deleteCollectionMembers =
                (UpdateDBOperation) super.getDBOperation(
                    "transformer.DeleteCollectionMembers");
            m_deleteCollectionMembers.setString(1, id.toString());
            super.update(m_deleteCollectionMembers, trans);


            // delete from spffileCollectio table
            m_deleteSPFFileCollection =
                (UpdateDBOperation) super.getDBOperation(
                    "RM20.DeleteStandAloneSPFFileCollection");
            m_deleteSPFFileCollection.setString(1, id.toString());
            super.update(m_deleteSPFFileCollection, trans);

            // delete from collection table
            m_deleteCollection =
                (UpdateDBOperation) super.getDBOperation(
                    "transformer.DeleteCollection");
            m_deleteCollection.setString(1, id.toString());
            super.update(m_deleteCollection, trans);


            // delete this collection from containers set
            ContainerStorage cs = new ContainerStorage(m_cs);
            cs.deleteContainer(trans, id);

            // delete options for this collection
            SPFOutputOptionsStorage ostorage =
                new SPFOutputOptionsStorage(m_cs);

            ostorage.deleteAllOptions(id, trans);

            // As in deleteCollection, file deletion waits until the commit succeeds, and each file
            // failure only prints a stack trace.
            trans.commit();

            dcs = new DataContainerStorage(m_cs);

            DataContainerShell currObj = null;
            for (int i = 0; i < shellObjs.size(); i++)
                try
                {
                    // spf file
                    currObj = (DataContainerShell) shellObjs.elementAt(i);
                    dcs.deleteVersion(currObj.getId(),
                                      currObj.getVersionNumber(),
                                      currObj.getFileURL(),
                                      currObj.isFileURLExtended());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
        catch (SQLException se)
        {
            Persistent.handleSQLError(trans.getDBConnection(), se, "gcDelete",
                                      log);
            try
            {
                trans.rollback();
            }
            catch (SQLException ve)
            {
                Persistent.handleSQLError(trans.getDBConnection(), ve,
                                          "gcDelete", log);
                // A failed rollback reports the SQL message marked "(rollback)"; otherwise the SPF
                // file delete error below is thrown with an empty collection name.
                throw new TransformerException("ErrorMessages",
                                               ErrorMessages.m_ERROR_IN_SQL,
                                               new Object[]
                                               {
                                               className, "delete",
                                               se.getMessage(), "(rollback)"});
            }
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_SPFFILE_DELETE_ERROR,
                                        new Object[]
                                        {
                                        className, "deleteCollection",
                                        ""});
        }
        finally
        {
            super.returnTransaction(trans);
        }

        // unregister using the collection id
        ConversionRoutines.unregisterObject(id, m_cs, null);
    }
}
