/*
 * Wraps an IBusinessServiceInfo as the single field of the logger service's info struct, which
 * ILoggerServiceInfoHelper marshals.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

import org.omg.CORBA.portable.IDLEntity;

public final class ILoggerServiceInfo implements IDLEntity
{
	public IBusinessServiceInfo bsInfo;

	public ILoggerServiceInfo()
	{
	}

	public ILoggerServiceInfo(IBusinessServiceInfo bsInfo)
	{
		this.bsInfo = bsInfo;
	}
}
