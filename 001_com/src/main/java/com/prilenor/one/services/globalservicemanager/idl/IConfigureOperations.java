package com.prilenor.one.services.globalservicemanager.idl;

/** 
 * IConfigureOperations
 */
public interface IConfigureOperations {
		
} /* IConfigureOperations */
