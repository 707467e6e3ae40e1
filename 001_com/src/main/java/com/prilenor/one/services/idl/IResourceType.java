/*
 * Java type for IResourceType object references, combining its operations with IIdentity.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IIdentity;

public interface IResourceType extends IResourceTypeOperations, IIdentity
{
}
