/*
 * Declares the four IDeploy operations that servants implement and IDeployPOATie forwards. Each
 * may throw IBaseException, which the IDeployPOA handlers send back as an exception reply.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;

/** 
 * IDeployOperations
 */
public interface IDeployOperations {
		
	public void add(IServiceRegInfo[] serviceRegInfo,IServiceRegInfo[] depNodeInfo) throws IBaseException;					
	/**
	 * Unlike add, the second argument is a single IServiceRegInfo. The skeleton reads it with the
	 * single-value helper rather than the list helper.
	 */
	public void remove(IServiceRegInfo[] serviceRegInfo,IServiceRegInfo depNodeInfo) throws IBaseException;					
			
	
	public void addService(
                      IBusinessService busService,
                      IBusinessServiceInfo busServiceInfo,
                      IPropertyValue[] initProperty,
                      IBusinessService parentBusService,
                      IBusinessServiceInfo parentBusServiceInfo,
                      String nodeName,
		      String serverId) 
	   throws IBaseException;					
			
	/**
	 * Takes only the service pair and the parent pair, with no properties, node name or server id.
	 */
	public void removeService(
                      IBusinessService busService,
                      IBusinessServiceInfo busServiceInfo,
                      IBusinessService parentBusService,
                      IBusinessServiceInfo parentBusServiceInfo) 
                 
	   throws IBaseException;					

			
} /* IDeployOperations */
