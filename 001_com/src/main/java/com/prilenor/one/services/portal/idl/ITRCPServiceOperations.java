package com.prilenor.one.services.portal.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.idl.IBusinessServiceOperations;

/**
 * This is the operations interface for the TRCP service.
 */
public interface ITRCPServiceOperations extends IBusinessServiceOperations
{
    /**
     * Returns the remote information needed by clients to connect to a TRCP.
     * 
     * @return ITRCPInfo the host and port of the TRCP.
     */
    ITRCPInfo getTRCPInfo() throws IBaseException;
}
