package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Provides a high level interface to all registered AuthenticationSystems.
 */
public interface IAuthenticationSystemManager extends IAuthenticationSystemManagerOperations, org.omg.CORBA.Object,
        IDLEntity {

}
