/*
 * Declares one generic entry point: a context, an integer operation id and byte parameters go in,
 * a byte result comes out, and failures surface as ISearchCorbaException.
 */
package com.brinera.wsearch.keywords.service.idl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.brinera.wsearch.common.idl.ISearchCorbaException;

public interface ISearchKeywordProviderServiceOperations  extends IBusinessServiceExOperations
{

  byte[] methodHandler (IRequestContext context, int id, byte[] parameters) throws ISearchCorbaException;
} // interface ISearchKeywordProviderServiceOperations
