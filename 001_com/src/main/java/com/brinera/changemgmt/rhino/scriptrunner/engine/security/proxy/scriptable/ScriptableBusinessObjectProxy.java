/*
 * Exposes the XML-related operations of a BusinessObjectProxy to scripts. Each call becomes a
 * Request naming the target object, the method name, an argument array and a matching
 * parameter-type array, and that Request goes to the ExecutionThread held by the base class. Each
 * result comes back as Object and is cast to the expected type. A checked exception that the
 * calling method declares is rethrown unchanged, and any other exception is wrapped in
 * ImpactManagerRuntimeException. Subclasses for publisher and portal entities add more forwarded
 * methods in the same pattern.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

import java.io.OutputStream;

import org.mozilla.javascript.Undefined;

public class ScriptableBusinessObjectProxy extends ScriptableResourceProxy{

	public ScriptableBusinessObjectProxy( BusinessObjectProxy proxy , ExecutionThread thread ){

		super( proxy , thread );
	}

	public String getClassName(){

		return "ScriptableBsinessObjectProxy";
	}

	/**
	 * Picks the target overload from the argument's runtime type. An OutputStream selects
	 * toXML(OutputStream), which writes into the stream, and this method then returns null.
	 * Undefined, as for an omitted script argument, selects the no-argument toXML and returns its
	 * String. Anything else, null included, reaches the final throw: passing the string "x" fails
	 * with "Unknown Parameter Type: x".
	 */
	public String toXML( Object oXMLOut ) throws java.io.IOException{

		if( oXMLOut instanceof OutputStream ){

			try{

				thread.executeRequest( new Request( instance , "toXML" , new Object[]{ (OutputStream)oXMLOut } , new Class[]{ OutputStream.class } ) );

				return null;

			}catch( Exception e ){

				// IOException is the only checked exception this method declares, so only it is
				// rethrown as is; everything else becomes an unchecked
				// ImpactManagerRuntimeException.
				if( e instanceof java.io.IOException ) throw (java.io.IOException)e;
				throw new ImpactManagerRuntimeException( e );

			}

		}else if( oXMLOut instanceof Undefined ){

			try{
				return (String)thread.executeRequest( new Request( instance , "toXML" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
			}catch( Exception e ){

				if( e instanceof java.io.IOException ) throw (java.io.IOException)e;
				throw new ImpactManagerRuntimeException( e );

			}

		}

		throw new ImpactManagerRuntimeException( new java.lang.Exception( "Unknown Parameter Type: " + oXMLOut ) );

	}

	/**
	 * Takes Object and tests it so that only an XMLContext is forwarded; null or any other value
	 * is rejected with "Unknown Parameter Type" before any request is built.
	 */
	public void js_setXMLContext( Object context ){

		if( context instanceof com.prilenor.one.common.xml.XMLContext ){

			try{

				thread.executeRequest( new Request( instance , "setXMLContext" , new Object[]{ (com.prilenor.one.common.xml.XMLContext)context } , new Class[]{ com.prilenor.one.common.xml.XMLContext.class } ) );

			}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

		}else{

			throw new ImpactManagerRuntimeException( new java.lang.Exception( "Unknown Parameter Type: " + context ) );

		}

	}

	public com.prilenor.one.common.xml.XMLContext js_getXMLContext(){

		try{
			return (com.prilenor.one.common.xml.XMLContext)thread.executeRequest( new Request( instance , "getXMLContext" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public java.lang.Boolean js_inXML(){

		try{
			return (java.lang.Boolean)thread.executeRequest( new Request( instance , "inXML" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public java.lang.Boolean js_isInlined(){

		try{
			return (java.lang.Boolean)thread.executeRequest( new Request( instance , "isInlined" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public void	js_setInline(){

		try{
			thread.executeRequest( new Request( instance , "setInline" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public void	js_clearInline(){

		try{
			thread.executeRequest( new Request( instance , "clearInline" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public java.lang.String js_getTagName(){

		try{
			return (java.lang.String)thread.executeRequest( new Request( instance , "getTagName" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	public java.lang.String js_getAttributeText(){

		try{
			return (java.lang.String)thread.executeRequest( new Request( instance , "getAttributeText" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

	/**
	 * The result is cast straight to String[], so the target must return a String array or null;
	 * any other type fails inside the try and comes out wrapped.
	 */
	public java.lang.String[] js_getXMLAttributes(){

		try{
			return (java.lang.String[])thread.executeRequest( new Request( instance , "getXMLAttributes" , ExecutionThread.EMPTY_PARAMS , ExecutionThread.EMPTY_PARAM_TYPES ) );
		}catch( Exception e ){ throw new ImpactManagerRuntimeException( e ); }

	}

}
