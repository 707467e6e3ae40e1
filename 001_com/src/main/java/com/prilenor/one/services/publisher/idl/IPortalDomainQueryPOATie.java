package com.prilenor.one.services.publisher.idl;

import org.omg.PortableServer.POA;

/**
 * Tie servant. The POA sends incoming IPortalDomainQuery requests to this object, and each one is
 * forwarded unchanged to the delegate. Nothing here checks, copies or translates exceptions, so an
 * IBaseException thrown by the delegate reaches the caller as it was thrown.
 */
public class IPortalDomainQueryPOATie extends IPortalDomainQueryPOA
{
    //
    // Member data
    //

    private IPortalDomainQueryOperations _delegate;
    /**
     * Stays null when the single-argument constructor is used. _default_POA then falls back to the
     * inherited default.
     */
    private POA _poa;

    //
    // Constructors
    //

    /*
     * Constructor that uses the default POA
     */
    public IPortalDomainQueryPOATie(IPortalDomainQueryOperations delegate)
    {
        // Leaves _poa null, so this servant reports the superclass's default POA.
        this._delegate = delegate;
    }

    /**
     * Constructor that uses a POA specified by the caller of the constructor
     * (e.g., the application developer).
     */
    public IPortalDomainQueryPOATie(IPortalDomainQueryOperations delegate, POA poa)
    {
        this._delegate = delegate;
        // This POA is returned by _default_POA for the life of the tie. No setter exists to change
        // it later.
        this._poa = poa;
    }

    /**
     *  Get the delegate
     */
    public IPortalDomainQueryOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Set the delegate.
     *
     *@param delegate the new delegate object
     */
    public void _delegate(IPortalDomainQueryOperations delegate)
    {
        // Swaps the implementation behind a servant that may already be active. Requests
        // dispatched after the assignment go to the new delegate. No locking is done here.
        this._delegate = delegate;
    }

    /**
     * Return the default POA
     *
     *@return The default POA
     */
    public POA _default_POA()
    {
        // A POA given at construction always takes precedence. Without one, the superclass
        // decides.
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }


    /**
     *@param portalRequestContext  portalRequestContext
     *@return  IPortalPropertiesInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo getPortalProperties(com.prilenor.one.common.idl.IRequestContext portalRequestContext)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        // Pure forwarding. The request context is handed on exactly as received.
        return _delegate.getPortalProperties(portalRequestContext);
    }


    /**
     *@param portalRequestContext  portalRequestContext
     *@param propertiesToGet  propertiesToGet
     *@return  IPortalPropertiesInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo getLimitedPortalProperties(com.prilenor.one.common.idl.IRequestContext portalRequestContext, com.prilenor.one.common.idl.IPrefetchAdvice propertiesToGet)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        // Like getPortalProperties, but the caller's prefetch advice is also passed on unchanged.
        return _delegate.getLimitedPortalProperties(portalRequestContext, propertiesToGet);
    }


    /**
     *@param portalRequestContext  portalRequestContext
     *@param propertiesToGet  propertiesToGet
     *@return  ISQREngineInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.ISQREngineInfo[] getSQREngines(com.prilenor.one.common.idl.IRequestContext portalRequestContext, com.prilenor.one.common.idl.IPrefetchAdvice propertiesToGet)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        // This and the list getters below return the delegate's array reference directly. The tie
        // makes no copy and does no filtering.
        return _delegate.getSQREngines(portalRequestContext, propertiesToGet);
    }


    /**
     *@param ctxt  ctxt
     *@param propertiesSet  propertiesSet
     *@return  ISQRSubserviceInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo[] getSQRSubservices(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice propertiesSet)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getSQRSubservices(ctxt, propertiesSet);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IDataSourceInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IDataSourceInfo[] getDataSources(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getDataSources(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IDatabaseServerInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IDatabaseServerInfo[] getDatabaseServers(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getDatabaseServers(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IObjectTypeInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IObjectTypeInfo[] getObjectTypes(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getObjectTypes(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IPlatformInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IPlatformInfo[] getPlatforms(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getPlatforms(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IHostInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IHostInfo[] getHosts(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getHosts(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IPublisherRatingInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[] getPublisherRatings(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getPublisherRatings(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IFunctionDescriptorInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo[] getBuiltinFunctions(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getBuiltinFunctions(ctxt, properties);
    }


    /**
     *@param currentContext  currentContext
     *@param objectExtension  objectExtension
     *@return  String
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public String[] getObjectTypesFromExtension(com.prilenor.one.common.idl.IRequestContext currentContext, String objectExtension)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        // The extension string reaches the delegate exactly as received. No trimming or case
        // folding happens here.
        return _delegate.getObjectTypesFromExtension(currentContext, objectExtension);
    }


    /**
     *@param currentContext  currentContext
     *@param propertiesSet  propertiesSet
     *@param mimetype  mimetype
     *@return  IObjectTypeInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IObjectTypeInfo getObjectTypeFromMimeType(com.prilenor.one.common.idl.IRequestContext currentContext, com.prilenor.one.common.idl.IPrefetchAdvice propertiesSet, String mimetype)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        // The MIME type is likewise forwarded verbatim, together with the prefetch advice.
        return _delegate.getObjectTypeFromMimeType(currentContext, propertiesSet, mimetype);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IProductInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IProductInfo[] getProducts(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getProducts(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IPrinterPhysicalResourceInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo[] getPrinterResources(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getPrinterResources(ctxt, properties);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@param permissions  permissions
     *@return  IOutputDirPhysicalResourceInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo[] getOutputDirResources(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties, int permissions)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        // The permissions int is passed through without validation or interpretation.
        return _delegate.getOutputDirResources(ctxt, properties, permissions);
    }


    /**
     *@param ctxt  ctxt
     *@param properties  properties
     *@return  IDatabaseInfo
     *@exception  com.prilenor.one.common.idl.IBaseException  the exception
     */
    public com.prilenor.one.services.publisher.idl.IDatabaseInfo[] getDatabases(com.prilenor.one.common.idl.IRequestContext ctxt, com.prilenor.one.common.idl.IPrefetchAdvice properties)
        throws com.prilenor.one.common.idl.IBaseException 
    {
        return _delegate.getDatabases(ctxt, properties);
    }


}
