/*
 * Tie servant for IManage that forwards every IManageOperations call to a separately supplied
 * delegate, so the implementation need not extend IManagePOA. The delegate can be replaced at run
 * time through _delegate(...).
 */
package com.prilenor.one.services.idl;

import org.omg.PortableServer.POA;

/**
 * ジェネレート: IDL から java へのマッピング用の tie によって実装されたタイ スケルトンクラス
 *<br><br>
 */
public class IManagePOATie
        extends IManagePOA {
    private IManageOperations _delegate;

    private POA _poa;

    public IManagePOATie(IManageOperations delegate) {
        this._delegate = delegate;
    }

    public IManagePOATie(IManageOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public com.prilenor.one.services.idl.IManageOperations _delegate() {
        return this._delegate;
    }

    public void _delegate(com.prilenor.one.services.idl.IManageOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * A POA given at construction takes precedence; otherwise the Servant default applies, which
     * is the ORB's root POA.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    public com.prilenor.one.services.idl.IManageStatus checkManageStatus()
            throws com.prilenor.one.common.idl.IBaseException {
        return _delegate.checkManageStatus();
    }

    public void shutDown(boolean force)
            throws com.prilenor.one.common.idl.IBaseException {
        _delegate.shutDown(force);
    }

}
