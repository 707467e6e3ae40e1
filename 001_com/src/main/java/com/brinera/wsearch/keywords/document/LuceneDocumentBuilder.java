package com.brinera.wsearch.keywords.document;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.Archiveable;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.ExternalLink;
import com.prilenor.one.services.publisher.Keywordable;
import com.prilenor.one.services.publisher.Link;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.Rateable;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.brinera.changemgmt.util.HpsuRepositoryHelper;
import com.brinera.wsearch.keywords.SearchParserException;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.apache.lucene.document.Document;

/**
 * The LuceneDocumentBuilder class is a base class for DocumentParser
 * implementations which build a Lucene Document from a Repository object.
 */
public abstract class LuceneDocumentBuilder extends DocumentParser {


    private static final String TMP_FILE_PREFIX = "LDB_TMP_FILE_";
    private static final Log log = Log.getLog(LuceneDocumentBuilder.class);

    private String foundationToken;
    private Client client;
    private DBLogicalConnection dbLogicalConnection;
    private BusinessObject bizObj;
    private Collection<File> retrievedFiles; // Will hold all files which need to be cleaned up

    /**
     * Instantiate a new LuceneDocumentBuilder.
     *
     * @param objectClass the class of business object (document)
     * this DocumentParser will be parsing
     * @param mimeTypes document type that will be analyzed
     */
    protected LuceneDocumentBuilder(String objectClass,
                                    String[] mimeTypes) {
        super(objectClass, mimeTypes);
        retrievedFiles = new ArrayList<File>();
    }

    protected LuceneDocumentBuilder(String objectClass,
                                    String[] mimeTypes, int priority) {
        super(objectClass, mimeTypes, priority);
        retrievedFiles = new ArrayList<File>();
    }

    protected LuceneDocumentBuilder(String objectClass,
                                    String[] mimeTypes, float boost) {
        super(objectClass, mimeTypes, boost);
        retrievedFiles = new ArrayList<File>();
    }

    /**
     * Instantiate a new LuceneDocumentBuilder.
     *
     * @param objectClass The class of business object (document)
     * this DocumentParser will be parsing
     * @param mimeType The MIME Type of the file being analyzed
     */
    public LuceneDocumentBuilder(String objectClass,
                                 String mimeType) {
        super(objectClass, mimeType);
        retrievedFiles = new ArrayList<File>();
    }

    public LuceneDocumentBuilder(String objectClass,
                                 String mimeType, float boost) {
        super(objectClass, mimeType, boost);
        retrievedFiles = new ArrayList<File>();
    }

    /**
     * Retrieve the DBLogicalConnection.
     *
     * @return the DBLogicalConnection
     */
    public DBLogicalConnection getDbLogicalConnection() {
        return dbLogicalConnection;
    }


    /**
     * Set the DBLogicalConnection.
     *
     * @param dbLogicalConnection the DBLogicalConnection
     */
    public void setDbLogicalConnection(
            DBLogicalConnection dbLogicalConnection) {
        this.dbLogicalConnection = dbLogicalConnection;
    }

    /**
     * Set the Client.
     *
     * @param client the client object
     */
    public void setClient(Client client) {
        this.client = client;
    }

    /**
     * Retrieve the Client.
     *
     * @return the client
     */
    public Client getClient() {
        return client;
    }


    /**
     * Retrieve the Foundation Token.
     *
     * @return the foundation token
     */
    public String getFoundationToken() {
        return foundationToken;
    }

    /**
     * Set the Foundation Token.
     *
     * @param foundationToken the foundation token
     */
    public void setFoundationToken(String foundationToken) {
        this.foundationToken = foundationToken;
    }

    /**
     * Returns the object loaded by buildDocument; this is null until buildDocument has run.
     */
    public BusinessObject getBusinessObject() throws BaseException, IOException {
        return bizObj;
    }

    public void setRepositoryMetadata(VersionedDocument bizObj) throws BaseException, IOException {

    }

    /**
     * Retrieve the Repository File from the Repository.
     *
     * <p>In order to retrieve the file, this call must be backed by the Archiveable object type.
     * If it isn't, we will cause an exception to occur.</p>
     *
     * <p>The Repository File is saved to a temporary file, which is removed
     * once the document has been built.</p>
     *
     */
    public File retrieveInputFile() throws IOException, BaseException {

        if (!(this.bizObj instanceof Archiveable)) {
            throw new BaseException("retrieveInputFile() is unsupported for type \"" + getMimeType() + "\", Class: " +
                    this.bizObj.getClass().getName());
        }

        // The fixed prefix keeps the name within createTempFile's three-character minimum. The
        // suffix has no dot, so a name ends like "LDB_TMP_FILE_report123tmp".
        File tmpFile = File.createTempFile(TMP_FILE_PREFIX + this.bizObj.getName(),
                "tmp");
        log.debug("Retrieving Repository file as: " + tmpFile.getAbsolutePath());
        // Recorded before the download so that a partly written file is still deleted by
        // buildDocument.
        retrievedFiles.add(tmpFile); // Save for later removal


        HpsuRepositoryHelper.saveStreamToFile(
                ((Archiveable) bizObj).getData(),
                tmpFile);

        return tmpFile;
    }


    /**
     * Build the Lucene Document.
     *
     * @return The newly built Lucene Document
     *
     * @throws Exception if the Lucene Document could not be built
     */
    @Override
    public Document buildDocument() throws Exception {

        Uuid uuid;
        Document documentResult = null;
        PublisherService publisherService = (PublisherService) client.acquireService(PublisherService.type);
        PortalBrowser pb = publisherService.getPortalBrowser();
        uuid = new Uuid(getUuid());

        try {
            this.bizObj = pb.getObjectByUuid(uuid, PrefetchAdvice.FULL);
       } catch (EntityNotFoundException e) {
           // Possible situation: object created in item queue table, then removed and then indexer read this record from table
           throw new SearchParserException("Object has been removed after it was added into queue by monitoring thread.", e);
       }

        // The active version is set before any metadata or data is read from the object.
        if (this.bizObj instanceof VersionedDocument) {
                ((VersionedDocument) this.bizObj).setActiveVersion(0);
        }

        if (this.bizObj instanceof Keywordable) {
            String[] keywords = ((Keywordable) this.bizObj).getKeywords();
            setKeywords(keywords);
        }


        if (this.bizObj instanceof Rateable) {
            // A publisher rating value of exactly 2 gives "high"; every other value gives
            // "normal".
            setPriority(((Rateable) this.bizObj).getPublisherRating().getValue() == 2 ?
                    "high" : "normal");
        }


        if (this.bizObj instanceof BaseObject) {
            BaseObject baseObj = (BaseObject) this.bizObj;
            // Objects that are not browsable are marked hidden.
            setHidden(!baseObj.getBrowsable());
            setInternal(baseObj.isInternal());
            setPath(baseObj.getPath());


            Date date = baseObj.getCreationDate();
            if (date != null)
                this.setCreationDate(date);

            date = baseObj.getLastModifiedDate();
            if (date != null)
                this.setLastModifiedDate(date);

            String author = baseObj.getOwnerName();
            // An empty owner name falls back to a lookup by owner uuid. If the lookup fails it is
            // only logged, and an empty name is still set as the author.
            if (author == null || author.length() == 0) {
                Uuid owner = baseObj.getOwner();
               if (owner != null) {
                    try {
                      author = ConversionRoutines.getUserNameByUuid(client, owner);
                    } catch (Throwable t) {
                        log.warn("Owner name is not available: ", t);
                    }
                }
            }

            if (author != null)
                this.setAuthor(author);



        }

        String fname = this.bizObj.getName();
        this.setFileName(fname);
        this.setDescription(this.bizObj.getDescription());
        // Set to the time of this build, not to a date taken from the object.
        this.setLastIndexedDate(new Date());

        
        /* Links and external links are not parsed; only their
         * Repository metadata is indexed.
         */

        try {

            if (!((this.bizObj instanceof Link) || (this.bizObj instanceof ExternalLink))) {
                parseInputFile();
            }

        } catch (Throwable t) {
            log.warn("Parsing of document (uuid = '" + uuid +
                    "'; name = '" + fname +
                    "') threw: \"" + t.getMessage() + "\" - Only Repository metadata will be indexed.", t);

        } finally {

            // Clean up any temporary files we retrieved from Repository
            for (File tempFile : retrievedFiles) {
                log.debug("Attempting to remove retrieved input file: " + tempFile);
                if (tempFile.exists()) {
                    // A failed delete is only logged and does not stop the build.
                    if (!tempFile.delete()) {
                        log.error("Unable to remove retrieved file: " + tempFile);
                    }
                }
            }
        }

        // Runs after the temp files are deleted, so it cannot read them.
        documentResult = createLuceneDocument();

        return documentResult;
    }


}
