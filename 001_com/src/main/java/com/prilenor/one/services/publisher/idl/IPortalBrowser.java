/*
 * CORBA object reference type that exposes the IPortalBrowserOperations methods.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public interface IPortalBrowser extends IPortalBrowserOperations, org.omg.CORBA.Object, IDLEntity {
}
