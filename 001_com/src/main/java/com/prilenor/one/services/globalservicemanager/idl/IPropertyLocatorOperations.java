/*
 * Declares the property locator operations that both servants and client stubs implement. Callers
 * read property values for a given IGSMPropertyManagerInfo, with or without an
 * IServiceRequestContext, and list validators, definitions and types. updatePropertyValues writes
 * values back. Every operation may raise IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.property.idl.IPropertyDefinition;
import com.prilenor.one.component.property.idl.IPropertyType;
import com.prilenor.one.component.property.idl.IPropertyValidator;
import com.prilenor.one.component.property.idl.IPropertyValue;

public interface IPropertyLocatorOperations {

    public IPropertyValue[] getProperties(IGSMPropertyManagerInfo pManagerInfo) throws IBaseException;
    /**
     * This variant takes an IServiceRequestContext in addition to the manager info.
     */
    public IPropertyValue[] secureGetProperties(IServiceRequestContext pContext, IGSMPropertyManagerInfo pManagerInfo) throws IBaseException;

    public IPropertyValidator[] getPropertyValidators() throws IBaseException;
    public IPropertyDefinition[] getPropertyDefinitions() throws IBaseException;
    public IPropertyType[] getPropertyType() throws IBaseException;

    /**
     * The method returns nothing, so a failure reaches the caller only as IBaseException.
     */
    public void updatePropertyValues(IRequestContext pContext, IGSMPropertyManagerInfo pPropertyManager, IPropertyValue[] pPropValues) throws IBaseException;

};
