package com.prilenor.one.services.idl;

/**
 * Remote interface type joining the business-service operations with the resource interface.
 */
public interface IBusinessService extends IBusinessServiceOperations, com.prilenor.one.services.idl.IResource
{
} // interface IBusinessService
