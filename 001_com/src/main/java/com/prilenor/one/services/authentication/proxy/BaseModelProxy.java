/*
 * Abstract base for model proxies; it passes null to ModelObjectProxy and shares a Uuid built from
 * the string "new".
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.proxy.ModelObjectProxy;

public abstract class BaseModelProxy extends ModelObjectProxy
{
	protected static final Uuid NEW_UUID = new Uuid("new");

	public BaseModelProxy()
	{
		super(null);
	}
}
