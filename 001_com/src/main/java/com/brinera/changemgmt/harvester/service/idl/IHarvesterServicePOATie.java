/*
 * Binds an IHarvesterServiceOperations object to the IHarvesterServicePOA base by delegation
 * instead of inheritance. Each operation method passes its arguments unchanged to the held
 * delegate and returns its result. Any exception the delegate throws, IBaseException included,
 * reaches the caller as is. The delegate is set at construction and can be replaced later, and
 * every following call goes to whichever object is held at that moment. A POA given at
 * construction is what _default_POA reports; without one the base class default applies.
 */
package com.brinera.changemgmt.harvester.service.idl;

import org.omg.PortableServer.POA;

/**
 * Generated from IDL interface "IHarvesterService"
 */
public class IHarvesterServicePOATie
    extends IHarvesterServicePOA
{
    //--------------------------------------------------------------------
    // Private member data
    //--------------------------------------------------------------------

    private IHarvesterServiceOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, and _default_POA tests for that null
     * to choose the base default.
     */
    private POA _poa;


    //--------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------

    public IHarvesterServicePOATie(IHarvesterServiceOperations delegate)
    {
        // Leaves _poa null so _default_POA falls back to the base class. A null delegate is not
        // rejected here; the first forwarded call would then throw NullPointerException.
        this._delegate = delegate;
    }


    public IHarvesterServicePOATie(IHarvesterServiceOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }


    //--------------------------------------------------------------------
    // Instance methods
    //--------------------------------------------------------------------

    public IHarvesterServiceOperations _delegate()
    {
        return this._delegate;
    }


    /**
     * Swapping the delegate redirects all later operation calls without creating a new object.
     */
    public void _delegate(IHarvesterServiceOperations delegate)
    {
        this._delegate = delegate;
    }


    public POA _default_POA()
    {
        // A POA given to the two-argument constructor takes precedence; passing null there behaves
        // like the one-argument constructor.
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }


    public long ping()
    {
    // From here on each method is a single pass-through with no checks, conversion or caching, so
    // argument validation rests entirely with the delegate.
    return _delegate.ping();
    }



    public String getUuid()
    {
    return _delegate.getUuid();
    }



    public void setUuid(String uuid)
    {
    _delegate.setUuid(uuid);
    }



    public com.prilenor.one.common.idl.IFederatedName getFederatedName()
    {
    return _delegate.getFederatedName();
    }



    public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName) throws com.prilenor.one.common.idl.IBaseException
    {
    _delegate.setFederatedName(federatedName);
    }



    public String getDescription() throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.getDescription();
    }



    public void setDescription(String description) throws com.prilenor.one.common.idl.IBaseException
    {
    _delegate.setDescription(description);
    }



    public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
    {
    return _delegate.getMethods();
    }



    public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
    {
    return _delegate.getObjectPermissions();
    }



    public com.prilenor.one.services.idl.IResourceType getResourceType()
    {
    return _delegate.getResourceType();
    }



    public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
    {
    return _delegate.getFileReceiver();
    }



    public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()
    {
    return _delegate.getInfo();
    }



    public String generateEncryptionKey(String object, String password) throws com.prilenor.one.common.idl.IBaseException
    {
    // Both strings reach the delegate untouched, and key generation and any IBaseException it
    // raises belong to the delegate.
    return _delegate.generateEncryptionKey(object, password);
    }



    public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.getServiceStatus();
    }



    public void releaseService(com.prilenor.one.common.idl.IRequestContext requestContext)
    {
    _delegate.releaseService(requestContext);
    }



    public com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.getEventSource();
    }



    public com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.getEventSink();
    }



    public long submitRequest(com.prilenor.one.common.idl.IRequestContext requestContext, long requestId, String source, int type, com.brinera.changemgmt.harvester.service.idl.IRequestAction[] actions) throws com.prilenor.one.common.idl.IBaseException
    {
    // The request context and actions array are handed over exactly as received, and the returned
    // long is whatever the delegate produces.
    return _delegate.submitRequest(requestContext, requestId, source, type, actions);
    }



    public boolean isEnabled() throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.isEnabled();
    }



    public void setEnabled(com.prilenor.one.common.idl.IRequestContext requestContext, boolean isEnabled) throws com.prilenor.one.common.idl.IBaseException
    {
    _delegate.setEnabled(requestContext, isEnabled);
    }


} // IHarvesterServicePOATie
