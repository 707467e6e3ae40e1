/*
 * Extends the business-object proxy with two getters for publisher objects, which return the
 * target's PublisherServiceProxy and BusinessObjectInfo through the same Request forwarding. The
 * class is abstract and is extended by ScriptablePortalEntityProxy.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.proxy.PublisherBaseProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

public abstract class ScriptablePublisherBaseProxy extends ScriptableBusinessObjectProxy{

	/**
	 * The protected constructor narrows the accepted proxy to PublisherBaseProxy.
	 */
	protected ScriptablePublisherBaseProxy( PublisherBaseProxy proxy , ExecutionThread thread ){

		super( proxy , thread );

	}

	/**
	 * Neither getter declares checked exceptions, so every failure, a bad cast included, is
	 * wrapped in ImpactManagerRuntimeException.
	 */
	public PublisherServiceProxy js_getPublisherServiceProxy(){

		try{
			return (PublisherServiceProxy)thread.executeRequest( new Request( instance , "getPublisherServiceProxy" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e );  }

	}

	public BusinessObjectInfo js_getBusinessObjectInfo(){

		try{
			return (BusinessObjectInfo)thread.executeRequest( new Request( instance , "getBusinessObjectInfo" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e );  }

	}

}
