package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;

/**
 * Operations shared by remote references and servants. Failures reach callers as IBaseException.
 */
public interface IAuthenticationSystemManagerOperations {

    /**
     * Provides a list of all registered Authentication Systems.
     */
    IAuthenticationSystem[] getAuthenticationSystems( IRequestContext in_requestContext ) throws IBaseException;

}
