/*
 * Gives scripts access to an IdentityProxy by forwarding each getter and setter as a Request to an
 * ExecutionThread; both are supplied at construction and kept in protected fields. Each method
 * builds its Request from the target, the method name, an argument array and a matching
 * parameter-type array, then casts the returned Object to the declared type. BaseException and,
 * where declared, UnauthorizedException pass through unchanged, and every other exception is
 * wrapped in ImpactManagerRuntimeException. Setters that take Object check the argument's type
 * first and reject a mismatch without sending a request.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IIdentity;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.proxy.IdentityProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableFunctionExportObject;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

public class ScriptableIdentityProxy extends ScriptableFunctionExportObject{

	/**
	 * Target of every forwarded call, set by the constructor.
	 */
	protected IdentityProxy instance;
    /**
     * Carries out each Request. If it is null, the first forwarded call fails inside its try
     * block, and the NullPointerException comes out wrapped in ImpactManagerRuntimeException.
     */
    protected ExecutionThread thread;
	public ScriptableIdentityProxy( IdentityProxy proxy , ExecutionThread thread )
	{
		this.instance = proxy;
        this.thread = thread;
	}
	/**
	 * Returns a fixed name that does not depend on the wrapped identity.
	 */
	public String getClassName(){

		return "ScriptableIdentityProxy";
	}

	/**
	 * The cast sits inside the try, so a result of an unexpected type surfaces as
	 * ImpactManagerRuntimeException wrapping a ClassCastException.
	 */
	public IIdentity js_getInterface(){

		try{
			return (IIdentity)thread.executeRequest( new Request( instance , "getInterface" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public IdentityInfo	js_getInfo(){

		try{
			return (IdentityInfo)thread.executeRequest( new Request( instance , "getInfo" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public Uuid	js_getIdentifier(){

		try{
			return (Uuid)thread.executeRequest( new Request( instance , "getIdentifier" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public Uuid	js_getAccessID(){

		try{
			return (Uuid)thread.executeRequest( new Request( instance , "getAccessID" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public java.lang.String	js_getName(){

		try{
			return (java.lang.String)thread.executeRequest( new Request( instance , "getName" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	/**
	 * Takes a String directly, so the value, null included, is forwarded without the type check
	 * that js_setFederatedName and js_setDomainId apply. A BaseException from the target is
	 * rethrown as is.
	 */
	public void	js_setName( java.lang.String name ) throws com.prilenor.one.common.BaseException{

		try{
			thread.executeRequest( new Request( instance , "setName" , new Object[]{ name } , new Class[]{ java.lang.String.class } ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	/**
	 * BaseException is declared and rethrown unchanged; every other failure, including a
	 * ClassCastException from the Uuid cast, is wrapped.
	 */
	public Uuid	js_getResourceTypeId() throws com.prilenor.one.common.BaseException{

		try{
			return (Uuid)thread.executeRequest( new Request( instance , "getResourceTypeId" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	public Uuid	js_getResourceVersionId() throws com.prilenor.one.common.BaseException{

		try{
			return (Uuid)thread.executeRequest( new Request( instance , "getResourceVersionId" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	/**
	 * UnauthorizedException is tested before BaseException, so it is rethrown under its own type
	 * however the two classes are related; any other failure is wrapped.
	 */
	public InstanceIdentifier js_getInstanceIdentifier() throws com.prilenor.one.common.UnauthorizedException , com.prilenor.one.common.BaseException{

		try{
			return (InstanceIdentifier)thread.executeRequest( new Request( instance , "getInstanceIdentifier" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.UnauthorizedException ) throw (com.prilenor.one.common.UnauthorizedException)e;
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	public FederatedName js_getFederatedName() throws com.prilenor.one.common.BaseException{

		try{
			return (FederatedName)thread.executeRequest( new Request( instance , "getFederatedName" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	/**
	 * The Object parameter lets any script value arrive. Only a FederatedName is forwarded, with
	 * FederatedName.class as its parameter type; null or anything else throws "Unknown Parameter
	 * Type".
	 */
	public void	js_setFederatedName( Object federatedName ) throws com.prilenor.one.common.BaseException{

		if( federatedName instanceof com.prilenor.one.common.FederatedName ){

			try{
				thread.executeRequest( new Request( instance , "setFederatedName" , new Object[]{ (com.prilenor.one.common.FederatedName)federatedName } , new Class[]{ com.prilenor.one.common.FederatedName.class } ) );
			}catch( Exception e ){

				if( e instanceof com.prilenor.one.common.BaseException ) throw ( com.prilenor.one.common.BaseException )e;
				throw new ImpactManagerRuntimeException( e );

			}

		}else{

			// The message ends with the value's string form, giving "Unknown Parameter Type: null"
			// for a null argument.
			throw new ImpactManagerRuntimeException( new java.lang.Exception( "Unknown Parameter Type: " + federatedName ) );

		}

	}

	public java.lang.String	js_getDescription() throws com.prilenor.one.common.UnauthorizedException , com.prilenor.one.common.BaseException{

		try{
			return (java.lang.String)thread.executeRequest( new Request( instance , "getDescription" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.UnauthorizedException ) throw (com.prilenor.one.common.UnauthorizedException)e;
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	/**
	 * Uses the same two-stage rethrow as js_getDescription, with the String passed unchecked.
	 */
	public void	js_setDescription( String description ) throws com.prilenor.one.common.UnauthorizedException , com.prilenor.one.common.BaseException{

		try{
			thread.executeRequest( new Request( instance , "setDescription" , new Object[]{ description } , new Class[]{ java.lang.String.class } ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.UnauthorizedException ) throw (com.prilenor.one.common.UnauthorizedException)e;
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	public Uuid	js_getDomainId() throws com.prilenor.one.common.BaseException{

		try{
			return (Uuid)thread.executeRequest( new Request( instance , "getDomainId" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){
			if( e instanceof com.prilenor.one.common.BaseException ) throw (com.prilenor.one.common.BaseException)e;
			throw new ImpactManagerRuntimeException( e );
		}

	}

	/**
	 * Works like js_setFederatedName: only a Uuid is forwarded, so a plain string id is rejected,
	 * not converted.
	 */
	public void	js_setDomainId( Object domainId ) throws com.prilenor.one.common.BaseException{

		if( domainId instanceof com.prilenor.one.common.Uuid ){

			try{
				thread.executeRequest( new Request( instance , "setDomainId" , new Object[]{ (com.prilenor.one.common.Uuid)domainId } , new Class[]{ com.prilenor.one.common.Uuid.class } ) );
			}catch( Exception e ){
				if( e instanceof com.prilenor.one.common.BaseException ) throw ( com.prilenor.one.common.BaseException )e;
				throw new ImpactManagerRuntimeException( e );
			}

		}else{

			throw new ImpactManagerRuntimeException( new java.lang.Exception( "Unknown Parameter Type: " + domainId ) );

		}

	}

	public java.lang.Boolean js_getDirty(){

		try{
			return (java.lang.Boolean)thread.executeRequest( new Request( instance , "getDirty" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	/**
	 * The types array names the primitive boolean while the argument is a boxed Boolean, so the
	 * request describes the target as setDirty(boolean). No null check is made before forwarding.
	 */
	public void js_setDirty( java.lang.Boolean dirty ){

		try{
			thread.executeRequest( new Request( instance , "setDirty" , new Object[]{ dirty } , new Class[]{ boolean.class } ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	/**
	 * Forwards to the target's toString; this class's own Java toString is not overridden.
	 */
	public java.lang.String	js_toString(){

		try{
			return (java.lang.String)thread.executeRequest( new Request( instance , "toString" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

}
