package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.client.Client;

import java.io.OutputStream;
import java.util.Map;

/** Basic ResultBroker interface. 
*/   
public interface IResultBroker {

    /**
     * Processes a request.
     * 
     * @param pAction String containing the action name that this request is based upon.
     * @param pObParams String with all the request-dependent parameters.
     * @param pBUsePerl Boolean value specifying whether to use Perl for generating results.
     * @param pClient Client object that is making this request.
     * @param pResponse OutputStream where to send the results.
     * @throws ResultBrokerLocalException if local exception occurs.
     * @throws ResultBrokerRemoteException if remote exception occurs.
     */
	public void processRequest(
		String pAction,
		String pObParams, 
		boolean pBUsePerl, 
		Client pClient,
		OutputStream pResponse) 
		throws
		    ResultBrokerLocalException,
		    ResultBrokerRemoteException; 
		    
	    /**
	     * Set the parameters for initializing this ResultBroker.
	     * 
	     * @param pInitParams A Map of initialization properties.
	     * 
	     */
    public void setInitParams(Map pInitParams);
}
