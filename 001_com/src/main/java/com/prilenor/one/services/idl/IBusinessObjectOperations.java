/*
 * Adds getInfo to the resource operations a business object supports.
 */
package com.prilenor.one.services.idl;

public interface IBusinessObjectOperations extends com.prilenor.one.services.idl.IResourceOperations
{
  IBusinessObjectInfo getInfo();
} // interface IBusinessObjectOperations
