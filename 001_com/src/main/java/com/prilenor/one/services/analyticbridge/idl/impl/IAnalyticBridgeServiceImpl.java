/*
 * Adapts CORBA calls on the analytic bridge service to the AnalyticBridgeServiceImpl held in
 * m_analyticBridgeServiceImpl. _create wraps an instance in a POA tie and activates it under the
 * impl's identifier. Each operation builds an IAnalyticBridgeServiceRequest, converts IDL
 * arguments to impl types and calls the impl. Results come back as return values or are copied
 * into ByteArrayHolder out-parameters. processRequest and getNextResult pass the IDL context
 * through and complete the request in finally. The widget operations use a null context and log
 * their failures.
 */
package com.prilenor.one.services.analyticbridge.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeServiceEnums;
import com.prilenor.one.services.analyticbridge.ByteArray;
import com.prilenor.one.services.analyticbridge.idl.ByteArrayHolder;
import com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeRequestParam;
import com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeServiceOperations;
import com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeServicePOATie;
import com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum;
import com.prilenor.one.services.analyticbridge.idl.IWidgetData;
import com.prilenor.one.services.analyticbridge.impl.AnalyticBridgeServiceImpl;
import com.prilenor.one.services.analyticbridge.impl.widget.WidgetData;
import com.prilenor.one.services.analyticbridge.utils.AnalyticBridgeServiceUtils;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.POAFactory;

import java.io.ByteArrayOutputStream;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * The IAnalyticBridgeServiceImpl class implements the CORBA operation interface
 * for the analyticBridge Service. 
 * 
 */
public class IAnalyticBridgeServiceImpl extends IBusinessServiceImpl implements
		IAnalyticBridgeServiceOperations {

	private static Log log = Log.getLog(IAnalyticBridgeServiceImpl.class);
    /**
     * Associated AnalyticBridgeServiceImpl
     */
	protected AnalyticBridgeServiceImpl m_analyticBridgeServiceImpl = null;
    
	/**
	 * Creates an analyticBridgeService POA Tie.
	 * 
	 * @param poaFactory POA Factory to use
	 * @param impl The analyticBridgeServiceImpl to create tie around
	 * 
	 * @return IAnalyticBridgeServicePOATie
	 */
	public static IAnalyticBridgeServicePOATie _create(POAFactory poaFactory,
			AnalyticBridgeServiceImpl impl) throws SystemException {
		// Any failure while creating or activating the tie is written to the impl's log writer,
		// and the method returns null instead of throwing.
		try {
			POA poa = POAFactory.getDefaultPOA();
			// The impl's identifier becomes the object id under which the tie is activated in the
			// POA.
			String poaIdentifier = impl.getIdentifier().toString();

			IAnalyticBridgeServiceImpl implCORBA = new IAnalyticBridgeServiceImpl(impl);
			IAnalyticBridgeServicePOATie iServicePOATie = new IAnalyticBridgeServicePOATie(
					implCORBA, poa);
			POAFactory.activateObject(iServicePOATie, poa, poaIdentifier);
			return iServicePOATie;
		} catch (Exception e) {
			impl.getLogWriter().writeMessage(e);
			return null;
		}
	}

	/**
	 * Creates an IAnalyticBridgeServiceImpl.
	 * 
	 * @param analyticBridgeServiceImpl The analyticBridgeServiceImpl to create tie around
	 */
	public IAnalyticBridgeServiceImpl(AnalyticBridgeServiceImpl analyticBridgeServiceImpl) {
		super(analyticBridgeServiceImpl);
		m_analyticBridgeServiceImpl = analyticBridgeServiceImpl;
	}

	@Override
	public String processRequest(IRequestContext context, IAnalyticBridgeRequestParam requestParam) throws IBaseException {
		String returnValue = null;
		IAnalyticBridgeServiceRequest serviceRequest = null;
		
		try {
			// The request is created inside the try so the finally block can complete it. If
			// construction throws, serviceRequest stays null and that null is what
			// IRequest.complete receives.
			serviceRequest =
					new IAnalyticBridgeServiceRequest("processRequest",
							context, m_analyticBridgeServiceImpl, log);

			// Convert idl context to impl context
        	RequestContext requestContext = CommonIdlUtility
				.convert(context);
        	
        	// The request parameters are unpacked field by field into the impl's flat argument
        	// list. A null requestParam throws here, and the catch below hands that to
        	// CommonIdlUtility.convert.
        	String requestPath = requestParam.requestPath;
    		String requestURL = requestParam.requestURL;
        	boolean refreshData = requestParam.refreshData;
        	String requestDocType = requestParam.requestDocType;
        	String requestCodePage = requestParam.requestCodePage;
        	
        	returnValue = m_analyticBridgeServiceImpl.processRequest(requestContext, requestPath, requestURL, refreshData, requestDocType, requestCodePage);
        }		catch (Throwable t) {
			// If convert returns rather than throws, the method returns whatever returnValue held
			// at that point, possibly null.
			CommonIdlUtility.convert(t, log);
        }		finally {
			IRequest.complete(serviceRequest);
        }

        return returnValue;
    }	

    @Override
    public IResultStatusEnum getNextResult(IRequestContext context, String referenceToken, ByteArrayHolder responseHolder) throws IBaseException {
		// Defaults to HAS_MORE_RESULTS, which is what the caller receives if an error is converted
		// without being rethrown.
		IResultStatusEnum returnValue = IResultStatusEnum.HAS_MORE_RESULTS;
		IAnalyticBridgeServiceRequest serviceRequest = null;
		
		try {
			serviceRequest =
				new IAnalyticBridgeServiceRequest("getNextResult", context,
					m_analyticBridgeServiceImpl, log);
    
			// Convert idl context to impl context
			RequestContext requestContext = CommonIdlUtility
				.convert(context);
			// Create the ByteArray that receives the response and copy it into the holder
			ByteArray responseByteArray = new ByteArray();
    		// The impl writes its output into responseByteArray and returns a status for
    		// referenceToken.
    		AnalyticBridgeServiceEnums.ResultStatusEnum resultStatusEnum = m_analyticBridgeServiceImpl.getNextResult(requestContext, referenceToken, responseByteArray);
    		
    		byte[] byteArray = responseByteArray.getByteArray();
    		// CORBA cannot marshal a null sequence, so a missing response is replaced with an
    		// empty array before it reaches the holder.
    		if (byteArray !=null)
    			responseHolder.value = byteArray; 
    		else {
    			byte[] nullByteArray = new byte[0];
    			responseHolder.value = nullByteArray;
    		}
    		// The impl and IDL enums are mapped by integer value, so their constants must keep
    		// matching numbers. For example, an impl value of 0 becomes from_int(0).
    		returnValue = IResultStatusEnum.from_int(resultStatusEnum.value());
		}		catch (Throwable t) {
			CommonIdlUtility.convert(t, log);
    }		finally {
			IRequest.complete(serviceRequest);
		}

		return returnValue;
	}
    
    /**
     * Runs with a null request context. Any Exception is logged and not rethrown, so the caller
     * receives no error for it.
     */
    public void generateWidget(String requestId, IWidgetData widgetModel) {
    	try {
    		IRequestContext context = null;
        	IAnalyticBridgeServiceRequest serviceRequest =
    				new IAnalyticBridgeServiceRequest("generateWidget",
    						context, m_analyticBridgeServiceImpl, log);

    		WidgetData convertedWidgetModel = AnalyticBridgeServiceUtils.convert(widgetModel);
        	m_analyticBridgeServiceImpl.generateWidget(requestId, convertedWidgetModel);
        	
    	}
    	catch(Exception e) {
			log.error("Error in Widget Generation", e);
    	}
    	
    }
    
    public void exportWidget(IWidgetData widget, ByteArrayHolder responseHolder) {
    	try {
    		IRequestContext context = null;
        	IAnalyticBridgeServiceRequest serviceRequest =
    				new IAnalyticBridgeServiceRequest("generateWidget",
    						context, m_analyticBridgeServiceImpl, log);

    		// The impl writes the exported widget into an in-memory stream, and those bytes become
    		// the holder's value. If an exception occurs, the holder keeps whatever value it
    		// already had.
    		ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
    		WidgetData convertedWidgetModel = AnalyticBridgeServiceUtils.convert(widget);
        	m_analyticBridgeServiceImpl.exportWidget(convertedWidgetModel, responseStream);
        	
        	responseHolder.value = responseStream.toByteArray();
        	
    	}
    	catch(Exception e) {
			log.error("Error in Exporting Widget", e);
    	}
    }
    
    public void getWidget(String requestId, String widgetId, ByteArrayHolder responseHolder) throws IBaseException {
    	try {
    		IRequestContext context = null;
        	IAnalyticBridgeServiceRequest serviceRequest =
    				new IAnalyticBridgeServiceRequest("generateWidget",
    						context, m_analyticBridgeServiceImpl, log);

    		// The widget identified by requestId and widgetId is streamed into memory and then
    		// copied into the holder as a single byte array.
    		ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
        	m_analyticBridgeServiceImpl.getWidget(requestId, widgetId, responseStream);
        	
        	responseHolder.value = responseStream.toByteArray();
        	
    	}
		catch (Throwable t) {
			// Failures go through CommonIdlUtility.convert before logging. This is the only widget
			// operation that declares IBaseException, and it catches Throwable rather than
			// Exception.
			CommonIdlUtility.convert(t, log);
			log.error("Error in getWidget", t);
		}
    }
    
    public void removeWidgets(String requestId) {
    	try {
    		IRequestContext context = null;
        	IAnalyticBridgeServiceRequest serviceRequest =
    				new IAnalyticBridgeServiceRequest("generateWidget",
    						context, m_analyticBridgeServiceImpl, log);

        	// The impl removes the widgets for requestId. Any Exception is logged and not
        	// rethrown.
        	m_analyticBridgeServiceImpl.removeWidgets(requestId);
        	
    	}
    	catch(Exception e) {
			log.error("Error in remove Widget", e);
    	}
    }
    
	public static void main(String[] args) {
		try {
			// Starts the server from the command line. On a startup failure, the message is
			// printed to standard output and the stack trace to standard error.
			Server.initialize(args, true);
		} catch (Exception ex) {
			System.out.println("Exception: " + ex.getMessage());
			ex.printStackTrace();
		}
	}
}
