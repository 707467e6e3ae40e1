/*
 * Lets an object that only implements IAuthenticationSystemManagerOperations be served through the
 * skeleton. Calls arriving at getAuthenticationSystems are forwarded to the delegate, which can be
 * swapped at run time through the one-argument _delegate method.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.PortableServer.POA;

public class IAuthenticationSystemManagerPOATie extends IAuthenticationSystemManagerPOA {

    private IAuthenticationSystemManagerOperations _delegate;

    private POA _poa;

    public IAuthenticationSystemManagerPOATie( final IAuthenticationSystemManagerOperations delegate ) {
        _delegate = delegate;
    }

    public IAuthenticationSystemManagerPOATie( final IAuthenticationSystemManagerOperations delegate, final POA poa ) {
        _delegate = delegate;
        _poa = poa;
    }

    public IAuthenticationSystemManagerOperations _delegate() {
        return _delegate;
    }

    public void _delegate( final IAuthenticationSystemManagerOperations delegate ) {
        _delegate = delegate;
    }

    @Override
    public POA _default_POA() {
        // A POA given to the constructor wins over the servant's inherited default.
        if ( _poa != null ) { return _poa; }
        return super._default_POA();
    }

    @Override
    public IAuthenticationSystem[] getAuthenticationSystems( final IRequestContext in_requestContext ) throws IBaseException {
        // An IBaseException from the delegate passes through unchanged, and the skeleton turns it
        // into an exception reply.
        return _delegate.getAuthenticationSystems( in_requestContext );
    }

}
