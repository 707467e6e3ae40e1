package com.prilenor.one.services.portal.idl;

import com.prilenor.one.services.idl.IBusinessService;

/**
 * This is the interface for TRCP services.
 */
public interface ITRCPService extends ITRCPServiceOperations, IBusinessService
{
}
