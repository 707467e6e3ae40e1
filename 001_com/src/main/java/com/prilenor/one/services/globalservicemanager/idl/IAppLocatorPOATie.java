package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;

import org.omg.PortableServer.POA;

/**
 * Tie form: forwards both operations to a delegate instead of requiring a subclass.
 */
public class IAppLocatorPOATie
        extends IAppLocatorPOA
{
    public IAppLocatorPOATie(IAppLocatorOperations delegate) {
        this._delegate = delegate;
    }
    
    public IAppLocatorPOATie(IAppLocatorOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }
    
    public IAppLocatorOperations _delegate() {
        return this._delegate;
    }
    
    public void _delegate(IAppLocatorOperations delegate) {
        this._delegate = delegate;
    }
    /**
     * Prefers the POA given at construction and falls back to the servant's default.
     */
    public POA _default_POA() {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    /**
     * The delegate must be set before requests arrive; a null delegate fails here.
     */
    public IProductLocator getProductLocator() throws IBaseException {
        return _delegate.getProductLocator();
    }
    public ILaunchTemplateLocator getLaunchTemplateLocator() throws IBaseException {
        return _delegate.getLaunchTemplateLocator();
    }
    private IAppLocatorOperations _delegate;
    private POA _poa;
}
