package com.brinera.wsearch.monitor.service.idl;

/**
 * Class : IMonitoringServiceOperations <BR>
 * 
 */
public interface IMonitoringServiceOperations extends com.prilenor.one.services.idl.IBusinessServiceExOperations {

	/**
	 * Method : methodHandler 
	 * @param  requestContext
	 * @param  methodNbr
	 * @param  data
	 * @return <TT>byte[]</TT>
	 * @throws com.brinera.wsearch.common.idl.ISearchCorbaException 
	 */
	public byte[] methodHandler(com.prilenor.one.common.idl.IRequestContext requestContext, int methodNbr, byte[] data)
			throws com.brinera.wsearch.common.idl.ISearchCorbaException;
} // interface IMonitoringServiceOperations
