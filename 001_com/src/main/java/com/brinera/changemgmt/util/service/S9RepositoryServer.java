package com.brinera.changemgmt.util.service;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.bqservice.BQService;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.publisher.BQYCommonProperties;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.CategoryModel;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.SectionTypeEnum;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.info.BQYDocumentInfo;
import com.prilenor.one.services.publisher.model.BQYDocumentModel;
import com.prilenor.one.services.publisher.proxy.BQYDocumentProxy;
import com.prilenor.one.services.publisher.proxy.CategoryProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.node.DocCompMoniker_Depend;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_DataModelComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_QryComp;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.db.view.UpdatedDocumentView;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.DataModelSection;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.impl.OceMappingAction;
import com.brinera.changemgmt.util.HpsuRepositoryHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server-side implementation of {@link S9Repository}, working against the
 * Portal repository through the PortalBrowser and PublisherService.
 */
public class S9RepositoryServer
    implements S9Repository
{

    private static final Log
        logger=Log.getLog(S9RepositoryServer.class);

    /**
     * This is the object type that folder search results carry. It restricts subfolder searches
     * and, through folderUuidString, identifies folders in content listings.
     */
    private static final Uuid
        folderObjectTypeUuid=new Uuid("ID03");

    /**
     * The string form is compared against each search result's type string.
     */
    private static final String
        folderUuidString=folderObjectTypeUuid.toString();

    private Log
        scriptLogger;

    /**
     * The UUID of this client object
     */
    private Uuid
        clientUuid;

    /**
     * The client's instance of the Portal Browser.
     *
     * @see PortalBrowser
     */
    private PortalBrowser
        portalBrowser;

    /**
     * The client's instance of the Publisher Service
     *
     * @see PublisherService
     */
    private PublisherService
        publisherService;

    /**
     * The directory object into which temporary files will be written.
     *
     * @see #retrieveFile
     */
    private File
        workDirectory;

    /**
     * Temporary files created by this object.  They are deleted in
     * {@link #close}.
     */
    private ArrayList
        tempFiles;

    /**
     * <p>The action ID under which operation log entries are written every
     * time a version or a file is added.</p>
     *
     * <p>If this ID is -1, operation log logging is disabled and these records are
     * not inserted.</p>
     */
    private long
        actionIdForLogging;

    /**
     * The ServiceDatabase object which will be used to access the
     * Transformer's Service Database.
     */
    ServiceDatabase
        db;

    /**
     * The ServiceDatabase object which will be used to access the
     * Transformer's Service Database.  This object should be configured
     * with auto-commit mode enabled.
     */
    ServiceDatabase
        autoCommitDb;

    /**
     * The Harvester database connection.
     */
    private Database
        hdb;

    /**
     * The client framework object, used to acquire services and the
     * current subject.
     *
     * @see Client
     */
    private Client
        client;

    /**
     * Default constructor.
     */
    public S9RepositoryServer()
    {
    }

    /**
     * Constructor which accepts a logger, a reference to the Portal
     * PortalBrowser object and a reference to this (S9RepositoryServer)
     * object's PublisherService object.
     *
     * @param scriptLogger A Log which can be used for writing state
     *     and error information back to the server.
     *
     * @param portalBrowser A reference to the PortalBrowser object.
     *
     * @param publisherService A reference to the PublisherService instance,
     *     or object used to publish documents to the Portal.
     *
     * @param workDirectory The File object representing the directory
     *     into which temporary files will be written.
     *
     * @param actionIdForLogging An action ID number <b>OR -1 to disable
     *     operation log writing</b>.
     *
     * @param db A <code>ServiceDatabase</code> object which can be
     *     used to access the Transformer's Service Database.
     *
     * @param hdb A <code>Database</code> object which should be connected
     *     to the Harvester database.
     *
     * @param client The <code>Client</code> object from the Portal API.
     */
    public S9RepositoryServer(Log scriptLogger,
                              Uuid clientUuid,
                              PublisherService publisherService,
                              TRCPService trcpService,
                              PortalBrowser portalBrowser,
                              File workDirectory,
                              long actionIdForLogging,
                              ServiceDatabase db,
                              Database hdb,
                              Client client,
                              ServiceDatabase autoCommitDb)
    {


        this.scriptLogger=scriptLogger;

        this.clientUuid=clientUuid;

        this.publisherService=publisherService;
        this.portalBrowser=portalBrowser;

        this.workDirectory=workDirectory;

        this.actionIdForLogging=actionIdForLogging;

        this.db=db;
        this.hdb=hdb;

        this.client=client;

        this.autoCommitDb=autoCommitDb;

        // Only this constructor creates the list. The no-argument constructor leaves every field
        // null.
        tempFiles=new ArrayList();

    }

    /**
     * @see S9Repository#isFolder
     */
    @Override
    public boolean isFolder(String uuidString)
    {
        try
        {
            final Uuid
                uuid=new Uuid(uuidString);

            final Object
                object=portalBrowser.getObjectByUuid(uuid, PrefetchAdvice.MINIMAL);

            // Any object that is a CategoryProxy counts as a folder. A lookup failure is logged
            // and reported as false.
            return (object instanceof CategoryProxy);
        }  //  try
        catch (final BaseException e)
        {
            logger.error("Caught an exception when trying to determine whether UUID "+uuidString+" represents a folder");
            return false;
        }
    }  //  isFolder(String uuidString)

    /**
     * @see S9Repository#isFile
     */
    @Override
    public boolean isFile(String uuidString)
    {
        try
        {
            final Uuid
                uuid=new Uuid(uuidString);

            final Object
                object=portalBrowser.getObjectByUuid(uuid, PrefetchAdvice.MINIMAL);

            // This is the complement of isFolder only when the lookup succeeds. For a UUID that
            // cannot be looked up, isFolder and isFile both return false.
            return !(object instanceof CategoryProxy);
        }  //  try
        catch (final BaseException e)
        {
            logger.error("Caught an exception while determining whether UUID "+uuidString+" represents a non-folder", e);
            return false;
        }
    }  //  isFile(String uuidString)

    //  ===========================================
    //  S9Repository implementation methods
    //  ===========================================

    @Override
    public List findFiles(String folder, Uuid mimeType, boolean recurse)
        throws SQLException, FinderException
    {
        logger.info("S9RepositoryServer.findFiles(folder="+folder+", mime="+mimeType+", recurse="+recurse+")");
        // Same as getPathForUuid: this lookup uses the auto-commit connection.
        return autoCommitDb.findFiles(folder, mimeType, recurse);
    }

    /**
     * @see S9Repository#getFileUuid
     */
    @Override
    public Uuid getFileUuid(String path)
        throws BaseException
    {
        // The greedy first group takes everything up to the last "/". For example,
        // "/Reports/Q1/sales.bqy" gives folder "/Reports/Q1" and file "sales.bqy".
        final Pattern
            pattern=Pattern.compile("(.*)/([^/]*)");

        final Matcher
            matcher=pattern.matcher(path);

        // A path with no "/" does not match and ends in the exception below.
        if (matcher.matches())
        {
            if (matcher.groupCount()==1)
            {
                //  No good -- no filename in the path name!
                portalBrowser.setActiveCategory("/");
                return portalBrowser.getActiveCategory().getIdentifier();
            }

            String
                folderName=matcher.group(1);
            final String
                fileName=matcher.group(2);

            // A top-level path such as "/sales.bqy" leaves the folder group empty, which means the
            // root.
            if (folderName.length()==0)
            {
                folderName="/";
            }

            //  Navigate to the proper folder
            portalBrowser.setActiveCategory(folderName);

            Category
                category=portalBrowser.getActiveCategory();

            SearchDescriptor
                searchDescriptor=portalBrowser.getSearchDescriptor();

            searchDescriptor.setBrowsable(null);
            searchDescriptor.setCategory(category.getIdentifier(), false);
            // An empty type list means objects of every type are searched.
            searchDescriptor.setObjectTypes(new Uuid[0]);
            searchDescriptor.setPrefetchAdvice(PrefetchAdvice.FULL);



            //  Get a list of objects in the current folder.
            SearchResult[] searchResult=portalBrowser.search(searchDescriptor);
            for (int s=0; s<searchResult.length; s++)
            {
                // The name must match exactly, case included. When several objects share the name,
                // the first result wins.
                if (searchResult[s].getName().equals(fileName))
                {
                    //  Got it!
                    return searchResult[s].getIdentifier();
                }
            }
        }

        // A miss never returns null; callers always get a BaseException.
        logger.warn("Returning null UUID for path '"+path+"'");
        throw new BaseException("Cannot find absolute path of "+path);
    } // getFileUuid

    /**
     * @see S9Repository#getFolderUuid
     */
    @Override
    public Uuid getFolderUuid(String path)
        throws BaseException
    {
        // A missing folder surfaces as the exception from getCategory, which folderExists counts
        // as not found.
        return portalBrowser.getCategory(path, PrefetchAdvice.FULL).getIdentifier();

    } // getFolderUuid

    /**
     * Converts the given BQY file to UNICODE using the BQService and returns
     * the converted temporary file, which is deleted when this object is closed.
     *
     * @param file A reference to an existing Brio .BQY file.
     *
     * @param language The target language; not used by this implementation.
     *
     * @return A <code>File</code> object referencing a temporary file containing the
     *     converted file.
     *
     * @throws BaseException If the conversion fails.
     */
    @Override
    public File convertBqyFileToUnicode(File file, int language)
        throws BaseException
    {
        final BQService
            bqService=(BQService)client.acquireService(BQService.type);
        final File
            convertedFile=bqService.convertBQYToUnicode(file, false);
        // The converted file is handed to the caller but owned by this object, and close() deletes
        // it.
        tempFiles.add(convertedFile);
        scriptLogger.debug("Converted document to temp file: "+convertedFile);

        return convertedFile;
    }  //  convertBqyFileToUnicode(File file, int language)

    /**
     * Retrieves the current version of the document with the given UUID into a
     * temporary file in the work directory, and returns that temporary file.
     *
     * @param uuidString The UUID of the document which is to be retrieved from the
     *     repository.
     *
     * @return A <code>File</code> object referencing a temporary file containing the
     *     retrieved file.
     *
     * @throws BaseException If the method is unable to retrieve the requested version.
     * @throws IOException If the method is unable to write the retrieved file
     *     version to the temporary file.
     */
    @Override
    public File retrieveFile(String uuidString)
        throws BaseException, IOException
    {
        // -1 asks for the current version.
        return retrieveFile(uuidString, -1);
    }  // retrieveFile(String)

    /**
     * Retrieves the BQY document version with the given UUID and version number
     * into a temporary file in the work directory, and returns that temporary
     * file.
     *
     * @param uuidString The UUID of the document which is to be retrieved from the
     *     repository.
     *
     * @param versionId The version number of the document to retrieve, or
     *     a negative value to indicate the current, or active, version.
     *
     * @return A <code>File</code> object referencing a temporary file containing the
     *     retrieved file.
     *
     * @throws BaseException If the method is unable to retrieve the requested version.
     * @throws IOException If the method is unable to write the retrieved file
     *     version to the temporary file.
     */
    @Override
    public File retrieveFile(String uuidString, int versionId)
        throws BaseException, IOException
    {
        //  Look up the document itself first
        final VersionedDocument
            document=retrieveVersionedDocument(uuidString);



        // A negative versionId selects the current version through setActiveVersion(0), the same
        // choice addVersion makes. Any other value is taken as a version ID. The selection must
        // come before getData.
        if (versionId < 0)
        {
            document.setActiveVersion(0);
        }
        else
        {
            document.setVersionById(versionId);
        }

        //  Create a new temporary file in the work directory
        final File
            file=File.createTempFile(

                "S9Repository_RetrievedTempFile_", ".bqy", workDirectory);

        // The file is registered in the outer finally, so it is still deleted by close() when
        // getData or the copy throws and leaves a partial file.
        try
        {
            //  Fetch the data
            final InputStream
                stream=document.getData();

            //  Write the document.
            try
            {
                HpsuRepositoryHelper.saveStreamToFile(stream, file);
                scriptLogger.debug("Retrieved document to temp file: "+file);
            }  //  try
            finally
            {
                // The stream is closed even if writing the file fails.
                stream.close();
            }  //  finally stream.close()
        }  //  try
        finally
        {
            //  Make sure the file is removed when done.
            tempFiles.add(file);
        }  //  finally file(s) are removed

        return file;
    }  //  retrieveFile(String, int)

    @Override
    public VersionedDocument retrieveVersionedDocument(String uuidString)
        throws BaseException
    {
        final Uuid
            uuid=new Uuid(uuidString);
        // The object is cast to VersionedDocument, so a folder or other non-versioned UUID ends in
        // ClassCastException.
        return (VersionedDocument)portalBrowser.getObjectByUuid(uuid, PrefetchAdvice.FULL);
    }

    /**
     * Adds a new version of the document using the information in the named
     * file, keeping the OCE mappings of the current version.
     *
     * @param uuidString The UUID of the document to be versioned
     *
     * @param file The file which contains the new version's data.
     *
     * @param memo The description for the new version
     *
     * @return The version number for the new version
     *
     * @throws BaseException If any validation failures occur, or if the
     *     operation log entry cannot be written.
     */
    @Override
    public int addVersion(String uuidString, File file, String memo)
        throws BaseException
    {
        logger.debug("addVersion() called with no OCE mappings; using current ones");
        logger.debug("UUID is "+uuidString);
        final VersionedDocument
            document=retrieveVersionedDocument(uuidString);

        //  Go to the current version by default, retain the OCE pairs...
        document.setActiveVersion(0);

        //  Grab the OCE mapping so that we can hand it back to the current runtime document object
        final SectionOCEPair[]
            oceMapping=((BQYCommonProperties)document).getSectionOCEMapping();

        // addVersion runs only for BQYDocumentProxy instances. For any other VersionedDocument,
        // setData and update act on the version selected above without it. Either way the document
        // must also be a BQYCommonProperties, or the casts throw ClassCastException.
        if (document instanceof BQYDocumentProxy)
        {
            document.addVersion(null, memo);
        }

        //  Now slip in the new data
        document.setData(file.getAbsolutePath());

        //  Now reset the OCE mappings to the ones of the previous current version
        ((BQYCommonProperties)document).setSectionOCEMapping(oceMapping);

        //  Now update the current document object
        document.update();

        // The new version number can only be read after update().
        final int
            newVersionNumber=document.getID();


        // Logging is skipped when the action ID is -1 or when db is null. Code 401 is what this
        // method writes for an added version; publishBqyFile writes 402 for an added file.
        if (actionIdForLogging != -1)
        {
            final Uuid
                uuid=new Uuid(uuidString);

            try
            {
                if (db != null)
                {
                    db.insertOperationLogEntry(
                                            actionIdForLogging,
                                            TransformerConstants.REP_CMD_ADD_VERSION,
                                            uuid,
                                            newVersionNumber,
                                            document.getPath(),
                                            document.getName());
                }
            }  //  try
            catch (final SQLException e)
            {
                // By this point update() has already created the version. This exception reports
                // the failed log entry but does not undo the version.
                throw new BaseException("Insertion of add-version entry into operation log failed due to SQL exception.  "+
                                        "actionId = "+actionIdForLogging+", document UUID = "+
                                        uuidString+", new version = "+newVersionNumber+", descrption = '"+
                                        memo+"'",
                                        e);
            }  //  catch SQLException
        }
        return newVersionNumber;
    }  //  addVersion(String, File, String)

    /**
     * Adds a new version of the document using the information in the named
     * file and the given OCE mappings.
     *
     * <p>It is the caller's responsibility to ensure that the OCE mappings are
     * correct prior to saving the revised file.</p>
     *
     * @param uuidString The UUID of the document to be versioned
     *
     * @param file The file which contains the new version's data.
     *
     * @param memo The memo for the new version
     *
     * @param oceMapping The section to OCE mappings to set on the new version.
     *
     * @return The version number for the new version
     *
     * @throws BaseException If any validation failures occur, or if the
     *     operation log entry cannot be written.
     */
    @Override
    public int addVersion(
        String uuidString,
        File file,
        String memo,
        SectionOCEPair[] oceMapping)
            throws BaseException
    {
        //  Go get the existing document
        final VersionedDocument
            document=retrieveVersionedDocument(uuidString);

        //  Go to the current version by default
        document.setActiveVersion(0);

        // Same rule as the two-argument form: only a BQYDocumentProxy gets addVersion, and the
        // document must be a BQYCommonProperties.
        if (document instanceof BQYDocumentProxy)
        {
            document.addVersion(null, memo);
        }

        //  Now slip in the new data
        document.setData(file.getAbsolutePath());

        //  Now set the given OCE mappings
        ((BQYCommonProperties)document).setSectionOCEMapping(oceMapping);


        //  Now update the current document object
        document.update();

        // This is read after update() so that it reflects the version just saved.
        final int
            newVersionNumber=document.getID();

        if (actionIdForLogging != -1)
        {
            final Uuid
                uuid=new Uuid(uuidString);

            try
            {
                if (db != null)
                {
                    db.insertOperationLogEntry(
                                            actionIdForLogging,
                                            TransformerConstants.REP_CMD_ADD_VERSION,
                                            uuid,
                                            newVersionNumber,
                                            document.getPath(),
                                            document.getName());
                }
            }  //  try
            catch (final SQLException e)
            {
                // The version already exists when this is thrown.
                throw new BaseException("Insertion of add-version entry into operation log failed due to SQL exception.  "+
                                        "actionId = "+actionIdForLogging+", document UUID = "+
                                        uuidString+", new version = "+newVersionNumber+", descrption = '"+
                                        memo+"'",
                                        e);
            }  //  catch SQLException
        }


        return newVersionNumber;
    }  //  addVersion(String, File, String, SectionOCEPair[])

    /**
     * Adds a new version of the document using the information in the named
     * file.  For data model, query and OLAP query sections of the new mapping,
     * the entry of the same section name in the previous mapping is used
     * instead; the resulting mapping is passed to
     * {@link #addVersion(String, File, String, SectionOCEPair[])}.
     *
     * @param uuidString The UUID of the document to be versioned
     *
     * @param file The file which contains the new version's data.
     *
     * @param memo The memo for the new version
     *
     * @param previousOceMapping The OCE mappings of the previous version.
     *
     * @param newOceMapping The OCE mappings for the new version.  Matching
     *     data model and query entries are replaced in place.
     *
     * @return The version number for the new version
     *
     * @throws BaseException If any validation failures occur.
     */
    @Override
    public int addVersion(
        String uuidString,
        File file,
        String memo,
        SectionOCEPair[] previousOceMapping,
        SectionOCEPair[] newOceMapping)
            throws BaseException
    {
        //  Favor the previous OCE mapping for the data model and
        //  query sections of the new mapping.
        for (int m=0; m<newOceMapping.length; m++)
        {
            // The new mapping array is changed in place, so the caller's array holds the merged
            // entries afterwards.
            final SectionOCEPair
                currentOce=newOceMapping[m];

            final SectionTypeEnum
                sectionType=currentOce.getSectionType();

            // Only the type of the new entry is checked. Data model, query and OLAP query entries
            // are looked up by name in the previous mapping, and all other section types keep
            // their new entry.
            if (sectionType.equals(SectionTypeEnum.BQY_TYPE_DATA_MODEL_ENUM) ||
                sectionType.equals(SectionTypeEnum.BQY_TYPE_QUERY_ENUM) ||
                sectionType.equals(SectionTypeEnum.BQY_TYPE_OLAP_QUERY_ENUM))
            {
                for (int p=0; p<previousOceMapping.length; p++)
                {
                    final SectionOCEPair
                        pair=previousOceMapping[p];
                    // The first previous entry with the same name wins. An entry with no match
                    // keeps its new value. For example, new [Query1→X, Pivot1→Y] with previous
                    // [Query1→Z] gives [Query1→Z, Pivot1→Y].
                    if (pair.getSectionName().equals(currentOce.getSectionName()))
                    {
                        logger.debug("Replacing current SectionOCEPair with previous version for section '"+
                                     currentOce.getSectionName()+"'");

                        //  Replace the current OCE with one from the previous version...and
                        //  exit this inner loop.
                        newOceMapping[m]=pair;
                        break;
                    }
                }
            }
        }

        // The merged array is passed on, so the rules of that overload apply, including the
        // operation log entry.
        return addVersion(uuidString, file, memo, newOceMapping);

    }  //  addVersion(String, File, String, SectionOCEPair[], SectionOCEPair[])

    /**
     * Publishes a new BQY document from a copy of the given file into the
     * given folder.
     *
     * @param file the .BQY file that is to be uploaded.
     *
     * @param title the name to assign to the new document.
     *
     * @param memo the description of the new document.
     *
     * @param folderUuid the folder in which to place the new document.
     *
     * @param dashboard whether the new document is a dashboard.
     *
     * @param initialThinClientSection the initial thin client section of the document.
     *
     * @param sectionOCEMapping the {@link SectionOCEPair} list mapping each section name to
     *    its corresponding OCE.
     *
     * @return The UUID of the published document.
     *
     * @throws BaseException If the temporary copy cannot be created, publishing fails,
     *    or the operation log entry cannot be written.
     */
    @Override
    public Uuid publishBqyFile(File file, String title, String memo, Uuid folderUuid, boolean dashboard,
                                        String initialThinClientSection, SectionOCEPair[] sectionOCEMapping)
        throws BaseException
    {

        Uuid
            publishedUuid;

        File
            tempCopy=null;

        //  Publish from a temporary copy of the given file.
        try
        {
            tempCopy=File.createTempFile("S9XformPub", ".tmp");
            tempFiles.add(tempCopy);
            // createTempFile always creates the file. It is deleted again so that only the
            // generated name is kept for the copy.
            if (tempCopy.exists())
            {
                tempCopy.delete();
            }

            // Publishing reads this copy, not the caller's file. The original file name is still
            // recorded through setClientFileName.
            SimpleUtility.copyFile(file, tempCopy, false);
        }  //  try
        catch (final java.io.IOException ex)
        {
            throw new BaseException("Could not create temporary file for publishing", ex);
        }  //  catch creating temporary file

        // This changes the publisher service's active folder before publish, and the folder stays
        // active after this method returns.
        setActiveCategory(folderUuid);

        final BQYDocumentInfo
            docInfo=new BQYDocumentInfo();

        final BQYDocumentModel
            documentModel=new BQYDocumentModel((PublisherServiceProxy)publisherService, docInfo);

        documentModel.setName(title);
        documentModel.setBrowsable(true);
        // The first version is labelled "v1", and the log entry below records it as version 1.
        documentModel.addVersion(null, "v1");
        documentModel.setObjectType(new Uuid("ID29"));

        documentModel.setData(tempCopy.getAbsolutePath());
        documentModel.setClientFileName(file.getName());

        documentModel.setDescription(memo);
        documentModel.setSectionOCEMapping(sectionOCEMapping);

        documentModel.setAutoDelete(false);

        // The owner is the client's current subject. makeFolder(String) uses clientUuid instead.
        documentModel.setOwner(client.getSubject().getIdentifier());
        documentModel.setDashboard(dashboard);

        documentModel.setInitialThinClientSection(initialThinClientSection);

        //  Publish the document.
        publishedUuid=publisherService.publish(documentModel);

        // The document's path is not looked up here, so the entry records "Undefined" as the path.
        // Code 402 marks an added file.
        if (actionIdForLogging != -1)
        {
            try
            {
                if (db != null)
                {
                    db.insertOperationLogEntry(
                                            actionIdForLogging,
                                            TransformerConstants.REP_CMD_ADD_FILE,
                                            publishedUuid,
                                            1,
                                            "Undefined",
                                            title);
                }
            }  //  try
            catch (final SQLException e)
            {
                // The document is already published when this is thrown.
                throw new BaseException("Insertion of add-file entry into operation log failed due to SQL exception.  "+
                                        "actionId = "+actionIdForLogging+", document UUID = "+
                                        publishedUuid+", new version = "+1+", descrption = '"+
                                        memo+"'",
                                        e);
            }  //  catch SQLException
        }

        return publishedUuid;
    }  //  publishBqyFile()

    private void setActiveCategory(final Uuid folderUuid)
        throws BaseException
    {
        publisherService.setActiveCategory(folderUuid);
    }  //  setActiveCategory(Uuid)

    /**
     * Builds a section-name to action map from the old data model sections, then applies the
     * queued actions to the runtime mapping in one pass at the end. Every exception here is thrown
     * before that pass, so a failed call leaves the runtime mapping untouched.
     */
    @Override
    public SectionOCEPair[] remapOCEs(SectionOCEPair[] runtimeSectionOCEMapping,
                                      BqyDocument oldBqyDocument,
                                      Collection oldDmDsnDerivedViews,
                                      String documentUuidStr,
                                      int documentVersionNumber,
                                      DataModelSection dataModelSection,
                                      SectionOCEPair[] oceMapping)
        throws SQLException, BaseException, DomException
    {
        // For a master data model this is the section's own name. For an anonymous one it is the
        // first dependent section name, and the call throws if there is none.
        String
            oceName=getOceMappingNameForDm(dataModelSection);

        SectionOCEPair
            targetOce=null;

        //  Find the OCE we're going to map ACTs to.
        for (int j=0; j<oceMapping.length; j++)
        {
            // The first entry whose section name matches exactly is used, and later duplicates are
            // ignored.
            if (oceMapping[j].getSectionName().equals(oceName))
            {
                //  this is the OCE that matches the data
                //  model section that was changed!
                targetOce=oceMapping[j];
                break;
            }
        }  //  for

        // With no target there is nothing to map onto, so the call fails before any action is
        // queued or applied.
        if (targetOce==null)
        {
            logger.error(" - Could not find OCE for section "+dataModelSection.documentUuid+":"+
                         dataModelSection.documentVersion+":"+oceName);
            throw new BaseException("Could not find OCE for section "+dataModelSection.documentUuid+
                                    ":"+dataModelSection.documentVersion+":"+oceName);
        }

        logger.debug(" - OCE Mapping - New OCE mapping is: "+oceName);

        //  Now let's find ACTs for the query or derived queries
        //  in the original data model.

        final Set
            documentComponentNamesToChange=new HashSet();

        final Map
            oceMappingActions=new HashMap();

        for (final Iterator dmSectionElements=oldDmDsnDerivedViews.iterator();
             dmSectionElements.hasNext();)
        {
            final DataModelSection
                oldSection=(DataModelSection)dmSectionElements.next();


            logger.info("Old Dm Name: " + oldSection.sectionName);
            /*
             * Start by using sets to figure out which views need work
             *
             */
            if (!oldSection.hasMasterFlagChanged())
            {
                //  Always process the query or derived view
                final String
                    currentDmSectionName=getOceMappingNameForDm(oldSection);

                // The key is the mapping name, not the old section name. For an anonymous data
                // model that is its first dependent section, so the action lands on that entry.
                oceMappingActions.put(currentDmSectionName, new OceMappingAction(currentDmSectionName, 1));

                //  Pick up the dependent sections.  Copy the same OCE mapping to them.
                final List
                    dependentSectionNames=hdb.findDependentSectionNames(documentUuidStr,
                                                                        documentVersionNumber,
                                                                        oldSection.sectionName);

                // These names decide which data model components the scan below treats as
                // impacted. The set keeps growing across outer iterations, so later scans also see
                // names added by earlier sections.
                documentComponentNamesToChange.addAll(dependentSectionNames);

            }
            /*
             * Section flag has changed from anonymous to master data model.
             *
             */
            else if (oldSection.isMasterDataModel)
            {
                //  Always process the query or derived view
                oceMappingActions.put(oldSection.sectionName, new OceMappingAction(oldSection.sectionName, 3));

                final List
                    dependentSectionNames=hdb.findDependentSectionNames(documentUuidStr,
                                                                        documentVersionNumber,
                                                                        oldSection.sectionName);
                documentComponentNamesToChange.addAll(dependentSectionNames);

                //  Force the first dependent section to have the same OCE
                //  as the new master data model section.
                if (dependentSectionNames.size() > 0)
                {
                    final String
                        matchingDmSectionName=(String)(dependentSectionNames.get(0));

                    oceMappingActions.put(
                        matchingDmSectionName,
                        new OceMappingAction(
                            matchingDmSectionName, 2,
                            oldSection.sectionName));
                }

            }
            else
            {
                //  Going from a master data model to an anonymous one.
                throw new BaseException("Downgrading a Master Datamodel to Anonymous is not supported.");
            }  //  go from anon to MDS or MDS to anom

            /*
             * Now catch up on all the derived views that may be
             * dependent.
             *
             */
            for (Iterator iter = oldBqyDocument.get_Root_MyDocument().getSections().iterator();
                 iter.hasNext();)
            {
                final Rpt_DocComp
                    docComp=(Rpt_DocComp)(iter.next());

                // Only data model components are considered. One without a derived view at this
                // pattern is skipped.
                if (docComp instanceof Rpt_DocComp_DataModelComp)
                {
                    //  Look up the derived view of this data model, if any
                    final BqyNode
                        derivedView=docComp.findNodeByPattern("DM.MyDM/DerivedView.MyDerivedView");

                    //  "Is this DSN one of the ones impacted by this change?"
                    if (derivedView != null &&
                        documentComponentNamesToChange.contains(derivedView.getStringPropertyValue("DocCompName")))
                    {
                        final StringProperty
                            annot=(StringProperty)(docComp.getProperty("AnnotName"));

                        // The component's AnnotName is the name that a query's
                        // DocCompMoniker.Depend node refers to when it depends on this data model.
                        final String
                            annotString=annot.getStringValue();

                        //  Now try to find any query (original, or derived questions)
                        //  which have a DocCompMoniker.Depend on this data model
                        final Collection
                            queries=oldBqyDocument.getQuerySections();

                        // Every element returned by getQuerySections is cast to
                        // Rpt_DocComp_QryComp. Any other element type ends the call with a
                        // ClassCastException.
                        for (final Iterator iter1=queries.iterator(); iter1.hasNext();)
                        {
                            Rpt_DocComp_QryComp
                                nextQuery=(Rpt_DocComp_QryComp)(iter1.next());

                            final String
                                nextQueryNameStr=nextQuery.getProperty("AnnotName").getStringValue();

                            final BqyNode[]
                                dmNodes=nextQuery.findNodesByPattern("DocCompMoniker.Depend");

                            //  Now, for each of these DocCompMoniker.depend nodes,
                            //  see if it points to the old DSN in question.
                            for (int n=0; n<dmNodes.length; n++)
                            {
                                final String
                                    dmNodeDsnStringValue=((DocCompMoniker_Depend)dmNodes[n])
                                        .getProperty("DocCompName").getStringValue();


                                // An exact, case-sensitive match means this query or derived query
                                // depends on the impacted data model. It gets action code 1, which
                                // replaces any earlier action under that name.
                                if (dmNodeDsnStringValue.equals(annotString))
                                {
                                    logger.debug("      OCE Mapping - Old DM OCE, adding derived query: "+nextQueryNameStr);
                                    oceMappingActions.put(
                                        nextQueryNameStr,
                                        new OceMappingAction(nextQueryNameStr, 1));
                                }  //  does this node point to the data model section?
                            }  //  for each DocCompMoniker.Depend node
                        }  //  for each query or derived query in the document

                    }  //  if this data model's derived view is impacted
                }  //  check this document component to see if it's a data model component
            }  //  for each document component
        }  //  for

        //  Apply all ACT changes that seem to have been queued up
        for (int m=0; m<runtimeSectionOCEMapping.length; m++)
        {
            final SectionOCEPair
                pair=runtimeSectionOCEMapping[m];

            if (oceMappingActions.containsKey(pair.getSectionName()))
            {
                //  Apply this operation...
                logger.info("Executing OCE action on: "+pair.getSectionName());
                OceMappingAction
                    oma=(OceMappingAction)oceMappingActions.get(pair.getSectionName());
                oma.executeAction(pair, targetOce);
            }
        }  //  for, iterating over run-time OCE mapping

        // This is the caller's own array, returned with whatever changes executeAction made to its
        // entries.
        return runtimeSectionOCEMapping;
    }  //  remapOCEs(SectionOCEPair[], BqyDocument, Collection, String, int, DataModelSection, SectionOCEPair[])

    /**
     * This method determines which change management OCE mapping applies to
     * the given Data Model section.  Because a master data model section links
     * to itself, it can tell us which OCE mapping it uses directly.  But
     * an anonymous data model section is linked (potentially) to a list of
     * dependent query sections.
     *
     * @param oldDmDsn An old data model section from an earlier version of the document
     *    which should be examined to determine the best-fit OCE mapping.
     *
     * @return The name of the section whose OCE mapping applies to the given
     *    data model.
     *
     * @throws SQLException If an error occurs.
     *
     * @throws BaseException If no section to map to can be found.
     */
    private String getOceMappingNameForDm(DataModelSection oldDmDsn)
        throws SQLException, BaseException
    {
        // The result is the name of the mapping entry that governs this data model.
        String
            oceName=null;

        if (oldDmDsn.isMasterDataModel)
        {
            oceName=oldDmDsn.sectionName;
        }
        else
        {
            //  Ah, but it is an anonymous DM.
            final List
                dependentSectionNames=hdb.findDependentSectionNames(oldDmDsn.documentUuid,
                                                                    oldDmDsn.documentVersion,
                                                                    oldDmDsn.sectionName);

            if (dependentSectionNames.size() > 0)
            {
                // A data model with several dependents uses the first name in the order returned
                // by findDependentSectionNames.
                oceName=(String)(dependentSectionNames.get(0));
            }  //  if there is an existing dependent section
            else
            {
                logger.debug(" - OCE Mapping - No query section for anonymous DataModel: "+oldDmDsn.sectionName);
                // An anonymous data model with no dependent query has no mapping entry to use, so
                // this is an error rather than a null result.
                throw new BaseException("OCE Mapping - No query section for anonymous DataModel: "+
                                        oldDmDsn.sectionName);
            }

        }  //  if not master data model
        return oceName;
    }  //  getOceMappingNameForDm(DataModelSection)

    /**
     * Cleans up this object's resources, so that no temporary
     * files remain.
     */
    @Override
    public void close()
    {
        //  Clean up any temporary files that still need to be deleted.
        for (int i=0; i<tempFiles.size(); i++)
        {
            // Files already gone are skipped, and a failed delete is only logged. The list is not
            // cleared, so a later close() tries the remaining files again.
            File
                file=(File)tempFiles.get(i);

            if (file.exists())
            {
                if (!file.delete())
                {
                    logger.warn("Failed to delete temp file '"+file.getAbsolutePath()+"'");
                }
            }
        }  //  for
    }  //  close()

    /**
     * Does nothing; this object runs no tasks that need interruption.
     */
    @Override
    public void interrupt()
    {
    }  //  interrupt()

    @Override
    public String getPathForUuid(String uuidString)
        throws SQLException, FinderException
    {
        // This read goes through the auto-commit connection, so it does not depend on a
        // transaction held on db.
        return autoCommitDb.getPathForUuid(uuidString);
    }

    /**
     * Calls the ServiceDatabase.getPathForUuid() method and chops off the last path element to return a name.
     *
     * @param uuidString The UUID whose name is sought.
     *
     * @return The local name for a particular file or folder UUID.
     */
    @Override
    public String getNameForUuid(String uuidString)
        throws SQLException, FinderException
    {
        // The greedy match removes everything through the last "/". For example,
        // "/Reports/Q1/sales.bqy" gives "sales.bqy", and a path with no "/" comes back unchanged.
        return getPathForUuid(uuidString).replaceAll(".*/", "");
    }  //  getNameForUuid()

    /**
     * Finds the subfolders of the given folder, and returns an array of strings containing
     * their fully-qualified names.  If the <code>recurse</code> option is set to <code>true</code>,
     * then the subfolders of every subfolder will also be returned.
     *
     * @param folderPath The absolute path to the folder whose subfolders are sought.
     *
     * @param recurse whether to look only at the top-level subfolders, or to return this and
     *     all sub-subfolders and their subfolders, and so on.
     *
     * @return An array of strings naming each subfolder found.
     */
    @Override
    public String[] getSubfolderPathsFor(String folderPath, boolean recurse)
    {
        final Collection
            collection=new ArrayList();

        accumulateSubfolderPathsFor(collection, folderPath, recurse);

        final String[]
            array=(String[])collection.toArray(new String[collection.size()]);

        return array;

    }  //  getSubfolderPathsFor(String, boolean)

    /**
     * Results are collected depth-first: each folder is followed by its own subfolders before its
     * next sibling.
     */
    private void accumulateSubfolderPathsFor(Collection collection, String folderPath, boolean recurse)
    {
        //  Get a list of all UUIDs in the given folder
        try
        {
            // As a side effect, the portal browser's active category is left at the last folder
            // visited.
            portalBrowser.setActiveCategory(folderPath);

            Category
                category=portalBrowser.getActiveCategory();

            SearchDescriptor
                searchDescriptor=portalBrowser.getSearchDescriptor();

            searchDescriptor.setBrowsable(null);
            searchDescriptor.setCategory(category.getIdentifier(), false);

            //  Search for folders only
            searchDescriptor.setObjectTypes(new Uuid[]{folderObjectTypeUuid});
            searchDescriptor.setPrefetchAdvice(PrefetchAdvice.FULL);

            //  Get a list of objects in the current folder.
            SearchResult[] searchResults=portalBrowser.search(searchDescriptor);

            //  Any subfolders of this folder?
            for (int s=0; s<searchResults.length; s++)
            {
                final String
                    objectName=searchResults[s].getName();

                final StringBuffer
                    buffer=new StringBuffer(folderPath);

                // This avoids a doubled slash at the root. For example, "/" plus "Q1" gives "/Q1",
                // and "/Reports" plus "Q1" gives "/Reports/Q1".
                if (folderPath.endsWith("/"))
                {
                    buffer.append(objectName);
                }
                else
                {
                    buffer.append("/").append(objectName);
                }

                final String
                    currentName=buffer.toString();

                collection.add(currentName);

                //  Are we supposed to recurse?
                if (recurse)
                {
                    // Each recursive call catches its own errors, so a failing subfolder is logged
                    // and skipped while its siblings are still listed.
                    accumulateSubfolderPathsFor(collection, currentName, true);
                }
            }  //  for each entry in the array of search results
        }  //  try
        catch (BaseException ex)
        {
            // Errors are only logged, so callers may get a partial list with no exception.
            logger.error("Caught an exception while trying to list the contents of '"+folderPath+"'", ex);
        }  //  catch exception
    }  //  accumulateSubfolderPathsFor(Collection, String, boolean)

    /**
     * Finds the non-folder contents of the given folder, and returns an array of strings
     * containing their fully-qualified names.  If the <code>recurse</code> option is set to
     * <code>true</code>, then the contents of every subfolder of the named folder will also
     * be returned.
     *
     * @param folderPath The absolute path to the folder whose contents are sought.
     *
     * @param recurse whether to look only at the top-level folder, or to return
     *     this and all contained folders and their contained folders, and so on,
     *     down to the bottom level.
     *
     * @return An array of strings naming each individual item in the given folder, or in
     *     this folder and all contained folders.
     */
    @Override
    public String[] getFolderContentsFor(String folderPath, boolean recurse)
    {
        final Collection
            collection=new ArrayList();

        accumulateFolderContentsFor(collection, folderPath, recurse);

        final String[]
            array=(String[])collection.toArray(new String[collection.size()]);

        return array;

    }  //  getFolderContentsFor(String, boolean)

    private void accumulateFolderContentsFor(Collection collection, String folderPath, boolean recurse)
    {

        //  Get a list of all UUIDs in the given folder
        try
        {
            portalBrowser.setActiveCategory(folderPath);

            Category
                category=portalBrowser.getActiveCategory();

            SearchDescriptor
                searchDescriptor=portalBrowser.getSearchDescriptor();

            searchDescriptor.setBrowsable(null);
            searchDescriptor.setCategory(category.getIdentifier(), false);

            //  Search for all object types
            searchDescriptor.setObjectTypes(new Uuid[0]);
            searchDescriptor.setPrefetchAdvice(PrefetchAdvice.FULL);

            //  Get a list of objects in the current folder.
            SearchResult[] searchResults=portalBrowser.search(searchDescriptor);

            for (int s=0; s<searchResults.length; s++)
            {
                final SearchResult
                    searchResult=searchResults[s];

                final String
                    objectName=searchResult.getName(),
                    objectType=searchResult.getObjectType().toString();

                final StringBuffer
                    buffer=new StringBuffer(folderPath);

                if (folderPath.endsWith("/"))
                {
                    buffer.append(objectName);
                }
                else
                {
                    buffer.append("/").append(objectName);
                }

                //  Is this object's type the "folder" type?
                final boolean
                    isFolder=objectType.equals(folderUuidString);


                final String
                    currentName=buffer.toString();

                if (!isFolder)
                {
                    collection.add(currentName);
                }

                //  Are we supposed to recurse?
                if (isFolder && recurse)
                {
                    // As with subfolders, a failure inside one folder does not stop its siblings.
                    accumulateFolderContentsFor(collection, currentName, true);
                }
            }  //  for each entry in the array of search results
        }  //  try
        catch (BaseException ex)
        {
            logger.error("Caught an exception while trying to list the contents of '"+folderPath+"'", ex);
        }  //  catch exception
    }  //  accumulateFolderContentsFor(Collection, String, boolean)

    /**
     * Changes the active folder to the folder with the given name or path.
     *
     * @param folderName The absolute or relative path name to the folder
     *     to which to navigate.
     *
     * @return The UUID of the target folder.
     *
     * @throws BaseException If the folder cannot be found or is not a folder.
     */
    @Override
    public Uuid changeToFolder(String folderName)
        throws BaseException
    {
        logger.info("changeToFolder('"+folderName+"')");
        // This acts on the publisher service's active folder, which is separate from the portal
        // browser's active category set by the lookup methods.
        publisherService.setActiveCategory(folderName);

        final Uuid
            uuid=publisherService.getActiveCategory().getIdentifier();

        logger.info("   Now sitting in ... "+getCurrentFolder());

        return uuid;
    }  //  changeToFolder(String)

    /**
     * Returns the path to the current folder in the Portal repository.
     *
     * @return The fully-qualified path to the current folder.
     *
     * @throws BaseException If the Portal indicates that there is no such folder.
     */
    @Override
    public String getCurrentFolder()
        throws BaseException
    {
        return publisherService.getActiveCategory().getPath();
    }  //  getCurrentFolder()

    /**
     * Creates a new folder with the given name in the current folder,
     * with an optional description, and returns to the current folder afterwards.
     * If the <code>recursive</code> option is used, then any folders of the given
     * path which do not exist will be created as well.
     *
     * @param folderName The name of the folder to create.
     *
     * @param description The description of the new folder.
     *
     * @param recursive This option should be set to <code>true</code> to cause all
     *    folders of the path to be created as needed.  If this option is not enabled,
     *    only the last element of the path is created, inside its parent folder.
     *
     * @throws BaseException If the Portal throws an exception indicating that the model
     *    or data could not be saved.
     */
    @Override
    public void makeFolder(String folderName, String description, boolean recursive)
        throws BaseException
    {
        //  Before exiting this method, return to this folder.
        final Category
            category=publisherService.getActiveCategory();

        // The starting folder is captured above because the creation steps change the active
        // folder. It is restored by identifier once they return.
        makeFolderImplementation(folderName, description, recursive);

        //  Get back to the original directory!
        logger.error("Returning to the original directory");
        publisherService.setActiveCategory(category.getIdentifier());
    }  //  makeFolder(String, String, boolean)

    private void makeFolderImplementation(String folderName, String description, boolean recursive)
        throws BaseException
    {
        logger.debug("makeFolderImplementation('"+folderName+"') -- recursive = "+recursive+
                     ", description = "+description);

        if (recursive)
        {
            final String[]
                path=folderName.split("/");

            for (int p=0; p<path.length; p++)
            {
                logger.debug("path["+p+"] = '"+path[p]+"'");
            }

            String
                currentFolder="/";
            int
                pathIndex=0;

            // Splitting a leading "/" yields an empty first element. For example, "/A/B" gives
            // ["", "A", "B"], so the walk starts at the root from index 1. A path without a
            // leading "/" starts from the active folder.
            if (path[0].equals(""))
            {
                //  Absolute path: start at the root folder.
                logger.debug("Path is absolute; changing to /");
                changeToFolder("/");
                currentFolder="/";

                //  Skip past this element.
                pathIndex=1;
            }  //  if path[0] is the empty string
            else
            {
                //  Relative path: start at the current folder.
                currentFolder=publisherService.getActiveCategory().getPath();
            }  //  else path isn't "/" followed by empty string

            //  Beginning of loop index
            for (int p=pathIndex; p<path.length; p++)
            {
                String
                    currentDescription="";

                // Only the last path element gets the description. Intermediate folders created on
                // the way get an empty one.
                if (p == (path.length-1))
                {
                    currentDescription=description;
                }
                // Each element is a bare name, so folderExists resolves it against the active
                // folder that this loop keeps in step with the path.
                if (!folderExists(path[p]))
                {
                    //  Create this folder; only the last one gets the description.
                    logger.debug("Folder '"+path[p]+"' does not exist; creating it");
                    // The name has no "/", so the non-recursive branch creates it directly in the
                    // active folder.
                    makeFolderImplementation(path[p], currentDescription, false);
                }  //  if the current part of the path does not exist
                else
                {
                    //  The folder does exist.  We still have to get here.
                    logger.debug("Folder '"+path[p]+"' already exists");
                }  //  else the folder does exist

                //  What if there are more folders to go?  Then we need to change our
                //  current directory, unless we're sitting in the last element of the
                //  path list.
                if (p < (path.length-1))
                {
                    //  Change the current directory
                    logger.debug("Changing to sub-folder '"+path[p]+"' while sitting in '"+
                                 getCurrentFolder()+"'");

                    // This builds the absolute path of the next folder. For example, "/" then "A"
                    // gives "/A", and "/A" then "B" gives "/A/B".
                    if (!currentFolder.endsWith("/"))
                    {
                        currentFolder=currentFolder+"/";
                    }  //  if the current folder doesn't end in "/"

                    currentFolder=currentFolder+path[p];

                    // There is no move into the last element, so the loop ends sitting in its
                    // parent. makeFolder then restores the original folder.
                    changeToFolder(currentFolder);
                    logger.debug("Now in '"+getCurrentFolder()+"'");
                }  //  if this is not the last element in the path

                //  End of loop index
            }  //  for each path element

        }  // if the recursive option was selected
        else
        {
            //  Descend to the parent folder, unless there is none
            final int
                index=folderName.lastIndexOf("/");

            // A path with a "/" is split at the last one. For example, "X/Y/Z" changes to "X/Y"
            // and creates "Z" there. A bare name is created in the active folder.
            if (index != -1)
            {
                final String
                    parentFolder=folderName.substring(0, index);
                logger.debug("Changing to sub-folder '"+parentFolder+"' while sitting in '"+
                             getCurrentFolder()+"'");
                changeToFolder(parentFolder);
                logger.debug("Now in '"+getCurrentFolder()+"'");
                //  Now strip off the parent folder, skipping the "/" character.
                folderName=folderName.substring(index+1);
            }  //  if any descending was done

            logger.debug("Creating new folder '"+folderName+"' while sitting in '"+getCurrentFolder()+"'");
            logger.debug("Description = '"+description+"')");

            final CategoryModel
                categoryModel=(CategoryModel)publisherService.getModelByUuid(
                    PublisherConst.CATEGORY_MODEL, PublisherConst.CURRENT_VERSION);

            categoryModel.setName(folderName);
            categoryModel.setDescription(description);

            final Uuid
                categoryUuid=publisherService.publish(categoryModel);

            logger.debug("New category '"+folderName+"' published, with UUID "+categoryUuid);
        }  //  else the path is not recursive
    }  //  makeFolderImplementation(String, String, boolean)

    /**
     * Creates a new folder with the given name.
     *
     * @param folderName The name of the folder to create.
     *
     * @param description The description of the new folder.
     */
    @Override
    public void makeFolder(String folderName, String description)
        throws BaseException
    {
        // This form never creates missing parent folders.
        makeFolder(folderName, description, false);
    }  //  makeFolder(String, String)

    /**
     * Creates a new folder with the given name and an empty description
     * in the current folder.
     *
     * @param folderName The name of the folder to create.
     */
    @Override
    public void makeFolder(String folderName)
        throws BaseException
    {
        // Unlike the other overloads, this one does not split the name into a path or change
        // folders. It also sets autoDelete off, inline on, and clientUuid as owner.
        logger.info("S9RepositoryServer.makeFolder('"+folderName+"') ... sitting in '"+getCurrentFolder()+"'");

        final CategoryModel
            categoryModel=(CategoryModel)publisherService.getModelByUuid(
                PublisherConst.CATEGORY_MODEL, PublisherConst.CURRENT_VERSION);

        categoryModel.setName(folderName);
        categoryModel.setDescription("");

        categoryModel.setAutoDelete(false);
        categoryModel.setInline(true);
        categoryModel.setOwner(clientUuid);

        publisherService.publish(categoryModel);
    }  //  makeFolder(String)

    /**
     * Returns a boolean indicating whether the named folder exists.
     *
     * @param folderName The fully-qualified path and name of the folder to find.  If the
     *     pathname is not fully qualified -- that is, if does not start with "/", then
     *    the named folder will be under the current folder.
     *
     * @return <code>true</code> if the folder exists, or <code>false</code> otherwise.
     */
    @Override
    public boolean folderExists(String folderName)
        throws BaseException
    {
        boolean
            exists=false;

        String
            absoluteFolderName="";

        if (folderName.startsWith("/"))
        {
            absoluteFolderName=folderName;
        }
        else
        {
            // A relative name is resolved against the publisher service's active folder. For
            // example, "/Reports" and "Q1" give "/Reports/Q1".
            absoluteFolderName=getCurrentFolder()+"/"+folderName;
        }

        Uuid
            uuid=null;
        // Any BaseException from the lookup counts as "does not exist". Other exceptions still
        // propagate.
        try
        {
            uuid=getFolderUuid(absoluteFolderName);
        }
        catch (BaseException ex)
        {
            //  The folder could not be found.
        }

        if (uuid != null)
        {
            exists=true;
        }

        return exists;
    }  //  folderExists(String)

    @Override
    public Collection<DocumentKeywords> findKeywordsFromHarvester()
        throws SQLException
    {
        // The cast selects the String overload rather than the Collection one. The null arguments
        // are passed straight to the Harvester query.
        return findKeywordsFromHarvester((String)null, null, null);
    }  //  findKeywordsFromHarvester()

    @Override
    public Collection<DocumentKeywords> findKeywordsFromHarvester(Date startDate, Date endDate)
        throws SQLException
    {
        return findKeywordsFromHarvester((String)null, startDate, endDate);
    }  //  findKeywordsFromHarvester(Date, Date)

    @Override
    public Collection<DocumentKeywords> findKeywordsFromHarvester(String documentUuid,
                                                                  Date startDate, Date endDate)
        throws SQLException
    {
        final Collection<UpdatedDocumentView>
            updatedDocumentViews=hdb.findUpdatedDocumentViews(documentUuid, startDate, endDate);

        logger.debug("updatedDocumentViews = "+updatedDocumentViews.size());
        return findkeywordsFromUpdatedDocumentViews(updatedDocumentViews);
    }  //  findKeywordsFromHarvester(String, Date, Date)

    @Override
    public Collection<DocumentKeywords> findKeywordsFromHarvester(Collection documentUuids,
                                                                  Date startDate, Date endDate)
        throws SQLException
    {
        final Collection<UpdatedDocumentView>
            updatedDocumentViews=hdb.findUpdatedDocumentViews(documentUuids, startDate, endDate);

        logger.debug("updatedDocumentViews = "+updatedDocumentViews.size());
        return findkeywordsFromUpdatedDocumentViews(updatedDocumentViews);
    }  //  findKeywordsFromHarvester(Collection, Date, Date)

    /**
     * Iterates over a collection of Updated Document Views, returning
     * a list of Document Keywords for each entry.
     */
    private Collection<DocumentKeywords> findkeywordsFromUpdatedDocumentViews(Collection<UpdatedDocumentView> updatedDocumentViews)
        throws SQLException
    {
        final Collection<DocumentKeywords>
            documentKeywords=new ArrayList<DocumentKeywords>();
        for (UpdatedDocumentView updatedDocumentView : updatedDocumentViews)
        {

            //  Collect the section and column names of the new and old versions.
            final Collection<String>
                oldSectionNamesColumnNames=new TreeSet<String>();
            // TreeSets keep names sorted and collapse duplicates. For example, a section and a
            // column both named "Sales" appear once.
            final Collection<String>
                newSectionNamesColumnNames=new TreeSet<String>();

            //  Find all sections and columns for the new version.
            final Collection
                newSectionNames=hdb.findSectionNames(
                    updatedDocumentView.uuid, updatedDocumentView.currentVersion);
            final Collection
                newColumnNames=hdb.findColumnNames(
                    updatedDocumentView.uuid, updatedDocumentView.currentVersion);

            newSectionNamesColumnNames.addAll(newSectionNames);
            newSectionNamesColumnNames.addAll(newColumnNames);

            //  Find all sections and columns for the old version, unless there
            //  are none.
            Collection
                oldSectionNames=new ArrayList();
            Collection
                oldColumnNames=new ArrayList();

            // A previousVersion of Integer.MIN_VALUE is treated as no previous version, and the
            // old name set then stays empty.
            if (updatedDocumentView.previousVersion > Integer.MIN_VALUE)
            {
                oldSectionNames=hdb.findSectionNames(
                    updatedDocumentView.uuid, updatedDocumentView.previousVersion);
                oldColumnNames=hdb.findColumnNames(
                    updatedDocumentView.uuid, updatedDocumentView.previousVersion);
            }

           oldSectionNamesColumnNames.addAll(oldSectionNames);
           oldSectionNamesColumnNames.addAll(oldColumnNames);

           // previousVersion is passed on unchanged, Integer.MIN_VALUE included.
           documentKeywords.add(new DocumentKeywords(updatedDocumentView.uuid,
                                                     updatedDocumentView.previousVersion,
                                                     updatedDocumentView.currentVersion,
                                                     oldSectionNamesColumnNames,
                                                     newSectionNamesColumnNames
                                )
                               );
        }
        return documentKeywords;

    }  //  findkeywordsFromUpdatedDocumentViews(Collection<UpdatedDocumentView>)

    /**
     * Returns the name of the folder in which scripts are saved.
     *
     * @return "/Administration/Impact Manager/Script Repository"
     */
    @Override
    public String getScriptRepositoryPath()
    {
        return "/Administration/Impact Manager/Script Repository";
    }  //  getScriptRepositoryPath()

}  //  S9RepositoryServer class
