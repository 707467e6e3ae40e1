/*
 * Plain struct pairing business info with a browsable flag. It carries no logic, and
 * IBaseObjectMiniInfoHelper marshals it in this member order.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.services.idl.IBusinessObjectInfo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * 		some minimal info for the repository object
 */
final public class IBaseObjectMiniInfo
	implements IDLEntity
{
	public IBusinessObjectInfo businessInfo;
	public boolean browsable;
	public IBaseObjectMiniInfo(){}
	public IBaseObjectMiniInfo(IBusinessObjectInfo businessInfo, boolean browsable)
	{
		this.businessInfo = businessInfo;
		this.browsable = browsable;
	}
}
