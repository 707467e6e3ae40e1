package com.brinera.wsearch.indexing.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 * This is the IDL interface for the ISearchIndexingService service.
 */
public interface ISearchIndexingService extends ISearchIndexingServiceOperations, 
        IBusinessServiceEx{
}
