/*
 * Plain struct combining an IBaseObjectInfo with an array of child strings. It holds data only and
 * has no behaviour.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

final public class ICategoryInfo
	implements IDLEntity
{
	public IBaseObjectInfo baseInfo;
	public String[] children;
	public ICategoryInfo(){}
	public ICategoryInfo(IBaseObjectInfo baseInfo, String[] children)
	{
		this.baseInfo = baseInfo;
		this.children = children;
	}
}
