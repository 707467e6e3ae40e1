/*
 * Combines the session manager operations, the business service contract and the admin interface
 * into one CORBA interface type.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.services.idl.IBusinessService;

public interface ISessionManager
    extends ISessionManagerOperations, IBusinessService, ISessionManagerAdmin
{
}
