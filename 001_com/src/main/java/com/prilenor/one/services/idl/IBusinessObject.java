package com.prilenor.one.services.idl;

/** 
 * An interface for resources that represent business objects.
 */
public interface IBusinessObject extends IBusinessObjectOperations, com.prilenor.one.services.idl.IResource
{
} // interface IBusinessObject
