/*
 * Plain data struct that pairs business service information with two version strings;
 * IBQServiceInfoHelper streams these fields in their declared order.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

public final class IBQServiceInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	public IBusinessServiceInfo bsInfo;

	public String htmlVersion;

	public String serviceVersion;

	// intentionally left blank
	public IBQServiceInfo()
	{
	}

	public IBQServiceInfo(
		IBusinessServiceInfo _bsInfo,
		String _htmlVersion,
		String _serviceVersion)
	{
		bsInfo = _bsInfo;
		htmlVersion = _htmlVersion;
		serviceVersion = _serviceVersion;
	}
}
