package com.brinera.changemgmt.harvester.service.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;

/**
 * Extension to IBusinessServiceExOperations to provide the Corba type definition
 * for the Harvester (interface defined by IHarvesterService) and to provide a
 * method to submit a request for impact analysis.
 * 
 * 
 */
public interface IHarvesterServiceOperations extends IBusinessServiceExOperations {

	/**
	 * Submit a request to perform impact analysis for the given document
	 * uuids and logged as the end user. The list of files provided must contain
	 * the information required to perform impact analysis.
	 * 
	 * @param ctx		The context
	 * @param requestor The enterprise uuid for the requesting user
	 * @param fullName	The full name of the requesting user - used as the display name in the
	 * 					harvester queue table
	 * @param command	The harvester command to invoke on the containers
	 * @param files		The request action
	 * @throws IBaseException
	 */
	long submitRequest(IRequestContext ctx, long requestor, String fullName, int command, IRequestAction[] files) throws IBaseException;

	/**
	 * Indicates whether the harvester functionality is enabled.
	 * @return true is the harvester is enabled.
	 */
	boolean isEnabled() throws IBaseException;
	
	/**
	 * Set the enabled state of the harvester.
	 * @param ctx The current request context
	 * @param enabled set this to true to enable the harvester service
	 * @throws IBaseException
	 */
	void setEnabled(IRequestContext ctx,boolean enabled) throws IBaseException;

}
