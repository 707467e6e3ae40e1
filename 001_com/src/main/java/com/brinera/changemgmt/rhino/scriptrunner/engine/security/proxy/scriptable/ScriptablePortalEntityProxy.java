/*
 * Adds portal-entity operations to the publisher proxy chain: reading mini info, marking and
 * querying a properties-changed flag, and updating or deleting the entity. Each is forwarded as a
 * Request through the inherited thread to the inherited target. The class is abstract, so only
 * subclasses are created.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.services.publisher.info.BaseObjectMiniInfo;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

public abstract class ScriptablePortalEntityProxy extends ScriptablePublisherBaseProxy{

	/**
	 * The parameter type limits the wrapped object to a PortalEntityProxy, which must be
	 * assignable to PublisherBaseProxy for the super call to compile.
	 */
	protected ScriptablePortalEntityProxy( PortalEntityProxy proxy , ExecutionThread thread ){

		super( proxy , thread );

	}

	public BaseObjectMiniInfo js_getBaseObjectMiniInfo(){

		try{
			return (BaseObjectMiniInfo)thread.executeRequest( new Request( instance , "getBaseObjectMiniInfo" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	/**
	 * Setting and querying the properties-changed flag are separate requests; this class keeps no
	 * flag of its own.
	 */
	public void	js_setPropertiesChanged(){

		try{
			thread.executeRequest( new Request( instance , "setPropertiesChanged" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e );  }

	}

	public Boolean js_isPropertiesChanged(){

		try{
			return (Boolean)thread.executeRequest( new Request( instance , "isPropertiesChanged" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e );  }

	}

	/**
	 * Rethrows BaseException unchanged and wraps any other exception in
	 * ImpactManagerRuntimeException; js_delete handles failures the same way.
	 */
	public void	js_update() throws com.prilenor.one.common.BaseException{

		try{
			thread.executeRequest( new Request( instance , "update" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){

			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );

		}

	}

	public void	js_delete() throws com.prilenor.one.common.BaseException{

		try{
			thread.executeRequest( new Request( instance , "delete" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){

			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );

		}

	}

}
