/*
 * Builds the per-call request record that the GSM and LSM IDL methods create before their work and
 * close with IRequest.complete in a finally block. Every constructor forwards to an IRequest
 * constructor, casting the service to GlobalServiceManagerImpl to supply its originator type and
 * passing null in the argument after it.
 */
package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.impl.BusinessServiceImpl;

public class IGSMRequest extends IRequest {


	public IGSMRequest(String id, IRequestContext ctx, BusinessServiceImpl service, Log log) {
		super(id, ctx, service, ((GlobalServiceManagerImpl)service).getOriginatorType(),null,log);
	}



	public IGSMRequest(String id, IRequestContext ctx, IRequestContext rctx, BusinessServiceImpl service, Log log) {
		super(id, ctx, rctx, service, ((GlobalServiceManagerImpl)service).getOriginatorType(),null,log);
	}


	/**
	 * Passes the originator string to IRequest as an extra argument, next to the originator type
	 * taken from the service.
	 */
	public IGSMRequest(String id, IRequestContext ctx, BusinessServiceImpl service, String originator, Log log) {
		super(id, ctx, service, ((GlobalServiceManagerImpl)service).getOriginatorType(),null,originator,log);
	}


	public IGSMRequest(String id, IRequestContext ctx, IRequestContext rctx, BusinessServiceImpl service, String originator,Log log) {
		super(id, ctx, rctx, service, ((GlobalServiceManagerImpl)service).getOriginatorType(),null,originator,log);
	}


	/**
	 * Used by calls that carry no request context, such as acquireLSM, so null is passed as the
	 * context.
	 */
	public IGSMRequest(String id, BusinessServiceImpl service, Log log) {
		super(id, null, service, ((GlobalServiceManagerImpl)service).getOriginatorType(), null,log);
	}



	/**
	 * Leaves both the request id and the context null.
	 */
	public IGSMRequest(BusinessServiceImpl service, Log log) {
		super(null, null, service, ((GlobalServiceManagerImpl)service).getOriginatorType(), null,log);
	}

}
