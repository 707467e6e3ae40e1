package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.scheduling.GetCustomCalendarCommand;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.GetResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.ServiceAgentFinder;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Vector;

/**
 * Encapsulates all JDBC operations related to ProgramCollection objects
 */
public class VersionedProgramCollectionStorage extends Storage
    implements JDBCConstructor
{
    // LOGGER
    private static com.prilenor.one.mgmt.logging.Log log =
        com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG +
                                             "VersionedProgramCollectionStorage");

    // HOLDS SCHEMA SPECIFIC DB CONFIGURATION INFORMATION
    private DBConfig m_db_config;

    // HOLDS ON TO ALL COMMON SERVICES
    private CommonServices m_cs;

    // DB OPERATION TO QUERY A LATEST VERSION
    QueryDBOperation m_queryLatest = null;

    // DB OPERATION TO QUERY A SPECIFIC VERSION
    QueryDBOperation m_querySpecific = null;

    // DB OPERATION TO CREATE A PROGRAM COLLECTION
    UpdateDBOperation m_createProgramCollection = null;

    // DB OPERATION TO UPDATE COLLECTION VERSION
    UpdateDBOperation m_updateCollectionVersion = null;

    // DB OPERATION TO DELETE A PROGRAM COLLECTION
    UpdateDBOperation m_deleteProgramCollection = null;

    // DB OPERATION TO DELETE A PROGRAM COLLECTION VERSION
    UpdateDBOperation m_deleteCollectionVersion = null;

    // CONSTRUCTOR
    VersionedProgramCollectionStorage(CommonServices common_services)
        throws TransformerException
    {
        // The base class and m_db_config get the same object. getConfig() must return a DBConfig,
        // or the cast throws ClassCastException.
        super((DBConfig)common_services.getConfig());
        m_db_config = (DBConfig)common_services.getConfig();
        m_cs = common_services;
    }

    /**
     * Implementation of Constructor interface
     * @param rs    ResultSet encapsulating result tuple
    */
    public Object construct(ResultSet rs, DBTransaction trans)
        throws SQLException, TransformerException
    {
        VersionedProgramCollection coll = null;

        // Column positions must match the select list of the PgmCollectionQueryLatestVersion and
        // PgmCollectionQuerySpecificVersion operations. Columns 1 to 22 are collection-level
        // fields, 23 to 28 are version fields and 29 to 36 are program-collection fields, so
        // reordering the query shifts every read below.
        try
            {
                // FIRST GET ALL THE TIER-VERSIONED FIELDS FROM THE RESULT SET

                // BEGIN WITH THE GUI STUFF ---------------------------------

                // GET VERSIONED COLLECTION IDENTIFIER
                Identifier id_value = new Identifier(rs.getString(1));
                // GET META-CLASS
                MetaType meta_type = MetaType.get(m_cs,new Identifier(rs.getString(2)));
                // GET THE COLLECTION NAME
                String name = rs.getString(3);
                // GET THE CREATION DATE
                Date creation_date =
                    SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(4));
                // GET THE LAST MODIFICATION DATE
                Date modified_date =
                    SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(5));
                // GET THE DESCRIPTION
                String description = rs.getString(6);
                // GET THE CLASS NAME
                String class_name = rs.getString(7);
                // GET THE SHARED FLAG
                boolean shared = StorageUtil.intToboolean(rs.getInt(8));
                // GET THE PARENT IDENTIFIER
                Identifier parent_id =
                    new Identifier(rs.getString(9));
                // GET THE TEMPLATE FLAG
                boolean template = StorageUtil.intToboolean(rs.getInt(10));
                // GET THE READONLY FLAG
                boolean read_only = StorageUtil.intToboolean(rs.getInt(11));
                // GET THE DELETED FLAG
                boolean deleted = StorageUtil.intToboolean(rs.getInt(12));
                // GET THE COMPARE CODE COOKIE
                String cookie = rs.getString(13);
                // GET USERDATA
                boolean user_data = StorageUtil.intToboolean(rs.getInt(14));
                // GET CREATOR-ID
                MiniUser creator =new MiniUser(rs.getString(15));
                // GET THE GROUP
                Group group_value =new Group(rs.getString(16));
                // GET THE USER DISPLAY DATA
                int udd = rs.getInt(17);
                // GET THE INLINED FLAG
                boolean inlined = StorageUtil.intToboolean(rs.getInt(18));
                // GET THE LAST MODIFIED DATE
                Date last_modified_date =
                    SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(19));
                // GET THE PARENT META CLASS
                MetaType parent_meta_type =
                    MetaType.get(m_cs,new Identifier(rs.getString(20)));
                // GET THE FLAG ABOUT HAVING AN EXCEPTION
                boolean has_exception = StorageUtil.intToboolean(rs.getInt(21));
                // GET THE FLAG ABOUT HAVING KEYWORDS
                boolean has_keywords = StorageUtil.intToboolean(rs.getInt(22));

                // NEXT GET THE VERSION-SPECIFIC FIELDS ----------------
                // GET REVISION START DATE
                Date start_date =
                    SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(23));
                // GET REVISION EFFECTIVE DATE
                Date effective_date =
                    SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(24));
                // GET VERSION NAME
                String version_name = rs.getString(25);
                // GET VERSION ID
                int version_id = rs.getInt(26);
                // GET VERSION STATE
                int staggered_status = rs.getInt(27);
                // GET REVISION END DATE
                Date end_date =
                    SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(28));

                /**************************** PROGRAM COLLECTION FIELDS ***********************************/

                // GET THE PROGRAM IDENTIFIER ASSOCIATED WITH THE PROGRAM COLLECTION
                Identifier ref_program_id = new Identifier(rs.getString(29));
                // GET THE PROGRAM VERSION NUMBER ASSOCIATED WITH THE PROGRAM COLLECTION
                int ref_program_ver = rs.getInt(30);
                // GET THE OUTPUT FILE FORMAT
                String primary_format = rs.getString(31);
                // GET THE CUSTOM CALENDAR IDENTIFIER
                String calendar_id = rs.getString(32);
                // GET THE INITIAL TC SECTION TO RUN FOR A BRIO QUERY JOB
                String tcSection = rs.getString(33);
                // GET THE SECTION ATTR FOR PREGEN FOR A BQ JOB
                int pregenAttr = rs.getInt(34);
                // GET THE EXCEPTIONS FLAG FOR A BQ JOB
                boolean local_has_exception = false;
                // ResultSet.getInt returns 0 for an SQL NULL, so a NULL in columns 34 or 35 reads
                // the same as a stored 0.
                local_has_exception = StorageUtil.intToboolean(rs.getInt(35));
                // GET THE MODIFIED BY USER FOR A BQ JOB
                String modifiedByUser = rs.getString(36);

                // KEYWORDS
                Keywords keywords = null;
                // Keywords are read only when the flag column says they exist. Otherwise an empty
                // Keywords is used, so the collection never receives null keywords.
                if(has_keywords)
                {
                    KeywordStorage keyword_store = new KeywordStorage(m_cs);
                    keywords = keyword_store.get(id_value,trans);
                }
                else
                {
                    keywords = new Keywords();
                }

                // A BRIO QUERY JOB MIGHT NOT HAVE A CUSTOM CALENDAR
                CustomCalendar cal = null;
                // A NULL calendar column leaves cal null. Otherwise a remote command is submitted
                // through m_cs for every row, including rows whose calendar is dropped below.
                if(calendar_id != null)
                {
                    GetCustomCalendarCommand calendar_command =
                        new GetCustomCalendarCommand(new Identifier(calendar_id));
                    cal = (CustomCalendar)m_cs.submit(calendar_command,
                                                      ServiceAgentFinder.getMTSServerInstance(m_cs));
                }

                // EXCEPTIONS THAT ARE ASSOCIATED WITH THIS BQJOB, DEFAULT TO NULL
                ExceptionInfoVector exceptions = null;

                // OBTIAN ALL THE PROGRAMCOLLECTION MEMBERS
                CollectionMemberStorage cms =
                    new CollectionMemberStorage(m_cs);
                // Members are looked up by the collection id plus the version id and name from
                // this same row.
                ContainerVersion[] ctv =
                    cms.getMembers(new CVersion(
                        id_value,new Version(version_id,version_name)),trans);

                // GET THE RESPECTIVE PROGRAM VERSION ...
                ProgramVersionStorage pvs =
                    new ProgramVersionStorage((DBConfig)m_cs.getConfig());
                // The next step takes getVersions()[0], so the returned Program must hold at least
                // one version. A null result or an empty array throws a runtime exception, which
                // the SQLException handler below does not catch.
                Program pv =
                    pvs.getProgramVersion(ref_program_id.toString(),
                                          ref_program_ver,trans);

                // RETRIEVE THE FIRST VERSION OF THE PROGRAM -
                // SINCE A PROGRAM MUST HAVE ASSOCIATION WITH A PROGRAM COLLECTION VERSION
                ProgramVersion program_version = (ProgramVersion)pv.getContainerVersion(pv.getVersions()[0]);

                // colv is built only after coll exists, because setVersionable needs the finished
                // collection.
                ProgramCollectionVersion colv = null;

                // CONSTRUCT THE PROGRAM COLLECTION OBJECT
                coll = new VersionedProgramCollection(id_value,
                                                      name,
                                                      description,
                                                      group_value,
                                                      creation_date,
                                                      last_modified_date,
                                                      modified_date,
                                                      creator.toString(),
                                                      meta_type,
                                                      parent_id,
                                                      shared,
                                                      template,
                                                      read_only,
                                                      keywords,
                                                      null,
                                                      parent_meta_type);
                // These flags are not constructor arguments and must be set separately.
                coll.setInlined(inlined);
                coll.setDeleted(deleted);
                // SET THE USER DATA
                if(user_data)
                {
                    UserAttributeStorage uas = new UserAttributeStorage(m_cs);
                    UserAttribute user_attr = uas.get(id_value,trans);
                    coll.setUserAttribute(user_attr);
                }
                PushedObjectStorage pushStorage = new PushedObjectStorage(m_cs);
                PushedObject pusher =
                    pushStorage.getPushedObject(id_value.toString(), trans);
                // Any pushed-object row marks the collection as pushed and clears push-changed, so
                // a freshly loaded collection does not look modified.
                if(pusher != null)
                {
                    coll.setPushed(true);
                    coll.setPushChanged(false);
                }

                // SET EXCEPTION FLAG ON PROGRAM COLLECTION
                coll.setCanHaveException(has_exception);

                // DONE WITH VERSIONABLE ATTRIBUTES NOW CONSTRUCT THE VERSIONABLE

                // NOW CONSTRUCT THE BASE VERSION AND PROGRAMCOLLECTION VERSION OBJECTS
                Version v = new Version(version_id,version_name);
                // The constructor takes end_date before effective_date, while the columns hold
                // start at 23, effective at 24 and end at 28. Keep the argument order when
                // editing.
                colv = new ProgramCollectionVersion(ctv,
                                                    v,
                                                    start_date,
                                                    end_date,
                                                    effective_date,
                                                    staggered_status,
                                                    program_version,
                                                    primary_format);
                // The back-link is set before the version is added to the collection at the end of
                // the block.
                colv.setVersionable(coll);

                // QUERY DOCUMENTS DO NOT GET A CUSTOM CALENDAR
                if(class_name.indexOf("BrioQueryDocument") == -1)
                {
                    // class_name comes from column 7 and must be non-null, or indexOf throws
                    // NullPointerException. Any class name containing the substring skips the
                    // calendar, so the calendar fetched above is discarded for query documents.
                    colv.setCustomCalendar(cal);
                }

                // SET TC SECTIONS TO RUN UN COLV
                colv.setInitialTCSection(tcSection);

                // SET THE SECTION ATTR FOR PREGEN IN COLV
                colv.setSectionAttributeForPregeneration(SectionAttrForPregenEnum.from_int(pregenAttr));

                // SET HAS EXCEPTIONS FLAG ON THE COLV
                colv.setHasException(local_has_exception);

                // SET THE EXCEPTIONS ON THE COLV
                if (local_has_exception)
                {
                    // ADD THE ERROR PORT INFORMATION
                    ExceptionInfoStorage exception_info_store =
                        new ExceptionInfoStorage(m_cs);
                    CVersion cVersion =
                        new CVersion(id_value, new Version(version_id, version_name));
                    // This is called without trans, so the exception rows are read outside the
                    // caller's transaction.
                    exceptions = exception_info_store.fetchExceptionInfo(cVersion);
                    colv.setExceptions(exceptions);
                }

                // SET THE MODIFIEDBYUSER
                colv.setModifiedBy(new MiniUser(modifiedByUser));

                // ADD THE VERSION TO THE VERSIONABLE
                coll.addCollectionVersion(colv);
            } //try
        catch (SQLException se)
            {

                // HANDLE ANY SQL EXCEPTION ENCOUNTERED
                Persistent.handleSQLError(trans.getDBConnection(), se, "construct",log);
                // The SQLException has already been logged with the connection. Only the message
                // key reaches the caller.
                throw new TransformerException("ErrorMessages",
                                               ErrorMessages.m_VC_RETRIEVE_VC_ERROR);
            } // catch

        // This is non-null whenever construction finished, because every SQLException ends in a
        // TransformerException above.
        return coll;
    }

    /** modifies values of existing versioned collection and its collection versions (also creates a new
    * collection version in memory, if necessary)
    * @param coll collection to be modified and created (if necessary)
    * @exception TransformerException thrown if there was a problem during save operation
    */
    VersionedProgramCollection modify(VersionedProgramCollection coll)
        throws TransformerException
    {
        // CREATE AN INTSTANCE OF VERSIONEDCOLLECTIONSTORAGE AND CALL UPDATE
        VersionedCollectionStorage vcs = new VersionedCollectionStorage(m_cs);
        // Only the base collection update runs here. No program-collection columns are written,
        // and no transaction is passed.
        vcs.updateCollection(coll);

        return coll;
    }

    /** updates an existing collection version that is attached to a collection
     * @param vn     version to be modified
     * @exception TransformerException thrown if there was a problem during save operation
     */
    public ContainerVersion modifyVersion(ProgramCollectionVersion vn)
        throws TransformerException
    {
        // The overload below receives a non-null trans, so it neither commits nor returns it. This
        // wrapper owns commit, rollback and return.
        DBTransaction trans = super.getTransaction(false);
        try
        {
            ContainerVersion ctv = modifyVersion(trans, vn);
            trans.commit();
            return ctv;
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"modifyVersion", log);
            try
            {
                // A rollback failure is only logged, so the DatabaseException below is still
                // thrown.
                trans.rollback();
            }
            catch (SQLException se1)
            {
                Persistent.handleSQLError(trans.getDBConnection(),se1,"modifyVersion", log);
            }

            // THROW DATABASE EXCEPTION
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_VPC_CREATE_ERROR);
        }
        finally
        {
            // The transaction is returned on every path, including after a commit or a failed
            // rollback.
            super.returnTransaction(trans);
        }
    }

    /** updates an existing version that is attached to a collection
     * @param vn     program collection version to be modified
     * @param trans     transaction object associated with the connection
     * @exception TransformerException thrown if there was a problem during save operation
     */
    public ContainerVersion modifyVersion(
        DBTransaction trans, ProgramCollectionVersion vn)
        throws TransformerException
    {
        // BOOLEAN TO REMEMBER IF CALLER PROVIDED A CONNECTION
        boolean locally_owned_transaction = false;

        // NO TRANSACTION GIVEN, USE A LOCALLY OWNED ONE
        if(trans == null)
        {
            // Ownership rule: when the caller passes null, this method gets, commits or rolls
            // back, and returns the transaction. Otherwise all three stay with the caller.
            trans = super.getTransaction(false);
            locally_owned_transaction = true;
        }

        CustomCalendar cal = null;

        String id_value = null;
        int col_version_id = 0;

        String ref_program_id = null;
        int ref_program_ver = 0;

        String calendar_id = null;

        VersionedCollectionStorage vcs = null;

        try
        {
            // EXTRACT THE ID AND VALUE OF COLLECTION VERSION
            id_value =
                ((VersionedCollection)vn.getVersionable()).getIdentifier().toString();
            col_version_id = vn.getVersion().getID();

            // MODIFY THE VERSION ON THE VERSIONED COLLECTION
            vcs = new VersionedCollectionStorage(m_cs);
            // The base version row is updated before the program-collection row, both in the same
            // transaction. A failure in either is rolled back only by whoever owns trans.
            vcs.updateCollectionVersion(trans,vn);

            // The lazily created operation is cached in a field and holds parameter state between
            // the setX calls and update. Calls on one instance must therefore not interleave.
            if(m_updateCollectionVersion == null)
            {
                m_updateCollectionVersion =
                    (UpdateDBOperation)super.getDBOperation("transformer.UpdateProgramCollectionVersion");
            }

            // GET ASSOCIATED PROGRAM VERSION DATA
            ProgramVersion pgp_ver = vn.getProgramVersion();

            // GET THE IDENTIFIER OF THE ASSOCIATED PROGRAM
            ref_program_id = ((Program)pgp_ver.getVersionable()).getIdentifier().toString();
            ref_program_ver = pgp_ver.getVersion().getID();

            // GET THE CUSTOM CALENDAR
            // IN CASE CALENDAR_ID REMAINS NULL IMPLIES, THE ATTRIBUTE IS NULL
            if(!(vn instanceof BrioQueryDocumentVersion)) {
                // Query document versions never write a calendar, so parameter 4 becomes NULL for
                // them whatever the version holds.
                cal = vn.getCustomCalendar();
            }
            // With no calendar, calendar_id stays null and setString(4, null) stores NULL.
            if(cal != null)
            {
                calendar_id = cal.getIdentifier().toString();
            }

            // POPULATE PARAMETERS
            m_updateCollectionVersion.setString(1,ref_program_id);
            m_updateCollectionVersion.setInt(2,ref_program_ver);
            m_updateCollectionVersion.setString(3,vn.getPrimaryOutputFileFormat());
            m_updateCollectionVersion.setString(4,calendar_id);
            m_updateCollectionVersion.setString(5, vn.getInitialTCSection());

            // setInt cannot take null, so a missing pregeneration attribute is written as a typed
            // INTEGER NULL.
            if (vn.getSectionAttributeForPregeneration() != null)
            {
                m_updateCollectionVersion.setInt(
                    6,vn.getSectionAttributeForPregeneration().value());
            }
            else
            {
                m_updateCollectionVersion.setNull(6,Types.INTEGER);
            }

            // WHERE CLAUSE
            m_updateCollectionVersion.setString(7,id_value);
            // Parameters 1 to 6 are SET values, and 7 and 8 are the WHERE keys: the collection id
            // and the version id.
            m_updateCollectionVersion.setInt(8,col_version_id);

            // NOW EXECUTE UPDATE
            super.update(m_updateCollectionVersion,trans);

            // A caller-supplied transaction is left open for the caller to commit.
            if(locally_owned_transaction)
            {
                trans.commit();
            }

            return vn;
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"modifyVersion", log);
            // CHECK FOR LOCALLY OWNED TRANSACTION
            try
            {
                // Only a locally owned transaction is rolled back. A caller's transaction is left
                // for the caller to handle.
                if(locally_owned_transaction)
                {
                    trans.rollback();
                }
            }
            catch (SQLException se1)
            {
                throw new DatabaseException(se.getMessage());
            }
            // THROW DATABASE EXCEPTION
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_VPC_UPDATE_ERROR);
        }
        finally
        {
            if(locally_owned_transaction)
            {
                super.returnTransaction(trans);
            }
        }
    }

    /**
     * Method create
     */
    public void create(VersionedProgramCollection coll)
        throws TransformerException
    {
        // The wrapper always owns this transaction. The overload it calls never commits because
        // trans is non-null.
        DBTransaction trans = super.getTransaction(false);
        try
        {
            create(trans,coll);
            trans.commit();
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"create",log);
            try
            {
                trans.rollback();
            }
            catch (SQLException se1)
            {
                Persistent.handleSQLError(trans.getDBConnection(),se1,"create", log);
            }

            // THROW DATABASE EXCEPTION
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_VPC_CREATE_ERROR);
        }
        finally
        {
            super.returnTransaction(trans);
        }
    }

    /**
     * Method create
     */
    public void create(DBTransaction trans, VersionedProgramCollection coll)
        throws TransformerException
    {
        // BOOLEAN TO REMEMBER IF CALLER PROVIDED A CONNECTION
        boolean locally_owned_transaction = false;

        // NO TRANSACTION GIVEN, USE A LOCALLY OWNED ONE
        if(trans == null)
        {
            trans = super.getTransaction(false);
            locally_owned_transaction = true;
        }

        try
        {
            // FIRST CREATE THE VERSIONED COLLECTION OBJECT
            VersionedCollectionStorage vcs =
                new VersionedCollectionStorage(m_cs);
            // Only the first version is stored. Other versions in coll are ignored here, and an
            // empty version list throws ArrayIndexOutOfBoundsException.
            ProgramCollectionVersion col_version =
                (ProgramCollectionVersion)coll.getContainerVersion(coll.getVersions()[0]);
            // The base collection row is written first in the same transaction. The
            // program-collection row is keyed by the same id and version.
            vcs.saveCollection(trans,col_version);

            // NOW CREATE THE PROGRAMCOLLECTION ENTRY
            if(m_createProgramCollection == null)
            {
                m_createProgramCollection =
                    (UpdateDBOperation)super.getDBOperation(
                        "transformer.CreateProgramCollection");
            }

            // GET COLLECTION IDENTIFIER
            m_createProgramCollection.setString(1,coll.getIdentifier().toString());
            // GET COLLECTION VERSION
            m_createProgramCollection.setInt(2,col_version.getVersion().getID());

            // NOW GET THE ASSOCIATED PROGRAM VERSION
            ProgramVersion pversion = col_version.getProgramVersion();
            // GET THE PROGRAM DATA
            Program pgp = (Program)pversion.getVersionable();
            // GET THE IDENTIFIER
            m_createProgramCollection.setString(3,pgp.getIdentifier().toString());
            // GET THE VERSION
            m_createProgramCollection.setInt(4,pversion.getVersion().getID());
            // GET THE OUTPUT FILE FORMAT OF THE PROGRAM COLLECTION
            m_createProgramCollection.setString(5,col_version.getPrimaryOutputFileFormat());

            // get the custom calendar
            String calendarClassName = coll.getClass().getName();
            // Here the query-document test uses the collection's class name, whereas createVersion
            // tests the version's type with instanceof. For example, a collection class named
            // com.garsaza.transformer.BrioQueryDocument contains the substring, so pCal stays null
            // and column 6 is NULL.
            CustomCalendar pCal = null;
            // QUERY DOCUMENTS DO NOT GET A CUSTOM CALENDAR
            if(calendarClassName.indexOf("BrioQueryDocument") == -1) {
                pCal = col_version.getCustomCalendar();
            }

            // set the custom calendar
            String cal_id = null;
            if(pCal != null)
            {
                cal_id = pCal.getIdentifier().toString();
            }
            m_createProgramCollection.setString(6,cal_id);
            // Only job versions of this type fill columns 7 and 8. Every other version writes
            // typed NULLs to both, so no stale parameter from an earlier call on the cached
            // operation survives.
            if (col_version instanceof BrioQueryJobVersion)
            {
                BrioQueryJobVersion bqjv = (BrioQueryJobVersion)col_version;
                // INITIALIZE THE TC SECTION TO RUN
                m_createProgramCollection.setString(7, bqjv.getInitialTCSection());

                if (bqjv.getSectionAttributeForPregeneration() != null)
                {
                    m_createProgramCollection.setInt(8, bqjv.getSectionAttributeForPregeneration().value());
                }
                else
                {
                    m_createProgramCollection.setNull(8,Types.INTEGER);
                }
            }
            else
            {
                m_createProgramCollection.setNull(7,Types.VARCHAR);
                m_createProgramCollection.setNull(8,Types.INTEGER);
            }

            // EXECUTE THE STORAGE
            super.update(m_createProgramCollection,trans);

            // Commit happens only for a locally owned transaction. Otherwise the caller decides.
            if(locally_owned_transaction)
                trans.commit();
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"create",log);
            // CHECK FOR LOCALLY OWNED TRANSACTION
            try
            {
                if(locally_owned_transaction)
                {
                    trans.rollback();
                }
            }
            catch (SQLException se1)
            {
                Persistent.handleSQLError(trans.getDBConnection(),se1,"create",log);
            }
            // THROW DATABASE EXCEPTION
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_VPC_CREATE_ERROR);
        }
        finally
        {
            if(locally_owned_transaction)
            {
                super.returnTransaction(trans);
            }
        }
    }

    /**
     * Method createVersion
     */
    public ProgramCollectionVersion createVersion(ProgramCollectionVersion coll_version)
        throws TransformerException
    {
        ProgramCollectionVersion vn = null;
        DBTransaction trans = super.getTransaction(false);
        try
        {
            // trans is non-null here, so the overload leaves the commit to this wrapper.
            vn = createVersion(trans,coll_version);
            trans.commit();
            return vn;
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"createVersion", log);
            try
            {
                trans.rollback();
            }
            catch (SQLException se1)
            {
                Persistent.handleSQLError(trans.getDBConnection(),se1,"createVersion", log);
            }

            // THROW DATABASE EXCEPTION
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_VPC_CREATE_ERROR);
        }
        finally
        {
            super.returnTransaction(trans);
        }
    }

    /**
     * Method createVersion
     */
    public ProgramCollectionVersion createVersion(
        DBTransaction trans, ProgramCollectionVersion coll_version)
        throws TransformerException
    {
        VersionedProgramCollection vc = null;
        // BOOLEAN TO REMEMBER IF CALLER PROVIDED A CONNECTION
        boolean locally_owned_transaction = false;

        // NO TRANSACTION GIVEN, USE A LOCALLY OWNED ONE
        if(trans == null)
        {
            trans = super.getTransaction(false);
            locally_owned_transaction = true;
        }

        try
        {
            // FIRST CREATE THE VERSIONED COLLECTION OBJECT
            VersionedCollectionStorage vcs =
                new VersionedCollectionStorage(m_cs);
            // saveCollection receives the version itself, and the collection is reached through
            // getVersionable.
            vcs.saveCollection(trans,coll_version);

            // NOW CREATE THE PROGRAMCOLLECTION ENTRY
            if(m_createProgramCollection == null)
            {
                m_createProgramCollection =
                    (UpdateDBOperation)super.getDBOperation(
                        "transformer.CreateProgramCollection");
            }

            // GET PROGRAM COLLECTION
            vc = (VersionedProgramCollection)coll_version.getVersionable();
            // GET COLLECTION IDENTIFIER
            m_createProgramCollection.setString(1,vc.getIdentifier().toString());
            // GET COLLECTION VERSION
            m_createProgramCollection.setInt(2,coll_version.getVersion().getID());

            // NOW GET THE ASSOCIATED PROGRAM VERSION
            ProgramVersion pversion = coll_version.getProgramVersion();
            // The program is reached through the program version's back-link, which must be set,
            // or the cast and the call below fail.
            Program pgp = (Program)pversion.getVersionable();
            // GET THE IDENTIFIER
            m_createProgramCollection.setString(3,pgp.getIdentifier().toString());
            // GET THE VERSION
            m_createProgramCollection.setInt(4,pversion.getVersion().getID());
            // GET THE OUTPUT FILE FORMAT OF THE PROGRAM COLLECTION
            m_createProgramCollection.setString(5,coll_version.getPrimaryOutputFileFormat());

            // get the custom calendar
            CustomCalendar pCal = null;
            // For query document versions, column 6 is set with a typed VARCHAR NULL. Other
            // versions without a calendar use setString(6, null).
            String cal_id = null;
            // QUERY DOCUMENTS DO NOT GET A CUSTOM CALENDAR
            if(!(coll_version instanceof BrioQueryDocumentVersion)) {
                pCal = coll_version.getCustomCalendar();
                if(pCal != null) {
                    cal_id = pCal.getIdentifier().toString();
                }
                m_createProgramCollection.setString(6, cal_id);
            }
            else {
                m_createProgramCollection.setNull(6, Types.VARCHAR);
            }
            // Columns 7 and 8 are always set on both branches, because the operation object is
            // shared with create.
            if (coll_version instanceof BrioQueryJobVersion)
            {
                BrioQueryJobVersion bqjv =
                    (BrioQueryJobVersion)coll_version;
                // INITIALIZE THE TC SECTION TO RUN
                m_createProgramCollection.setString(7, bqjv.getInitialTCSection());

                if (bqjv.getSectionAttributeForPregeneration() != null)
                {
                    m_createProgramCollection.setInt(
                        8, bqjv.getSectionAttributeForPregeneration().value());
                }
                else
                {
                    m_createProgramCollection.setNull(8, Types.INTEGER);
                }
            }
            else
            {
                m_createProgramCollection.setNull(7,Types.VARCHAR);
                m_createProgramCollection.setNull(8,Types.INTEGER);
            }

            // EXECUTE THE STORAGE
            super.update(m_createProgramCollection,trans);

            // Commit happens only for a locally owned transaction, and coll_version is returned
            // unchanged.
            if(locally_owned_transaction)
                trans.commit();

            return coll_version;
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"createVersion", log);
            // CHECK FOR LOCALLY OWNED TRANSACTION
            try
            {
                if(locally_owned_transaction)
                {
                    trans.rollback();
                }
            }
            catch (SQLException se1)
            {
                Persistent.handleSQLError(trans.getDBConnection(),se1,"createVersion", log);
            }
            // THROW DATABASE EXCEPTION
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_VPC_CREATE_ERROR);
        }
        finally
        {
            if(locally_owned_transaction)
            {
                super.returnTransaction(trans);
            }
        }
    }

    /**
     * Returns the requested Versionable
     * @param in_name   Identifier of the Versionable.
     * @param in_version    Version of the Versionable.
     * @return a Versionable.
     * @exception TransformerException if an error is encountered.
     */
    VersionedProgramCollection get(String in_name,int in_version)
        throws TransformerException
    {
        // GET THE DATA
        GetResult ao = null;
        // GET A HANDLE TO QUERYDBOPERATION
        if(in_version==-1)
        {
            // -1 selects the latest-version query. Any other value is treated as an exact version
            // number.
            if(m_queryLatest == null)
            {
                m_queryLatest =
                    (QueryDBOperation)super.getDBOperation("transformer." +
                                                           "PgmCollectionQueryLatestVersion" );
            }
        }
        else
        {
            if(m_querySpecific == null)
            {
                m_querySpecific =
                    (QueryDBOperation)super.getDBOperation("transformer." +
                                                           "PgmCollectionQuerySpecificVersion");
            }
        }

        try
        {
            if(in_version==-1)
            {
                // POPULATE QUERY PARAMETERS
                m_queryLatest.setString(1,in_name);
                // QUERY THE INFORMATION
                ao = super.get(m_queryLatest,this);
            }
            else
            {
                // POPULATE QUERY PARAMETERS
                m_querySpecific.setString(1,in_name);
                // The specific-version query takes the name first and the version number second.
                m_querySpecific.setInt(2,in_version);
                // QUERY THE INFORMATION
                ao = super.get(m_querySpecific,this);
            }
        }
        catch (SQLException se)
        {
            // LOG THE SQL ERROR
            logSQLError(null, se, "get", log);
            // The SQL detail is only logged, and the caller gets a generic retrieve error.
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
                                           new String[] {"object"});
        }

        // CAST THE RESULT
        return (VersionedProgramCollection)(ao.getResult());
    }

    /**
     * Deletes the requested Versionable
     * @param vn a Versionable.
     * @param trans transation object associated with the connection
     * @exception TransformerException if an error is encountered.
     */
    public void deleteVersion(ProgramCollectionVersion vn, DBTransaction trans)
    throws TransformerException
    {
        // CHECK IF IT IS DELETABLE
        if ( !(vn instanceof BrioQueryJobVersion) && !this.isDeletable(vn) )
        {
            // The job-output check is skipped for job versions of this type. For every other
            // version, existing job output blocks deletion before any transaction is opened.
            throw new ObjectDeleteException("ErrorMessages",
                                            ErrorMessages.m_ERROR_DEL_JOB_OUTPUT_EXISTS);
        }

        boolean locally_owned_transaction = false;

        // NO TRANSACTION GIVEN, USE A LOCALLY OWNED ONE
        if(trans == null)
        {
            trans = super.getTransaction(false);
            locally_owned_transaction = true;
        }

        try
        {
            // NOTE: PROGRAM COLLECTION AND VERSION ARE LINKED VERY
            // CLOSELY TO THE ASSOCIATED ProgramVersion. THUS EACH TIME WE DELETE A PROGRAM COLLECTION
            // VERSION WE MUST DELETE THE ASSOCIATED PROGRAM AND PROGRAM VERSION AS CASCADE.

            // EXTRACT THE ASSOCIATED PROGRAM VERSION
            ProgramVersion pgp_version = vn.getProgramVersion();

            // FIRST EXTRACT THE ID AND VERSION OF THIS VERSION OBJECT
            Identifier pgp_id__value = ((VersionedCollection)vn.getVersionable()).getIdentifier();
            int pgp_id_version = vn.getVersion().getID();

            if(m_deleteCollectionVersion == null)
            {
                m_deleteCollectionVersion =
                    (UpdateDBOperation)super.getDBOperation(
                        "transformer.DeleteProgramCollectionVersion");
            }

            // NOW POPULATE PARAMETERS
            m_deleteCollectionVersion.setString(1,pgp_id__value.toString());
            m_deleteCollectionVersion.setInt(2,pgp_id_version);

            // EXECUTE THE STORAGE
            super.update(m_deleteCollectionVersion,trans);

            // NOW HAVE THE VERSIONED COLLECTION DELETE THE VERSION REFFERED TO ...
            VersionedCollectionStorage vcs = new VersionedCollectionStorage(m_cs);
            // Order: the program-collection version row is deleted first, then the base collection
            // version, then the program version, all in one transaction.
            vcs.deleteCollectionVersion(trans,vn);

            // NOW CASCADE THE DELETE TO THE PROGRAMVERSION AND PROGRAM ASSOCIATED WITH IT
            try
            {
                // Any failure while deleting the program version is caught, logged and ignored, so
                // the collection-version deletion still commits.
                ProgramVersionStorage pvs = new ProgramVersionStorage(m_db_config);
                pvs.deleteProgramVersion(pgp_version,trans);
            }
            catch(Exception e)
            {
                // LOG SOMETHING UP ABOUT THE FAILING EXCEPTIONS
                m_cs.logWarning("Ignoring next exception in trying to delete " +
                                "ProgramVersion with client file name: " +
                                pgp_version.getClientFilename());
                m_cs.log(e);
            }

            // COMMIT THE TRANSACTION IF LOCALLY OWNED
            if(locally_owned_transaction)
            {
                // Commit happens only for a locally owned transaction. A caller's transaction
                // stays open.
                trans.commit();
            }
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"deleteVersion", log);
            // CHECK FOR LOCALLY OWNED TRANSACTION
            if(locally_owned_transaction)
            {
                // A rollback failure is only logged, and the TransformerException below is still
                // thrown.
                try
                {
                    trans.rollback();
                }
                catch (SQLException se1)
                {
                    Persistent.handleSQLError(trans.getDBConnection(),se1,"deleteVersion", log);
                }
            }
            // THROW DATABASE EXCEPTION
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_VPC_DELETE_ERROR);
        }
        finally
        {
            if(locally_owned_transaction)
                super.returnTransaction(trans);
        }
    }

    /**
     * Deletes the requested Versionable
     * @param version a Versionable.
     * @exception TransformerException if an error is encountered.
     */
    public void deleteVersion(ProgramCollectionVersion version)
    throws TransformerException
    {
        // Passing null makes the overload get, commit and return its own transaction.
        deleteVersion(version,(DBTransaction)null);
    }
    /**
     * Deletes the requested Versionable
     * @param in_program a Versionable.
     * @exception TransformerException if an error is encountered.
     */
    void delete(VersionedProgramCollection in_program, DBTransaction trans)
        throws TransformerException
    {
        // CHECK IF IT IS DELETABLE
        // A BQ JOB SKIPS THE JOB OUTPUT CHECK
        if ( !(in_program instanceof BrioQueryJob) && !this.isDeletable(in_program) )
        {
            // The job-output check is skipped for this job type. For every other collection,
            // existing job output blocks deletion before any transaction is opened.
            throw new ObjectDeleteException("ErrorMessages",
                                            ErrorMessages.m_ERROR_DEL_JOB_OUTPUT_EXISTS);
        }

        boolean locally_owned_transaction = false;

        // NO TRANSACTION GIVEN, USE A LOCALLY OWNED ONE
        if(trans == null)
        {
            trans = super.getTransaction(false);
            locally_owned_transaction = true;
        }

        try
        {
            if(m_deleteProgramCollection == null)
            {
                m_deleteProgramCollection =
                    (UpdateDBOperation)
                        super.getDBOperation("transformer.DeleteProgramCollection");
            }

            // POPULATE information
            String col_id = in_program.getIdentifier().toString();

            // EXTRACT DETAILS OF PROGRAM VERSIONS TO BE DELETED AS CASCADE
            ProgramShellStorage pss = new ProgramShellStorage(m_cs);
            // Program shells are fetched by collection id before the deletes below run, while the
            // collection rows still exist. fetch takes no transaction, and an empty vector makes
            // the cascade loop do nothing.
            Vector program_vers = pss.fetch(col_id);

            // POPULATE VALUES FOR WHERE CLAUSE
            m_deleteProgramCollection.setString(1,col_id);

            // DELETE THE PROGRAMCOLLECTION ENTRY
            super.update(m_deleteProgramCollection,trans);

            // ASK THE VERSIONED COLLECTION TO PERFORM THE STORAGE OPERATIONS
            VersionedCollectionStorage vcs = new VersionedCollectionStorage(m_cs);
            // The program-collection row is removed before the base collection rows, within the
            // same transaction.
            vcs.deleteCollection(trans,in_program);

            // DELETE THE ASSOCIATED PROGRAM AND PROGRAM VERSION HERE AS CASCADE
            ProgramVersionStorage pvs = new ProgramVersionStorage(m_db_config);
            ProgramShell shell = null;
            // Each program version is deleted on its own. One failure is logged and the loop
            // continues with the next shell.
            for(int i=0; i<program_vers.size(); i++)
            {
                try
                {
                    // Elements must be ProgramShell, or the cast fails and the failure is treated
                    // like any other ignored exception.
                    shell = (ProgramShell)program_vers.elementAt(i);
                    pvs.deleteProgramVersion(shell.getId(),
                                             shell.getVersionNumber(),
                                             shell.getFileURL(),
                                             shell.isFileURLExtended(),
                                             trans);
                }
                catch(Exception e)
                {
                    // LOG SOMETHING UP ABOUT THE FAILING EXCEPTIONS
                    m_cs.logWarning("Ignoring next exception in trying to delete " +
                                    "ProgramVersion from ProgramVersionCollection with name: " +
                                    in_program.getName());
                    m_cs.log(e);
                }
            }

            // COMMIT THE TRANSACTION IF LOCALLY OWNED
            if(locally_owned_transaction)
            {
                // Commit happens only for a locally owned transaction. A caller's transaction
                // stays open.
                trans.commit();
            }
        }
        catch (SQLException se)
        {
            // HANDLE WITH SQLEXCEPTION
            Persistent.handleSQLError(trans.getDBConnection(),se,"delete", log);
            // CHECK FOR LOCALLY OWNED TRANSACTION
            if(locally_owned_transaction)
            {
                try
                {
                    trans.rollback();
                }
                catch (SQLException se1)
                {
                    Persistent.handleSQLError(trans.getDBConnection(),se1,"delete", log);
                }
            }
            // THROW DATABASE EXCEPTION
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_VPC_DELETE_ERROR);
        }
        finally
        {
            if(locally_owned_transaction)
                super.returnTransaction(trans);
        }
    }

    /**
     * Deletes the requested Versionable
     * @param in_program a Versionable.
     * @exception TransformerException if an error is encountered.
     */
    void delete(VersionedProgramCollection in_program) throws TransformerException {
        // Passing null makes the overload get, commit and return its own transaction.
        this.delete(in_program,(DBTransaction)null);
    }

    /**
     * Method isDeletable.
     * @param in_collection derived from instance and can be deleted or not
     * @return boolean
     */
    public boolean isDeletable(VersionedProgramCollection in_collection) {

        // DELETABLE ONLY IF NO JOB OUTPUT EXISTS
        boolean flag = true;
        try
        {
            // A non-null result from the command means job output exists, so the collection is not
            // deletable.
            CheckForJobOutputCommand command = new CheckForJobOutputCommand(in_collection);
            if (command.execute(m_cs) != null) {
                flag = false;
            }
            else {
                flag = true;
            }
        }
        catch(Exception e)
        {
            flag = true;
        }
        return flag;
    }

    /**
     * Method isDeletable.
     * @param in_version derived from instance its version and can be deleted or not
     * @return boolean
     */
    public boolean isDeletable(ProgramCollectionVersion in_version)
    {
        boolean flag = true;

        // DELETABLE ONLY IF NO JOB OUTPUT EXISTS
        try
        {
            CheckForJobOutputCommand command = new CheckForJobOutputCommand(in_version);
            // A non-null result from the command means job output exists for this version, so it
            // is not deletable.
            if (command.execute(m_cs) != null)
            {
                flag = false;
            }
            else
            {
                flag = true;
            }
        }
        catch(Exception e)
        {
            flag = true;
        }

        return flag;
    }
}
