/*
 * CORBA interface type combining the search-query operations with the business-service interface.
 */
package com.brinera.wsearch.query.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

public interface ISearchQueryService extends ISearchQueryServiceOperations, IBusinessServiceEx {

}
