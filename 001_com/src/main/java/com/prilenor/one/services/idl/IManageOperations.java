/*
 * Declares two management calls, a status query and shutDown with a force flag; both may throw
 * IBaseException.
 */
package com.prilenor.one.services.idl;

public interface IManageOperations {
    public com.prilenor.one.services.idl.IManageStatus checkManageStatus()
            throws com.prilenor.one.common.idl.IBaseException;

    public void shutDown(boolean force)
            throws com.prilenor.one.common.idl.IBaseException;
}
