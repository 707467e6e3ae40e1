/*
 * Holds the ownership, placement, deletion flags, metatype and user attributes shared by every
 * controlled container, and keeps them in step with the V8_CONTAINER row and its V8_CONT_VERSION
 * row. store() picks the path: with no identifier, insertContainer makes a new UUID, writes both
 * rows and the attribute rows, and registers the container with the authorization service. With an
 * identifier, updateContainer rewrites the rows, and which owner and group columns it may touch
 * depends on who is calling. populate and parseControlledContainerResult read the same columns
 * back, and marshal/unmarshal carry the fields over TRCP in one fixed order. m_oldOwner is a
 * snapshot of the owner, taken at construction or load, against which owner changes are judged;
 * m_accessControlId makes the container a dependent object whose access checks and authorization
 * registration go through another container's identifier.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

public abstract class ControlledContainer extends Container implements Deletable 
    {
    /**
     * Label used as the class name argument of the SQL error message that populate raises.
     */
    private static String className = "ControlledContainer";
    
    /**
     * Passed as the version argument of logPublishEvent by insert, update and rename; the version
     * row itself is always written with number 1.
     */
    public static final int NON_VERSIONED = 1;
    public static final int LATEST_VERSION = -1;
    
    /**
     * Built on the first call to getInstanceIdentifier and then returned as is; it is not
     * marshalled.
     */
    private InstanceIdentifier m_instance_id;
    
    private Date m_last_modified;
    
    private boolean m_inlined;
    
    /**
     * Filled from the row's publisher rating and marshalled, but insert and update always write 0
     * to the rating columns, whatever this holds.
     */
    private int m_rating;
    private String m_owner;
    
    private MetaType m_metatype;
    private Identifier m_parent_folder;
    private boolean m_browsable;
    /**
     * Compared with m_owner by updateContainer and ownerDirty: any difference counts as an owner
     * change, which only a superuser may store.
     */
    private String m_oldOwner;  // Owner before update.
    private boolean m_autoDelete;
    private boolean m_cascadeDelete;
    /**
     * Only a flag written to the DELETED column; removing the rows is done by delete().
     */
    private boolean m_deleted;
    /**
     * After every constructor and after unmarshal this is a non-null, possibly empty set; it
     * carries the thumbnail and the IS_DASHBOARD flag, and its rows are stored, loaded and deleted
     * separately under the container identifier.
     */
    private UserAttribute m_attribute;
    
    private boolean m_canHaveException;
    private boolean m_internal;
    
    /**
     * Null after the no-argument constructor; getContainerType then resolves it from the class
     * name on first use.
     */
    private ContainerType m_type;
    
    /**
     * Identifier of container if this container is an instance of a dependent
     * object.
     */
    private Identifier m_accessControlId;
    
    /**
     * Name of the user attribute whose value, parsed as a boolean, marks the container as a
     * dashboard.
     */
    public static String IS_DASHBOARD = "IS_DASHBOARD";
    
    /**
     * Leaves owner, metatype, parent folder and type null; only the attribute set is created, so
     * code reading attributes never meets null.
     */
    ControlledContainer()
        {
        m_attribute = new UserAttribute();
        }
        
    /**
     * The type must not be null, because its class name is copied into the container; an
     * identifier is supplied here, so a later store() updates rather than inserts.
     */
    ControlledContainer(Identifier identifier, String name, String description,
        Group group, Date dateCreated, Date lastModified, Date expiration,
        String owner, MetaType metatype, Identifier parent_folder,
        boolean browsable, boolean autoDelete, boolean cascadeDelete, ContainerType type)
        throws InvalidNameException
        {
        super(identifier, name, description, group, dateCreated, expiration);
        
        m_last_modified = lastModified;
        m_owner = owner;
        m_metatype = metatype;
        m_parent_folder = parent_folder;
        m_browsable = browsable;
        // The snapshot starts equal to the owner, so a freshly built container reports no owner
        // change; comparisons use equals, not identity.
        m_oldOwner = m_owner != null ? new String(m_owner) : null;
        m_autoDelete = autoDelete;
        m_cascadeDelete = cascadeDelete;
        m_type = type;
        m_attribute = new UserAttribute();
        m_rating = 0;
        m_inlined = false;
        m_canHaveException = false;
        setClassname(type.getClassname());
        }
        
    /**
     * Same setup as the constructor above, but without an identifier passed in.
     */
    ControlledContainer(String name, String description, Group group,
        Date dateCreated, Date lastModified, Date expiration, String owner,
        MetaType metatype, Identifier parent_folder, boolean browsable,
        boolean autoDelete, boolean cascadeDelete, ContainerType type)
        throws InvalidNameException
        {
        super(name, description, group, dateCreated, expiration);
        
        m_last_modified = lastModified;
        m_owner = owner;
        m_metatype = metatype;
        m_parent_folder = parent_folder;
        m_browsable = browsable;
        m_oldOwner = m_owner != null ? new String(m_owner) : null;
        m_autoDelete = autoDelete;
        m_cascadeDelete = cascadeDelete;
        m_type = type;
        m_attribute = new UserAttribute();
        m_rating = 0;
        m_inlined = false;
        m_canHaveException = false;
        setClassname(type.getClassname());
        }
    
    public boolean getInlined()
        {
        return m_inlined;
        }
    
    public void setInlined(boolean inlined)
        {
        m_inlined = inlined;
        }
    
    public boolean isInternal()
        {
        return m_internal;
        }
    
    public void setInternal(boolean internal)
        {
        m_internal = internal;
        }
    
    /**
     * A dependent object is checked against the controlling container's identifier; every other
     * container against its own. For example, with m_accessControlId set to A and identifier B,
     * the permission checks below look up A.
     */
    public Identifier getAccessID()
        {
        if (m_accessControlId != null)
            {
            return m_accessControlId;
            }
        else
            {
            return getIdentifier();
            }
        }
    
    /**
     * Combines the container identifier with the container type's UUID and version UUID; both come
     * through getContainerType, so a missing type is resolved from the class name first.
     */
    public InstanceIdentifier getInstanceIdentifier()
        {
        if (m_instance_id == null)
            {
            m_instance_id = new InstanceIdentifier(getIdentifier(),
                getContainerType().getUUID(),
                getContainerType().getVersionUUID());
            }
        return m_instance_id;
        }
    
    public Date getLastModifiedDate()
        {
        return m_last_modified;
        }
    
    void setLastModifiedDate(Date last_modified)
        {
        m_last_modified = last_modified;
        }
    
    public void setPermissions(Permissions permissions)
        {
        }
        
    public void setOwner(String owner)
        {
        m_owner = owner;
        }
        
    public void setBrowsable(boolean browsable)
        {
        m_browsable = browsable;
        }
    
    public Permissions getPermissions()
        {
        return new Permissions(false, false, false, false, false,
            false, false, false, false);
        }
        
    public String getOwner()
        {
        return m_owner;
        }
        
    public boolean isBrowsable()
        {
        return m_browsable;
        }
    
    public MetaType getMetaType()
        {
        return m_metatype;
        }
        
    /**
     * Unlike the constructors, which accept whatever metatype they are given, this rejects null,
     * so store() never has to fall back for a metatype set here.
     */
    public void setMetaType(MetaType metaType) throws BadParameterException
        {
        if (metaType == null)
            {
            throw new BadParameterException("ErrorMessages", 
					ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
            }
        m_metatype = metaType;
        }
    
    public String[] getDomainHierarchy()
        {
        return null;
        }
    
    public String[] getFileHierarchy()
        {
        return null;
        }
        
    public Identifier getParentFolder()
        {
        return m_parent_folder;
        }
        
    void setParentFolder(Identifier parent_folder)
        {
        m_parent_folder = parent_folder;
        }
        
    public ContainerType getContainerType()
        {
        // Resolve the container type from the class name when none is set.
        if (m_type == null)
            {
            m_type = ContainerType.getContainerTypeByClassname(getClassname());
            }
        return m_type;
        }
    
    void setContainerType(ContainerType type)
        {
        m_type = type;
        }
    
    public boolean getAutoDelete()
        {
        return m_autoDelete;
        }
    
    public void setAutoDelete(boolean autodelete)
        {
        m_autoDelete = autodelete;
        }
    
    public boolean getCascadeDelete()
        {
        return m_cascadeDelete;
        }
        
    public void setCascadeDelete(boolean cascadeDelete)
        {
        m_cascadeDelete = cascadeDelete;
        }
    
    public boolean isDeleted()
        {
        return m_deleted;
        }
        
    public void setDeleted(boolean deleted)
        {
        m_deleted = deleted;
        }
        
    public UserAttribute getUserAttribute()
        {
        return m_attribute;
        }
    
    public void setUserAttribute(UserAttribute attribute)
        {
        m_attribute = attribute;
        }
    
    /**
     * The thumbnail is the user attribute SSR_THUMBNAIL_IMAGE: its bytes, and a file name whose
     * extension tells the image's type. It replaces an earlier one; store() writes it.
     */
    public void setThumbnail(Thumbnail thumb)
        {
        // Any earlier thumbnail is removed first, so the set holds one SSR_THUMBNAIL_IMAGE entry
        // that findAttribute will return; thumb must not be null.
        Attribute old = m_attribute.findAttribute("SSR_THUMBNAIL_IMAGE");
        if (old != null)
            {
            m_attribute.removeAttribute(old);
            }
        // The file name is built from the extension only: an extension of "png" gives
        // "thumbnail.png".
        m_attribute.addElement(new Attribute("SSR_THUMBNAIL_IMAGE", thumb.getData(), "thumbnail." + thumb.getExtension()));
        }
    
    public boolean isDashboard()
        {
        // A missing attribute means false. Boolean.valueOf accepts only "true", in any case, so a
        // value such as "yes" or "1" also reads as false.
        Attribute a = m_attribute.findAttribute(IS_DASHBOARD);
        if (a != null)
            {
            return Boolean.valueOf(a.getValue()).booleanValue();
            }
        else
            {
            return false;
            }
        }
        
    public void setDashboard(boolean value)
        {
        // The flag lives only in the user attributes; it reaches the database when the container
        // is next stored.
        ContainerUtil.setUserBooleanAttribute(this, IS_DASHBOARD, value);
        }
        
    public boolean getCanHaveException()
        {
        return m_canHaveException;
        }
    
    public void setCanHaveException(boolean canHaveException)
        {
        m_canHaveException = canHaveException;
        }
        
    String getOldOwner()
        {
        return m_oldOwner;
        }
    
    public void marshal(TRCP tr) throws Exception
        {
        // The superclass fields go first, and every field below must be sent in exactly the order
        // unmarshal reads it, or the receiver mis-assigns values.
        super.marshal(tr);
        
        tr.sendString(m_owner);
        tr.sendTransferableWithoutHeader(m_metatype);
        
        // Identifiers travel as strings, with a null string meaning none; unmarshal maps null back
        // to a null field.
        if (m_parent_folder == null)
            {
            tr.sendString(null);
            }
        else
            {
            tr.sendString(m_parent_folder.toString());
            }
            
        tr.sendboolean(m_browsable);
        tr.sendString(m_oldOwner);
        tr.sendboolean(m_autoDelete);
        tr.sendboolean(m_cascadeDelete);
        tr.sendboolean(m_deleted);
        
        // The attribute block is sent only when non-empty, preceded by a flag, so the receiver
        // knows whether to read it; an empty set and a null set are sent alike.
        boolean containsEntries =  (m_attribute != null && 
            m_attribute.size() > 0);
            
        tr.sendboolean(containsEntries);
        
        if (containsEntries)
            {
            tr.sendTransferableWithoutHeader(m_attribute);
            }
            
        tr.sendinteger(m_rating);
        tr.sendboolean(m_inlined);
        tr.sendDate(m_last_modified);
        tr.sendboolean(m_canHaveException);
        tr.sendboolean(m_internal);
        if (m_accessControlId == null)
            {
            tr.sendString(null);
            }
        else
            {
            tr.sendString(m_accessControlId.toString());
            }
        }
    
    public void unmarshal(TRCP tr, File file) throws Exception
        {
        // Reads in the same order as marshal. The container type is not transmitted, so on a fresh
        // object getContainerType resolves it later from the class name.
        super.unmarshal(tr, file);
        
        m_owner = tr.receiveString();
        
        m_metatype = (MetaType)tr.receiveTransferableWithoutHeader(file);
        
        String tmp = tr.receiveString();
        if (tmp == null)
            {
            m_parent_folder = null;
            }
        else
            {
            m_parent_folder = new Identifier(tmp);
            }
            
        m_browsable = tr.receiveboolean();
        m_oldOwner = tr.receiveString();
        m_autoDelete = tr.receiveboolean();
        m_cascadeDelete = tr.receiveboolean();
        m_deleted = tr.receiveboolean();
        
        boolean flag = tr.receiveboolean();
        
        // A false flag yields a new empty set, so m_attribute is never null after unmarshal.
        if (flag)
            {
            m_attribute = (UserAttribute)tr.receiveTransferableWithoutHeader(file);
            }
        else
            {
            m_attribute = new UserAttribute();
            }
            
        m_rating = tr.receiveinteger();
        m_inlined = tr.receiveboolean();
        m_last_modified = tr.receiveDate();
        m_canHaveException = tr.receiveboolean();
        m_internal = tr.receiveboolean();
        tmp = tr.receiveString();
        if (tmp == null)
            {
            m_accessControlId = null;
            }
        else
            {
            m_accessControlId = new Identifier(tmp);
            }
        }
    

    public boolean canRead(User user)
        {
        // A null user is always granted access.
        if (user == null)
            {
            return true;
            }
        
        // Secure components are checked with their secure mode and the user attributes instead of
        // the access identifier; every other container goes by getAccessID.
        if (this instanceof SecureComponentTags)
            {
            return user.canReadSecureComponent(this,
                ((SecureComponentTags)this).getSecureMode(), m_attribute);
            }
        else
            {
            return user.canRead(getAccessID());
            }
        }

    public boolean canWrite(User user)
        {
        // A null user is always granted access.
        if (user == null)
            {
            return true;
            }
        return user.canWrite(getAccessID());
        }

    public boolean canDelete(User user)
        {
        // A null user is always granted access.
        if (user == null)
            {
            return true;
            }
        return user.canDelete(getAccessID());
        }
        
    /**
     * Copies this container into the target folder: a new container with this one's fields under
     * a new identifier, written by storeCopy.
     */
    public CopyMiniContainer copy(CommonServices services, Folder target)
        throws TransformerException
        {
        ControlledContainer copy = null;
        try
            {
            // A deep clone through ObjectSerializer; any failure is wrapped in a
            // TransformerException before anything is written.
            copy = (ControlledContainer) com.prilenor.one.utils.ObjectSerializer.cloneInternal(this);
            }
        catch (Exception e)
            {
            throw new TransformerException(e);
            }
        // With no identifier the copy goes down the insert path of store and gets a new UUID
        // instead of overwriting the source row.
        copy.setIdentifier(null);
        copy.setParentFolder(target.getIdentifier());
        // storeCopy is package-private and not final, so a subclass in this package can change how
        // the copy is written.
        storeCopy(services, copy);
        CopyMiniContainer result = new CopyMiniContainer();
        // Status is set to success unconditionally because every failure above has already been
        // thrown.
        result.setStatus(CopyMiniContainer.STATUS_SUCCESS);
        result.setSourceUuid(getIdentifier().toString());
        result.setDestUuid(copy.getIdentifier().toString());
        return result;
        }
        
    /**
     * Writes the copy that copy() made of this container as a new container.
     */
    void storeCopy(CommonServices services, ControlledContainer copy)
        throws TransformerException
        {
        // This container's metatype is passed only as a fallback for a copy that has none; the
        // null connection makes store borrow and return its own.
        copy.store(services, null, getMetaType());
        }
        
    /**
     * No client file name and a size of -1: on insert the file size becomes SQL NULL, and on
     * update the file columns are left as they were.
     */
    void store(CommonServices services, DBConnection db_conn, MetaType meta_type)
        throws TransformerException
        {
        store(services, db_conn, meta_type, null, -1);
        
        // Set after the full store has already stamped it, so the value ends as the later of the
        // two times.
        m_last_modified = new Date();
        }

    void store(CommonServices services, DBConnection db_conn, MetaType meta_type,
        String clientfilename, long filesize) throws TransformerException
        {
        // True only when this method borrowed the connection, so the finally block returns only
        // that one and leaves a caller's connection open.
        boolean getdbconn = false;
        
        try
            {
            if (db_conn == null)
                {
                db_conn = Persistent.getDBConnection(services);
                getdbconn = true;
                }
                
            MetaType type = getMetaType();
            
            // The container's own metatype wins; meta_type is used only when none is set, and both
            // being null is an error.
            if (type == null)
                {
                if (meta_type == null)
                    {
                    throw new TransformerException("ErrorMessages", 
							ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
                    }
                else
                    {
                    m_metatype = meta_type;
                    }
                }
                
            // A metatype without an identifier could not fill the META_TYPE_UUID column, so it is
            // rejected before any SQL runs.
            if (m_metatype.getIdentifier() == null)
                {
                throw new TransformerException("ErrorMessages", 
						ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
                }
                
            // The identifier decides insert versus update: null means the container has never been
            // stored.
            if (getIdentifier() == null)
                {
                insertContainer(services, db_conn, clientfilename, filesize);
                }
            else
                {
                updateContainer(services, db_conn, clientfilename, filesize);
                }
            m_last_modified = new Date();
            }
        catch (DatabaseException dbe)
            {
            throw new TransformerException("ErrorMessages", 
				ErrorMessages.m_UNKNOWN_MSG, new Object[] {dbe.getMessage()});
            }
        finally
            {
            if (getdbconn)
                {
                DBConnectionPool.put(db_conn);
                }
            }
        }
        
    void insertContainer(CommonServices services, DBConnection db_conn,
        String clientfilename, long filesize)
        throws TransformerException
        {
        // A fresh random UUID is assigned before any SQL, since every statement below, the
        // attributes and the registration need it.
        setIdentifier(new Identifier((new Uuid(true)).toString()));
        
        DBPreparedStatement pstmt = null;
        DBPreparedStatement pstmt2 = null;
        boolean registered = false;
        
        try
            {
            pstmt = db_conn.createPreparedStatement(INSERT1);
            pstmt2 = db_conn.createPreparedStatement(INSERT2);
            
            // One timestamp feeds both the creation date and the last-modified date of the row; a
            // null expiration becomes SQL NULL through convertDateToTimestamp.
            Timestamp timestamp = convertDateToTimestamp(new Date());
            Timestamp timestamp2 = convertDateToTimestamp(getExpiration());
            
            pstmt.setStringParameter(1, getIdentifier().toString());
            pstmt.setStringParameter(2, getMetaType().getIdentifier().toString());
            // The parent folder must be set before an insert, because its string form is bound
            // here.
            pstmt.setStringParameter(3, getParentFolder().toString());
            pstmt.setStringParameter(4, getName());
            pstmt.setTimestampParameter(5, timestamp);
            pstmt.setTimestampParameter(6, timestamp2);
            pstmt.setStringParameter(7, getDescription());
            pstmt.setStringParameter(8, getClassname());
            pstmt.setIntParameter(9, booleanToInt(isBrowsable()));
            
            pstmt.setIntParameter(10, booleanToInt(getAutoDelete()));
            pstmt.setIntParameter(11, booleanToInt(getCascadeDelete()));
            pstmt.setIntParameter(12, booleanToInt(isDeleted()));
            // The SUPERCLASS column takes the parent class name of the container type, not this
            // object's class name.
            pstmt.setStringParameter(13, getContainerType().getParentClassname());
            // USER_ATTR_FLAG is 1 only when there are attributes; parseControlledContainerResult
            // reads it to decide whether to load attribute rows at all.
            pstmt.setIntParameter(14, booleanToInt(m_attribute != null && m_attribute.size() > 0));
            pstmt.setStringParameter(15, m_owner);
            // GROUP_NAME comes from the current user's group, not from the container's own group.
            pstmt.setStringParameter(16, services.getUser().getGroup().getName());
            
            // The publisher rating is always stored as 0.
            pstmt.setIntParameter(17, 0);
            
            pstmt.setIntParameter(18, booleanToInt(getInlined()));
            // OCOL_METATYPE_UUID is always written as NULL by this path.
            pstmt.setStringParameter(19, null);
            pstmt.setTimestampParameter(20, timestamp);
            pstmt.setIntParameter(21, booleanToInt(getCanHaveException()));
            pstmt.setIntParameter(22, booleanToInt(isInternal()));
            
            Timestamp timestamp3 = convertDateToTimestamp(new Date());
            pstmt2.setStringParameter(1, getIdentifier().toString());
            // Each new container starts with a single version row numbered 1.
            pstmt2.setIntParameter(2, 1);
            pstmt2.setTimestampParameter(3, timestamp3);
            pstmt2.setTimestampParameter(4, timestamp3);
            // File size is bound only together with a client file name: ("a.pdf", 2048) stores
            // 2048, while (null, -1) stores NULL instead of -1.
            if (clientfilename != null)
                {
                pstmt2.setLongParameter(5, filesize);
                }
            else
                {
                pstmt2.setNullParameter(5, Types.INTEGER);
                }
            pstmt2.setStringParameter(6, clientfilename);
            // HAS_EXCEPTION always starts as 0.
            pstmt2.setIntParameter(7, booleanToInt(false));
            // The container row goes in before its version row, and the attribute rows follow
            // under the new identifier.
            pstmt.executeUpdate();
            pstmt2.executeUpdate();
            if (m_attribute != null && m_attribute.size() > 0)
                {
                m_attribute.store(services, db_conn, getIdentifier());
                }
            
            // The rows are written; register the container with the
            // authorization service.
            registerWithAuthorizationService(this, services);
            // Set only once registration has returned, so the SQLException handler undoes the
            // registration only when it had really happened.
            registered = true;
            }
        catch (DatabaseException dbe)
            {
            dbe.printStackTrace();
            throw new TransformerException("ErrorMessages",
				ErrorMessages.m_DATABASE_MSG, new Object[]{dbe.getMessage()});
            }
        catch (SQLException sqle)
            {
            if (registered == true)
                {
                unregisterFromAuthorizationService(this, services);
                }
            sqle.printStackTrace();
            throw new TransformerException("ErrorMessages", 
				ErrorMessages.m_DATABASE_MSG, new Object[]{sqle.getMessage()});
            }
        finally
            {
            if (pstmt != null)
                {
                try
                    {
                    pstmt.close();
                    }
                catch (SQLException sqle2)
                    {
                    // Not much that we can do here anyway.
                    }
                }
            if (pstmt2 != null)
                {
                try
                    {
                    pstmt2.close();
                    }
                catch (SQLException sqle2)
                    {
                    // Not much that we can do here anyway.
                    }
                }
            }
        
        // Reached only when no exception was thrown, since every catch above rethrows; the
        // statements are already closed by then.
        ContainerStorage.logPublishEvent(services, this,
                NON_VERSIONED,
                2,
                0,
                false);

        }

    void storePermissions(CommonServices services) throws TransformerException
        {
        }
        
    /**
     * Three callers may write: a superuser, who may also change owner and group; the stored owner,
     * who may change the group but not the owner; and anyone else, who may change neither. For
     * example, with m_oldOwner "u1" and m_owner "u2", only a superuser gets past the checks;
     * anyone else gets an AuthorizationException before any SQL runs.
     */
    void updateContainer(CommonServices services, DBConnection db_conn,
        String clientfilename, long filesize)
        throws TransformerException
        {
        DBPreparedStatement pstmt = null;
        DBPreparedStatement pstmt2 = null;
        
        try
            {
            // If the user is superuser, update everything.
            if (services.getUser().getSuperUserFlag() == true)
                {
                pstmt = createContainerUpdateStmt(db_conn, m_owner, 
                    getGroup());
                pstmt2 = createContVersionUpdateStmt(db_conn, clientfilename,
                    filesize);
                }
            // If the current user is the owner, update everything except
            // the owner.
            else if (services.getUser().getIdentifier().toString().equals(
                m_oldOwner))
                {
                // if old owner is not same as new owner (m_owner) then,
                // throw an exception now.
                if (!m_oldOwner.equals(m_owner))
                    {
                    throw new AuthorizationException("ErrorMessages", 
							ErrorMessages.m_OWNER_MODIFIED);
                    }
                pstmt = createContainerUpdateStmt(db_conn, null, getGroup());
                pstmt2 = createContVersionUpdateStmt(db_conn, clientfilename,
                    filesize);
                }
            // If the user is not a superuser and has not changed the owner of the
            // container, then only update certain attributes of the container.
            else if (m_oldOwner.equals(m_owner))
                {
                pstmt = createContainerUpdateStmt(db_conn, null, null);
                pstmt2 = createContVersionUpdateStmt(db_conn, clientfilename,
                    filesize);
                }
            else
                {
                throw new AuthorizationException("ErrorMessages", 
						ErrorMessages.m_OWNER_MODIFIED);
                }
            // Container row first, then the version row, on the same connection.
            pstmt.executeUpdate();
            pstmt2.executeUpdate();
            
            // Unlike insert, the attributes are stored whenever the set exists, even when it is
            // empty.
            if (m_attribute != null)
                {
                m_attribute.store(services, db_conn, getIdentifier());
                }
            }
        catch (SQLException sqle)
            {
            // Converted to DatabaseException, which store() then rewraps as a
            // TransformerException.
            throw new DatabaseException("ErrorMessages", 
				ErrorMessages.m_DATABASE_MSG, new Object[]{sqle.getMessage()});
            }
        finally
            {
            if (pstmt != null)
                {
                try
                    {
                    pstmt.close();
                    }
                catch (SQLException sqle)
                    {
                    // No much we can do here.
                    }
                }
            if (pstmt2 != null)
                {
                try
                    {
                    pstmt2.close();
                    }
                catch (SQLException sqle)
                    {
                    // No much we can do here.
                    }
                }
            }
        
        // Logged only after both statements and the attributes were written without an exception.
        ContainerStorage.logPublishEvent(services, this,
                NON_VERSIONED,
                1,
                0,
                false);
        }
        
    /**
     * Writes the name that this container now carries to its row; its other properties and its
     * versions stay as stored.
     */
    ControlledContainer rename(CommonServices services) throws TransformerException
        {
        // Always borrows its own connection, which the finally block returns whatever happens.
        DBConnection db_conn = Persistent.getDBConnection(services);
        
        try
            {
            DBPreparedStatement pstmt = db_conn.createPreparedStatement(RENAME);
            // Only NAME and LAST_MODIFIED_DATE change; the version row, owner and other columns
            // keep their stored values.
            pstmt.setStringParameter(1, getName());
            pstmt.setTimestampParameter(2, convertDateToTimestamp(new Date()));
            pstmt.setStringParameter(3, getIdentifier().toString());
            pstmt.executeUpdate();
            pstmt.close();
            }
        catch (SQLException sqle)
            {
            throw new DatabaseException("ErrorMessages", 
				ErrorMessages.m_DATABASE_MSG, new Object[]{sqle.getMessage()});
            }
        finally
            {
            DBConnectionPool.put(db_conn);
            }
        m_last_modified = new Date();
        
        ContainerStorage.logPublishEvent(services, this,
                NON_VERSIONED,
                1,
                0,
                false);
        // Returns this same object, now with its in-memory last-modified date updated.
        return this;
        }
        
    private DBPreparedStatement createContainerUpdateStmt(DBConnection db_conn,
        String user, Group group)
        throws SQLException, TransformerException
        {
        // The SQL is built by appending the optional SET fragments before the WHERE clause, and
        // the parameters below must be bound in that same order.
        String stringStmt = UPDATE1;
        
        if (user != null)
            {
            stringStmt = stringStmt + USER_NAME_SET;
            }
            
        if (group != null)
            {
            stringStmt = stringStmt + GROUP_NAME_SET;
            }
        
        stringStmt = stringStmt + UPDATE1_WHERE;
        
        DBPreparedStatement pstmt = db_conn.createPreparedStatement(stringStmt);
        // Fourteen fixed parameters come first. With both user and group, USER_NAME is 15,
        // GROUP_NAME 16 and CONTAINER_UUID 17; with neither, CONTAINER_UUID is 15.
        int index = 1;
        
        pstmt.setStringParameter(index++, getMetaType().getIdentifier().toString());
        pstmt.setStringParameter(index++, getName());
        pstmt.setTimestampParameter(index++, convertDateToTimestamp(getDateCreated()));
        pstmt.setTimestampParameter(index++, convertDateToTimestamp(getExpiration()));
        pstmt.setStringParameter(index++, getDescription());
        pstmt.setIntParameter(index++, booleanToInt(isBrowsable()));
        pstmt.setIntParameter(index++, booleanToInt(getAutoDelete()));
        pstmt.setIntParameter(index++, booleanToInt(getCascadeDelete()));
        pstmt.setIntParameter(index++, booleanToInt(isDeleted()));
        // USER_ATTR_FLAG follows whether the set is non-empty, as on insert; the attribute set
        // must not be null here.
        if (getUserAttribute().size() > 0)
            {
            pstmt.setIntParameter(index++, booleanToInt(true));
            }
        else
            {
            pstmt.setIntParameter(index++, booleanToInt(false));
            }
        // The publisher rating is always stored as 0.
        pstmt.setIntParameter(index++, 0);
        pstmt.setIntParameter(index++, booleanToInt(getInlined()));
        // LAST_MODIFIED_DATE is stamped with the current time, while CREATION_DATE is rewritten
        // from the container's own date.
        pstmt.setTimestampParameter(index++, convertDateToTimestamp(new Date()));
        pstmt.setIntParameter(index++, booleanToInt(getCanHaveException()));
        
        // These bindings must follow the same conditions that added USER_NAME_SET and
        // GROUP_NAME_SET, or the parameters shift.
        if (user != null)
            {
            pstmt.setStringParameter(index++, user);
            }
        if (group != null)
            {
            pstmt.setStringParameter(index++, group.getName());
            }
        pstmt.setStringParameter(index++, getIdentifier().toString());
        return pstmt;
        }
    
    private DBPreparedStatement createContVersionUpdateStmt(DBConnection conn,
        String clientFileName, long fileSize)
        throws SQLException, TransformerException
        {
        // The file name and size columns are appended only with a client file name; without one
        // the stored values stay as they are.
        String stringStmt = UPDATE2;
        
        if (clientFileName != null)
            {
            stringStmt += CLIENT_FILE_NAME_SET;
            stringStmt += FILE_SIZE_SET;
            }
        
        stringStmt += UPDATE2_WHERE;
        
        DBPreparedStatement pstmt = conn.createPreparedStatement(stringStmt);
        // Parameter order: creation date 1, rating 2, last-modified 3, then file name 4 and size 5
        // when present, then CONTAINER_UUID as 6, or as 4 when there is no file name.
        int index = 1;
        
        // The creation and last modified dates both take the container's
        // creation date; the rating is set to 0.
        pstmt.setTimestampParameter(index++, convertDateToTimestamp(getDateCreated()));
        pstmt.setIntParameter(index++, 0);
        pstmt.setTimestampParameter(index++, convertDateToTimestamp(getDateCreated()));
        
        if (clientFileName != null)
            {
            pstmt.setStringParameter(index++, clientFileName);
            pstmt.setLongParameter(index++, fileSize);
            }
        pstmt.setStringParameter(index++, getIdentifier().toString());
        return pstmt;
        }

    void populate(CommonServices services, DBConnection db_conn, Identifier identifier)
        throws TransformerException
        {
        // Looks up the row by the given identifier; when no row matches, nothing is changed and no
        // exception is raised.
        ContainerQueryByObjectID query = new ContainerQueryByObjectID(identifier);
        boolean getdbconn = false;
        DBStatement stmt = null;

        try
            {
            if (db_conn == null)
                {
                db_conn = Persistent.getDBConnection(services);
                getdbconn = true;
                }

            stmt = db_conn.createStatement();

            ContainerQueryResult result = (ContainerQueryResult)
                query.execute(stmt);
            if (result.next() == true)
                {
                // Superclass fields are loaded only once the row is known to exist, before this
                // class's own columns are parsed.
                super.populate(services, db_conn, identifier);
                
                parseControlledContainerResult(services, db_conn, result);
                populateClientFileName(result);
                }
            }
        catch (SQLException sqle)
            {
            services.log(sqle);
            throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_ERROR_IN_SQL, new Object[]{className, "populate",
                sqle.getMessage(), ""});
            }
        finally
            {
            if (getdbconn)
                {
                try
                    {
                    DBConnectionPool.put(db_conn);
                    }
                catch (DBConnectionException dbce)
                    {
                    }
                }
            }
        }

    /**
     * Fills the object from a result row the caller already fetched, with metatype, group and
     * owner supplied, without touching the database. The owner must not be null, since a String
     * copy is made of it. User attributes are not loaded here.
     */
    void populate(ContainerQueryResult result, MetaType metaType, Group
        group, String owner)
        {
        super.populate(result, group);
        
        m_owner = owner;
        m_oldOwner = new String(m_owner);

        m_metatype = metaType;
        
        populatePrivateMembers(result);
        populateClientFileName(result);
        }
    
    /**
     * The type is re-resolved from the row's class name, replacing any type set earlier.
     */
    private void populatePrivateMembers(ContainerQueryResult result)
        {
        m_parent_folder = result.getParentFolderID();
        m_browsable = result.getBrowsable();
        m_autoDelete = result.getAutoDelete();
        m_rating = result.getPublisherRating();
        m_last_modified = result.getLastModified();
        m_inlined = result.getInlined();
        m_cascadeDelete = result.getCascadeDelete();
        m_deleted = result.getDeleted();
        m_type = ContainerType.getContainerTypeByClassname(result.getClassname());
        m_canHaveException = result.getCanHaveException();
        m_internal = result.getInternal();
        }
        
    /**
     * Empty at this level; a subclass in this package can override it to read the client file name
     * from the row.
     */
    void populateClientFileName(ContainerQueryResult result)
        {
        }
    
    void parseControlledContainerResult(CommonServices services, DBConnection conn,
        ContainerQueryResult result)
        throws TransformerException
        {
        // Base container columns first, then the ownership, the flags, the metatype and the
        // attributes.
        parseContainerResult(services, conn, result);
        
        // Publisher user security information.
        m_owner = result.getUserID();
        // The snapshot equals the loaded owner, so a freshly loaded container has no owner change
        // pending.
        m_oldOwner = m_owner;
        
        populatePrivateMembers(result);
        
        // Retrieve metatype
        m_metatype = null;
        if (result.getMetaTypeID() != null)
            {
            try
                {
                m_metatype = MetaType.get(services, conn, result.getMetaTypeID());
                // A metatype that comes back without an identifier counts as a failed load.
                if (m_metatype.getIdentifier() == null)
                    {
                    m_metatype = null;
                    throw new TransformerException("ErrorMessages",
						ErrorMessages.m_METATYPE_LOAD_FAILED, 
						new Object[]{"ControlledContainer",
						"parseControlledContainerResult"});
                    }
                }
            catch (DBConnectionException dbce)
                {
                throw new TransformerException("ErrorMessages", 
					ErrorMessages.m_DATABASE_MSG, new Object[]{dbce.getMessage()});
                }
            catch (TransformerException te)
                {
                throw new TransformerException("ErrorMessages", 
					ErrorMessages.m_UNKNOWN_MSG, new Object[]{te.getMessage()});
                }
            }
            
        // Attribute rows are read only when the row's USER_ATTR_FLAG says they exist; otherwise
        // the set stays as it was.
        if (result.getUserAttributeFlag() == true)
            {
            m_attribute.populate(services, conn, result.getObjectID());
            }
        }
    
    /**
     * Order of deletion: refuse collection members, then attribute rows, then the containers
     * linking to this one, then the version rows and last the container row; unregistering and
     * clearing the identifier follow.
     */
    void delete(CommonServices services, DBConnection db_conn)
        throws TransformerException
        {
        boolean getdbconn = false;
        DBStatement stmt = null;
        
        try
            {
            if (db_conn == null)
                {
                db_conn = Persistent.getDBConnection(services);
                getdbconn = true;
                }

            stmt = db_conn.createStatement();
            
            // A container that is a collection member cannot be deleted.
            QueryStatement q_stmt = new QueryStatement();
            q_stmt.setWhere("(CONTAINER_UUID = '" + getIdentifier() + "')");
            q_stmt.addTableName("V8_COLLECTION_MBRS");
            q_stmt.addColName("CONTAINER_UUID");
            q_stmt.buildStatement();
            QueryResult result = q_stmt.execute(stmt);
            
            // Any collection membership aborts the delete before a single row has been removed.
            if (result.next() == true)
                {
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_COLLECTION_MEMBER);
                }
            
            if (m_attribute != null && m_attribute.size() > 0)
                {
                m_attribute.delete(services, db_conn, getIdentifier());
                }
            
            // Check if the container is used in links and delete the linked container 
            QueryStatement link_stmt = new QueryStatement();
            link_stmt.addTableName("V8_LINK");
            link_stmt.addColName("CONTAINER_UUID");
            // Selects the containers whose link rows point at this one through CON_CONTAINER_UUID.
            link_stmt.setWhere("CON_CONTAINER_UUID = '"+getIdentifier().toString()+"'");
            link_stmt.buildStatement();
            result = link_stmt.execute(stmt);
            // The links are read first: a delete on the same statement closes the result set.
            ArrayList links = new ArrayList();
            while (result.next() == true)
            	{
            	links.add(result.value(0));
            	}
            
            // For each linking container, its V8_LINK rows and its V8_CONTAINER row are removed;
            // one delete statement serves both by switching the table and keeping the WHERE
            // clause.
            for (int i = 0; i < links.size(); i++)
            	{
            	Identifier id = new Identifier((String)links.get(i));
            	DeleteStatement d_stmt = new DeleteStatement();
            	d_stmt.setTable("V8_LINK");
            	d_stmt.setWhere("CONTAINER_UUID = '"+id.toString()+"'");
            	d_stmt.buildStatement();
            	d_stmt.execute(stmt);
            	d_stmt.setTable("V8_CONTAINER");
            	d_stmt.buildStatement();
            	d_stmt.execute(stmt);
            	}
            
            // Version rows go before the container row they belong to.
            ContVersionDelete ocl = new ContVersionDelete(getIdentifier());
            ocl.execute(stmt);
            
            ContainerDelete adp = new ContainerDelete(getIdentifier());
            adp.execute(stmt);
            }
        catch (SQLException sqle)
            {
            throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_DATABASE_MSG, new Object[]{sqle.getMessage()});
            }
        finally
            {
            if (getdbconn)
                {
                try
                    {
                    DBConnectionPool.put(db_conn);
                    }
                catch (DBConnectionException dbce)
                    {
                    }
                }
            }
        
        // When the connection was borrowed here it has already been returned, so unregistering
        // gets no connection; a caller's connection, still open, is passed on.
        if (getdbconn)
            {
            unregisterFromAuthorizationService(this, services);
            }
        else
            {
            unregisterFromAuthorizationService(this, services, db_conn);
            }
        // With the identifier cleared, a later store() would insert the container anew.
        setIdentifier(null);
        }

    File makePath(String first, String second)
        {
        // No separator is added: ("/data/", "f.bin") gives "/data/f.bin", while ("/data", "f.bin")
        // gives "/dataf.bin".
        StringBuffer tmp = new StringBuffer();
        tmp.append(first);
        tmp.append(second);
        File file = new File(tmp.toString());
        return file;
        }
        
    public void print(int indent)
        {
        // The superclass fields come first; nested transferables are indented one level deeper.
        super.print(indent);
        printDate(indent, "Date last modified:", m_last_modified);
        Transferable.printLine(indent, "m_owner", m_owner);
        Transferable.printLine(indent, "m_oldOwner", m_oldOwner);
        Transferable.printLine(indent, "m_browsable", new Boolean(m_browsable).toString());
        Transferable.printLine(indent, "m_autoDelete", new Boolean(m_autoDelete).toString());
        Transferable.printLine(indent, "m_cascadeDelete", new Boolean(m_cascadeDelete).toString());
        Transferable.printLine(indent, "m_deleted", new Boolean(m_deleted).toString());
        
        Transferable.printTransferable(indent + 1, m_metatype, "m_metatype");
        Transferable.printTransferable(indent + 1, m_parent_folder, "m_parent_folder");
        Transferable.printTransferable(indent + 1, getContainerType(), "m_type");
        Transferable.printTransferable(indent + 1, m_attribute, "m_attribute");
        Transferable.printLine(indent, "m_inlined", new Boolean(m_inlined).toString());
        Transferable.printLine(indent, "m_canHaveException", new 
            Boolean(m_canHaveException).toString());
        // Only whether an access control identifier is present is printed, not its value.
        if (m_accessControlId != null)
            {
            Transferable.printLine(indent, "m_accessControlId", "  not null");
            }
        else
            {
            Transferable.printLine(indent, "m_accessControlId", "  null");
            }
        }
        
    private int booleanToInt(boolean bool)
        {
        // Boolean columns are stored as integers: true gives 1 and false gives 0.
        return bool == true ? 1 : 0;
        }

    private Timestamp convertDateToTimestamp(Date date)
        {
        // A null date passes through as null so optional columns such as the expiration date
        // become SQL NULL; the milliseconds are kept.
        if (date == null)
            {
            return null;
            }
        long time = date.getTime();
        return new Timestamp(time);
        }
    
    boolean ownerDirty()
        {
        // The owner must not be null here; the result is true whenever the owner differs from the
        // snapshot taken at construction or load.
        return m_owner.equals(m_oldOwner) == false;
        }

    public void setAccessControlId(Identifier id)
        {
        m_accessControlId = id;
        }

    public Identifier getAccessControlId()
        {
        return m_accessControlId;
        }

    boolean isDependentObject()
        {
        // Having an access control identifier is what makes an object dependent; getAccessID and
        // the authorization calls both follow from it.
        return m_accessControlId != null;
        }

    public static void registerWithAuthorizationService(ControlledContainer cc,
        CommonServices services) throws TransformerException
        {
        // Dependent objects are not registered themselves; their access checks use the controlling
        // container's identifier through getAccessID.
        if (cc.isDependentObject())
            {
            return;
            }

        ConversionRoutines.registerControlledContainer(cc, services);
        }

    public static void unregisterFromAuthorizationService(ControlledContainer cc,
        CommonServices services) throws TransformerException
        {
        // Passes no connection.
        unregisterFromAuthorizationService(cc, services, null);
        }

    public static void unregisterFromAuthorizationService(ControlledContainer
        cc, CommonServices services, DBConnection conn) 
        throws TransformerException
        {
        // Mirrors registration: dependent objects were never registered, so there is nothing to
        // remove.
        if (cc.isDependentObject())
            {
            return;
            }

        ConversionRoutines.unregisterObject(cc.getIdentifier(), services, conn);
        }

    public static boolean isFirstVersion(ContainerVersion version)
    	throws TransformerException
        {
        // The version's versionable must be a ControlledContainer; one without an identifier has
        // never been stored, which makes this its first version.
        ControlledContainer cc = 
            (ControlledContainer)version.getVersionable();
        
        return cc.getIdentifier() == null;
        }

    public static boolean isLastVersion(String id, CommonServices services,
    	DBTransaction transaction)
    	throws TransformerException
        {
        NumberVersionsStorage db = new NumberVersionsStorage(services);
        // True only when exactly one version is counted for the identifier; a count of zero or of
        // two and more gives false.
        return db.getVersionCount(id, transaction) == 1;
        }

    // Cached SQL used by the class.
    private static String INSERT1 = "INSERT INTO V8_CONTAINER (CONTAINER_UUID,META_TYPE_UUID,PARENT_FOLDER_UUID,NAME,CREATION_DATE,EXPIRATION_DATE,DESCRIPTION,CLASSNAME,BROWSABLE,AUTO_DELETE,CASCADE_DELETE,DELETED,SUPERCLASS,USER_ATTR_FLAG,USER_NAME,GROUP_NAME,PUB_RATING,IS_INLINED,OCOL_METATYPE_UUID,LAST_MODIFIED_DATE,CAN_HAVE_EXCEPT,INTERNAL) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Its seven placeholders are bound in insertContainer in column order.
     */
    private static String INSERT2 = "INSERT INTO V8_CONT_VERSION (CONTAINER_UUID,VERSION_NUMBER,CREATION_DATE,LAST_MODIFIED_DATE,FILE_SIZE,CLIENT_FILE_NAME,HAS_EXCEPTION) VALUES (?,?,?,?,?,?,?)";
        
    /**
     * Has no WHERE clause of its own: createContainerUpdateStmt appends the optional owner and
     * group fragments and then UPDATE1_WHERE.
     */
    private static String UPDATE1 = "UPDATE V8_CONTAINER SET META_TYPE_UUID = ?,NAME = ?,CREATION_DATE = ?,EXPIRATION_DATE = ?,DESCRIPTION = ?,BROWSABLE = ?,AUTO_DELETE = ?,CASCADE_DELETE = ?,DELETED = ?,USER_ATTR_FLAG = ?,PUB_RATING = ?,IS_INLINED = ?,LAST_MODIFIED_DATE = ?,CAN_HAVE_EXCEPT = ?";

    /**
     * Starts with a comma so it can follow the last SET item of UPDATE1 directly; the same holds
     * for the group, file name and file size fragments.
     */
    private static String USER_NAME_SET = ",USER_NAME = ?";
    
    private static String GROUP_NAME_SET = ",GROUP_NAME = ?";
    
    private static String UPDATE1_WHERE = " WHERE CONTAINER_UUID = ?";

    /**
     * Parameters are bound in order: the name, the last-modified time, then the container
     * identifier.
     */
    private static String RENAME = "UPDATE V8_CONTAINER SET NAME = ?,LAST_MODIFIED_DATE = ? WHERE CONTAINER_UUID = ?";

    /**
     * Like UPDATE1, it is completed by createContVersionUpdateStmt with the optional file
     * fragments and UPDATE2_WHERE.
     */
    private static String UPDATE2 = "UPDATE V8_CONT_VERSION SET CREATION_DATE = ?,PUB_RATING = ?,LAST_MODIFIED_DATE = ?";
    
    private static String CLIENT_FILE_NAME_SET = ",CLIENT_FILE_NAME = ?"; 
        
    private static String FILE_SIZE_SET = ",FILE_SIZE = ?";
        
    /**
     * Matches every version row of the container, as the update has no version number in its
     * condition.
     */
    private static String UPDATE2_WHERE = " WHERE CONTAINER_UUID = ?";
    }
