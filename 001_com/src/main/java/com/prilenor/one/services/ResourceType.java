package com.prilenor.one.services;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * <tt>ResourceType</tt> represents the common information shared by an instance of a
 * logical grouping of the data model. It also represents the type of the <tt>Resource</tt>.
 */
public interface ResourceType extends Identity, Updateable  {

    /**
     * The <tt>Uuid</tt> that represents this <tt>ResourceType</tt>
     */
    public static final Uuid type = ResourceTypeUuidList.RESOURCE_TYPE;

    /**
     * The <tt>ResourceType</tt> kind that represents a business object.
     */
    public static final int BUSINESS_OBJECT_TYPE = 1;

    /**
     * The <tt>ResourceType</tt> kind that represents a business service.
     */
    public static final int BUSINESS_SERVICE_TYPE = 2;

    /**
     * The <tt>ResourceType</tt> kind that represents an infrastructure business object.
     */
    public static final int INFRASTRUCTURE_BUSINESS_OBJECT = 4;

    /**
     * The <tt>ResourceType</tt> kind that represents an application.
     */
    public static final int APPLICATION_TYPE = 8;

   /**
    * The <tt>ResourceType</tt> kind that represents a license.
    */
   public static final int LICENSE_TYPE = 16;

   /**
    * All supported <tt>ResourceType</tt>s.
    */
   public static final int ALL_TYPES = BUSINESS_OBJECT_TYPE | BUSINESS_SERVICE_TYPE | INFRASTRUCTURE_BUSINESS_OBJECT | APPLICATION_TYPE | LICENSE_TYPE;

   /**
    * Returns the internal name of the object.
    * <p>
    * @return long name of this object.
    */
    public String getInternalName();

    /**
    * Returns the classification of this resource type.
    * <p>
    * @return kind of resource (business object, business service, infrastructure business object, application or license)
    */
    public int getKind();

    /**
    * Returns the permission type that defines the permissions applicable to instances of a <tt>ResourceType</tt>.
    * <p>
    * @return the <tt>PermissionType</tt> of this resource type.
    */
    public PermissionType getPermissionType();

    /**
    * Returns the set of <tt>Method</tt>s supported by this <tt>ResourceType</tt>.
    * <p>
    * @return array of supported <tt>Method</tt>'s
    */
    public Method[] getMethods();

    /**
     * Returns whether this resource type needs to be access controlled.
     *
     * @return <code>true</code> if access control, <code>false</code> otherwise.
     */
    public boolean isAccessControlled();

    /**
     * Returns the version number associated with the <tt>ResourceType</tt>.
     *
     * @return - the version of the <tt>ResourceType</tt>.
     */
    public String getVersionString();

    /**
     * Returns the <tt>Uuid</tt> of the version associated
     * with this <tt>ResourceType</tt>.
     *
     * @return - the <tt>Uuid</tt> of the version.
     */
    public Uuid getVersionId();

    /**
     * Returns the resources from which this resource type inherits.
     *
     * @return An array of resource ids (<tt>Uuid[]</tt>) that this resouce type inherits.
     */
    public Uuid[] getInheritedResources();

    /**
     * Get the permission this client has for this ResourceType instance
     *
     * @return The <tt>ObjectPermission</tt> for this <tt>ResourceType</tt>   instance.
     * @exception BaseException
     */
    public ObjectPermission getPermission() throws BaseException;
}
