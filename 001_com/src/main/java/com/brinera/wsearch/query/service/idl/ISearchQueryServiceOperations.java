/*
 * Declares one generic entry point: the caller passes a request context, a numeric method selector
 * and serialized argument bytes, and gets result bytes back.
 */
package com.brinera.wsearch.query.service.idl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.brinera.wsearch.common.idl.ISearchCorbaException;

public interface ISearchQueryServiceOperations extends IBusinessServiceExOperations {

    byte[] methodHandler(IRequestContext ctx, int methodID, byte[] xArgs) throws ISearchCorbaException;
}
