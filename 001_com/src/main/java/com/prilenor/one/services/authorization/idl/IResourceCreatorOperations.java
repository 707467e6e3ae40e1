/*
 * Declares the six operations an IResourceCreator object offers. Each returns nothing and declares
 * IBaseException as its only checked exception. Every operation takes a request context first.
 * Some also take a second IRequestContext for client instance data, and the rest identify
 * resources by IIdentifier, role mask info or a list of resource id strings.
 */
package com.prilenor.one.services.authorization.idl;

public interface IResourceCreatorOperations
{
    public void addResourceById(
        com.prilenor.one.common.idl.IRequestContext    requestContext,
		com.prilenor.one.common.idl.IRequestContext    clientInstanceData,
        com.prilenor.one.common.idl.IIdentifier        resourceRoleId
    )
    throws
        com.prilenor.one.common.idl.IBaseException
    ;

    public void addResourceByContext(
        com.prilenor.one.common.idl.IRequestContext    requestContext,
		com.prilenor.one.common.idl.IRequestContext    clientInstanceData,
        com.prilenor.one.common.idl.IIdentifier        containerId,
        com.prilenor.one.services.authorization.idl.IRoleMaskInfo      roleMaskInfo
    )
    throws
        com.prilenor.one.common.idl.IBaseException
    ;

    /**
     * Unlike addResourceById and addResourceByContext, this takes no client instance data and
     * names the owner by a type id and a context id.
     */
    public void addResourceByOwner(
        com.prilenor.one.common.idl.IRequestContext    requestContext,
        com.prilenor.one.common.idl.IIdentifier        ownerTypeId,
        com.prilenor.one.common.idl.IIdentifier        ownerContextId,
        com.prilenor.one.services.authorization.idl.IRoleMaskInfo      roleMaskInfo
    )
    throws
        com.prilenor.one.common.idl.IBaseException
    ;

    /**
     * The role mask owner is passed as a plain string rather than an IIdentifier.
     */
    public void addResourceByMaskOwnerId(
        com.prilenor.one.common.idl.IRequestContext    requestContext,
        com.prilenor.one.common.idl.IIdentifier        containerId,
        com.prilenor.one.common.idl.IIdentifier        resourceId,
        java.lang.String                                 roleMaskOwnerId
    )
    throws
        com.prilenor.one.common.idl.IBaseException
    ;

    public void removeResource(
        com.prilenor.one.common.idl.IRequestContext    requestContext,
		com.prilenor.one.common.idl.IRequestContext    clientInstanceData,
        java.lang.String[]                               resourceIdList
    )
    throws
        com.prilenor.one.common.idl.IBaseException
    ;

    /**
     * Takes a single owner identifier alongside the whole list of resource ids.
     */
    public void changeOwner(
		com.prilenor.one.common.idl.IRequestContext            requestContext,
		com.prilenor.one.common.idl.IRequestContext            clientInstanceData,
		java.lang.String[]                                 resourceIdList,
		com.prilenor.one.common.idl.IIdentifier                ownerIdentifier
   )
   throws
      com.prilenor.one.common.idl.IBaseException
   ;

}
