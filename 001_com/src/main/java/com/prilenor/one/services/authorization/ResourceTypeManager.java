package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.ResourceType;

/**
 * Interface definition for the manager used to interact with the server side representation of
 * Resource Types.
 */
public interface ResourceTypeManager
{

    /**
     * Returns the ResourceType that has been registered with the provided federated name.
     * <p>
     * This method will return null if no ResourceType has been registered using the provided
     * federated name.
     * </p>
     * 
     * @param name - The name of the ResourceType to retrieve.
     * @return the ResourceType that has been registered with the provided federated name.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public ResourceType getResourceTypeByName( FederatedName name )
        throws BaseException, UnauthorizedException;

    /**
     * Returns the ResourceType with the provided id.
     * <p>
     * This method will return null if no ResourceType has been registered with he provided id.
     * </p>
     * 
     * @param id - The ResourceType id.
     * @return the ResourceType with the provided id.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public ResourceType getResourceTypeById( Uuid id )
        throws BaseException, UnauthorizedException;

    /**
     * Returns an array of ResourceTypes with the specified ids.
     * <p>
     * This method will return the array of ResourceType instances registered with the provided
     * UUIDs. If a single UUID listed does not have a ResourceType registered against it, an element
     * in the returned array for the UUID will have a null value. Unlike the method
     * getResourceTypeByName, this method will not throw an exception if a UUID was not found.
     * </p>
     * 
     * @param ids - The id of the ResourceType to retrieve.
     * @return an array of ResourceTypes whose UUIDs were provided in the URDs array.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public ResourceType[] getResourceTypeById( Uuid[] ids )
        throws BaseException, UnauthorizedException;

    /**
     * Obtains a list of ResourceTypes that meet the specified kind value.
     * 
     * @param kind - The access-control classification of the ResourceTypes that the user wishes to
     *            obtain. Valid values are ResourceKindConstants.ACCESS_CONTROL and
     *            ResourceKindConstants.NO_ACCESS_CONTRO
     * @return an array of ResourceTypes of the specified kind.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public ResourceType[] getResourceTypeList( int kind )
        throws BaseException, UnauthorizedException;

}
