/*
 * Each constructor converts its IDL contexts, and any string object id, with CommonIdlUtility. It
 * then passes them, along with the service and the database manager, to the matching Request
 * constructor. All but the first constructor also pass a name, an originator type and a log.
 * complete finishes the request and reports database failures as IDL exceptions.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.impl.database.BaseDBManager;

/**
 * Request built from IDL-level request contexts, which are converted
 * before being handed to the service implementation.
 */
public class IRequest extends Request {
  public IRequest(IRequestContext idlRequestContext, BusinessServiceImpl service, BaseDBManager dbManager) {
    // Shortest form: only the context, the service and the database manager reach Request.
    super (CommonIdlUtility.convert(idlRequestContext),service, dbManager);
  }

  public IRequest(String name, IRequestContext idlRequestContext, BusinessServiceImpl service, OriginatorType originatorType, BaseDBManager dbm, Log log) {
    super(name,CommonIdlUtility.convert(idlRequestContext),service,originatorType,dbm,log);
  }

  /**
   * The service request context and the extra string are converted together into a single context.
   */
  public IRequest(String name, IServiceRequestContext requestCntxt, String str, BusinessServiceImpl service, OriginatorType originatorType, BaseDBManager dbm, Log log) {
    super(name,CommonIdlUtility.convert(requestCntxt, str),service,originatorType,dbm,log);
  }
  
  /**
   * The primary and secondary contexts are each converted separately and passed in that order.
   */
  public IRequest(String name, IRequestContext idlRequestContext, IRequestContext secondaryRequestContext, BusinessServiceImpl service, OriginatorType originatorType, BaseDBManager dbm, Log log) {
    super(name,CommonIdlUtility.convert(idlRequestContext),CommonIdlUtility.convert(secondaryRequestContext),service,originatorType,dbm,log);
  }
  
  public IRequest(String name, IRequestContext idlRequestContext, BusinessServiceImpl service, OriginatorType originatorType, BaseDBManager dbm, String oid, Log log) {
    // The object id string becomes a UUID before it reaches Request.
    super(name,CommonIdlUtility.convert(idlRequestContext),service,originatorType,dbm,CommonIdlUtility.convertToUuid(oid),log);
  }
  
  public IRequest(String name, IRequestContext idlRequestContext, IRequestContext secondaryRequestContext, BusinessServiceImpl service, OriginatorType originatorType, BaseDBManager dbm, String oid, Log log) {
    super(name,CommonIdlUtility.convert(idlRequestContext),CommonIdlUtility.convert(secondaryRequestContext),service,originatorType,dbm,CommonIdlUtility.convertToUuid(oid),log);
  }
  
  public void complete() throws IBaseException {
    try {
      // A DatabaseException from finish is converted, using this request's log, into the
      // IBaseException declared to callers.
      super.finish();
    }
    catch (DatabaseException de) {
      CommonIdlUtility.convert(de,getLog());
    }
  }

  public static void complete(IRequest request) throws IBaseException {
    // Tolerates null, so cleanup code can call it even when the request was never built.
    if(request!=null) {
      request.complete();
    }
  }
}
