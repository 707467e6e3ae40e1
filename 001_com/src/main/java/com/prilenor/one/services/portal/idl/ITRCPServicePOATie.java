package com.prilenor.one.services.portal.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;

import org.omg.PortableServer.POA;

/**
 * The ITRCPServicePOATie class is a tie implementation of the ITRCPService CORBA interface so that
 * server side calls to the ITRCPService interface can be delegated to an <code>ITRCPServiceOperations</code>.
 * 
 */
public class ITRCPServicePOATie extends ITRCPServicePOA
{
    // instance variables..
    private ITRCPServiceOperations _delegate;

    /**
     * Stays null with the one-argument constructor. _default_POA then falls back to the servant's
     * default, the root POA.
     */
    private POA _poa;

    /**
     * Constructor
     * 
     * @param delegate the implementation to which all calls will be delegated
     */
    public ITRCPServicePOATie( ITRCPServiceOperations delegate )
    {
        // The delegate is not checked. A null delegate makes every forwarded call throw
        // NullPointerException.
        this._delegate = delegate;
    }

    /**
     * Constructor
     * 
     * @param delegate the implementation to which all calls will be delegated
     * @param poa the POA to associate with the servant
     */
    public ITRCPServicePOATie( ITRCPServiceOperations delegate, POA poa )
    {
        this._delegate = delegate;
        // An explicit POA given here takes precedence in _default_POA.
        this._poa = poa;
    }

    /**
     * Returns the delegate associated with this tie.
     */
    public ITRCPServiceOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Sets the delegate associated with this tie.
     */
    public void _delegate( ITRCPServiceOperations delegate )
    {
        // Later calls go to the new delegate. No synchronization orders this against calls already
        // in progress.
        this._delegate = delegate;
    }

    /**
     * Returns the default POA associated with this tie.
     */
    public POA _default_POA()
    {
        // Returns the POA from the constructor when one was given.
        if (_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }

    /**
     * Calls ping() on the delegate.
     * 
     * @return long
     */
    public long ping()
    {
        // This and every method below forward unchanged, and the delegate's exceptions propagate
        // as they are.
        return _delegate.ping();
    }

    /**
     * Calls getUuid() on the delegate.
     * 
     * @return String
     */
    public String getUuid()
    {
        return _delegate.getUuid();
    }

    /**
     * Calls setUuid( String uuid ) on the delegate.
     * 
     * @param uuid
     */
    public void setUuid( String uuid )
    {
        _delegate.setUuid( uuid );
    }

    /**
     * Calls getFederatedName() on the delegate.
     * 
     * @return IFederatedName
     */
    public IFederatedName getFederatedName()
    {
        return _delegate.getFederatedName();
    }

    /**
     * Calls setFederatedName( IFederatedName federatedName ) on the delegate.
     * 
     * @param iFederatedName
     */
    public void setFederatedName( IFederatedName iFederatedName ) throws IBaseException
    {
        _delegate.setFederatedName( iFederatedName );
    }

    /**
     * Calls getDescription() on the delegate.
     * 
     * @return String
     */
    public String getDescription() throws IBaseException
    {
        return _delegate.getDescription();
    }

    /**
     * Calls setDescription(String description) on the delegate.
     * 
     * @param description
     */
    public void setDescription( String description ) throws IBaseException
    {
        _delegate.setDescription( description );
    }

    /**
     * Calls getMethods() on the delegate.
     * 
     * @return IMethod[]
     */
    public IMethod[] getMethods()
    {
        return _delegate.getMethods();
    }

    /**
     * Calls getObjectPermissions() on the delegate.
     * 
     * @return IObjectPermission
     */
    public IObjectPermission getObjectPermissions()
    {
        return _delegate.getObjectPermissions();
    }

    /**
     * Calls getResourceType() on the delegate.
     * 
     * @return IResourceType
     */
    public IResourceType getResourceType()
    {
        return _delegate.getResourceType();
    }

    /**
     * Calls getFileReceiver() on the delegate.
     */
    public IFileReceiver getFileReceiver()
    {
        return _delegate.getFileReceiver();
    }

    /**
     * Calls getInfo() on the delegate.
     * 
     * @return IBusinessServiceInfo
     */
    public IBusinessServiceInfo getInfo()
    {
        return _delegate.getInfo();
    }

    /**
     * This method calls generateEncryptionKey on the delegate.
     */
    public java.lang.String generateEncryptionKey( String userName, String passWord ) throws IBaseException
    {
        // The user name and password are passed through without any processing here.
        return _delegate.generateEncryptionKey( userName, passWord );
    }

    /**
     * This method calls getServiceStatus on the delegate.
     */
    public IServiceStatus getServiceStatus() throws IBaseException
    {
        return _delegate.getServiceStatus();
    }

    /**
     * This method calls releaseService on the delegate.
     * 
     * @param cx the request context
     */
    public void releaseService( IRequestContext cx )
    {
        // The request context is forwarded as given, with no check.
        _delegate.releaseService( cx );
    }

    /**
     * This method calls getTRCPInfo on the delegate.
     */
    public ITRCPInfo getTRCPInfo() throws IBaseException
    {
        // Reached through _getTRCPInfo_static, which marshals the result or turns an
        // IBaseException into an exception reply.
        return _delegate.getTRCPInfo();
    }
}
