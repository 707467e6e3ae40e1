/*
 * Struct wrapping a single business-service info record, which IAnalyticBridgeServiceInfoHelper
 * marshals as its only member.
 */
package com.prilenor.one.services.analyticbridge.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

final public class IAnalyticBridgeServiceInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	public IBusinessServiceInfo bsInfo;
	public IAnalyticBridgeServiceInfo () {
	}
	public IAnalyticBridgeServiceInfo (IBusinessServiceInfo bsInfo) {
		this.bsInfo = bsInfo;
	}
}
