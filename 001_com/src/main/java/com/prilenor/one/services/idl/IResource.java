/*
 * Remote resource type combining IResourceOperations with the IIdentity object type.
 */
package com.prilenor.one.services.idl;

public interface IResource
    extends IResourceOperations, com.prilenor.one.common.idl.IIdentity {
}
