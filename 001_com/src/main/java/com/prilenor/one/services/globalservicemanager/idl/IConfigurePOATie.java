/*
 * Tie servant for IConfigure. It holds a separate IConfigureOperations object, which the _delegate
 * setter can replace, and optionally the POA it belongs to.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/** 
 * IConfigurePOATie
 */
public class IConfigurePOATie
    extends IConfigurePOA {
    private IConfigureOperations _delegate;
    private org.omg.PortableServer.POA _poa;


    public IConfigurePOATie(IConfigureOperations  delegate) {
        this._delegate = delegate;
    } /* ctor */


    public IConfigurePOATie(IConfigureOperations delegate, org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    } /* ctor */


    public IConfigureOperations _delegate() {
        return this._delegate;
    } /* _delegate */


    public void _delegate(IConfigureOperations delegate) {
        this._delegate = delegate;
    } /* _delegate */


    /**
     * Without a POA from the two-argument constructor, this falls back to the Servant default, the
     * ORB's root POA.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    } /* _default_POA */
} /* IConfigurePOATie */
