/*
 * Persists controlled containers and their numbered versions through named update operations that
 * the constructor looks up once and every call reuses. A create fills the container insert, with
 * parameters 1 to 15 from setValues and the rest set in each create method, then writes version 1,
 * user attributes, exceptions and a pushed-object row in the same DBTransaction. Later versions
 * take their number from DBConfig.getNextVersion. Deletes remove the rows tied to an identifier
 * before the container row, and a version delete becomes a full delete when only one version is
 * left. Each create or update ends in logPublishEvent, and the keyword flag is instance state that
 * callers set before a create or update.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class ContainerStorage extends Storage {
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "ContainerStorage" );
    /**
     * The operations are shared fields whose parameters are set by one method and then run by
     * update(), so a call's parameter setting and its update belong together and must not
     * interleave with another call on the same instance.
     */
    private  UpdateDBOperation m_insertOp = null;
    private  UpdateDBOperation m_updateOp = null;
    private  UpdateDBOperation m_deleteOp = null;
    private  UpdateDBOperation m_deleteVersionOp = null;
    private  UpdateDBOperation m_deleteAllVersionsOp = null;
    private  UpdateDBOperation m_updateVersionOp = null;  
    private  UpdateDBOperation m_version_insertOp = null;
    private  CommonServices m_commonServices;
    /**
     * Converts the configured hour count to milliseconds at class load, for example 24 hours gives
     * 24 * 3,600,000 = 86,400,000 ms; logPublishEvent adds it to the current time to get its
     * cutoff.
     */
    private static final long hours = PortalProperties.getBQExpireDurationForEmail() * 3600000;

    /**
     * Each operation is fetched from the base Storage by its configured name, so all later methods
     * rely on these lookups having run here.
     */
    public ContainerStorage(CommonServices CommonServices) { 
        super((DBConfig)CommonServices.getConfig());
        m_commonServices = CommonServices;
        m_insertOp = (UpdateDBOperation)super.getDBOperation("trans.ContainerInsert");
        m_updateOp = (UpdateDBOperation)super.getDBOperation("trans.VersionableContainerUpdate");
        m_deleteOp = (UpdateDBOperation)super.getDBOperation("trans.ContainerDelete");
        m_deleteAllVersionsOp = (UpdateDBOperation)super.getDBOperation("trans.ContVersionDeleteAllVersions");
        m_deleteVersionOp = (UpdateDBOperation)super.getDBOperation("trans.ContVersionDelete");
        m_version_insertOp = (UpdateDBOperation)super.getDBOperation("trans.ContVersionInsert");
        m_updateVersionOp = (UpdateDBOperation)super.getDBOperation("trans.ContVersionUpdate");        
    }

    /**
     * Written as the file size of a version row when no real size is known, including a document
     * whose reported size is zero or negative.
     */
    public final static int UNKNOWN_SIZE = -1;
    /**
     * Not read from the container: it is written as parameter 24 of the insert and parameter 20 of
     * the update, so callers must set it before createContainer or
     * updateContainer(ControlledContainer).
     */
    public transient boolean m_has_keywords = false;
    
    public boolean getHasKeywords() { return m_has_keywords;}
    
    public void setHasKeywords(boolean bool) { m_has_keywords = bool;}

    /**
     * Returns the container's identifier, either the one already on the container or a new one
     * that is stored back on it so that the user-attribute, version and pushed-object rows all use
     * the same key.
     */
    public Identifier createContainer(DBTransaction transaction,ContainerVersion version) throws TransformerException {
        //check if metatype is active
        try {
            // The metatype is read through the versionable cast to ControlledContainer; a
            // ClassCastException or other runtime exception raised by the check is printed and
            // creation goes on.
            if (!((ControlledContainer)version.getVersionable()).getMetaType().getActiveFlag())
                throw new InactiveMetaTypeException("ErrorMessages", ErrorMessages.m_INACTIVE_METATYPE);
        }
        catch(ClassCastException cce) {
            cce.printStackTrace();
        }
        catch(RuntimeException rte) {
            rte.printStackTrace();
        }
        ResultSet results = null;
        Identifier identifier = null;
        Date currDate = new Date();
        // The same cast object is used for every container column, while the ContainerVersion
        // itself only supplies the publisher rating and the version-1 row data.
        ControlledContainer containerVersion = (ControlledContainer)version.getVersionable();
        try {
            identifier = containerVersion.getIdentifier();
            if (identifier == null) {
                // A fresh identifier is generated only when the container has none yet, so
                // creating with a preset identifier reuses it.
                identifier = m_commonServices.generateIdentifier();
                containerVersion.setIdentifier(identifier);
            }
            
            // setValues fills parameters 1 to 15, and this method fills 16 to 26 in the insert
            // operation's order. Parameter 24 comes from this instance's keyword flag, not from
            // the container.
            setValues(m_insertOp, containerVersion, currDate);
            // 0 = no user attributes, 1 = user attributes, 2 = user attributes with security tags
            int hasCustomAttributes = 0;
            // Encodes the attribute state as a number: null or empty gives 0, attributes with
            // security tags give 2, any others give 1.
            UserAttribute ua = containerVersion.getUserAttribute();
            if (null != ua && (!ua.isEmpty())) {
                if (ua.hasSecurityTags())
                    hasCustomAttributes = 2;
                else
                    hasCustomAttributes = 1;
            }
            m_insertOp.setInt(16,hasCustomAttributes);
            m_insertOp.setTimestamp(17,currDate);  // datecreated
            // The object gets the same timestamp as the row so that the in-memory container
            // matches the stored date created.
            containerVersion.setDateCreated(currDate);
            m_insertOp.setInt(18,version.getPublisherRating()); // publisherrating
            
            m_insertOp.setString(19, identifier.toString());
            
            // Only a VersionedProgramCollection has an output metatype; its identifier string goes
            // in parameter 20, and every other container stores null there.
            if (containerVersion instanceof VersionedProgramCollection) {
                VersionedProgramCollection vpc = (VersionedProgramCollection)containerVersion;
                m_insertOp.setString(20,vpc.getOutputMetatype().getIdentifier().toString()); 
            }
            else
                m_insertOp.setString(20,null);           
            // Containers that are not SecureComponent instances are stored with secure mode 0.
            if (containerVersion instanceof SecureComponent) {
                SecureComponent sc = (SecureComponent)containerVersion;
                m_insertOp.setInt(21, StorageUtil.booleanToint(sc.getSecureMode()));
            }   else
                m_insertOp.setInt(21, 0);
            m_insertOp.setInt(22, StorageUtil.booleanToint(containerVersion.getCanHaveException()));
            if (containerVersion.getAccessControlId() != null)
                m_insertOp.setString(23,containerVersion.getAccessControlId().toString());
            else
                m_insertOp.setString(23,null);
            m_insertOp.setInt(24,StorageUtil.booleanToint(getHasKeywords()));
            // Parameter 25 is the name of the user held by the shared CommonServices, not the
            // container owner.
            m_insertOp.setString(25, m_commonServices.getUser().getName()); // metainfo
            m_insertOp.setInt(26, StorageUtil.booleanToint(containerVersion.isInternal()));
            
            // The container row is written first because the user attributes, the first version
            // and the pushed-object row are all keyed by its identifier.
            update(m_insertOp,transaction);
            // Insert any user attributes
            if (ua != null && (!ua.isEmpty())) 
                new UserAttributeStorage(m_commonServices).create(transaction,containerVersion.getIdentifier(),ua);
            
            // Create first version
           createVersion(transaction,version,1,currDate,true);         
           // A pushed container gets an extra row keyed by the identifier string, inside the same
           // transaction.
           if(containerVersion.isPushed())
        	   {
        	   PushedObjectStorage pushedObjectStorage = new PushedObjectStorage(m_commonServices);
        	   pushedObjectStorage.insertPushedObject(identifier.toString(), transaction);
               }
        }
        catch(SQLException e) {
      	    // The SQL error, with the connection, the method name and this class's logger, is
      	    // handed to Persistent.handleSQLError, and then a DatabaseException naming a
      	    // "repository object" is thrown in its place.
      	    Persistent.handleSQLError(transaction.getDBConnection(),e,"createContainer",log);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_GENERIC, new Object[]{"repository object"});   
        }
        return identifier;
    }
    
    /** Create a Controlled Container - no ContainerVersion or RawDataFile
     */
    public Identifier createContainer(DBTransaction transaction,ControlledContainer controlledContainer) throws TransformerException {
        //check if metatype is active
        int publisherRating = 0;
        // Stays false unless the container is Exceptionable, and decides both the version-1
        // exception column and whether any exceptions are inserted.
        boolean hasException = false;
        // Unlike the ContainerVersion form, this check is not wrapped, so an inactive metatype
        // stops the create before anything is written.
        if (!controlledContainer.getMetaType().getActiveFlag())
            throw new InactiveMetaTypeException("ErrorMessages", ErrorMessages.m_INACTIVE_METATYPE);
        ResultSet results = null;
        Identifier identifier = null;
        Date currDate = new Date();

        try {
            identifier = controlledContainer.getIdentifier();
            if (identifier == null) {
                identifier = m_commonServices.generateIdentifier();
                controlledContainer.setIdentifier(identifier);
            }
            
            setValues(m_insertOp, controlledContainer, currDate);
            // 0 = no user attributes, 1 = user attributes, 2 = user attributes with security tags
            int hasCustomAttributes = 0;
            UserAttribute ua = controlledContainer.getUserAttribute();
            if (null != ua && (!ua.isEmpty())) {
                if (ua.hasSecurityTags())
                    hasCustomAttributes = 2;
                else
                    hasCustomAttributes = 1;
            }
            m_insertOp.setInt(16,hasCustomAttributes);
            m_insertOp.setTimestamp(17,currDate);  // datecreated
            controlledContainer.setDateCreated(currDate);
            // Only a Publishable container has a rating; all others are stored and logged with 0.
            if (controlledContainer instanceof Publishable)
                publisherRating = ((Publishable)controlledContainer).getPublisherRating();
            m_insertOp.setInt(18,publisherRating); // publisherrating
            
            m_insertOp.setString(19, identifier.toString());
            
            // With no ContainerVersion to ask, parameter 20 is always null here.
            m_insertOp.setString(20,null);           
            if (controlledContainer instanceof SecureComponent) {
                SecureComponent sc = (SecureComponent)controlledContainer;
                m_insertOp.setInt(21, StorageUtil.booleanToint(sc.getSecureMode()));
            }   else
                m_insertOp.setInt(21, 0);
            m_insertOp.setInt(22, StorageUtil.booleanToint(controlledContainer.getCanHaveException()));
            if (controlledContainer.getAccessControlId() != null)
                m_insertOp.setString(23,controlledContainer.getAccessControlId().toString());
            else
                m_insertOp.setString(23,null);
            m_insertOp.setInt(24,StorageUtil.booleanToint(getHasKeywords()));
            m_insertOp.setString(25, m_commonServices.getUser().getName()); // metainfo
            m_insertOp.setInt(26, StorageUtil.booleanToint(controlledContainer.isInternal()));
            
            update(m_insertOp,transaction);
            
            // With no ContainerVersion object, the version-1 row is built here by hand: creation
            // and modified time are the current date, while expiration, name, file size and client
            // file name are SQL nulls.
            m_version_insertOp.setTimestamp(1,currDate);
            m_version_insertOp.setNull(2,java.sql.Types.TIMESTAMP); // no expiration on this version
            m_version_insertOp.setNull(3,java.sql.Types.VARCHAR); // version name
            m_version_insertOp.setNull(4,java.sql.Types.INTEGER); // fileSize
            m_version_insertOp.setInt(5,publisherRating); 
            m_version_insertOp.setTimestamp(6,currDate);
            m_version_insertOp.setNull(7,java.sql.Types.VARCHAR);  // ClientFileName
            // The version row is keyed by the container identifier set or generated above, and
            // parameter 9 fixes its number at 1.
            m_version_insertOp.setString(8,controlledContainer.getIdentifier().toString());
            m_version_insertOp.setInt(9,1);
            if (controlledContainer instanceof Exceptionable)
                hasException = ((Exceptionable)controlledContainer).getHasException();
            m_version_insertOp.setInt(10,StorageUtil.booleanToint(hasException));
            // Both user columns of the version row are left null here, whereas createVersion fills
            // them with the resolved user name.
            m_version_insertOp.setNull(11,java.sql.Types.VARCHAR);
            m_version_insertOp.setNull(12,java.sql.Types.VARCHAR);
            update(m_version_insertOp,transaction); 

            // Insert exceptions if any
            if (hasException) { 
                ExceptionInfoVector eiv = ((Exceptionable)controlledContainer).getExceptions();
            	// Every exception is pointed at version 1 of this container before insertion so
            	// that the stored rows attach to the version just written.
            	CVersion cversion = new CVersion(controlledContainer.getIdentifier(), new Version(1, null));

                // The null check in the loop condition skips the loop when the container reports
                // no exception vector.
                for (int i = 0; eiv != null && i < eiv.size(); i++) {
                    ExceptionInfo ei = eiv.elementAt(i);
                    ei.setParentVersion(cversion);
                }
                // Insert Exceptions
                ExceptionInfoStorage eis = new ExceptionInfoStorage(m_commonServices);
                // Exceptions are inserted only after the version row exists, in the same
                // transaction.
                eis.insertExceptions(eiv, transaction);
            }
            // Insert any user attributes
            if (ua != null && (!ua.isEmpty())) 
                new UserAttributeStorage(m_commonServices).create(transaction,controlledContainer.getIdentifier(),ua);
            
            if(controlledContainer.isPushed())
            	{
         	   PushedObjectStorage pushedObjectStorage = new PushedObjectStorage(m_commonServices);
         	   pushedObjectStorage.insertPushedObject(identifier.toString(), transaction);
         	  
                }
        }
        catch(SQLException e) {
      	    Persistent.handleSQLError(transaction.getDBConnection(),e,"createContainer",log);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_GENERIC, new Object[]{"repository object"});   
        }
        // Event type 2 marks a new container; it is logged as version 1 with the container
        // description, and only after every insert has succeeded.
        logPublishEvent(m_commonServices,controlledContainer,1,2,publisherRating, hasException,
						controlledContainer.getDescription());
        return identifier;
    }    

    /**
     * Creates the next version of the container.
     * @param transaction
     * @param version
     */
    public int createContainerVersion(DBTransaction transaction,ContainerVersion version) throws TransformerException {
        //check if metatype is active
        try {
            if (!((ControlledContainer)version.getVersionable()).getMetaType().getActiveFlag())
                throw new InactiveMetaTypeException("ErrorMessages", ErrorMessages.m_INACTIVE_METATYPE);
        }
        catch(ClassCastException cce) {
            cce.printStackTrace();
        }
        catch(RuntimeException rte) {
            rte.printStackTrace();
        }
        Date currDate = new Date();
        // The next number comes from DBConfig for this identifier within the caller's transaction,
        // so it sees rows written earlier in that transaction.
        int id = ((DBConfig)m_commonServices.getConfig()).getNextVersion(((ControlledContainer)version.getVersionable()).getIdentifier(),transaction);
        // The number is stored on the version before the insert so the caller's object matches the
        // stored row and the returned value.
        version.getVersion().setVersionNumber(id);
        // Passing false makes createVersion log event type 1 rather than the type 2 used for a
        // brand-new container.
        createVersion(transaction,version,id,currDate,false);
        return id;
    }
    
    /**
     * Writes one row of the version insert for the given number, fills in created, modified and
     * modified-by on the version object, inserts its exceptions, and logs the publish event;
     * create selects event type 2 for a first version and 1 otherwise.
     */
    private void createVersion(DBTransaction transaction,ContainerVersion version, int id, Date date, boolean create) throws TransformerException {        
        //check if metatype is active
        try {
            // A ClassCastException or NullPointerException raised by the check is printed and the
            // insert goes on.
            if (!((ControlledContainer)version.getVersionable()).getMetaType().getActiveFlag())
                throw new InactiveMetaTypeException("ErrorMessages", ErrorMessages.m_INACTIVE_METATYPE);
        }
        catch(ClassCastException cce) {
            cce.printStackTrace();
        }
        catch(NullPointerException npe) {
            npe.printStackTrace();
        }     
        
        try {
            ControlledContainer containerVersion = (ControlledContainer)version.getVersionable();
            m_version_insertOp.setTimestamp(1,date);
            version.setDateCreated(date);
            m_version_insertOp.setTimestamp(2,version.getExpiration());
            m_version_insertOp.setString(3, version.getVersion().getName());
            // File size and client file name depend on the version's kind: a RawDataFile stores
            // its internal size, a BrioQueryDocumentVersion stores its reported size, and any
            // other version stores UNKNOWN_SIZE with no file name.
            if (version instanceof RawDataFile) {
                RawDataFile rdf = (RawDataFile)version;
                m_version_insertOp.setLong(4,rdf.getInternalFileSize());
                // The object's public file size is set to the internal size so it matches what is
                // stored.
                rdf.setFileSize(rdf.getInternalFileSize());
                String clientFileName = rdf.getClientFilename();
                // Names longer than 250 characters are rejected before the row is written, for
                // example a 251-character name throws BadParameterException with 250 as the limit.
                if (clientFileName.length() > 250) 
                    throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
                                                                      new Object[]{"ContainerVersion",
                                                                                   "Client Filename [" + rdf.getClientFilename() + "]",
                                                                                  "250"});
                m_version_insertOp.setString(7,rdf.getClientFilename());
            }
            else if (version instanceof BrioQueryDocumentVersion) {
                long size = ((BrioQueryDocumentVersion)version).getFileSize();
                // A size of 0 or less is stored as -1, so a zero-byte report becomes UNKNOWN_SIZE
                // rather than 0.
                if (size <= 0)
                    size = UNKNOWN_SIZE;
                m_version_insertOp.setLong(4,size);
                m_version_insertOp.setString(7,((BrioQueryDocumentVersion)version).getClientFilename());
            }
            else {
                m_version_insertOp.setLong(4,UNKNOWN_SIZE);
                m_version_insertOp.setString(7,null);
            }
            m_version_insertOp.setInt(5,version.getPublisherRating()); 
            m_version_insertOp.setTimestamp(6,date);
            version.setDateLastModified(date);
            m_version_insertOp.setString(8,containerVersion.getIdentifier().toString());
            m_version_insertOp.setInt(9,id);
            m_version_insertOp.setInt(10,StorageUtil.booleanToint(version.getHasException()));
            
            // Falls back to the container owner when the current thread has no user
            String user = containerVersion.getOwner();
            try {
                // This cast works only when the current thread is a TThread; on any other thread,
                // or on any other Throwable, the trace is printed and the owner kept above stays
                // the user.
                user = ((TThread)Thread.currentThread()).getCommonServices().getUserName();
            }
            catch(Throwable t) {
                t.printStackTrace();
            }
            // The same user name fills parameters 11 and 12 and is recorded on the version as its
            // modifier.
            m_version_insertOp.setString(11,user);
            version.setModifiedBy(new MiniUser(user));
            m_version_insertOp.setString(12,user);
            
            update(m_version_insertOp,transaction); 
            
            // Exceptions are stored only when the version's flag says it has them, after the
            // version row so they can reference it.
            if (version.getHasException()) {
                ExceptionInfoVector exception = version.getExceptions();

                ExceptionInfoStorage eis = new ExceptionInfoStorage(m_commonServices);
                eis.insertExceptions(exception, transaction);
            }
            
            logPublishEvent(m_commonServices,containerVersion,id, create ? 2 : 1, version.getPublisherRating(), version.getHasException(),
            version.getVersion().getName());
        }
        catch(SQLException e) {
            // SQL failures become a DatabaseException with the version-storing message after
            // Persistent.handleSQLError has been given the connection.
            Persistent.handleSQLError(transaction.getDBConnection(),e,"createVersion",log);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_VERSION );    
        }   
    }
    
    public void deleteContainer(DBTransaction transaction,Identifier containerid) throws TransformerException  {
        // Delegates with the identifier string, which removes every version and the container row.
        deleteContainer(transaction,containerid.toString());
    }
  
    public void deleteContainer(DBTransaction transaction, Identifier containerid, Version version) throws TransformerException { 
        // Uses the version's ID as the major number, so removing the only remaining version
        // removes the whole container.
        deleteContainer(transaction,containerid.toString(),version.getID());
    }
    
    void deleteContainer(DBTransaction transaction, String containerid) throws TransformerException  { 
        // Both delete operations take the identifier as their only parameter and are set before
        // any row is touched.
        m_deleteAllVersionsOp.setString(1,containerid);
        m_deleteOp.setString(1,containerid);
        
        try {
            // Do all the other deletes first
            LinkStorage ls = new LinkStorage(m_commonServices);
            // The links, exceptions, keywords, versions, user attributes and pushed-object row
            // tied to this identifier are deleted first, so the container row they are all keyed
            // by is removed last.
            ls.delete(transaction,containerid);
            ExceptionInfoStorage eis = new ExceptionInfoStorage(m_commonServices);
            eis.deleteAllExceptions(containerid, transaction);
            KeywordStorage ks = new KeywordStorage(m_commonServices);
            ks.delete(transaction,new Identifier(containerid));            
            update(m_deleteAllVersionsOp,transaction);
            UserAttributeStorage uas = new UserAttributeStorage(m_commonServices);
            uas.delete(transaction,new Identifier(containerid));
        	PushedObjectStorage pushedobject = new PushedObjectStorage(m_commonServices);
        	pushedobject.deletePushedObject(containerid,transaction);
            // Then delete the main object
            update(m_deleteOp,transaction);
        }
        catch(SQLException e) {
            Persistent.handleSQLError(transaction.getDBConnection(),e,"deleteContainer",log);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_CONTAINER );
        }
    }
    
    void deleteContainer(DBTransaction transaction, String containerid, int major) throws TransformerException  {       
        NumberVersionsStorage versionStore = new NumberVersionsStorage(m_commonServices);
        // The count decides the branch: with 1 version the whole container is deleted whatever
        // major was asked for, and with any other count only that version's exceptions and row are
        // removed.
        int count = versionStore.getVersionCount(containerid, transaction);
        
        // Check if we are deleting the last version
        if (count == 1) {
            deleteContainer(transaction, containerid);
        }
        else {
            m_deleteVersionOp.setString(1,containerid);
            m_deleteVersionOp.setInt(2,major);
            try {
                ExceptionInfoStorage eis = new ExceptionInfoStorage(m_commonServices);
                // The version's exceptions are deleted before its row, within the same
                // transaction.
                eis.deleteExceptions(containerid, major, transaction);
                update(m_deleteVersionOp,transaction);
            }
            catch(SQLException e) {
                Persistent.handleSQLError(transaction.getDBConnection(),e,"deleteContainer",log);
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_CONTAINER );
            }
        }
    }
    
    public ResultSet getContainer(Identifier id, Version versionnum) throws TransformerException {
        
        return null;
    }
    

    /**
     * Log event
     * @param controlledContainer
     * @throws TransformerException
     */
    public static void logPublishEvent(CommonServices commonServices,ControlledContainer controlledContainer, int majorNumber, int eventType, int rating, boolean hasException) throws TransformerException  {
        // Passes a null description to the full form.
        logPublishEvent(commonServices, controlledContainer, majorNumber, eventType, rating, hasException, null);
    }

    public static void logPublishEvent(CommonServices commonServices, ControlledContainer controlledContainer, int majorNumber, int eventType, int rating, boolean hasException, String description)
			throws TransformerException {
        Date curTime = new Date();
        // The cutoff is now plus the configured duration, for example with 24 hours a container
        // expiring in 2 hours falls before it and one expiring in 3 days does not.
        Date cutoff = new Date(curTime.getTime() + hours);
        // need to check for deleted.. it might be only a version that is deleted
        if (controlledContainer.isBrowsable() && !controlledContainer.isDeleted()){
            // If this container is non-database auto expiring, then we only, log it in the publish log if it expires beyond the cutoff
            if (controlledContainer.getExpiration() != null && controlledContainer.getAutoDelete() && controlledContainer.getExpiration().before(cutoff))
                return;           
            // The entry carries identifier, name, parent folder, event type, the container type's
            // class name and the current time; rating, exception flag, version number, description
            // and the CommonServices user name are added before it is handed to VirtualPublishLog.
            PublishLogEntry e = new PublishLogEntry(controlledContainer.getIdentifier(), controlledContainer.getName(), controlledContainer.getParentFolder(),
                                                    eventType, controlledContainer.getContainerType().getClassname(), curTime, false);
            e.setPublisherRating(rating);
            e.setHasException(hasException);
		
            e.setContainerVersionNumber(majorNumber);
            e.setDescription(description);
            e.setUsername(commonServices.getUserName());
            VirtualPublishLog vpl = new  VirtualPublishLog(commonServices);
            vpl.createPublishLogEntry(e);
        }
    }
     
    /**
     * Fills the first 15 parameters, which the insert and update operations share in the same
     * order, so both create forms and updateContainer(ControlledContainer) call it before setting
     * their own higher parameters.
     */
    private void setValues(UpdateDBOperation op, ControlledContainer controlledContainer, Date date) throws TransformerException {
        op.setString(1,controlledContainer.getMetaType().getIdentifier().toString());  // metatype
        String name = controlledContainer.getName();
        // The name is validated by the container itself, and an invalid one throws
        // InvalidNameException before the operation is run.
        if (!controlledContainer.validName(name))
            throw new InvalidNameException("ErrorMessages", ErrorMessages.m_INVALID_CONT_NAME );
        op.setString(2, name);
        op.setTimestamp(3,controlledContainer.getExpiration());
        op.setString(4,controlledContainer.getDescription());
        op.setString(5,controlledContainer.getClassname()); // controlledclassname
        op.setInt(6,StorageUtil.booleanToint(controlledContainer.isBrowsable()));  // browsable
        op.setString(7,controlledContainer.getParentFolder().toString());
        op.setInt(8,StorageUtil.booleanToint(controlledContainer.getAutoDelete()));  // autodelete
        op.setInt(9,StorageUtil.booleanToint(controlledContainer.getCascadeDelete())); // cascadedelete
        op.setInt(10,StorageUtil.booleanToint(controlledContainer.isDeleted())); // deleted
        op.setString(11,controlledContainer.getContainerType().getParentClassname()); // parentclassname
        op.setString(12,controlledContainer.getOwner()); // owner
        // The group column holds the group's name, and parameter 11 holds the parent class name of
        // the container type rather than its own class name.
        op.setString(13,controlledContainer.getGroup().getName()); // group
        op.setInt(14, StorageUtil.booleanToint(controlledContainer.getInlined())); // inlined
        op.setTimestamp(15, date); // lastmodified
        // The container's last-modified date is set to the same timestamp as parameter 15.
        controlledContainer.setLastModifiedDate(date);
    }
    
    /**
     * Updates only the version row selected by identifier and major number, replaces its
     * exceptions, and logs event type 1; the container row itself is left as it is.
     */
    public void updateContainer(DBTransaction transaction,ContainerVersion version) throws TransformerException {
        //check if metatype is active
        try {
            if (!((ControlledContainer)version.getVersionable()).getMetaType().getActiveFlag())
                throw new InactiveMetaTypeException("ErrorMessages", ErrorMessages.m_INACTIVE_METATYPE);
        }
        catch(ClassCastException cce) {
            cce.printStackTrace();
        }
        catch(NullPointerException npe) {
            npe.printStackTrace();
        }
        
        Date currDate = new Date();
                
        ControlledContainer controlledContainer;  
        ResultSet results = null; 
        
        // The update operation is fetched again only if the constructor's lookup left it null.
        if (m_updateVersionOp == null) {
            m_updateVersionOp = (UpdateDBOperation)super.getDBOperation("trans.ContVersionUpdate");
        }
        
        try {
            controlledContainer = (ControlledContainer)version.getVersionable();
            String identifier =controlledContainer.getIdentifier().toString();
            // The major number goes in parameter 10 and, together with the identifier in parameter
            // 9, picks the row.
            int major = version.getVersion().getID();
            m_updateVersionOp.setTimestamp(1,version.getExpiration());
            m_updateVersionOp.setString(2, version.getVersion().getName());
            if (version instanceof RawDataFile) {
                RawDataFile rdf = (RawDataFile)version;
                m_updateVersionOp.setLong(3,rdf.getInternalFileSize());
                rdf.setFileSize(rdf.getInternalFileSize());
                String clientFileName = rdf.getClientFilename();
                // The same 250-character limit as on insert applies, checked before anything is
                // written.
                if (clientFileName.length() > 250) 
                    throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
                                                                      new Object[]{"ContainerVersion",
                                                                                   "Client Filename [" + rdf.getClientFilename() + "]",
                                                                                  "250"});
                m_updateVersionOp.setString(6,rdf.getClientFilename());
            }
            else if (version instanceof BrioQueryDocumentVersion) {
                long size = ((BrioQueryDocumentVersion)version).getFileSize();
                if (size <= 0)
                    size = UNKNOWN_SIZE;
                m_updateVersionOp.setLong(3,size);
                m_updateVersionOp.setString(6,((BrioQueryDocumentVersion)version).getClientFilename());
            }
            else {
                // A version that is neither a RawDataFile nor a BrioQueryDocumentVersion gets -1,
                // the same value as UNKNOWN_SIZE.
                m_updateVersionOp.setLong(3,-1);
                m_updateVersionOp.setString(6,null);
            }
            m_updateVersionOp.setInt(4,version.getPublisherRating()); 
            m_updateVersionOp.setTimestamp(5,currDate);
            version.setDateLastModified(currDate);
            m_updateVersionOp.setInt(7,StorageUtil.booleanToint(version.getHasException()));
            // Stays null when the current thread is not a TThread, and that null is stored and set
            // as the modifier.
            String user = null; 

            try {
                user = ((TThread)Thread.currentThread()).getCommonServices().getUserName();
            }
            catch(Throwable t) {t.printStackTrace();}
            version.setModifiedBy(new MiniUser(user));
            m_updateVersionOp.setString(8,user);
            m_updateVersionOp.setString(9,identifier);
            m_updateVersionOp.setInt(10,major);
            update(m_updateVersionOp,transaction);
            // Update Exceptions
            ExceptionInfoStorage eis = new ExceptionInfoStorage(m_commonServices);
            // Exceptions are updated against the version's own CVersion after the row update, in
            // the same transaction.
            eis.updateExceptions(version.getExceptions(), version.getCVersion(), transaction);
        }
        catch(SQLException e) {
            Persistent.handleSQLError(transaction.getDBConnection(),e,"updateContainer",log);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_UPDATING_CONTAINER );        
        }
   
        // Logged as event type 1 with the version number and name, and only when the update did
        // not fail.
        logPublishEvent(m_commonServices,controlledContainer,version.getVersion().getID(),1,version.getPublisherRating(),version.getHasException(),
        version.getVersion().getName());
    }

     /** Update a Controlled Container - no ContainerVersion or RawDataFile
     */
    public void updateContainer(DBTransaction transaction,ControlledContainer controlledContainer) throws TransformerException {
        //check if metatype is active
        if (!controlledContainer.getMetaType().getActiveFlag())
            throw new InactiveMetaTypeException("ErrorMessages", ErrorMessages.m_INACTIVE_METATYPE);
         
        Date currDate = new Date();

        // Parameters 16 to 21 differ from the insert: there is no creation date or output
        // metatype, and the identifier comes last, in parameter 21.
        setValues(m_updateOp, controlledContainer, currDate);
        UserAttribute ua = controlledContainer.getUserAttribute();
        // 0 = no user attributes, 1 = user attributes, 2 = user attributes with security tags
        int hasCustomAttributes = 0;
        // Same encoding as on create: 0 for none, 2 with security tags, 1 otherwise.
        if (null != ua && (!ua.isEmpty())) {
            if (ua.hasSecurityTags())
                hasCustomAttributes = 2;
            else
                hasCustomAttributes = 1;
        }
        m_updateOp.setInt(16,hasCustomAttributes);
        int publisherRating = 0;
        if (controlledContainer instanceof Publishable)
            publisherRating = ((Publishable)controlledContainer).getPublisherRating();
         m_updateOp.setInt(17,publisherRating); // publisherrating
        m_updateOp.setInt(18,StorageUtil.booleanToint(controlledContainer.getCanHaveException()));  // can have exception 
        String aclId = controlledContainer.getAccessControlId() == null ? null : controlledContainer.getAccessControlId().toString();
        m_updateOp.setString(19,aclId);  // aclid  
        m_updateOp.setInt(20,StorageUtil.booleanToint(getHasKeywords()));        
        m_updateOp.setString(21,controlledContainer.getIdentifier().toString());
        
        boolean hasException = false;
        try {
             // The container row is updated first, then user attributes and the pushed-object row,
             // all through the caller's transaction.
             update(m_updateOp,transaction);
              // Update any user attributes
             UserAttributeStorage uas = new UserAttributeStorage(m_commonServices);
             // The container's current attributes are passed as they are, including null or empty
             // ones.
             uas.modify(transaction,controlledContainer.getIdentifier(),controlledContainer.getUserAttribute());
             
             PushedObjectStorage pos = new PushedObjectStorage(m_commonServices);
             pos.updatePushedObject(controlledContainer, transaction);
             
            
             // Only an Exceptionable container also rewrites version 1, with null expiration,
             // name, size and file name, the container's rating, the current time and its
             // exception flag.
             if (controlledContainer instanceof Exceptionable) {
                hasException  = ((Exceptionable)controlledContainer).getHasException();
                m_updateVersionOp.setNull(1,java.sql.Types.TIMESTAMP); // no expiration on this version
                m_updateVersionOp.setNull(2,java.sql.Types.VARCHAR); // version name
                m_updateVersionOp.setNull(3,java.sql.Types.INTEGER); // fileSize
                m_updateVersionOp.setInt(4,publisherRating); 
                m_updateVersionOp.setTimestamp(5,currDate);
                m_updateVersionOp.setNull(6,java.sql.Types.VARCHAR);  // ClientFileName
                m_updateVersionOp.setInt(7,StorageUtil.booleanToint(hasException));
                String user = null; 

                try {
                    user = ((TThread)Thread.currentThread()).getCommonServices().getUserName();
                }
                catch(Throwable t) {t.printStackTrace();}
                m_updateVersionOp.setString(8,user);
                m_updateVersionOp.setString(9,controlledContainer.getIdentifier().toString());
                // Version 1 is always the row updated, matching the single version written by the
                // ControlledContainer form of createContainer.
                m_updateVersionOp.setInt(10,1);
                update(m_updateVersionOp,transaction);   
                // Update Exceptions
                ExceptionInfoStorage eis = new ExceptionInfoStorage(m_commonServices);
                CVersion cversion = new CVersion(controlledContainer.getIdentifier(), new Version(1, null));
                // Exceptions are reattached to version 1 of this container, the same CVersion used
                // when they were first inserted.
                eis.updateExceptions(((Exceptionable)controlledContainer).getExceptions(), cversion, transaction);
            }

        }
        catch(SQLException e) {
            Persistent.handleSQLError(transaction.getDBConnection(),e,"updateContainer",log);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_UPDATING_CONTAINER );        
        }
 
        // Logged as event type 1 for version 1 with the container description, and only after
        // every update has succeeded.
        logPublishEvent(m_commonServices,controlledContainer,1,1,publisherRating, hasException,
						controlledContainer.getDescription());
    }
   }
