/*
 * CORBA object reference type carrying the getId operation from IEventBaseOperations.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.portable.IDLEntity;

public interface IEventBase extends IEventBaseOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface IEventBase
