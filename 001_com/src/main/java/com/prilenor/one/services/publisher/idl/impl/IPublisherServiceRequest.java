/*
 * Tags each publisher IDL call with an operation name and the PUBLISHER_SERVICE originator,
 * forwarding everything to IRequest with null in the argument slot after the originator. The four
 * constructors differ only in whether a proxy context and a details string are passed on.
 * IPublisherServiceImpl uses only the form without either.
 */
package com.prilenor.one.services.publisher.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.publisher.impl.PublisherServiceImpl;

/**
 * Request for the Publisher Service
 */

public class IPublisherServiceRequest extends IRequest {
	public IPublisherServiceRequest(String operation,IRequestContext context, PublisherServiceImpl service, Log log) {
		super(operation,
				context,
				service,
				OriginatorType.PUBLISHER_SERVICE,
				null,
				log);
	}
	/**
	 * The proxy context is forwarded to IRequest directly after the caller's context.
	 */
	public IPublisherServiceRequest(String operation,IRequestContext context, IRequestContext proxyContext, PublisherServiceImpl service, Log log) {
		super(operation,
				context,
				proxyContext,
				service,
				OriginatorType.PUBLISHER_SERVICE,
				null,
				log);
	}
	public IPublisherServiceRequest(String operation,IRequestContext context, PublisherServiceImpl service, String details, Log log) {
		super(operation,
				context,
				service,
				OriginatorType.PUBLISHER_SERVICE,
				null,
				details,
				log);
	}
	public IPublisherServiceRequest(String operation,IRequestContext context, IRequestContext proxyContext, PublisherServiceImpl service, String details, Log log) {
		super(operation,
				context,
				proxyContext,
				service,
				OriginatorType.PUBLISHER_SERVICE,
				null,
				details,
				log);
	}

}
