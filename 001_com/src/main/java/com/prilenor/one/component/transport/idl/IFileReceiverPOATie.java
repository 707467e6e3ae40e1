/*
 * Tie-style servant: an application hands over any IFileReceiverOperations instead of subclassing
 * IFileReceiverPOA. Each operation forwards to that delegate, while the inherited _invoke handles
 * decoding and replies. An optional POA given at construction replaces the default POA.
 */
package com.prilenor.one.component.transport.idl;

import com.prilenor.one.common.idl.IBaseException;

/**
 * 
 * Server side: definition of interfaces, which need to implement by server.
 */

public class IFileReceiverPOATie extends IFileReceiverPOA {

    private IFileReceiverOperations _delegate;

    /**
     * Stays null unless the two-argument constructor is used; _default_POA then falls back to the
     * inherited choice.
     */
    private org.omg.PortableServer.POA _poa;

    public IFileReceiverPOATie(IFileReceiverOperations delegate) {
        this._delegate = delegate;
    }

    public IFileReceiverPOATie(IFileReceiverOperations delegate,
            org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public IFileReceiverOperations _delegate() {
        return this._delegate;
    }

    /**
     * Replacing the delegate affects every later request this servant handles.
     */
    public void _delegate(IFileReceiverOperations delegate) {
        this._delegate = delegate;
    }

    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    public int transmitFile(IFileTransportInfo fileTransportInfo)
            throws IBaseException {
        // With a null delegate, this call throws NullPointerException.
        return _delegate.transmitFile(fileTransportInfo);
    }

    public IFileTransportInfoDataHolder requestFile(IFileRequestInfo fileReq)
            throws IBaseException {
        return _delegate.requestFile(fileReq);
    }

    public String getLocation() {
        return _delegate.getLocation();
    }

}
