package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;

/**
 * Provides an interface to permission setting
 */
public interface RoleMask
    extends Cloneable
{

    /** Allows the permission type to be specified as a File permission. */
    public static final PermissionType FILE_TYPE = PermissionType.FILE;

    /** Allows the permission type to be specified as a BQY permission */
    public static final PermissionType BQY_JOB_TYPE = PermissionType.BQY;

    /** Allows the permission type to be specified as a JOB permission */
    public static final PermissionType JOB_TYPE = PermissionType.JOB;

    /**
     * Initializes the permission set with explicit rights values.
     * <p>
     * NOTE: If this RoleMask is bundled with a role then this method MUST be called by the role
     * constructor.
     * </p>
     */
    public void init(Uuid ownerId);

    /**
     * Returns the resource id of the owner of the roleMask
     * 
     * @return the resource id of the owner of the roleMask. <code>Uuid.NULL_UUID</code> is
     *         returned if none has been set.
     */
    public Uuid getMaskOwnerId();

    /**
     * Sets the resource id of the owner of the roleMask.
     * <p>
     * A value of <code>Uuid.NULL_UUID</code> clears the mask. An exception is raised if the mask
     * has already been set.
     * </p>
     * 
     * @param inValue the id of the owner resource.
     */
    public void setMaskOwnerId(Uuid inValue);

    /**
     * Returns the list of <code>ResourceMask</code> objects contained in the permission set.
     * <p>
     * A <code>ResourceMask</code> object exists for each resource type that has been found to be in
     * the Role's permission set. If no resources have been discovered, an empty array is returned.
     * This method never returns null.
     * </p>
     * 
     * @return the non-null list of <code>ResourceMask</code> objects that have been created.
     */
    public ResourceMask[] getResourceMaskList();

    /**
     * An object creator for <code>ResourceMask</code> objects.
     * <p>
     * If an <code>ResourceMask</code> exists for the specified <code>type</code> then it is
     * returned, else it is created and returned.
     * </p>
     * 
     * @param type the type of resource that this mask applies to.
     * @return the newly created <code>ResourceMask</code> object.
     */
    public ResourceMask createResourceMask(PermissionType type);

    /**
     * An object accessor for <code>ResourceMask</code> objects.
     * <p>
     * RoleMask objects are snapshots in time. The contents of the mask can change due to the casual
     * assignment of roles.
     * </p>
     * 
     * @param type the resource kind value to look for.
     * @return the <code>ResourceMask</code> object for the requested type or null if it does not
     *         exist.
     */
    public ResourceMask getResourceMask(PermissionType type);

    /**
     * Removes the <code>ResourceMask</code> object that matches the specified type.
     * 
     * @param type the kind of <code>ResourceMask</code> to remove.
     * @return true if an object was removed, else false.
     */
    public boolean removeResourceMask(PermissionType type);

    /**
     * Removes the <code>ResourceMask</code> object from the mask list by object identity.
     * 
     * @param mask the mask to remove.
     * @return true if the object was found and removed, else false.
     */
    public boolean removeResourceMask(ResourceMask mask);

    /**
     * Sets the <code>ResourceMask</code> object array
     * 
     * @param inList the array of masks to set.
     */
    public void setResourceMaskList(ResourceMask[] inList);

    /**
     * Returns a string representation of the object.
     * <p>
     * This is an extremely verbose API. It describes all of the bits in the resource and how they
     * are set.
     * </p>
     * 
     * @return a string representation of the object.
     */
    public String toString();

    /**
     * Returns a string representation of the object.
     * 
     * @param buffer a buffer to write the string.
     * @return the same buffer passed in.
     */
    public StringBuffer toString(StringBuffer buffer);

}
