package com.brinera.wsearch.indexing.service.idl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.brinera.wsearch.common.idl.ISearchCorbaException;

/**
 * The IDL equivalent for the ISearchIndexingService service. 
 * It contains the search indexing method handler.
 */
public interface ISearchIndexingServiceOperations extends IBusinessServiceExOperations {
   /**
    * Invokes one of the local methods.
    *
    * @param ctx - IRequestContext - IDL defined object.
    * @param method - The corba method
    * @param data - the serialized method arguments
    * @return byte[]
    * @throws ISearchCorbaException
    */
   byte[] methodHandler(IRequestContext ctx, int method, byte[] data)
           throws ISearchCorbaException;
}
