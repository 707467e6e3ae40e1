/*
 * Declares the five operations a property locator offers. It can read default values, read or
 * update values for an id and property group, do a secure read that takes a service request
 * context, and read values for an authentication system. Every operation may throw IBaseException,
 * which the skeleton turns into an exception reply.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

public interface IPropertyLocatorOperations 
{

  IPropertyValue[] getDefaultPropertyValues (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  IPropertyValue[] getPropertyValues (String id, String propertyGroupID, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  IPropertyValue[] secureGetPropertyValues (String id, String propertyGroupID, com.prilenor.one.common.idl.IServiceRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  void updatePropertyValues (String id, String propertyGroupID, IPropertyValue[] propertyValues, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  IPropertyValue[] getAuthenticationSystemPropertyValues (String authenticationSystem, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
} // interface IPropertyLocatorOperations
