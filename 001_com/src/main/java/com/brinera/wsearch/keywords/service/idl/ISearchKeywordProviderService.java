/*
 * Object reference type that combines the methodHandler operation with the base business service
 * operations.
 */
package com.brinera.wsearch.keywords.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

public interface ISearchKeywordProviderService extends ISearchKeywordProviderServiceOperations, IBusinessServiceEx
{
} // interface ISearchKeywordProviderService
