/*
 * Wraps a versionable container from the transformer library as a publisher document whose
 * versions are reached through a VersionManagerImpl that keeps a cursor on one active version.
 * Metadata moves both ways: updateInfo copies the container and every version into a
 * VersionedDocumentInfo, and update pushes edits in that info back, adding unknown versions,
 * applying property changes and handling deleted versions last. Version data arrives as a
 * transport ID, a local file name or a byte array, and is stored through setData overloads that
 * subclasses implement. Zip export streams each descriptor's content through the dispatcher into
 * an in-memory archive and loads the result as a new document.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedDocumentInfo;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateVersionCommand;
import com.garsaza.transformer.DeleteVersionCommand;
import com.garsaza.transformer.ExceptionInfo;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The base, interface-abstract implementation of VersionedDocument.
 *
 */

public abstract class VersionedDocumentImpl extends BaseObjectImpl implements VersionedDocument, VersionedDataContainer, PublisherVersionable
{
    /**
     * Holds the active-version cursor that most version accessors below read, so any call that
     * moves it (updateInfo, setVersionById, clearFlags on the info side) changes what getID,
     * getVersionName and the exception accessors return afterwards.
     */
    VersionManagerImpl     m_vmanager;
    /**
     * Key of the system property that stores the version limit; "-1" in it means unlimited.
     */
    static final String    MAX_KEEP_VERSIONS = "SYS_MAX_KEEP_VERSIONS";

    /**
     * Requires the dispatcher to also be a FileTransportManager, since it is cast to one for the
     * info object's transport manager.
     */
    public VersionedDocumentImpl(CommandDispatcher dispatcher, Versionable versionable, VersionedDocumentInfo info)
        throws BaseException
    {
        // The versionable is handed to the base class as a Transferable, and getTAPIVersionable
        // later casts it back.
        super(dispatcher, (Transferable)versionable, info);

        // The version manager is built only here, so it is ready before the info's transport
        // manager is set and before any version method runs.
        m_vmanager = new VersionManagerImpl(dispatcher, this);
        VersionedDocumentInfo dinfo = (VersionedDocumentInfo)this.getInfo();
        dinfo.setTransportManager((FileTransportManager)dispatcher);
    }

    /**
     * Creates no version manager and sets no transport manager, so m_vmanager stays null for
     * objects built from a MiniContainer.
     */
    public VersionedDocumentImpl(CommandDispatcher dispatcher, MiniContainer miniContainer, VersionedDocumentInfo info)
        throws BaseException
    {
        super(dispatcher, miniContainer, info);
    }


    /**
     * @return - TAPI object being wrapped by this object
     */
    public Versionable getTAPIVersionable()
    {
        // Casts back the Transferable stored by the base class; it is the versionable given to the
        // first constructor.
        return (Versionable)getTransferable();
    }


    /**
     * @return TAPI ContainerVersion object for current active version
     */
    public ContainerVersion getTAPIContainerVersion() throws BaseException
    {
        // Delegates to the version manager, so the result follows its current active version.
        return m_vmanager.getTAPIContainerVersion();
    }


    /**
     * @return TAPI ContainerVersion object for the specified TAPI Version
     */
     public ContainerVersion getTAPIContainerVersion(Version version)
         throws BaseException
     {
         // Looks the container version up by the given version, independent of the active cursor.
         return m_vmanager.getTAPIContainerVersion(version);
     }


    /**
     * Rebuilds the version list in the info from scratch: clears it, copies document-level
     * keywords, limit and exception flag, then appends one VersionInfo per version filled from its
     * container version.
     */
    void updateInfo(PrefetchAdvice advice) throws BaseException
    {
        // Base-class fields are refreshed first, then the versioned part is layered on top.
        super.updateInfo(advice);

        VersionedDocumentInfo info = (VersionedDocumentInfo)this.getInfo();
        info.clearVersionInfo();
        info.setKeywords(this.getKeywords());
        info.setMaxVersions(this.getMaxVersions());
        info.setExceptionsEnabled(this.getExceptionsEnabled());

        // Versions are enumerated from end to beginning
        for (int i = m_vmanager.getVersionCount()-1; i >= 0; i--) {
            // Walks from the last index down to 0 and moves the manager's cursor each time, so
            // after the loop the active version is index 0 whenever any version exists.
            m_vmanager.setActiveVersion(i);
            Version version = m_vmanager.getActiveTAPIVersion();
            info.addVersion(null, version.getName());
            // The VersionInfo read here is the info's current entry after the add, and it is
            // filled from the matching container version and then has its change flags cleared so
            // it starts unmodified.
            VersionInfo versionInfo = info.getVersionInfo();
            ContainerVersion containerVersion = m_vmanager.getTAPIContainerVersion(version);
            versionInfo.updateInfo(m_dispatcher, advice, containerVersion);
            info.getVersionInfo().clearFlags();
        }
    }

    /**
     * Applies edits made on the info back to the container, in order: base fields, document-level
     * keywords and settings, manager synchronisation, then per-version adds and property changes,
     * and finally deletions.
     */
    public void update() throws BaseException
    {
        super.update();

        VersionedDocumentInfo info = (VersionedDocumentInfo)this.getInfo();

        // update document
        setKeywords(info.getKeywords());
        // A false default-keywords flag leaves keywords untouched; see setDefaultKeywords.
        setDefaultKeywords(info.getDefaultKeywords());
        // Non-BQY jobs ignore this call inside setMaxVersions.
        setMaxVersions(info.getMaxVersions());
        this.setExceptionsEnabled(info.getExceptionsEnabled());

        // Synchronize between containerversions and versions
        m_vmanager.update();

        // Save the list of VersionInfo objects to be deleted later
        ArrayList deletedInfoList = new ArrayList();

        // Before deleting any versions, walk through all VersionInfo
        // objects and add, modify any versions that need adding/modifying.
        for (int i = info.getVersionCount()-1; i >= 0; i--) {
            // Iterates the info's entries from last to first, moving the info's cursor; the
            // deleted entries are only collected here so that adds and modifications complete
            // before any version is removed.
            info.setActiveVersion(i);
            VersionInfo versionInfo = info.getVersionInfo();

            Version version = m_vmanager.findTAPIVersion(versionInfo.getID()); // may return null
            // A null result means the ID from the info is not one of the container's versions, so
            // it is treated as a new version for documents and BQY documents; for other jobs it
            // fails with PUB_VersionInvalid carrying the ID.
            if (version == null) {
                // Unknown version IDs are added as new versions, except for jobs that are not BQY documents
                if ((this instanceof BQYDocumentImpl) || !(this instanceof JobImpl)) {
                  // Marking the entry as created makes updateVersionProperties skip replacing its
                  // data, since addDocumentVersion has just stored it.
                  versionInfo.setCreated();
                  // Version not found corresponding to versionInfo.getID()
                  version = this.addDocumentVersion(versionInfo);
                } else
                  throw new BaseException("publisher", "PUB_VersionInvalid", new Object[] {new Integer(versionInfo.getID())});
            }

            // Deleted entries get no property update and keep their flags until the second loop.
            if (versionInfo.getDeleted())
                deletedInfoList.add(versionInfo);
            else {
                // If a property update occurred
                if (versionInfo.isModified()) {
                    // Only entries flagged as modified are written back, so an unchanged version
                    // costs no call.
                    this.m_vmanager.updateVersionProperties(versionInfo, version);
                }

                versionInfo.clearFlags();
            }

        }

        //  Now, delete the versions that need to be deleted
        for (int i = 0; i < deletedInfoList.size(); i++) {
            // Each deleted entry is passed with its flags still set to the manager's
            // updateVersionProperties, then cleared.
            VersionInfo versionInfo = (VersionInfo)deletedInfoList.get(i);
            Version version = this.m_vmanager.findTAPIVersion(versionInfo.getID());
            this.m_vmanager.updateVersionProperties(versionInfo, version);
            versionInfo.clearFlags();
        }
    }


    /**
     * Clears change flags on every VersionInfo held by the info, then restores the info's cursor,
     * because the loop leaves it at index 0.
     */
    public void clearFlags() throws BaseException
    {
        VersionedDocumentInfo info = (VersionedDocumentInfo)this.getInfo();
        int activeversion = info.getActiveVersion();
        // A negative active index is taken to mean the info holds no versions, so there is nothing
        // to clear.
        if (activeversion < 0)
            return; // No versions are active

        for (int i = info.getVersionCount()-1; i >=0; i--) {
            info.setActiveVersion(i);
            VersionInfo versionInfo = info.getVersionInfo();
            versionInfo.clearFlags();
        }

        // restore active version
        info.setActiveVersion(activeversion);
    }


    /**
     * @return - the FileTransportManager than can be used
     * for data transfer
    */
    public FileTransportManager getTransportManager()
    {
        // The dispatcher is the transport manager; the first constructor relies on the same cast.
        return (FileTransportManager)m_dispatcher;
    }


    /**
     * Stores the data described by versionInfo on the currently active container version, creates
     * a new version from it, refreshes the manager's cache and writes the new version's ID back
     * into versionInfo so later findTAPIVersion calls by ID succeed.
     */
    public Version addDocumentVersion(VersionInfo versionInfo) throws BaseException
    {
        ContainerVersion containerVersion = getTAPIContainerVersion();

        File datafile = null;
        // Data formats: 3 = file transport, 1 = file name, 2 = byte data
        if (versionInfo.getDataFormat() == VersionInfo.TRANSPORT) {
            // The transported file is received under the version's name and its canonical path
            // passed to setData with dataUpdated and preserveMetaData both true.
            try {
                datafile = m_dispatcher.receiveFile(versionInfo.getTransportID(), versionInfo.getName());
                setData(datafile.getCanonicalPath(), containerVersion, true, true);
                if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
                    DebugLog.FILE_TRANSPORT.debug("VersionedDocumentImpl.addDocumentVerion() File: " + datafile.getAbsolutePath() + " received by TRANSPORT");
            } catch (IOException e) {
                throw new BaseException("publisher", e);
            }

        } else if (versionInfo.getDataFormat() == VersionInfo.FILE_DATA) {
            // The file name comes from the caller and is used as is; the same File object is
            // deleted after the version is created below.
            String filename = versionInfo.getFileName();
            datafile = new File(filename);
            setData(filename, containerVersion, true, true);
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
                DebugLog.FILE_TRANSPORT.debug("VersionedDocumentImpl.addDocumentVerion() File: " + versionInfo.getFileName() + " received by FILE_DATA");
        } else if (versionInfo.getDataFormat() == VersionInfo.BYTE_DATA) {
            // Byte data needs no temporary file here, so datafile stays null and nothing is
            // deleted afterwards.
            byte[] data = versionInfo.getFileData();
            int size = data.length;
            setData(data, containerVersion, true);

        } else
            throw new BaseException("publisher", "PUB_NullArgument", new String[] {"versionData"});

        // The created version replaces the local reference, so the refresh and the ID below come
        // from the new version rather than the one data was set on.
        containerVersion = createContainerVersion(containerVersion, versionInfo);   // Store the document
        // Runs for TRANSPORT and FILE_DATA, after the version is created so the data is no longer
        // needed on disk.
        if (datafile != null)
            SimpleUtility.deleteFile(datafile, "VersionedDocumentImpl.addDocumentVersion()");
        m_vmanager.refreshTAPIContainerVersion(containerVersion, containerVersion.getVersion(), true);
        versionInfo.setID(containerVersion.getVersion().getID()); // Update versionInfo with ID
        return containerVersion.getVersion();
    }

    /**
     * Submits a CreateVersionCommand and returns the container version the dispatcher hands back;
     * an empty name becomes "Version " plus the info's ID, e.g. ID 7 with name "" gives "Version
     * 7".
     */
    ContainerVersion createContainerVersion(ContainerVersion containerVersion, VersionInfo versionInfo)
        throws BaseException
    {
        return (ContainerVersion)m_dispatcher.submit(
            new CreateVersionCommand(containerVersion,
                (versionInfo.getName().equals("")) ?
                  "Version " + versionInfo.getID() : versionInfo.getName()));
    }

    /**
     * Copies expiration, exception flag and texts, rating and name from versionInfo onto the
     * container version for tAPIVersion, and replaces its data only for an existing version of an
     * existing document.
     */
    public ContainerVersion updateVersionProperties(VersionInfo versionInfo, Version tAPIVersion)
        throws BaseException
    {
        ContainerVersion containerVersion = getTAPIContainerVersion(tAPIVersion);
        containerVersion.setExpiration(versionInfo.getExpirationDate());
        containerVersion.setHasException(versionInfo.getException());
        containerVersion.setExceptions(this.convertToExceptionInfo(containerVersion,
                       versionInfo.getExceptionText()));
        containerVersion.setPublisherRating(versionInfo.getPublisherRating().getValue());
        containerVersion.getVersion().setName(versionInfo.getVersionName());

        // Data is only replaced for existing versions of an existing document
        if (!this.m_created && !versionInfo.isCreated()) {
            // An unknown format leaves the data untouched here, whereas addDocumentVersion rejects
            // it with PUB_NullArgument.
            if (versionInfo.getDataFormat() == VersionInfo.TRANSPORT) {
                try {
                    File datafile;
                    datafile = m_dispatcher.receiveFile(versionInfo.getTransportID(), versionInfo.getName());
                    if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
                        DebugLog.FILE_TRANSPORT.debug("VersionedDocumentImpl.updateVersionProperties() File: " + datafile.getAbsolutePath() + " received by TRANSPORT");
                    // isDataUpdated is passed through, so setData can tell a real content change
                    // from a resend.
                    setData(datafile.getCanonicalPath(), containerVersion, versionInfo.isDataUpdated(), true);
                } catch (IOException e) {
                    throw new BaseException("publisher", e);
                }
            } else if (versionInfo.getDataFormat() == VersionInfo.FILE_DATA) {
                setData(versionInfo.getFileName(), containerVersion, versionInfo.isDataUpdated(), true);
                if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
                    DebugLog.FILE_TRANSPORT.debug("VersionedDocumentImpl.updateVersionProperties() File: " + versionInfo.getFileName() + " received by FILE_DATA");
            } else if (versionInfo.getDataFormat() == VersionInfo.BYTE_DATA) {
                setData(versionInfo.getFileData(), containerVersion, versionInfo.isDataUpdated());
            }
        }

        return containerVersion;
    }


    /**
     * Resolves a file name: a null name falls back to the document name, then to a new random
     * Uuid, and a name without a dot gets the first extension associated with the document's
     * object type, e.g. "Report" with extensions {"pdf"} becomes "Report.pdf".
     */
    protected String checkFileName(String filename) throws BaseException
    {
      if (SimpleUtility.equals(filename, null))
      {
        filename = getName();
        if (SimpleUtility.equals(filename, null))
          filename = new Uuid(true).toString();

        if (filename.lastIndexOf(".") == -1)
        {
          // getObjectTypes takes an array of IDs, so the document's single type is wrapped in a
          // one-element array.
          Uuid[] oids = new Uuid[1];
          oids[0] = this.getObjectType();
          ObjectType[] objects = ObjectTypeImpl.getObjectTypes(m_dispatcher, oids);
          // No type found or no extensions listed leaves the name without an extension.
          if (objects != null && objects.length > 0)
          {
            String[] extensions = objects[0].getAssociatedExtensions();
            if (extensions != null && extensions.length > 0)
            {
              filename += ("." + extensions[0]);
            }
          }
        }
      }

      // Any name starting with "tmp", whether passed in or derived above, is replaced by the
      // document name.
      if (filename.startsWith("tmp"))
      {
        filename = getName();
      }

      return filename;
    }

    /**
     * Builds one ExceptionInfo per text, each bound to the container version's CVersion; an empty
     * array yields an empty vector.
     */
    private ExceptionInfoVector convertToExceptionInfo(ContainerVersion containerVersion, String[] exceptiontext)
    {
        ExceptionInfoVector excinfovector = new ExceptionInfoVector();
        for (int i = 0; i < exceptiontext.length; i++)
            excinfovector.addElement(new ExceptionInfo(containerVersion.getCVersion(), exceptiontext[i]));

        return excinfovector;
    }



    /**
     * Not implemented for versioned documents.
     */
    public void move(Uuid oid) throws BaseException
    {
        throw new RuntimeException("not implemented");
    }

    /**
     * Moves this document into specified category.
     *
     * See BaseObjectImpl.move() for further information.
     */
    public void move(CategoryImpl category) throws BaseException
    {
        super.move(category);
    }

    /**
     * Not implemented for versioned documents.
     */
    public Uuid link(Uuid categoryOID, String name, String description) throws BaseException
    {
        throw new RuntimeException("not implemented");
    }


    /**
     * @return Number of versions associated with this document
     */
    public int getVersionCount() throws BaseException
    {
        // Counts versions known to the version manager, not entries in the info.
        return m_vmanager.getVersionCount();
    }


    /**
     * @return - currently active version
     */
    public int getActiveVersion()
    {
        return m_vmanager.getActiveVersion();
    }


    /**
     * Sets the active version
     */
    public com.prilenor.one.services.publisher.Version setActiveVersion(int version) throws BaseException
    {
      // Moves the manager's cursor, which changes what every active-version accessor returns
      // afterwards.
      return m_vmanager.setActiveVersion(version);
    }


    /**
     * Sets the active version to the one with the given version ID
     */
    public com.prilenor.one.services.publisher.Version setVersionById(int versionId) throws BaseException
    {
      // Stays null when there are no versions, since the loop body never runs.
      com.prilenor.one.services.publisher.Version result = null;
      // Moves the cursor index by index and compares the active version's ID after each move; if
      // no ID matches, the cursor is left on the last index and that version is returned, e.g. IDs
      // {3, 5} with versionId 4 return the version with ID 5.
      for (int i = 0; i < getVersionCount(); i++) {
        result = m_vmanager.setActiveVersion(i);
        if (getID() == versionId)
          break;
      }
      return result;
    }


    /**
     * @return - the name of the current version
     */

    public String getVersionName() throws BaseException
    {
        // Reads from the active TAPI version, so it follows the manager's cursor.
        return m_vmanager.getActiveTAPIVersion().getName();
    }


    /**
     * Sets the version name of the current version
     */
    public void setVersionName(String versionName) throws BaseException
    {
        m_vmanager.getActiveTAPIVersion().setName(versionName);
    }


    /**
     * @return -  version ID of versioned content for the current version
     */
    public int getID() throws BaseException
    {
        // The ID is that of the active version, which setVersionById relies on while it scans.
        return m_vmanager.getActiveTAPIVersion().getID();
    }


    /**
     * @return - the PublisherRating of this version
     */
    public PublisherRating getPublisherRating() throws BaseException
    {
        // The stored numeric rating of the active container version is mapped back to a
        // PublisherRating through the dispatcher.
        return PublisherRatingImpl.getPublisherRating(m_dispatcher,
                m_vmanager.getTAPIContainerVersion().getPublisherRating());
    }


    /**
     * Sets the PublisherRating of this version
     */
    public void setPublisherRating(PublisherRating rating) throws BaseException
    {
        // Only the numeric value is stored on the active container version.
        m_vmanager.getTAPIContainerVersion().setPublisherRating(rating.getValue());
    }


    /**
     * @param - versions - the maximum number of versions desired,
     * a value <= 0 means unlimited versioning is supported
     */
    public void setMaxVersions(int versions) throws BaseException
    {
      // Non-BQY jobs always keep one version, so the limit is never written for them;
      // getMaxVersions reports 1 for the same case.
      if ((this instanceof JobImpl) && !(this instanceof BQYDocumentImpl)) return;
      // Skipping an unchanged value avoids rewriting custom properties.
      if(versions == this.getMaxVersions()) return;

      // Default to 'unlimited'
      String value = (versions <= 0) ? "-1" : ""+versions;
      // Any value of zero or less is stored as "-1", e.g. 0 or -3 become "-1" and 5 becomes "5".
      PropertyManager pm = this.getPropertyManager();
      // The value is written to the property manager, mirrored into the info's cached properties,
      // and then the whole property set is saved with setCustomProperties.
      pm.setProperty(PropertyManager.SYSTEM, MAX_KEEP_VERSIONS, value);
      ((VersionedDocumentInfo)this.getInfo()).updateProperty(
          PropertyManager.SYSTEM, MAX_KEEP_VERSIONS, value);
          setCustomProperties(pm);
    }


    /**
     * @return - the number of versions supported.  A value <= 0 means
     * unlimited versioning is supported
     */
    public int getMaxVersions() throws BaseException
    {
      if ((this instanceof JobImpl) && !(this instanceof BQYDocumentImpl)) return 1;
      // Reads the stored limit with "-1" as default, so a document without the property counts as
      // unlimited.
      return (new Integer(getPropertyManager().getProperty(
          2, MAX_KEEP_VERSIONS, "-1"))).intValue();
    }



    /**
     * Adds a version to this document. data is either the name of
     * a file on the local file system, or a byte[] containing the
     * data. If the version name is null, a default version name
     * will be used.
     */

    public void addVersion(Object data, String version) throws BaseException
    {
        // Keeps the default of not preserving metadata.
        addVersion(data, version, false);
    }

    /**
     * Adds a version to this document. data is either the name of
     * a file on the local file system, or a byte[] containing the
     * data. If the version name is null, a default version name
     * will be used. sameMetadata is passed on when data is a file name.
     */
    public void addVersion(Object data, String version, boolean sameMetadata) throws BaseException
    {
        // A String is treated as a local file name and a byte[] as raw data; any other type is
        // rejected with its class name, and a null data throws when its class is read.
        if (data instanceof String)
            setData((String)data, sameMetadata);
        else if (data instanceof byte[])
            setData((byte[])data);
        else
            throw new BaseException("publisher", "PUB_ObjectTypeUnsupported",
                        new String[] {data.getClass().getName()});
        // The container version is fetched after setData, so the new version is created from the
        // container holding the data just set.
        ContainerVersion containerVersion = m_vmanager.getTAPIContainerVersion();
        // A given name is used as is, even when it is empty.
        if (version != null)
            m_dispatcher.submit(new CreateVersionCommand(containerVersion, version));
        else {
            // Without a name the new version is named after the current version's ID plus one,
            // e.g. current ID 4 gives "5".
            int count = containerVersion.getCVersion().getVersion().getID() + 1;
            m_dispatcher.submit(new CreateVersionCommand(containerVersion, ""+count));
        }
    }


    /**
     * Deletes the currently active version; the index is not used.
     */
    public void deleteVersion(int version) throws BaseException
    {
        // The dispatcher returns the container after deletion, and it replaces this object's
        // transferable so later calls see the updated container.
        setTransferable((ControlledContainer)m_dispatcher.submit(new DeleteVersionCommand(m_vmanager.getTAPIContainerVersion())));
    }


    /**
     * Only records the deletion on the info object by name; nothing is submitted to the dispatcher
     * here.
     */
    public void deleteVersion(String version) throws BaseException
    {
        ((VersionedDocumentInfo)this.getInfo()).deleteVersion(version);
    }


    /**
     * Enables support for Exceptions
     */
    public void setExceptionsEnabled(boolean canHaveExceptions) throws BaseException
    {
        ((ControlledContainer)this.getTAPIVersionable()).setCanHaveException(canHaveExceptions);
    }


    /**
     * @return - true if support for Exceptions is enabled
     */
    public boolean getExceptionsEnabled() throws BaseException
    {
        // The exception-enabled flag belongs to the container, not to a version, which is why
        // updateInfo copies it once per document.
        return ((ControlledContainer)this.getTAPIVersionable()).getCanHaveException();
    }


    /**
     * sets the Exception text
     */
    public void setExceptionText(String[] exceptionText) throws BaseException
    {
        // Exception text, like the exception flag below, lives on the manager's active version
        // object.
        m_vmanager.__getActiveVersion().setExceptionText(exceptionText);
    }


    /**
     * @return - set of exceptions
     */
    public String[] getExceptionText() throws BaseException
    {
        return m_vmanager.__getActiveVersion().getExceptionText();
    }


    /**
     * Sets the exception flag of the version
     */
    public void setException(boolean hasException) throws BaseException
    {
        m_vmanager.__getActiveVersion().setException(hasException);
    }


    /**
     * @return - the exception flag of the version
     */
    public boolean getException() throws BaseException
    {
        return m_vmanager.__getActiveVersion().getException();
    }


    /**
     * @return - array of keywords that are associated with VersionedDocument
     *
     * Note that this information is actually stored in
     * the ControlledContainer, not in the individual versions
     */
    public String[] getKeywords() throws BaseException
    {
        // Each call wraps the container in a new KeywordFormatter; keywords are kept on the
        // container, shared by all versions.
        return new KeywordFormatter((ControlledContainer)this.getTAPIVersionable()).getKeywords();
    }


    /**
     * Sets the keywords of this object.
     */
    public void setKeywords(String[] keywords) throws BaseException
    {
        // Writes through to the container immediately, without going through the info.
        new KeywordFormatter((ControlledContainer)this.getTAPIVersionable()).setKeywords(keywords);
    }


    /**
     * Sets the default keywords for all versions of this object.
     */
    public void setDefaultKeywords(boolean active) throws BaseException
    {
        // Nothing happens when active is false; existing keywords are not removed.
        KeywordFormatter keywordFormatter =
          new KeywordFormatter((ControlledContainer)this.getTAPIVersionable());
          if (active)
            keywordFormatter.setDefaultKeywords();
    }


    /**
     * Saves without an archive comment, so the default comment is written.
     */
    public Uuid saveContentsToZip(String path, Date timestamp)  throws  BaseException
    {
        return this.__saveContentstoZip(path, timestamp, null/*no comments*/);
    }

    /**
     * Saves all content associated with the object to a zip file with
     * the given file name. The internal contents of the archive will be named
     * according to the filename of the individual objects, unless two constituents
     * have the same name, in which case '-n' is added to the name of the second (and
     * further constituents with the same names), where n is a number starting at 2.
     */
    public Uuid saveContentsToZip(String path, Date timestamp, String comment)  throws  BaseException
    {
        // A null path or timestamp is filled in by __saveContentstoZip.
        return this.__saveContentstoZip(path, timestamp, comment);
    }

    /**
     * Retrieves the zip entries associated with this object.
     * By default this is the object's main file.
     * This method can be overridden to build a zip of any constituents.
     */
    protected ZipItemDescriptor[] getZipEntries() throws BaseException
    {
        // Subclasses override this to export several constituents; the default describes only this
        // object's current version.
        ZipItemDescriptor[] result = new ZipItemDescriptor[1];

        // Default filename is from clientfilename.
        String clientfilename = this.getClientFileName();
        // Falls back to the document name when no client file name is set.
        String zipfilename = (SimpleUtility.equals(clientfilename, null))
            ? this.getName() : clientfilename;

        // Create a zip item descriptor for the main object
        result[0] = new ZipItemDescriptor(
                this.getIdentifier().toString(), // oid
                ZipItemDescriptor.VERSIONNUM_CURRENT, // current version
                zipfilename, // filename in zip
                this.getDescription());

        // Exactly one descriptor is returned, so no name collision can arise in the default case.
        return result;
    }


    /**
     * Builds the zip in memory and loads it as a new document that copies this document's
     * browsable flag, description, keywords, auto-delete, custom properties, expiration, exception
     * settings, version limit and active version name; the result is what loadDocument returns.
     */
    protected Uuid __saveContentstoZip(String path, Date timestamp, String comment)
      throws BaseException
    {
        // Default filename is .zip version of objects name.
        if (path == null)
        {
          // The last dot is replaced, e.g. "report.v1.pdf" gives "report.v1.zip" and "notes" gives
          // "notes.zip".
          int suffix_index = this.getName().lastIndexOf(".");
          if (suffix_index != -1)
            path = this.getName().substring(0, suffix_index)+".zip";
          else path = this.getName()+".zip";
        }

        // Defaulting here also fixes the timestamp used for all entries in the archive.
        if (timestamp == null)
          timestamp = this.getCreationDate(); // default is creation date

        // Convert to a zip file
        byte[] data = this.saveContentsToZipByteArray(timestamp, comment);

        // Create a Document out of the zip file
        return DocumentImpl.loadDocument(
            m_dispatcher,
            null,
            path,
            "application/x-zip-compressed", // mimetype
            data,
            this.getBrowsable(),
            this.getDescription(),
            this.getKeywords(),
            this.getAutoDelete(),
            this.getCustomProperties(),
            this.getExpirationDate(),
            this.getExceptionsEnabled(),
            this.getExceptionText(),
            this.getMaxVersions(),
            this.m_vmanager.__getActiveVersion().getName());

    }


    /**
     * Returns the contents of this document as a zip byte[].
     */
    public byte[] saveContentsToZipByteArray(Date timestamp, String comment) throws BaseException
    {
      // Obtain the names of the zip entries;
      ZipItemDescriptor[] zipEntries = getZipEntries();

      // Repeated here because this method is public and may be called without a timestamp.
      if (timestamp == null)
        timestamp = this.getCreationDate();

      // All streams write to memory, so the size of the result is bounded only by available
      // memory.
      try {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          ZipOutputStream    zos = new ZipOutputStream(baos);
          // A null comment is replaced by a fixed default archive comment.
          zos.setComment( ((comment != null) ? comment : "Brio Technology ONE.Portal autozip") );

          // Use an numeric suffix if needed to differentiate filenames
          int sequence_num = 2;
          // Tracks names already written, because a zip cannot hold two entries with the same
          // name.
          Hashtable fname_map = new Hashtable();

          // Entries are written in descriptor order, which also decides which duplicate keeps the
          // plain name.
          for (int i = 0; i < zipEntries.length; i++) {
              // Obtain a stream on the file contents
              GetDataCommand gdc = new GetDataCommand(
                  zipEntries[i].m_objID,
                  zipEntries[i].m_versionID,
                  true);

              // The dispatcher returns a stream over the stored content of the given object ID and
              // version number, where -1 selects the current version.
              ResultInputStream ris = (ResultInputStream)m_dispatcher.submit(gdc);
              // Both the buffered stream and the copy buffer use BUFFER_SIZE, 512 bytes.
              BufferedInputStream in  = new BufferedInputStream(ris.getStream(), BUFFER_SIZE);

              // Do not allow duplicately named files
              String fname = zipEntries[i].m_fileName;
              // One counter is shared by all names, so names a, a, b, b become a, a-2, b, b-3.
              if (fname_map.get(fname) != null) {
                  fname += ("-"+sequence_num++);
              }
              // The suffixed name is what is recorded, so a third "a" still finds "a" in the map
              // and gets the next number.
              fname_map.put(fname, zipEntries[i]);

              ZipEntry ze = new ZipEntry(fname);
              if (zipEntries[i].m_descr != null) ze.setComment(zipEntries[i].m_descr);
              ze.setSize(in.available());
              // Every entry gets the same timestamp in milliseconds.
              ze.setTime(timestamp.getTime());
              zos.putNextEntry(ze);

              // Copy contents of input to output stream
              int bytesRead;
              byte[] buffer = new byte[BUFFER_SIZE];
              // Copies until read returns -1 at end of stream; a zero count also ends the loop.
              while ((bytesRead = in.read(buffer, 0, buffer.length)) > 0)
                  zos.write(buffer, 0, bytesRead);

              // Each source stream is closed before the next entry is opened.
              in.close();
              zos.closeEntry();
              ris.close();
          }

          // The map is only needed while entries are written.
          fname_map.clear();

          // finish writes the central directory; only after close is the byte array complete.
          zos.finish();
          zos.close();
          byte[] result = baos.toByteArray();
          baos.close();
          return result;
      }
      catch (Exception e) {
          // BaseExceptions pass through unchanged and any other exception, such as an IOException,
          // is wrapped.
          if (e instanceof BaseException)
              throw (BaseException)e;
          else
              throw new BaseException(e);
      }
    }


    /**
     * Not implemented here; subclasses provide it.
     */
    public void saveContentsToFile(String filename, boolean overwrite) throws BaseException
    {
        // Subclasses override this; calling it here throws a RuntimeException.
        throw new RuntimeException("not implemented");
    }


    /**
     * @return - IPOData object that represents the versioned content of this versioned object
     */
    public IPOData getVersionedData(int version) throws BaseException
    {
        // Obtain the VersionedDocumentInfo for this object
        VersionedDocumentInfo versionedDocInfo = (VersionedDocumentInfo)this.getInfo();
        // Fetch data for the specified document version
        return versionedDocInfo.fetchData(m_dispatcher, version);
    }


    /**
     * Not implemented here; subclasses provide it.
     */
    public InputStream getData() throws BaseException
    {
        // Subclasses override this; calling it here throws a RuntimeException.
        throw new RuntimeException("not implemented");
    }

    /**
     * Sets the data for this object from a file on the local file system.
     */
    public void setData(String filename)
      throws BaseException
    {
        // Passes false so dependent properties are not derived from the file.
        setData(filename, false);
    }


    /**
     * Sets the data for this object from a file on the local file system.
     * Not implemented here; subclasses provide it.
     */
    public void setData(String filename, boolean dependentProperties)
      throws BaseException
    {
        // Both addVersion and the file-name setData above end here unless a subclass overrides it.
        throw new RuntimeException("not implemented");
    }


    /**
     * Sets the data for this object from a byte[].
     * Not implemented here; subclasses provide it.
     */
    public void setData(byte[] data) throws BaseException
    {
        throw new RuntimeException("not implemented");
    }


    /**
     * For internal use only.
     */

    public void setData(String filename, ContainerVersion containerVersion,
        boolean dataUpdated, boolean preserveMetaData) throws BaseException
    {
        throw new RuntimeException("not implemented");
    }

    /**
     * For internal use only.
     */

    public void setData(byte[] data, ContainerVersion containerVersion,
        boolean dataUpdated) throws BaseException
    {
        throw new RuntimeException("not implemented");
    }


    // Various constants used throughout class

    static final int BUFFER_SIZE = 512;

    /**
     * A ZipItemDescriptor stores the info for an
     * entry in a zip file.
     */
    protected class ZipItemDescriptor
    {
        /**
         * Passed as the version number in GetDataCommand so the stored content of the current
         * version is read.
         */
        public static final int VERSIONNUM_CURRENT = -1; // selects the current version

        /**
         * These fields are package-visible and read directly by saveContentsToZipByteArray; the
         * object ID is kept as its string form.
         */
        String m_objID = null;
        String m_fileName = null;
        String m_descr = null;
        int m_versionID = 0;

        /**
         * The file name becomes the zip entry name, and a non-null description becomes the entry
         * comment.
         */
        protected ZipItemDescriptor(String objID, int versionID, String filename, String descr)
        {
            m_objID = objID;
            m_versionID = versionID;
            m_fileName = filename;
            m_descr = descr;
        }

        /**
         * Used only for readable logging of a descriptor.
         */
        public String toString()
        {
            return "zipitem - objid: "+m_objID+" versionid: "+m_versionID+" filename: "+m_fileName;
        }

    } // class ZipItemDescriptor


    /**
     * This helper method retrieves a File object for
     * the underlying file object.  Depending on the data format,
     * the file is received by transport, taken from the local file
     * system, or written to a temporary file.
     */
    protected File getDataFile(VersionedDocumentInfo info)
        throws BaseException, IOException
    {
        // The format and raw data are read from the document-level info, not from a VersionInfo.
        File datafile = null;
        Object rawData = null;

        // For TRANSPORT the raw data must be the transport Uuid, received under the client file
        // name.
        if (info.getDataFormat() == VersionInfo.TRANSPORT) {
            datafile = m_dispatcher.receiveFile((Uuid)info.getRawData(), info.getClientFileName());
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled() && datafile != null)
                DebugLog.FILE_TRANSPORT.debug(this.getClass().getName()+".getDataFile(). "+datafile.getCanonicalPath() + " - received by TRANSPORT");

        } else if (info.getDataFormat() == VersionInfo.FILE_DATA) {
            // For FILE_DATA the raw data is a path string, and the file is used in place without
            // copying.
            datafile = new File((String)info.getRawData()); // String rep. of the disk file name
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled() && datafile != null)
                DebugLog.FILE_TRANSPORT.debug(this.getClass().getName()+".getDataFile(). "+datafile.getCanonicalPath() + " - received by FILE_DATA");

        } else if (info.getDataFormat() == VersionInfo.BYTE_DATA) {
            // For BYTE_DATA the bytes are written by the dispatcher to a temporary file named
            // after the client file name.
            datafile = m_dispatcher.getTempFile((byte[])info.getRawData(), info.getClientFileName());
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled() && datafile != null)
                DebugLog.FILE_TRANSPORT.debug(this.getClass().getName()+".getDataFile(). "+datafile.getCanonicalPath() + " - received by BYTE_DATA");

        }
        // Returns null when the format matches none of the three cases.
        return datafile;
    }

}
