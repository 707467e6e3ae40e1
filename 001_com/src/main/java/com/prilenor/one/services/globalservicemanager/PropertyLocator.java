package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.services.impl.BusinessServiceImpl;

import java.util.HashMap;

/**
@desc The PropertyLocator interface provides methods for locating Property
Managers, Property Validators and Property Definitions.
**/

public interface PropertyLocator
{
	
	/**
	@desc find and return a property manager based on the supplied property type
	and ID. this property manager will be contained in this VJVM.
	*/
	
	PropertyManager getPropertyManager (	GSMPropertyMgrInfo propMgrInfo) 
	throws GSMException, BaseException;

	/**
	@desc find and return a property manager based on the supplied property type
	and ID. this property manager will be contained on this VJVM client.
	*/
	
	PropertyManager getPropertyManager (	Client client, 
											GSMPropertyMgrInfo propMgrInfo)
	throws GSMException, BaseException;
	
	/**
	@desc find and return a property manager based on the supplied property type
	and ID. this property manager will be contained on the remote VJVM service.
	*/
	
	PropertyManager getPropertyManager (	BusinessServiceImpl bservice, 
											GSMPropertyMgrInfo propMgrInfo) 
	throws GSMException, BaseException;
	
    /**
	@desc Get a list of all the property validators contained in the GMS.  
	@param none.
	@return   PropertyValidator array containing all property validators.              
	*/
	
	PropertyValidator[] getPropertyValidators() throws GSMException, BaseException;
	
	/**
	@desc Get a list of all the property validators contained in the GMS and
	return it as a HashMap.
	@param none.
	@return   HashMap containing all the property validators.              
	*/
	
	HashMap getPropertyValidatorHashMap() throws GSMException, BaseException;
	
	
    /**
	@desc Get a list of all the property definitions contained in the GSM.  
	@param none.
	@return   PropertyDefinition array containing all property definitions.              
	*/
	
	PropertyDefinition[] getPropertyDefinitions() throws GSMException, BaseException;
	
	
	/**
	@desc Get a list of all the property definitions contained in the GSM and
	return it as a HashMap.
	@param none.
	@return   HashMap containing all the property definitions.              
	*/
	
	HashMap getPropertyDefinitionHashMap() throws GSMException, BaseException;

	
}
