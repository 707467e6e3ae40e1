/*
 * Stores SPF file output collections in the database. The two create methods write a base
 * collection row, a type-specific row and one member row per output file; get and construct read a
 * collection back; modify delegates to the base collection storage; the delete methods remove the
 * rows and schedule the collection's zip file for removal. The stream-based create first stores an
 * optional HTML zip, then loadDataContainers turns each stream, and each entry listed in the SPF
 * security file, into a stored data container kept in the m_ fields, which
 * populateMiniSPFFileOutputCollection and the insertCollectionMember overloads then read. The
 * member-based create fills the same fields through setMemberType and afterwards zips the eligible
 * members. The create methods are not synchronized and overwrite these fields as per-call state,
 * so the members must be loaded before any rows are written.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * SPFFileOutputCollectionStorage handles create, get, modify and delete
 *  operations on an SPFFileOutputCollection.
 *
 * @see SPFFileOutputCollection
 */
class SPFFileOutputCollectionStorage extends Storage implements JDBCConstructor
{
  /**
   * Logger passed to Persistent.handleSQLError on each SQL failure path; its name is the
   * repository package prefix plus the class name.
   */
  private static  Log     log                      = Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "SPFFileOutputCollectionStorage");
  /**
   * Fully qualified class name, passed as the first argument of the m_ERROR_IN_SQL message built
   * by get and construct.
   */
  private static  final String  className  = SPFFileOutputCollectionStorage.class.getName();

  /**
   * Query for one collection by identifier. Either get overload creates it lazily and then reuses
   * it, which is why both get methods are synchronized: its parameter is bound and the query run
   * as one step.
   */
  private QueryDBOperation  m_getSPFFileOut              = null;
  /**
   * Prepared insert operations for the type-specific collection row, the base collection row and
   * each member row. The two full constructors fetch them up front, and the member-based create
   * fetches any that are still null, so an instance built with only CommonServices can also
   * create.
   */
  private UpdateDBOperation m_insertSPFFileOutCollTable  = null;
  private UpdateDBOperation m_insertCollectionTable      = null;
  /**
   * Shared by every insertCollectionMember overload; each call rebinds all six parameters before
   * its update, so no value carries over from the previous member.
   */
  private UpdateDBOperation m_insertCollectionMembersTable = null;

  /**
   * Services of the current request: user, group, folder, configuration and identifier generation
   * all come from here.
   */
  private CommonServices                  m_cs;

  // values taken from the constructor arguments and the stream set,
  // used when building the collection and its members.

  private SPFStreamSet                    m_stream_set;
  /**
   * Stored versions of the fixed output kinds, set either by loadDataContainers from the stream
   * set or by setMemberType from existing members; a null entry means no such output, and the
   * insertCollectionMember overloads skip it.
   */
  private MiniDataContainerVersion        m_ps_file;
  private MiniDataContainerVersion        m_hp_file;
  private MiniDataContainerVersion        m_lp_file;
  private MiniDataContainerVersion        m_html_frame_file;
  /**
   * The to-return fields feed the mini collection handed back to the caller, while the plain
   * fields decide which member rows are written, so an unreadable file is still stored but not
   * exposed.
   */
  private MiniDataContainerVersion        m_html_frame_file_to_return;  // if exists && User can read
  private MiniDataContainerVersion        m_pdf_file;
  private MiniDataContainerVersion        m_csv_file;
  private MiniDataContainerVersion        m_csv_file_to_return;         // if exists && User can read
  private MiniDataContainerVersion        m_bqd_file;
  private MiniDataContainerVersion        m_bqd_file_to_return;         // if exists && User can read
  /**
   * m_other_files holds MicroDataContainerVersion references that are exposed as HTML containers,
   * and only for readable files; m_other_files_to_store holds the MiniDataContainerVersion of each
   * file that gets a member row.
   */
  private Vector                          m_other_files;
  private Vector                          m_other_files_to_store;
  /**
   * Version of the stored SPF security file; when set, its stored file is parsed to supply
   * per-file security for later loads and to list the contents of the HTML zip.
   */
  private MiniDataContainerVersion        m_spf_security_file;

  /**
   * Collection-level settings copied into the collection and into each data container created for
   * it; the member-based create overwrites them from the source collection.
   */
  private Date                            m_expirationDate;
  private Date                            m_versionExpirationDate;
  private CVersion                        m_generatedBy;
  private boolean                         m_autoDelete;
  private boolean                         m_cascadeDelete;
  private Keywords                        m_keywords;
  private int                             m_pubRating;
  private boolean                         m_isSecure;

  /**
   * Created in loadDataContainers from m_dataContainerURL right after the security file is stored;
   * while it is null, secured HTML loads fall back to secure mode on with no attributes.
   */
  private SPFSecurityFileParser           m_securityParser = null;
  /**
   * File system location of the security file's first version, recorded by loadDataContainer only
   * when saveFileURL is true.
   */
  private String                          m_dataContainerURL = null;

  /**
   * Whether the stream set carried an HTML zip and, if so, the zip's path relative to the file
   * store; zip entries are recorded against this path instead of getting files of their own.
   */
  private boolean                         m_htmlZipped;
  private String                          m_zipRelPathname;
  /**
   * Data container storage created by the stream-based create, or lazily by the member-based
   * create when it needs to zip or delete files.
   */
  private DataContainerStorage            m_dcs;
  /**
   * Access control identifier of the source collection, applied to data containers loaded for it
   * and, by the stream-based create, to the collection; the single-argument constructor leaves it
   * null.
   */
  private Identifier         m_accessId;

/**                     SPFFileOutputCollectionStorage
  * A constructor which sets the CommonServices.
  *
  * @param cs a <code>CommonServices</code> object.
  */
  SPFFileOutputCollectionStorage(CommonServices cs)
  {
    // The storage base class is built from the database configuration held by the common services,
    // hence the DBConfig cast.
    super((DBConfig)cs.getConfig());

    m_cs = cs;
  }
/**                     SPFFileOutputCollectionStorage
  * A constructor which sets the CommonServices,
  * SQRProgramVersion, SPFStreamSet and
  * MiniSPFFileCollectionVersion objects.
  *
  * @param cs a <code>CommonServices</code> object.
  * @param programVersion a <code>SQRProgramVersion</code> object.
  * @param streamSet a <code>SPFStreamSetInclusive</code> object.
  * @param collectionVersion a <code>MiniSPFFileCollectionVersion</code> object.
  */
  SPFFileOutputCollectionStorage(CommonServices cs,
                                       SQRProgramVersion programVersion,
                                       SPFStreamSetInclusive streamSet,
                                       MiniSPFFileCollectionVersion collectionVersion)
  {
    super((DBConfig)cs.getConfig());
    m_cs            = cs;

    m_stream_set    = streamSet;

    // The collection version supplies the generating program version and the per-version
    // expiration, while its versionable supplies the collection-wide expiration, delete flags and
    // access id.
    m_generatedBy = collectionVersion.getCVersion();
    m_versionExpirationDate = collectionVersion.getExpiration();

    // Publisher rating, keywords and secure mode come from the SQR program rather than the
    // collection; secure mode later decides whether HTML outputs take per-file security.
    m_pubRating = programVersion.getPublisherRating();

    SQRProgram program = (SQRProgram) programVersion.getVersionable();
    m_keywords = program.getKeywords();
    m_isSecure = program.getSecureMode();

    MiniVersionedSPFFileCollection vsfc = (MiniVersionedSPFFileCollection) collectionVersion.getVersionable();
    m_expirationDate = vsfc.getExpiration();
    m_autoDelete     = vsfc.getAutoDelete();
    m_cascadeDelete  = vsfc.getCascadeDelete();
    m_accessId = vsfc.getAccessID();

    // Needed for Database load operation
    //
    m_insertSPFFileOutCollTable  =
              (UpdateDBOperation)super.getDBOperation("transformer.SPFFileOutCollectionInsert");

    // Fetching all three insert operations here lets create bind and run them without null checks.
    m_insertCollectionTable      =
              (UpdateDBOperation)super.getDBOperation("transformer.CreateCollection");

    m_insertCollectionMembersTable
                                 =
              (UpdateDBOperation)super.getDBOperation("transformer.CreateCollectionMemberWithGeneratedFlag");
  }
/**                     SPFFileOutputCollectionStorage
  * A constructor which sets the CommonServices,
  * SPFStreamSet and SPFFileCollectionVersion objects.
  *
  * @param cs a <code>CommonServices</code> object.
  * @param streamSet a <code>SPFStreamSet</code> object.
  * @param spfFileCollVersion a <code>SPFFileCollectionVersion</code> object.
  */
    SPFFileOutputCollectionStorage(CommonServices cs,
                                   SPFStreamSet streamSet,
                                   SPFFileCollectionVersion spfFileCollVersion)
  {
    super((DBConfig)cs.getConfig());
    m_cs            = cs;

    m_stream_set    = streamSet;

    // Unlike the program-based constructor, rating, keywords and secure mode come from the
    // versioned collection itself.
    m_generatedBy = spfFileCollVersion.getCVersion();
    m_versionExpirationDate = spfFileCollVersion.getExpiration();

    m_pubRating = spfFileCollVersion.getPublisherRating();

    VersionedSPFFileCollection vsfc = (VersionedSPFFileCollection)spfFileCollVersion.getVersionable();
    m_keywords = vsfc.getKeywords();
    m_expirationDate = vsfc.getExpiration();
    m_autoDelete     = vsfc.getAutoDelete();
    m_cascadeDelete  = vsfc.getCascadeDelete();
    m_isSecure       = vsfc.getSecureMode();
    m_accessId = vsfc.getAccessID();

    // Needed for Database load operation
    //
    m_insertSPFFileOutCollTable  =
              (UpdateDBOperation)super.getDBOperation("transformer.SPFFileOutCollectionInsert");
    m_insertCollectionTable      =
              (UpdateDBOperation)super.getDBOperation("transformer.CreateCollection");
    m_insertCollectionMembersTable
                                 =
              (UpdateDBOperation)super.getDBOperation("transformer.CreateCollectionMemberWithGeneratedFlag");

  }
/**                     create
  * Creates an SPFFileOutputCollection from a
  * SPFFileCollection and SPFStreamSet objects.
  *
  * @param transaction the transaction associated with the operation.
  * @return MiniSPFFileOutputCollection
  * @throws TransformerException
  */
  MiniSPFFileOutputCollection create(DBTransaction transaction)
      throws TransformerException
  {
    // Cleanup flags: fZipCreated and fErrorEncountered together decide in finally whether the
    // stored zip is removed again, and fRegistered limits unregistering to the case where
    // registration had already succeeded.
    boolean selfCommit = false, fErrorEncountered = false, fZipCreated = false;
    String fName = null;
    boolean fRegistered = false;
    SPFFileOutputCollection fullCollection = null;
    // With no caller transaction, one is taken here and this method commits, rolls back and
    // returns it; with a caller transaction those steps are left to the caller.
    if (transaction == null)
    {
      transaction = super.getTransaction(false);
      selfCommit = true;
    }

    try
    {
      // A fresh DataContainerStorage per call; loadDataContainer and the zip handling below depend
      // on it being set.
      m_dcs = new DataContainerStorage(m_cs);

      // The identifier is generated before anything is stored because the zip file path is derived
      // from it.
      Identifier collectID = m_cs.generateIdentifier();
      String collID = collectID.toString();

      // The zip is stored before loadDataContainers, since entries read from the security file are
      // recorded against m_zipRelPathname and must find it set.
      m_htmlZipped = m_stream_set.getHTMLZipFile() != null;
      m_zipRelPathname = null;
      if(m_htmlZipped)
      {
        // The 1 is the collection version; the relative path is built from the new identifier, the
        // current folder and that version, and getFileSystemURL turns it into the absolute name
        // used both for storing and for cleanup.
        m_zipRelPathname = m_dcs.createRelativeFileSystemURL(m_cs, collectID, m_cs.getFolder().getIdentifier(), 1);
        fName = m_dcs.getFileSystemURL(m_cs, m_zipRelPathname);
       
        m_dcs.storeDataFile(m_stream_set.getHTMLZipFile().getFile(), fName);

        // Set only after storeDataFile returns, so a failure while storing does not try to delete
        // a file that was never written.
        fZipCreated = true;
      }

      // Load each DataContainer ...
      loadDataContainers(transaction);

      // create an SPF FileOutputcollection Version
      //
      MiniSPFFileOutputCollection miniCollection = new MiniSPFFileOutputCollection();

      // The mini object is filled from the fields loadDataContainers just set, then copied into
      // the full object that is written as the container row.
      populateMiniSPFFileOutputCollection(miniCollection, collectID);
      SPFFileOutputCollection fullObj = createFullSPFFileOutputCollection(miniCollection);
      // The access control identifier is applied before createContainer so it is part of the
      // stored container.
      fullObj.setAccessControlId(m_accessId);
      fullCollection = fullObj;
      ContainerStorage cs = new ContainerStorage(m_cs);
      boolean hasKeywords = false;
      // Keywords are written only when present; setHasKeywords flags the container row so
      // construct later knows to read them through KeywordStorage, and the keyword rows go in
      // after the container exists.
      if (m_keywords != null && !m_keywords.isEmpty())
      {
           cs.setHasKeywords(true);
           hasKeywords = true;
      }
      cs.createContainer(transaction, fullObj);

      if (hasKeywords)
      {
          KeywordStorage ks = new KeywordStorage(m_cs);
          ks.create(transaction, collectID, m_keywords);
      }

      // Insert order: container, base collection row (id, version 1), type-specific row with the
      // generating program's identifier and version, then one member row per output.
      m_insertCollectionTable.setString(1, collID);
      m_insertCollectionTable.setInt(2, 1);
      super.update(m_insertCollectionTable, transaction);

      m_insertSPFFileOutCollTable.setString(1, collID);
      m_insertSPFFileOutCollTable.setInt(2, 1);
      m_insertSPFFileOutCollTable.setString(3, m_generatedBy.getIdentifier().toString());
      m_insertSPFFileOutCollTable.setInt(4, m_generatedBy.getVersion().getID());
      super.update(m_insertSPFFileOutCollTable, transaction);
      // The overload with an explicit flag marks each file loaded from the stream set as job-file
      // generated and records member version 1; absent outputs produce no row.
      insertCollectionMember(transaction, collID, m_ps_file,         1);
      insertCollectionMember(transaction, collID, m_hp_file,         1);
      insertCollectionMember(transaction, collID, m_lp_file,         1);
      insertCollectionMember(transaction, collID, m_html_frame_file, 1);
      insertCollectionMember(transaction, collID, m_pdf_file,        1);
      insertCollectionMember(transaction, collID, m_csv_file,        1);
      insertCollectionMember(transaction, collID, m_bqd_file,        1);
      insertCollectionMember(transaction, collID, m_spf_security_file,1);
      if (m_other_files_to_store != null)
      {
        for (int i = 0; i < m_other_files_to_store.size(); i++)
        {
        	insertCollectionMember(transaction, collID, (MiniDataContainerVersion) m_other_files_to_store.elementAt(i),1);
        }
      }
      Vector file_array;

      // add any additional files supplied by the stream set

      if ((file_array = m_stream_set.getAdditionalFiles()) != null)
      {
         addAdditionalMembers(transaction, miniCollection, file_array);
      }
      // Registration is the last step before commit; if the commit throws an SQL error, the
      // handler below unregisters again because fRegistered is set.
      ControlledContainer.registerWithAuthorizationService(fullObj, m_cs);
      fRegistered = true;
      if (selfCommit)
        transaction.commit();

      return miniCollection;
    }
    catch (SQLException e)
    {
      if (fRegistered && fullCollection != null)
        ControlledContainer.unregisterFromAuthorizationService(fullCollection, m_cs);

      fErrorEncountered = true;
      // handleSQLError logs the failure; rollback happens only for an owned transaction, and a
      // rollback failure is only logged, so the DatabaseException below is always what the caller
      // sees.
      Persistent.handleSQLError(transaction.getDBConnection(), e, "create", log);
      try
      {
        // rollback transaction
        if (selfCommit)
          transaction.rollback();
      }
      catch (SQLException ex)
      {
        Persistent.handleSQLError(transaction.getDBConnection(), ex, "create", log);
      }
      // throw an exception
      throw new DatabaseException("ErrorMessages", ErrorMessages.m_GENERIC_STORE_ERROR,
                                  new Object[] {"SPFFileOutputCollection"});
    }
    catch (IOException ioe)
    {
      fErrorEncountered = true;
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_ZIP_FILE);
    }
    finally
    {
      if (selfCommit)
        super.returnTransaction(transaction);
      // The transaction is returned first; the stored zip is then deleted only when an SQL or I/O
      // error was caught after the zip had been stored.
      if(fErrorEncountered && fZipCreated)
        m_dcs.deleteDataFile(fName);
    }
  }

  /**
   * Sorts one existing member into the field for its output kind, testing the security-file type
   * first; the first matching test wins, and a later member of the same kind replaces an earlier
   * one. HTML frame, CSV and Brio data members are exposed to the caller without a readability
   * check. Anything else is appended to both other-file vectors, so the caller must create those
   * vectors first.
   */
  void setMemberType(DataContainerInf container, boolean isJFGenerated) throws TransformerException
  {
    MiniDataContainerVersion  dcv = null;
    ControlledContainer cc = (ControlledContainer) container;
    MetaType mt = cc.getMetaType();
    dcv = container.getMiniDataContainerVersion();
    // The job-file-generated flag is the member's delete-with-collection setting, and the
    // three-argument insertCollectionMember later writes it to the member row.
    dcv.setJFGenerated(isJFGenerated);
    if (MetaType.isSPFSecurityFile(mt))
    {
      m_spf_security_file = dcv;
    }
    else if (MetaType.isPostScript(mt))
    {
      m_ps_file = dcv;
    }
    else if (MetaType.isHP(mt))
    {
      m_hp_file = dcv;
    }
    else if (MetaType.isListing(mt))
    {
      m_lp_file = dcv;
    }
    else if (MetaType.isHTMLFrame(mt))
    {
      m_html_frame_file = dcv;
      m_html_frame_file_to_return = dcv;
    }
    else if (MetaType.isCSV(mt))
    {
      m_csv_file = dcv;
      m_csv_file_to_return = dcv;
    }
    else if (MetaType.isBrioData(mt))
    {
      m_bqd_file = dcv;
      m_bqd_file_to_return = dcv;
    }
    else if (MetaType.isPDF(mt))
    {
      m_pdf_file = dcv;
    }
    else
    {
       m_other_files.addElement(new MicroDataContainerVersion(dcv));
       m_other_files_to_store.addElement(dcv);
    }
  }
/**                     create
  * Creates an SPFFileOutputCollection from a SPFFileOutputCollection
  * and a JobOutputCollectionMember objects.
  *
  * @param transaction the transaction associated with the operation.
  * @param coll the <code>SPFFileOutputCollection</code> object.
  * @param coll_members a <code>Vector</code> of JobOutputCollectionMember objects.
  * @return MiniSPFFileOutputCollection
  * @throws TransformerException
  */
  MiniSPFFileOutputCollection create(DBTransaction transaction,
                                           SPFFileOutputCollection coll,
                                           Vector coll_members)
      throws TransformerException
  {
    boolean selfCommit;
    boolean fRegistered = false;
    SPFFileOutputCollection fullObj = null;
    JobOutputCollectionMember collMbr;

    selfCommit = false;
    if (transaction == null)
    {
      transaction = super.getTransaction(false);
      selfCommit = true;
    }

    try
    {
      // *SPF FileOutPut members

      m_generatedBy = coll.getSPFParentVersion();
      // Expiration, version expiration and keywords are cleared rather than copied, so neither the
      // new collection nor its container row carries them.
      m_versionExpirationDate = null;
      m_pubRating = coll.getPublisherRating();
      m_keywords = null;
      m_expirationDate = null;
      m_autoDelete     = coll.getAutoDelete();
      m_cascadeDelete  = coll.getCascadeDelete();
      m_isSecure = coll.getSecureMode();

      // Non-SPF-FileOutput members

      m_other_files = new Vector();
      m_other_files_to_store = new Vector();

      int len = coll_members.size();
      for (int i = 0; i < len; i++)
      {
        collMbr = (JobOutputCollectionMember)coll_members.elementAt(i);
        setMemberType(collMbr.getMember(), collMbr.getDeleteWithCollection());
      }
      if (m_other_files.size() == 0)
        m_other_files = null;      // so as not to waste space
      if (m_other_files_to_store.size() == 0)
        m_other_files_to_store = null;      // so as not to waste space

      // Needed for collection operation

      if (m_insertSPFFileOutCollTable == null)
      {
        // These lazy lookups let an instance built with only CommonServices run this create.
        m_insertSPFFileOutCollTable =
            (UpdateDBOperation)super.getDBOperation("transformer.SPFFileOutCollectionInsert");
      }
      if (m_insertCollectionTable == null)
      {
        m_insertCollectionTable      =
             (UpdateDBOperation)super.getDBOperation("transformer.CreateCollection");
      }
      if (m_insertCollectionMembersTable == null)
      {
         m_insertCollectionMembersTable = 
               (UpdateDBOperation)super.getDBOperation("transformer.CreateCollectionMemberWithGeneratedFlag");
      }


      // Prepare for collection operation

      Identifier collectID = m_cs.generateIdentifier();
      String collID        = collectID.toString();

      // Same write sequence as the stream-based create: container, keywords, base row,
      // type-specific row, then member rows.
      MiniSPFFileOutputCollection miniObj = new MiniSPFFileOutputCollection();
      populateMiniSPFFileOutputCollection(miniObj, collectID);
      fullObj = createFullSPFFileOutputCollection(miniObj);
      boolean hasKeywords = false;
      ContainerStorage cs = new ContainerStorage(m_cs);
      if (m_keywords != null && !m_keywords.isEmpty())
      {
           cs.setHasKeywords(true);
           hasKeywords = true;
      }
      cs.createContainer(transaction, fullObj);

      if (hasKeywords)
      {
          KeywordStorage ks = new KeywordStorage(m_cs);
          ks.create(transaction, collectID, m_keywords);
      }

      // Prepare for collection operation

      m_insertCollectionTable.setString(1, collID);
      m_insertCollectionTable.setInt(2, 1);
      super.update(m_insertCollectionTable, transaction);

      m_insertSPFFileOutCollTable.setString(1, collID);
      m_insertSPFFileOutCollTable.setInt(2, 1);
      m_insertSPFFileOutCollTable.setString(3, m_generatedBy.getIdentifier().toString());
      m_insertSPFFileOutCollTable.setInt(4, m_generatedBy.getVersion().getID());
      super.update(m_insertSPFFileOutCollTable, transaction);
      // This overload writes each member's own version number and the JF-generated flag that
      // setMemberType stored on it.
      insertCollectionMember(transaction, collID, m_ps_file);
      insertCollectionMember(transaction, collID, m_hp_file);
      insertCollectionMember(transaction, collID, m_lp_file);
      insertCollectionMember(transaction, collID, m_html_frame_file);
      insertCollectionMember(transaction, collID, m_pdf_file);
      insertCollectionMember(transaction, collID, m_csv_file);
      insertCollectionMember(transaction, collID, m_bqd_file);
      insertCollectionMember(transaction, collID, m_spf_security_file);
      if (m_other_files_to_store != null)
      {
        for (int i = 0; i < m_other_files_to_store.size(); i++)
        {
            insertCollectionMember(transaction, collID, (MiniDataContainerVersion) m_other_files_to_store.elementAt(i));
        }
      }
      // Zipping runs inside the transaction after all member rows exist, so a failure there goes
      // through the rollback handlers below together with the rows.
      Vector dataContainersToZip = getMemberInfoForZipping(coll_members, collID, transaction);
      if(dataContainersToZip.size() > 0)
      {
        // m_dcs is created here only if this instance never ran the stream-based create.
        if (m_dcs == null)
          m_dcs = new DataContainerStorage(m_cs);
        // Members go into version 1 of the collection's zip in its parent folder.
        m_dcs.zipMembers(transaction, collectID, 1, fullObj.getParentFolder(), dataContainersToZip);
      }

      ControlledContainer.registerWithAuthorizationService(fullObj, m_cs);
      fRegistered = true;

      // With an owned transaction the separate files are deleted only after the commit succeeded,
      // so a rolled-back create keeps the files the database still refers to.
      if (selfCommit)
        transaction.commit();
      int len2 = dataContainersToZip.size();

      DataContainerShell dataContainerShell = null;
      String dataContainerRelPathname = null;


      if(m_dcs == null)
        m_dcs = new DataContainerStorage(m_cs);

      // the zipped files are no longer needed as separate files
      for(int i=0; i < len2; i++)
      {
        dataContainerShell = (DataContainerShell) dataContainersToZip.elementAt(i);
       dataContainerRelPathname = dataContainerShell.getFileURL();
        // getFileURL gives a relative path, and getFileSystemURL turns it into the absolute file
        // name deleteDataFile expects.
        String fName = DataContainerStorage.getFileSystemURL(m_cs, dataContainerRelPathname);
        m_dcs.deleteDataFile(fName);
      }
      return miniObj;
    }
    catch (SQLException e)
    {
      if (fRegistered && fullObj != null)
        ControlledContainer.unregisterFromAuthorizationService(fullObj, m_cs);

      Persistent.handleSQLError(transaction.getDBConnection(), e, "create", log);
      try
      {
        // rollback transaction
        if (selfCommit)
          transaction.rollback();
      }
      catch (SQLException ex)
      {
        Persistent.handleSQLError(transaction.getDBConnection(), ex, "create", log);
      }
      // throw an exception
      throw new DatabaseException("ErrorMessages", ErrorMessages.m_GENERIC_STORE_ERROR,
                                  new Object[] {"SPFFileOutputCollection"});
    }
    catch (TransformerException e)
    {
      // A TransformerException from any step is logged, the owned transaction rolled back, and the
      // same exception rethrown without wrapping.
      m_cs.log(e);
      try
      {
        // rollback transaction
        if (selfCommit)
          transaction.rollback();
      }
      catch (SQLException ex)
      {
        Persistent.handleSQLError(transaction.getDBConnection(), ex, "create", log);
      }
      throw e;
    }
    finally
    {
      if (selfCommit)
        super.returnTransaction(transaction);
    }
  }

  /**
   * Checks whether the file indicated by docBaseID and docVersion should be zipped.
   *
   * @return true if the passed in file should be zipped, otherwise false
   * (also false when docBaseID is null).
   */
  private boolean shouldBeZipped(String docBaseID, int docVersion)
  {
    // A null base id cannot match any output, so it is never zipped; otherwise the id and version
    // are wrapped into a CVersion for the comparison.
    if (docBaseID == null)
      return false;
    return shouldBeZipped(new CVersion(new Identifier(docBaseID), new Version(docVersion, null)));
  }
  /**
   * This method determines if the passed in file should be zipped.
   * PostScript, HP, listing, SPF security and PDF files are not zipped.
   *
   * @return true if the passed in file, indicated by cv,
   * should be zipped. otherwise false.
   */
  private boolean shouldBeZipped(CVersion cv)
  {
    // Compares against the fields set by setMemberType: PostScript, HP, listing, security and PDF
    // versions stay as separate files, while HTML frame, CSV, Brio data and other files are
    // zipped. Example: a CVersion equal to m_pdf_file's gives false, one equal to m_csv_file's
    // gives true.
    boolean fZip = true;

    if ((m_ps_file != null && cv.equals(m_ps_file.getCVersion())) ||
        (m_hp_file != null && cv.equals(m_hp_file.getCVersion())) ||
        (m_lp_file != null && cv.equals(m_lp_file.getCVersion())) ||
        (m_spf_security_file != null && cv.equals(m_spf_security_file.getCVersion())) ||
        (m_pdf_file != null && cv.equals(m_pdf_file.getCVersion())))
      fZip = false;

    return fZip;
  }
  /**
   * Collects the files of a job output collection which should be zipped.
   * If the members are not full DataContainers, the job file generated
   * members of the collection are read from the database instead.
   *
   * @return a vector of DataContainerShell files which can be zipped.
   */
  private Vector getMemberInfoForZipping(Vector members, String collID, DBTransaction dbTran)
    throws TransformerException
  {
    JobOutputCollectionMember collMbr = null;
    DataContainerVersion dcv = null;
    DataContainerShell dcs = null;
    DataContainer dc = null;
    // The first pass needs each member to be a full DataContainer with a DataContainerVersion; if
    // any cast fails, the partial list is dropped and fFallback switches to the database path
    // below.
    boolean fFallback = false;
    Vector dcsInfoVector = new Vector();
    int size = members.size();
    try
    {
      for(int i = 0; i < size; i++)
      {
        collMbr = (JobOutputCollectionMember) members.elementAt(i);
        dc = (DataContainer) collMbr.getMember();
        // Only the first entry of getVersions is inspected.
        dcv = (DataContainerVersion) dc.getContainerVersion(dc.getVersions()[0]);
        // A member qualifies only if it is not already zipped, is deleted with the collection and
        // is not one of the separately kept output kinds.
        if (!dcv.isZipped() && collMbr.getDeleteWithCollection() && shouldBeZipped(dcv.getCVersion()))
        {
          dcs = new DataContainerShell(dc.getIdentifier().toString(),
                        dcv.getCVersion().getVersion().getID(),
                        dcv.getFileSystemURL(),
                        dcv.isExtendedFileSystemURL(),
                        dcv.isZipped(),
                        dcv.getClientFilename());
          dcsInfoVector.addElement(dcs);
        }
      }
    }
    catch(ClassCastException cce)
    {
      dcsInfoVector.removeAllElements();
      fFallback = true;
    }

    if(fFallback)
    {
      JFGenDataContainerCollMbrsStorage jgdccmbs = new JFGenDataContainerCollMbrsStorage(m_cs);
      // The fallback reads the stored job-file-generated members through the same transaction, so
      // it sees the member rows create has just inserted.
      dcsInfoVector = jgdccmbs.fetch(dbTran, collID);
      // at this point we have only the files which are jobfile generated.
      // next we need to determine if they are ready for zipping.
      for(int i=dcsInfoVector.size() - 1; i >=0; i--)
      {
        dcs = (DataContainerShell) dcsInfoVector.elementAt(i);
        if(!shouldBeZipped(dcs.getId(), dcs.getVersionNumber()))
          dcsInfoVector.removeElementAt(i);
      }
    }
    return dcsInfoVector;
  }

  /**
   * Each PropagatedFile refers to an object that already has a UUID, so only a member row is
   * written, flagged 0 for not job-file generated, and a MicroDataContainerVersion is added to the
   * mini collection for the caller.
   */
  private void addAdditionalMembers(DBTransaction transaction,
                                    MiniSPFFileOutputCollection miniCollection,
                                    Vector file_array)
      throws SQLException, TransformerException
  {
    // Insert a row into the collection member table for each file on the list.
    String collID = miniCollection.getIdentifier().toString();

    PropagatedFile file;
    int len = file_array.size();
    MetaType mt;
    String objID;
    int versionNum;
    MicroDataContainerVersion mdcv;

    for (int i = 0; i < len; i++)
    {
      file = (PropagatedFile)file_array.elementAt(i);
      versionNum = file.getVersionNumber();

      // a version number of -1 is treated as version 1

      if (versionNum == -1)
        versionNum = 1;
      mt = file.getMetaType();

      // the MetaType in the PropagatedFile is optional; if it is
      // not present, guess it from the file name

      if (mt == null)
      {
        // A missing MetaType is guessed from the absolute file name; the guess is null if the
        // lookups fail, and that null is kept in the reference.
        mt = generateMetaTypeByExtension(file.getAbsoluteFilename(), transaction.getDBConnection());
      }
      objID = file.getUUID();
      // The same versionNum goes into the row and the reference, so a -1 becomes version 1 in
      // both.
      insertCollectionMember(transaction, collID, objID, versionNum, 0);
      mdcv = new MicroDataContainerVersion(objID, versionNum, mt, file.getName());

      // add it to the HTML containers of the collection

      miniCollection.addHTMLContainer(mdcv);
    }
  }

  /**
   * Starts from the generic DataContainer MetaType and replaces it with the primary MetaType
   * registered for the file's extension. The extension is the text after the last dot, so
   * report.tar.gz gives gz; a name without a dot, or an unregistered extension, keeps the generic
   * type. On a failed lookup it returns whatever was found so far, which is null if even the
   * generic lookup failed.
   */
  private MetaType generateMetaType(String filename, DBConnection dbConn)
  {
    MetaType retVal = null;

    try
    {
      retVal = MetaType.get(m_cs, dbConn, "DataContainer");

      //if the file contains a valid extension obtain the MetaType from the database
      int i = filename.lastIndexOf(".");
      if(i!=-1 && i!=filename.length())
      {
        String ext = filename.substring(i+1);
        FileExtension fext = FileExtension.get(m_cs, dbConn, ext);
        retVal = fext != null ? fext.getPrimary() : retVal;
      }
    }
    catch (TransformerException te)
    {
    }

    return retVal;
  }
  /**
   * Fixed suffixes are checked case-insensitively before the database mapping, and _frm.htm must
   * come before .htm because each frame name also ends in .htm. Example: INDEX_FRM.HTM gives
   * text/html-frame, Page.htm gives text/html, chart.png falls through to generateMetaType. Any
   * failed lookup returns null.
   */
  private MetaType generateMetaTypeByExtension(String filename, DBConnection dbConn)
  {

    MetaType retVal    = null;

    try
    {
      if (filename.toLowerCase().endsWith("_frm.htm"))
      {
        retVal = MetaType.get( m_cs, dbConn, "text/html-frame");
      }
      else if (filename.toLowerCase().endsWith(".jpg"))
      {
        retVal = MetaType.get( m_cs, dbConn, "image/jpeg");
      }
      else if (filename.toLowerCase().endsWith(".gif"))
      {
        retVal = MetaType.get( m_cs, dbConn, "image/gif");
      }
      else if (filename.toLowerCase().endsWith(".bmp"))
      {
        retVal = MetaType.get( m_cs, dbConn, "image/bmp");
      }
      else if (filename.toLowerCase().endsWith(".htm"))
      {
        retVal = MetaType.get( m_cs, dbConn, "text/html");
      }
      else   // ok, let's go to the file mapping

      {
        retVal = generateMetaType(filename, dbConn);
      }

    }
    catch (TransformerException e)
    {
      retVal = null;
    }

    return retVal;
  }

  /**
   * Binds collection id, collection version 1, member id and member version, 0 in column 5, and
   * the member's JF-generated flag as 0 or 1; a null member is skipped so absent outputs can be
   * passed unconditionally.
   */
  private void insertCollectionMember(DBTransaction transaction,
                                      String collID,
                                      MiniDataContainerVersion collMbr)
    throws SQLException, TransformerException
  {
    if(collMbr == null)
      return;

    m_insertCollectionMembersTable.setString( 1, collID);
    m_insertCollectionMembersTable.setInt( 2, 1);
    m_insertCollectionMembersTable.setString( 3, collMbr.getCVersion().getIdentifier().toString());
    m_insertCollectionMembersTable.setInt( 4, collMbr.getCVersion().getVersion().getID());
    m_insertCollectionMembersTable.setInt( 5, 0);
    m_insertCollectionMembersTable.setInt( 6, StorageUtil.booleanToint(collMbr.isJFGenerated()));
    super.update(m_insertCollectionMembersTable, transaction);
  }
  /**
   * Same row as the three-argument overload, but the flag comes from the caller and column 4 is
   * always 1 instead of the member's version number.
   */
  private void insertCollectionMember(DBTransaction transaction,
                                      String collID,
                                      MiniDataContainerVersion collMbr,
                                      int isJFGenerated)
    throws SQLException, TransformerException
  {
    if(collMbr == null)
      return;

    m_insertCollectionMembersTable.setString( 1, collID);
    m_insertCollectionMembersTable.setInt( 2, 1);
    m_insertCollectionMembersTable.setString( 3, collMbr.getCVersion().getIdentifier().toString());
    m_insertCollectionMembersTable.setInt( 4, 1);
    m_insertCollectionMembersTable.setInt( 5, 0);
    m_insertCollectionMembersTable.setInt( 6, isJFGenerated);
    super.update(m_insertCollectionMembersTable, transaction);
  }
  /**
   * Variant for lightweight references, writing the same row as the previous overload.
   */
  private void insertCollectionMember(DBTransaction transaction,
                                      String collID,
                                      MicroDataContainerVersion collMbr,
                                      int isJFGenerated)
    throws SQLException, TransformerException
  {
    if(collMbr == null)
      return;

    m_insertCollectionMembersTable.setString( 1, collID);
    m_insertCollectionMembersTable.setInt( 2, 1);
    m_insertCollectionMembersTable.setString( 3, collMbr.getCVersion().getIdentifier().toString());
    m_insertCollectionMembersTable.setInt( 4, 1);
    m_insertCollectionMembersTable.setInt( 5, 0);
    m_insertCollectionMembersTable.setInt( 6, isJFGenerated);
    super.update(m_insertCollectionMembersTable, transaction);
  }
  /**
   * Used for additional files known only by id and version; it has no null check, so collMbrID is
   * bound exactly as given.
   */
  private void insertCollectionMember(DBTransaction transaction,
                                      String collID,
                                      String collMbrID,
                                      int collMbrVersionNumber,
                                      int isJFGenerated)
    throws SQLException, TransformerException
  {
    m_insertCollectionMembersTable.setString( 1, collID);
    m_insertCollectionMembersTable.setInt( 2, 1);
    m_insertCollectionMembersTable.setString( 3, collMbrID);
    m_insertCollectionMembersTable.setInt( 4, collMbrVersionNumber);
    m_insertCollectionMembersTable.setInt( 5, 0);
    m_insertCollectionMembersTable.setInt( 6, isJFGenerated);
    super.update(m_insertCollectionMembersTable, transaction);
  }

  /**
   * Fills the mini object entirely from instance fields, so it must run after they are loaded.
   * PostScript, HP, listing, PDF and security versions are exposed directly, while HTML frame, CSV
   * and Brio data use the readability-filtered to-return fields and the HTML containers are the
   * readable other files.
   */
  private void populateMiniSPFFileOutputCollection(MiniSPFFileOutputCollection miniObj,
                                                   Identifier id)
    throws TransformerException
  {
    Date now       = new Date();
    User object_owner    = m_cs.getUser();
    Group object_group   = m_cs.getGroup();

    // SPF Stuff
    miniObj.setGeneratedBy(m_generatedBy);
    miniObj.setPostScript(m_ps_file);
    miniObj.setHP(m_hp_file);
    miniObj.setListing(m_lp_file);
    miniObj.setPDF(m_pdf_file);
    miniObj.setCSV(m_csv_file_to_return);
    miniObj.setBQD(m_bqd_file_to_return);
    miniObj.setSecurityFile(m_spf_security_file);
    miniObj.setHTMLFrame(m_html_frame_file_to_return);
    miniObj.setHTMLContainers(m_other_files);
    miniObj.setInlined(false);
    miniObj.setLastModifiedDate(now);
    // With no current user the owner is stored as null.
    if (object_owner != null)
      miniObj.setOwner(object_owner.getIdentifier().toString());
    else
      miniObj.setOwner(null);
    miniObj.setBrowsable(true);
    // MetaType and container type are always those of an SPF file output collection, and the
    // object is always browsable and not inlined.
    miniObj.setMetaType(MetaType.get(m_cs, "SPFFileOutputCollection"));
    miniObj.setParentFolder( m_cs.getFolder().getIdentifier());
    miniObj.setContainerType(ContainerType.getSPFFileOutputCollectionType());

    miniObj.setAutoDelete( m_autoDelete);
    miniObj.setCascadeDelete( m_cascadeDelete);

    // Standard ControlledContainer Stuff
    miniObj.setDeleted(false);
    // Each collection created here is named out, and its creation and last-modified dates share
    // the same timestamp.
    miniObj.setName("out");
    miniObj.setGroup(object_group);
    miniObj.setExpiration(m_expirationDate);
    miniObj.setDateCreated(now);
    miniObj.setClassname("com.garsaza.transformer.SPFFileOutputCollection");
    miniObj.setIdentifier(id);
    miniObj.setSecureMode( m_isSecure);
  }

  /**
   * Copies the mini object's attributes into the full collection written by createContainer,
   * taking keywords and publisher rating straight from the fields.
   */
  private SPFFileOutputCollection createFullSPFFileOutputCollection(MiniSPFFileOutputCollection miniObj)
  throws TransformerException
  {

    SPFFileOutputCollection fullObj =
      new SPFFileOutputCollection(miniObj.getIdentifier(),
                                    miniObj.getName(),
                                    miniObj.getDescription(),
                                    miniObj.getGroup(),
                                    miniObj.getDateCreated(),
                                    miniObj.getLastModifiedDate(),
                                    miniObj.getExpiration(),
                                    miniObj.getOwner(),
                                    miniObj.getMetaType(),
                                    miniObj.getParentFolder(),
                                    miniObj.isBrowsable(),
                                    miniObj.getAutoDelete(),
                                    miniObj.getCascadeDelete(),
                                    m_keywords,
                                    m_pubRating,
                                    ContainerType.getSPFFileOutputCollectionType(),
                                    miniObj.getGeneratedBy());
    // Secure mode is not among the constructor arguments, so it is set afterwards.
    fullObj.setSecureMode(miniObj.getSecureMode());
    return fullObj;
  }


  /**
   * Stores each output of the stream set as a data container and records the results in the
   * instance fields. The security file is loaded first, with saveFileURL, so its stored location
   * is known and the parser exists before any HTML output asks for per-file security. Readability
   * checks against the current user decide the to-return fields and m_other_files, while
   * m_other_files_to_store receives each HTML, image and zip entry regardless.
   */
  private void loadDataContainers(DBTransaction transaction)
    throws TransformerException
  {
    MetaType mt = null;
    MiniDataContainer outputFile;

    User object_owner    = m_cs.getUser();
    m_cs.getGroup();

    NamedResultInputStream file_stream;
    DBConnection dbConn;
    // ...Spf Sec
    file_stream = m_stream_set.getSPFSecurityFile();
    dbConn = transaction.getDBConnection();
    // checkForJobOption false keeps the security file itself unsecured, and saveFileURL true
    // records its location in m_dataContainerURL.
    m_spf_security_file =
                      loadDataContainer(m_cs, file_stream, transaction,
                                        MetaType.get(m_cs, dbConn, "SPFSecurityFile"), false, true);
    // The parser reads the stored security file, so it can only be built after the load above.
    if(m_spf_security_file != null)
      m_securityParser = new SPFSecurityFileParser(m_dataContainerURL);
    // ...PS
    file_stream = m_stream_set.getPS();
    // PostScript, HP, listing, CSV, Brio data and PDF streams pass checkForJobOption false, so
    // they are stored with secure mode off; among the stream loads only HTML frame, HTML and image
    // outputs take per-file security.
    m_ps_file =
                      loadDataContainer(m_cs, file_stream, transaction,
                                        MetaType.get(m_cs, dbConn, "application/postscript"), false);
    // ...HP
    file_stream = m_stream_set.getHP();
    m_hp_file =
                      loadDataContainer(m_cs, file_stream, transaction,
                                        MetaType.get(m_cs, dbConn, "application/line_printer"), false);

    // ...LP
    file_stream = m_stream_set.getLP();
    m_lp_file =
                      loadDataContainer(m_cs, file_stream, transaction,
                                        MetaType.get(m_cs, dbConn, "text/listing"), false);

    // ...html frame
    file_stream = m_stream_set.getHTMLFrame();
    m_html_frame_file =
                      loadDataContainer(m_cs, file_stream, transaction,
                                        MetaType.get(m_cs, dbConn, "text/html-frame"), true);
    // This is reset on each load, while the CSV and BQD _to_return fields are not.
    m_html_frame_file_to_return = null;

    if (m_html_frame_file != null)
    {
        outputFile = (MiniDataContainer) m_html_frame_file.getVersionable();

        // With no current user everything counts as readable; otherwise the frame is returned only
        // if canReadSecureComponent allows it.
        if ((object_owner == null) ||
            (object_owner.canReadSecureComponent(outputFile,
                                                 outputFile.getSecureMode(),
                                                 outputFile.getUserAttribute())))
        {
          m_html_frame_file_to_return = m_html_frame_file;
        }
    }

    // ...CSV
    file_stream = m_stream_set.getCSV();
    m_csv_file =
                      loadDataContainer(m_cs, file_stream, transaction,
                                        MetaType.get(m_cs, dbConn, "application/csv"), false);

    if (m_csv_file != null)
    {
        outputFile = (MiniDataContainer) m_csv_file.getVersionable();

        if ((object_owner == null) ||
            (object_owner.canReadSecureComponent(outputFile,
                                                 outputFile.getSecureMode(),
                                                 outputFile.getUserAttribute())))
        {
          m_csv_file_to_return = m_csv_file;
        }
    }

    // ...BQD
    file_stream = m_stream_set.getBQD();
    m_bqd_file =
                      loadDataContainer(m_cs, file_stream, transaction,
                                        MetaType.get(m_cs, dbConn, "application/x-brioquerydata"), false);

    if (m_bqd_file != null)
    {
        outputFile = (MiniDataContainer) m_bqd_file.getVersionable();

        if ((object_owner == null) ||
            (object_owner.canReadSecureComponent(outputFile,
                                                 outputFile.getSecureMode(),
                                                 outputFile.getUserAttribute())))
        {
          m_bqd_file_to_return = m_bqd_file;
        }
    }

    // ...PDF
    file_stream = m_stream_set.getPDF();
    m_pdf_file =
                 loadDataContainer(m_cs, file_stream, transaction,
                                   MetaType.get(m_cs, dbConn, "application/pdf"), false);

    // pre-initialize all the other file info ...
    m_other_files =  new Vector(10, 10);
    m_other_files_to_store =  new Vector(10, 10);

    Vector  html_doc_list;
    HTMLStreamSet  html_stream_set;

    // step through all the html documents...

    NamedResultInputStream html_is;

    html_doc_list = m_stream_set.getHTMLVector();

    // Image and zip-entry handling runs only when the stream set has an HTML list; without one the
    // other-file vectors stay empty but non-null.
    if (html_doc_list != null)
    {
      int len;
      MiniDataContainerVersion obj;
      MicroDataContainerVersion ref = null;
      for (int i = 0; i < html_doc_list.size(); i++)
      {
        html_stream_set = (HTMLStreamSet)html_doc_list.elementAt(i);

        // ...HTML FILES, ZipOrNot

        html_is = html_stream_set.getHTML();

        if (html_is != null)
        {
          // HTML pages pass checkForJobOption true, so a secure collection applies per-file
          // security to them.
          obj = loadDataContainer(m_cs, html_is, transaction,
                                          MetaType.get(m_cs, dbConn, "text/html"), true);
          outputFile = (MiniDataContainer) obj.getVersionable();

          // check for security
          if ((object_owner == null) ||
              (object_owner.canReadSecureComponent(outputFile,
                                                   outputFile.getSecureMode(),
                                                   outputFile.getUserAttribute())))
          {
            ref = new MicroDataContainerVersion(obj);
            m_other_files.addElement(ref);
          }
          // everything must get put in the 'other files' array to store
          m_other_files_to_store.addElement(obj);
        }

        // ... GIF FILES

        len = html_stream_set.numGIFs();

        for (int j = 0; j < len; j++)
        {
          file_stream = html_stream_set.getGIF(j);
          // Images get their MetaType from the file name, for example logo.gif gives image/gif.
          mt = generateMetaTypeByExtension(file_stream.getName(), dbConn);
          obj = loadDataContainer(m_cs, file_stream, transaction, mt, true);
          outputFile = (MiniDataContainer) obj.getVersionable();

          // check for security
          if ((object_owner == null) ||
              (object_owner.canReadSecureComponent(outputFile,
                                                   outputFile.getSecureMode(),
                                                   outputFile.getUserAttribute())))
          {
            ref = new MicroDataContainerVersion(obj);
            m_other_files.addElement(ref);
          }
          m_other_files_to_store.addElement(obj);
        }
      }

      // A zipped HTML set requires the security file, since its entries are the only listing of
      // what the zip contains.
      if(m_htmlZipped)
      {
        if(m_spf_security_file == null)
          throw new TransformerException("ErrorMessages", ErrorMessages.m_SPF_FILEOUTPUT_CORRUPT_HTML_SEC);

        String fName = null;
        SPFSecurityFileNode fileTypeAndSecurityInfo = null;

        // the files listed in the security file are stored in the zip file
        while ((fileTypeAndSecurityInfo = m_securityParser.next()) != null)
        {
          fName = fileTypeAndSecurityInfo.getFilename();
          mt = generateMetaTypeByExtension(fName, dbConn);
          // Zip entries get no files of their own: the three-argument loadDataContainer records
          // them against the zip path, with size and security taken from the security file node.
          obj  = loadDataContainer(transaction, mt, fileTypeAndSecurityInfo);
          boolean fDisplay = true;
          outputFile = (MiniDataContainer) obj.getVersionable();
          // fDisplay carries the readability check; unreadable entries are still stored.
          if ((object_owner != null) &&
              (!object_owner.canReadSecureComponent(outputFile,
                                                    outputFile.getSecureMode(),
                                                    outputFile.getUserAttribute())))
          {
            fDisplay = false;
          }

          // A frame, CSV or Brio entry from the zip replaces the value loaded from a stream
          // earlier; other entries go to both vectors when readable and only to the store vector
          // otherwise.
          if(MetaType.isHTMLFrame(outputFile.getMetaType()))
          {
            m_html_frame_file = obj;
            if(fDisplay)
              m_html_frame_file_to_return = obj;
          }
          else if (MetaType.isCSV(outputFile.getMetaType()))
          {
            m_csv_file = obj;
            if(fDisplay)
              m_csv_file_to_return = obj;
          }
          else if (MetaType.isBrioData(outputFile.getMetaType()))
          {
            m_bqd_file=obj;
            if(fDisplay)
              m_bqd_file_to_return = obj;
          }
          else if(fDisplay)
          {
            m_other_files.addElement(new MicroDataContainerVersion(obj));
            m_other_files_to_store.addElement(obj);
          }
          else
            m_other_files_to_store.addElement(obj);
        }
      }

      if (m_other_files.size() == 0)
        m_other_files = null;      // so as not to waste space
      if (m_other_files_to_store.size() == 0)
        m_other_files_to_store = null;      // so as not to waste space
    }
  }

  private MiniDataContainerVersion loadDataContainer(CommonServices cs,
                                            NamedResultInputStream ris,
                                            DBTransaction transaction,
                                            MetaType mt,
                                            boolean checkForJobOption)
    throws TransformerException
  {
    // Shorthand that does not record the stored file location.
    return loadDataContainer(cs, ris, transaction, mt, checkForJobOption, false);
  }

  private MiniDataContainerVersion loadDataContainer(CommonServices cs,
                                                     NamedResultInputStream ris,
                                                     DBTransaction transaction,
                                                     MetaType mt,
                                                     boolean checkForJobOption,
                                                     boolean saveFileURL)
         throws TransformerException
  {
    DataContainer dc        = null;
    MiniDataContainer  obj  = null;
    boolean isSecured       = false;

    // A missing stream gives null, so callers can pass absent outputs straight through; otherwise
    // the result is the first version of a newly stored container carrying the collection-level
    // expiration, keywords, folder, delete flags and access id.
    if (ris == null)
      return null;

    // force close the stream ...
    try
    {
      // The stream is closed before setInitialVersion uses its file; errors while closing are
      // ignored.
      ris.close();
    }
    catch (Exception e)
    {
      // don't want this propagated.
    }
    String ownerID = (cs.getUser() != null)? cs.getUser().getIdentifier().toString(): null;
    dc = new DataContainer(ris.getName(), mt.getDescription(), cs.getGroup(), m_expirationDate,
                                                         ownerID, mt, m_keywords, 
                                                         cs.getFolder().getIdentifier(),
                                                         false, m_autoDelete, m_cascadeDelete);
    dc.setAccessControlId(m_accessId);

    dc.setInitialVersion(cs, null, m_pubRating, ris.getName(), ris.getFile());


    //Set security: per-file settings come from the SPF security file if one was loaded
    String usrAttr=null;
    // Security applies only when the collection is secure and the caller asked for it. Each id
    // starting with u# becomes a SYS_SECSQRUSER_n attribute holding the text after the prefix, any
    // other becomes SYS_SECSQRGROUP_n, with separate counters from 1. Example: u#abc, grp1, u#def
    // give SYS_SECSQRUSER_1=abc, SYS_SECSQRGROUP_1=grp1, SYS_SECSQRUSER_2=def.
    if (m_isSecure && checkForJobOption)
    {
      int i=1, j = 1;
      UserAttribute ua = dc.getUserAttribute();

      SPFSecurityFileNode securityInfo = null;
      if(m_securityParser != null)
      {
        securityInfo = m_securityParser.getFileInformation( ris.getName());
        // The node's own security mode decides isSecured; the ids are added as attributes even
        // when that mode is false.
        isSecured = securityInfo.getSecurityMode();
        for(int ii=0; ii<securityInfo.numSecurityIDS(); ii++) //Setup modified Security file
        {
          String userOrGroup = securityInfo.getSecurityID(ii);
          if(userOrGroup.startsWith("u#"))
          {
            usrAttr = "SYS_SECSQRUSER_".concat(new Integer(i++).toString());
            String user = userOrGroup.substring(2);
            ua.addElement(new Attribute(new String(usrAttr), new String(user)));
          }
          else
          {
            usrAttr = "SYS_SECSQRGROUP_".concat(new Integer(j++).toString());
            ua.addElement(new Attribute(new String(usrAttr), new String(userOrGroup)));
          }
        }
      }
      else
        isSecured = true;
    }

    // Without a parser a secure collection marks the file secure with no attributes; in every
    // other case isSecured stays false unless the node set it.
    dc.setSecureMode(isSecured);
    // m_dcs must already be set by create; the stored container replaces dc so the version read
    // below is the one create returned.
    dc = m_dcs.create(transaction, dc);

    // remember where the file was stored, for the SPF security parser
    if(saveFileURL)
    {
      DataContainerVersion dcv = (DataContainerVersion) dc.getContainerVersion(dc.getVersions()[0]);
      try
      {
        m_dataContainerURL = m_dcs.getFileSystemURL(dcv);
      }
      catch(Exception e)
      {
      }
    }
    // The returned value is the first version of a MiniDataContainer wrapping the stored
    // container.
    obj = new MiniDataContainer(dc);
    obj.addVersion((DataContainerVersion) dc.getContainerVersion
                    (dc.getVersions()[0]));
    return ((MiniDataContainerVersion) obj.getContainerVersion(obj.getVersions()[0]));
  }
  /**
   * Builds a data container for one entry of the HTML zip: its initial version points into the zip
   * at m_zipRelPathname under the entry's file name and records the size from the security file
   * instead of reading a stream.
   */
  private MiniDataContainerVersion loadDataContainer(DBTransaction transaction,
                                                     MetaType mt,
                                                     SPFSecurityFileNode fileTypeAndSecurityInfo)
    throws TransformerException
  {

    DataContainer dc        = null;
    MiniDataContainer  obj  = null;
    User object_owner      = m_cs.getUser();
    Group object_group     = m_cs.getGroup();

    String ownerID = (object_owner != null)? object_owner.getIdentifier().toString(): null;

    dc = new DataContainer(fileTypeAndSecurityInfo.getFilename(),
                           mt.getDescription(), object_group, m_expirationDate,
                           ownerID, mt, m_keywords, m_cs.getFolder().getIdentifier(),
                           false, m_autoDelete, m_cascadeDelete);
    dc.setAccessControlId(m_accessId);

    dc.setInitialVersion(m_cs, null, m_pubRating, m_zipRelPathname,
                         fileTypeAndSecurityInfo.getFilename(),
                         fileTypeAndSecurityInfo.getFileSize());

    //Handle security
    if(fileTypeAndSecurityInfo.getSecurityMode())
    {
      // Same u# and group naming as the stream loader; secure mode is set only when the node is
      // secured and the attribute list ends up non-empty, otherwise the container stays unsecured.
      int i=1, j = 1;
      UserAttribute ua = dc.getUserAttribute();

      String userOrGroup = null;
      for(int ii=0; ii<fileTypeAndSecurityInfo.numSecurityIDS(); ii++) //Setup modified Security file
      {
        userOrGroup = fileTypeAndSecurityInfo.getSecurityID(ii);
        if(userOrGroup.startsWith("u#"))
        {
         String usrAttr = "SYS_SECSQRUSER_".concat(new Integer(i++).toString());
          String user = userOrGroup.substring(2);
          ua.addElement(new Attribute(new String(usrAttr), new String(user)));
        }
        else
        {
          String usrAttr = "SYS_SECSQRGROUP_".concat(new Integer(j++).toString());
          ua.addElement(new Attribute(new String(usrAttr), new String(userOrGroup)));
        }
      }
      if (ua.size() > 0)
        dc.setSecureMode(true);
    }
    dc = m_dcs.create(transaction, dc);
    obj = new MiniDataContainer(dc);
    obj.addVersion((DataContainerVersion) dc.getContainerVersion
                    (dc.getVersions()[0]));
    return ((MiniDataContainerVersion) obj.getContainerVersion(obj.getVersions()[0]));
  }
/**
  * Performs a get operation on the SPFFileOutputCollection based
  * on the passed in identifier.
  *
  * @param id the SPFFileOutputCollection identifier. <code>String</code> object.
  * @return SPFFileOutputCollection
  * @throws TransformerException
  */
  synchronized SPFFileOutputCollection get(String id) throws TransformerException
  {
    // The query is created lazily and shared, and synchronization keeps another caller from
    // rebinding the id before this query runs.
    if (m_getSPFFileOut == null)
      m_getSPFFileOut =
              (QueryDBOperation)super.getDBOperation("transformer.GetSPFFileOutCollection");
    try
    {
      m_getSPFFileOut.setString(1, id);

      // This object is passed as the JDBCConstructor whose construct builds the collection from
      // the row; SQL errors become m_ERROR_IN_SQL carrying the driver message.
      return (SPFFileOutputCollection) super.get(m_getSPFFileOut, this).getResult();
    }
    catch (SQLException e)
    {
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                     new Object[] {className, "get", e.getMessage(), "" });
    }
  }
/**
  * Performs a get operation on the SPFFileOutputCollection based
  * on the passed in identifier.
  *
  * @param transaction the transaction associated with the operation.
  * @param id the SPFFileOutputCollection identifier. <code>String</code> object.
  * @return SPFFileOutputCollection
  * @throws TransformerException
  * @throws SQLException
  */
  synchronized SPFFileOutputCollection get(DBTransaction transaction, String id)
         throws TransformerException, SQLException
  {
    SPFFileOutputCollection obj = null;

    if (m_getSPFFileOut == null)
      m_getSPFFileOut =
              (QueryDBOperation)super.getDBOperation("transformer.GetSPFFileOutCollection");
    try
    {
      m_getSPFFileOut.setString(1, id);

      // Runs in the caller's transaction; an SQL error is logged and rethrown unchanged, so the
      // caller decides about rollback.
      obj = (SPFFileOutputCollection) super.get(m_getSPFFileOut, this, transaction).getResult();
      return obj;
    }
    catch (SQLException e)
    {
      Persistent.handleSQLError(transaction.getDBConnection(), e, "get", log);
      throw e;
    }
  }

/**                     construct
  * Constructs an SPFFileOutputCollection from a SQL resultset.
  *
  * @param rs extracts the SPFFileOutputCollection information.
  * @param transaction the transaction associated with the operation.
  * @return SPFFileOutputCollection
  * @throws TransformerException
  */
  public Object construct(ResultSet rs, DBTransaction transaction) throws TransformerException
  {
    // Reads a fixed 24-column row: identity and MetaType, name, dates, flags stored as 1 for true,
    // parent folder, owner, group, rating, secure mode, access id, keyword flag and the generating
    // program's id and version. Keywords, user attributes and members are then loaded with
    // separate queries in the same transaction.
    SPFFileOutputCollection obj = null;
    MiniDataContainerVersion  dcv;

    try
    {
      // Unique Identifier (String Version)

      String id                = rs.getString(1);
      Identifier object_identifier = new Identifier(id);

      // MetaType Cached Object

      String mt_id                   = rs.getString(2);
      Identifier meta_type_identifier = Identifier.createIdentifier(mt_id);
      MetaType object_metatype        = MetaType.get(m_cs,
                                                     transaction.getDBConnection(),
                                                     meta_type_identifier);
      String  object_name            = rs.getString(3);
      // Timestamps are converted to java.util.Date for creation, expiration and, later, last
      // modification.
      Date ds   = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(4));
      Date    object_dateCreated     = ds;

      ds      = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(5));
      Date    object_expiration      = ds;

      String  object_description     = rs.getString(6);

      // Container Type class name

      String  ct_name                = rs.getString(7);

      // Any stored value other than 1 reads as false.
      boolean object_browsable       = (rs.getInt(8)==1);

      // Parent Folder

      String  pf_id                  = rs.getString(9);
      Identifier folder_identifier    = new Identifier(pf_id);

      boolean object_auto_delete     = (rs.getInt(10)==1);
      boolean object_cascade_delete  = (rs.getInt(11)==1);
      boolean object_deleted         = (rs.getInt(12)==1);

      // column 13 is read but not used

      rs.getString(13);

      boolean hasUserAttributes      = StorageUtil.intToboolean(rs.getInt(14));
      String  object_owner           = rs.getString(15);

      // Group Cached Object

      String  g_id                   = rs.getString(16);
      Group   object_group           = new Group(g_id);

      int     pub_rating             = rs.getInt(17);
      boolean object_inlined         = (rs.getInt(18)==1);

      ds    = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(19));
      Date    object_last_modified_date = ds;
      boolean object_secure_mode     = (rs.getInt(20)==1);            
      String  accessControlIDStr       = rs.getString(21);
      // Both SQL null and an empty string mean no access control identifier.
      Identifier accessControlId = accessControlIDStr == null || accessControlIDStr.equals("") ? null :
                                                                      Identifier.createIdentifier(accessControlIDStr);
	  
      boolean hasKeywords          = StorageUtil.intToboolean(rs.getInt(22));

      String  generated_by         = rs.getString(23);
      Identifier generatedby_ID            = new Identifier(generated_by);
      int     generated_by_version = rs.getInt(24);

      Version v = new Version(generated_by_version, null);

      Keywords object_keywords;
      // Without the keyword flag an empty Keywords object is used, never null.
      if (hasKeywords)
      {
        KeywordStorage ks = new KeywordStorage(m_cs);
        object_keywords = ks.get(object_identifier, transaction);
      }
      else
      {
        object_keywords = new Keywords();
      }

      CVersion genby = new CVersion(generatedby_ID, v);
      obj = new SPFFileOutputCollection(object_identifier,
                                        object_name,
                                        object_description,
                                        object_group,
                                        object_dateCreated,
                                        object_last_modified_date,
                                        object_expiration,
                                        object_owner,
                                        object_metatype,
                                        folder_identifier,
                                        object_browsable,
                                        object_auto_delete,
                                        object_cascade_delete,
                                        object_keywords,
                                        pub_rating,
                                        ContainerType.getContainerTypeByClassname(ct_name),
                                        genby);

      obj.setInlined(object_inlined);
      obj.setDeleted(object_deleted);

      if (hasUserAttributes)
      {
        UserAttributeStorage uas = new UserAttributeStorage(m_cs);
        obj.setUserAttribute(uas.get(object_identifier, transaction));
      }

      obj.setSecureMode(object_secure_mode);
      obj.setAccessControlId(accessControlId);

      // add the members of version 1 of the collection

      CVersion cObj = new CVersion(object_identifier, new Version(1, null));
      // Members are always read for collection version 1, matching the version each create writes.
      CollectionMemberStorage cms = new CollectionMemberStorage(m_cs);
      ContainerVersion theCollectionEntries[] = null;

      theCollectionEntries = cms.getMembers(cObj, transaction);

      if ((theCollectionEntries != null) && (theCollectionEntries.length > 0))
      {
        for (int i = 0; i < theCollectionEntries.length; i++)
        {
          // Each entry must be a MiniDataContainerVersion; a null or empty array leaves the
          // collection without members.
          dcv = (MiniDataContainerVersion) theCollectionEntries[i];
          obj.add(dcv);
        }
      }
    }
    catch (SQLException e)
    {
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                     new Object[] {className, "construct", e.getMessage(), "" });
    }
    return obj;
  }

  synchronized void modify(SPFFileOutputCollection coll) throws TransformerException
  {
    // Passing null makes the two-argument overload take, commit and return its own transaction.
    modify(null, coll);
  }

  synchronized void modify(DBTransaction transaction,
                           SPFFileOutputCollection coll)
    throws TransformerException
   {
    boolean selfCommit = false;

    if (transaction == null)
    {
      transaction = super.getTransaction(false);
      selfCommit = true;
    }

    try
    {
      // The update itself is delegated to BaseCollectionStorage within the same transaction.
      BaseCollectionStorage bcs = new BaseCollectionStorage(m_cs);
      bcs.modify(transaction, coll);

      if (selfCommit)
        transaction.commit();
    }
    catch (SQLException e)
    {
      Persistent.handleSQLError(transaction.getDBConnection(), e, "modify", log);
      try
      {
        // rollback transaction
        if (selfCommit)
          transaction.rollback();
      }
      catch (SQLException ex)
      {
        Persistent.handleSQLError(transaction.getDBConnection(), ex, "modify", log);
      }
      // throw an exception
      throw new DatabaseException("ErrorMessages", ErrorMessages.m_GENERIC_STORE_ERROR,
                                  new Object[] {"SPFFileOutputCollection"});
    }
    finally
    {
      if (selfCommit)
        super.returnTransaction(transaction);
    }
  }
/**                     delete
  * Performs a delete operation on the SPFFileOutputCollection.
  *
  * @param object the SPFFileOutputCollection object to delete. <code>SPFFileOutputCollection</code> object.
  * @throws TransformerException
  */
  synchronized void delete(SPFFileOutputCollection object)
    throws TransformerException
  {
    // The attached check is on, so a collection still attached as program output is refused with a
    // DatabaseException.
    boolean checkAttached = true;
    DBTransaction transaction = super.getTransaction(false);
    try
    {
      delete(object.getIdentifier(), checkAttached, transaction);
      // The zip file is deleted only after the commit; on an SQL failure any zip deletion is
      // restored before the rollback.
      transaction.commit();
      deleteZipFile(object.getIdentifier().toString());
    }
    catch (SQLException e)
    {
      Persistent.handleSQLError(transaction.getDBConnection(), e, "delete", log);
      try
      {
        rollbackZipFileDeletion(object.getIdentifier().toString());
        transaction.rollback();
      }
      catch (SQLException ex)
      {
        Persistent.handleSQLError(transaction.getDBConnection(), ex, "delete", log);
      }
      // throw an exception
      throw new DatabaseException("ErrorMessages", ErrorMessages.m_GENERIC_DELETE_ERROR,
                                  new Object[] {"SPFFileOutputCollection"});
    }
    finally
    {
      super.returnTransaction(transaction);
    }
    // Reached only when delete and commit succeeded; any exception leaves the authorization
    // registration in place.
    ControlledContainer.unregisterFromAuthorizationService(object, m_cs);
  }
/**                     delete
  * Performs a delete operation on the SPFFileOutputCollection.
  *
  * @param object the SPFFileOutputCollection object to delete. <code>SPFFileOutputCollection</code> object.
  * @param transaction the transaction associated with the operation.
  * @throws TransformerException
  */
  synchronized void delete(SPFFileOutputCollection object, DBTransaction transaction)
    throws TransformerException
  {
    delete(object.getIdentifier(), true, transaction);
    // With a caller transaction the unregistration uses that transaction's connection.
    if(transaction == null)
    {
      ControlledContainer.unregisterFromAuthorizationService(object, m_cs);
    }
    else
    {
      ControlledContainer.unregisterFromAuthorizationService(object, m_cs, transaction.getDBConnection());
    }
  }
/**                     delete
  * Performs a delete operation on the SPFFileOutputCollection based
  * on the passed in identifier.
  *
  * @param id the SPFFileOutputCollection identifier. <code>Identifier</code> object.
  * @param transaction the transaction associated with the operation.
  * @throws TransformerException
  */
  synchronized void delete(Identifier id, DBTransaction transaction)
    throws TransformerException
  {
    // This overload skips the attached check.
    delete(id, false, transaction);
  }
/**                     delete
  * Performs a delete operation on the SPFFileOutputCollection based
  * on the passed in identifier.
  *
  * @param id the SPFFileOutputCollection identifier. <code>Identifier</code> object.
  * @param checkAttached true to check to see if the collection has been attached.
  * @param transaction the transaction associated with the operation.
  * @throws TransformerException
  */
  synchronized void delete(Identifier id, boolean checkAttached, DBTransaction transaction)
    throws TransformerException
  {
    UpdateDBOperation deleteSPFFileOut;
    try
    {
      // The attached check throws before any row is touched.
      if (checkAttached)
      {
        SQRProgramOutputCheckStorage bpoc = new SQRProgramOutputCheckStorage(m_cs);
        if (bpoc.isSPFFileOutputCollectionAttached(id.toString()))
        {
          throw new DatabaseException("ErrorMessages", ErrorMessages.m_SPF_OUT_COLL_PART_OF_SQR_PROG_OUT);
        }
      }
      deleteSPFFileOut =
         (UpdateDBOperation)super.getDBOperation("transformer.DeleteSPFFileOutCollection");
      deleteSPFFileOut.setString(1, id.toString());
      // Order: the SPF-specific row, then the base collection through BaseCollectionStorage with
      // its third argument true, then marking the zip file for deletion in the same transaction;
      // deleteZipFile removes it after the commit.
      super.update(deleteSPFFileOut, transaction);

      BaseCollectionStorage bcs = new BaseCollectionStorage(m_cs);
      bcs.delete(transaction, id, true);
    
      DataContainerStorage.markZipFileForDeletion(m_cs, transaction, id.toString());
    }
    catch (SQLException e)
    {
      // okay, let's handle the error from the SQL, log it, and try to
      // do a rollback
      Persistent.handleSQLError(transaction.getDBConnection(), e, "delete", log);
      // The transaction is rolled back here even when it belongs to the caller.
      try
      {
        // rollback transaction
        transaction.rollback();
      }
      catch (SQLException ex)
      {
        Persistent.handleSQLError(transaction.getDBConnection(), ex, "delete", log);
      }
      // throw an exception
      throw new DatabaseException("ErrorMessages", ErrorMessages.m_GENERIC_DELETE_ERROR,
                                  new Object[] {"SPFFileOutputCollection"});
    }
  }

  /**
   * Wrappers over the DataContainerStorage zip helpers, keyed by collection id; delete calls the
   * first after commit and the second before rolling back.
   */
  void deleteZipFile(String id) throws TransformerException
  {
    DataContainerStorage.deleteZipFile(m_cs, id);
  }

  void rollbackZipFileDeletion(String id) throws TransformerException
  {
    DataContainerStorage.rollbackDeletedZipFile(m_cs, id);
  }

}
