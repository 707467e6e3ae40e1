/*
 * Lets any IAppConfigOperations implementation be served without subclassing the skeleton. Both
 * getters forward to a delegate that can be replaced at run time, and a POA passed at construction
 * overrides the default one.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;

import org.omg.PortableServer.POA;

public class IAppConfigPOATie
        extends IAppConfigPOA
{
    public IAppConfigPOATie(IAppConfigOperations delegate) {
        this._delegate = delegate;
    }
    
    public IAppConfigPOATie(IAppConfigOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }
    
    public IAppConfigOperations _delegate() {
        return this._delegate;
    }
    
    public void _delegate(IAppConfigOperations delegate) {
        this._delegate = delegate;
    }
    /**
     * Falls back to the Servant's default POA when the constructor was not given one.
     */
    public POA _default_POA() {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    /**
     * With a null delegate, both getters throw NullPointerException when called.
     */
    public IProductConfig getProductConfig() throws IBaseException {
        return _delegate.getProductConfig();
    }
    public ILaunchTemplateConfig getLaunchTemplateConfig() throws IBaseException {
        return _delegate.getLaunchTemplateConfig();
    }
    private IAppConfigOperations _delegate;
    private POA _poa;
}
