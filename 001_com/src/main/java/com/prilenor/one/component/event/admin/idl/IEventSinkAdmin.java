package com.prilenor.one.component.event.admin.idl;

/**
 * User visible remote interface implemented on server and used by client. Provides
 * defn of operations that can be invoked in a remote fashion
 */
public interface IEventSinkAdmin
	extends IEventSinkAdminOperations,
		org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity
{
}
