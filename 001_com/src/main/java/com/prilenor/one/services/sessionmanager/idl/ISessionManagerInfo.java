/*
 * Carries a single business service description as a CORBA struct marshalled by
 * ISessionManagerInfoHelper; the no-argument constructor leaves serviceInfo null.
 */
package com.prilenor.one.services.sessionmanager.idl;

final public class ISessionManagerInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	public com.prilenor.one.services.idl.IBusinessServiceInfo serviceInfo;

	public ISessionManagerInfo()
	{
	}

	public ISessionManagerInfo(com.prilenor.one.services.idl.IBusinessServiceInfo _serviceInfo)
	{
		serviceInfo = _serviceInfo;
	}

}
