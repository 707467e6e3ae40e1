package com.prilenor.one.services.publisher.idl;

/**
  This Interface contains the query aspects of the PortalDomain.
 */
public interface IPortalDomainQueryOperations
{

  /**
      Get the PortalProperties for this system. Use this method only if
     <code>getLimitedPortalProperties</code> can not provide the Properties requested.
  
     @param rc <code>IRequestContext</code> containing the current authenticated user context
     @return The entire set of PortalProperties.

     @exception IBaseException Thrown when the method cannot complete the action.
   */
  com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo getPortalProperties (com.prilenor.one.common.idl.IRequestContext rc) throws com.prilenor.one.common.idl.IBaseException;

  /**
      Get the PortalProperties in a limited format for this system.
  
     @param rc <code>IRequestContext</code> containing the current authenticated user context
     @param pa <code>IPrefetchAdvice</code> for the returned data
     @return The limited PortalProperties set.

     @exception IBaseException Thrown when the method cannot complete the action.
   */
  com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo getLimitedPortalProperties (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;

  /**
      Get all the defined SQREngines
  
     @param rc <code>IRequestContext</code> containing the current authenticated user context
     @param pa <code>IPrefetchAdvice</code> for the returned data
     @return The SQR Engines defined in the system

     @exception IBaseException Thrown when the method cannot complete the action.
   */
  com.prilenor.one.services.publisher.idl.ISQREngineInfo[] getSQREngines (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;

  /**
      Get all the defined SQRSubservices
    
     @param rc <code>IRequestContext</code> containing the current authenticated user context
     @param pa <code>IPrefetchAdvice</code> for the returned data
     @return The SQR Subservices defined in the system

     @exception IBaseException Thrown when the method cannot complete the action.
   */
  com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo[] getSQRSubservices (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  /**
   * These queries follow the documented pattern above: rc carries the current authenticated user
   * context, pa advises prefetching for the returned data, and failure to complete is reported as
   * IBaseException.
   */
  com.prilenor.one.services.publisher.idl.IDataSourceInfo[] getDataSources (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IDatabaseServerInfo[] getDatabaseServers (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IObjectTypeInfo[] getObjectTypes (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IPlatformInfo[] getPlatforms (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IHostInfo[] getHosts (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[] getPublisherRatings (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] getBuiltinFunctions (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  /**
   * Unlike its neighbours, this takes no prefetch advice and returns plain strings for the given
   * extension rather than info objects.
   */
  String[] getObjectTypesFromExtension (com.prilenor.one.common.idl.IRequestContext rc, String extension) throws com.prilenor.one.common.idl.IBaseException;
  /**
   * Returns a single IObjectTypeInfo, not an array, for the given MIME type, and takes pa as well
   * as rc.
   */
  com.prilenor.one.services.publisher.idl.IObjectTypeInfo getObjectTypeFromMimeType (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa, String mimeType) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IProductInfo[] getProducts (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo[] getPrinterResources (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
  /**
   * Besides rc and pa, takes an int upper_boundary that is sent with the request.
   */
  com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo[] getOutputDirResources (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa, int upper_boundary) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.publisher.idl.IDatabaseInfo[] getDatabases (com.prilenor.one.common.idl.IRequestContext rc, com.prilenor.one.common.idl.IPrefetchAdvice pa) throws com.prilenor.one.common.idl.IBaseException;
} // interface IPortalDomainQueryOperations
