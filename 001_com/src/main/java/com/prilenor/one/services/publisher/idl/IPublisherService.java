package com.prilenor.one.services.publisher.idl;

//
//          Type: Business Service
//          Role: One Publisher Service
//

public interface IPublisherService extends IPublisherServiceOperations, com.prilenor.one.services.idl.IBusinessServiceEx
{
} // interface IPublisherService
