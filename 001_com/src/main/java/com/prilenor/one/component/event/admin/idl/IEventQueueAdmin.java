package com.prilenor.one.component.event.admin.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The interface <code>IEventQueueAdmin</code> describes the admin operations for the
 * event queue, including its specific administration.
 *
 */
public interface IEventQueueAdmin
    extends IEventQueueAdminOperations, org.omg.CORBA.Object, IDLEntity 
{
}
