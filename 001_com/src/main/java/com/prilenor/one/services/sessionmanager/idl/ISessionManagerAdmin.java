/*
 * CORBA object interface that exposes the admin operations declared in
 * ISessionManagerAdminOperations.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.portable.IDLEntity;

public interface ISessionManagerAdmin
    extends ISessionManagerAdminOperations, org.omg.CORBA.Object, IDLEntity
{
}
