package com.brinera.changemgmt.harvester.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 * Shared interface for communication over Corba.
 * The shared interface defines the requests that can be made by
 * a client to the server and is simply a marker for the implemented commands.
 * 
 *
 */
public interface IHarvesterService extends IHarvesterServiceOperations, IBusinessServiceEx {
}
