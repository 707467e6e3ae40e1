package com.prilenor.one.services;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.ObjectPermission;

/**
 * <tt>Resource</tt> interface represents a server-side logical grouping
 * of data model. A resource is characterized by its type and has
 * a resource identifier. An example is <tt>Subject</tt>.
 */
public interface Resource extends Identity {
    /**
     * Returns the type of the resource.
     *
     * @return        the <tt>ResourceType</tt> for this instance.
     * @exception com.prilenor.one.common.BaseException    BaseException
     *
     */
    public ResourceType getResourceType() throws BaseException;

    /**
     * Returns the permission object associated with this resource.
     * <p>
     * @return        the permission for this data identity and callers workspace.
     * @exception com.prilenor.one.common.BaseException    BaseException
     */
    public ObjectPermission getPermission() throws BaseException;

    /**
     * Sets the permission on this resource with new permission.
     * <p>
     *
     * @param objectPermission    new permission to set on this resource.
     * @exception com.prilenor.one.common.UnauthorizedException if client's user identity does not have
     *            permission to change security.
     * @exception com.prilenor.one.common.BaseException    <tt>BaseException</tt>
     */
    public void setPermission(ObjectPermission objectPermission) throws UnauthorizedException, BaseException;

    /**
     * Checks if caller has given system role for a resource.
     * @param roleId     the role to be checked against
     * @return true if caller has the named system role in this resource, otherwise false.
     * @exception com.prilenor.one.common.UnauthorizedException if client's user identity does not have
     *            permission to ask for the role membership of its own.
     * @exception com.prilenor.one.common.BaseException    <tt>BaseException</tt>
     */
    public boolean checkSystemRole(Uuid roleId) throws UnauthorizedException, BaseException;

    /**
     * Checks if caller has a given permission to a resource.
     * <p>
     * @param permId    the permission to be checked.
     * @return true if caller has the named permission, false otherwise.
     * @exception com.prilenor.one.common.BaseException    <tt>BaseException</tt>
     * @exception com.prilenor.one.common.UnauthorizedException if client's user identity does not have
     *            permission to ask for the permission.
     */
    public boolean checkPermission(Uuid permId) throws UnauthorizedException, BaseException;

    /**
     * Checks if caller has a given permission to a resource. Same as checkPermission,
     * but throws an exception instead of returning false.
     *
     * @param  permId - The permission to be checked.
     * @exception com.prilenor.one.common.BaseException    <tt>BaseException</tt>
     * @exception com.prilenor.one.common.UnauthorizedException    <tt>UnauthorizedException</tt>
     */
    public void checkPermissionEx(Uuid permId)
        throws UnauthorizedException, BaseException;
}
