package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.services.idl.IBusinessService;

/**
 * An ODLService, which implements the IBusinessService as well as the logging interface
 */
//BEGIN_COMPILER_GENERATED
public interface IODLService extends IODLServiceOperations, IBusinessService
{
}
//END_COMPILER_GENERATED
