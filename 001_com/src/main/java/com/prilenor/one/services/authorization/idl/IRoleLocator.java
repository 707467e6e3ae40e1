/*
 * CORBA object reference type for the role locator operations.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface IRoleLocator extends IRoleLocatorOperations, org.omg.CORBA.Object, IDLEntity
{
}
