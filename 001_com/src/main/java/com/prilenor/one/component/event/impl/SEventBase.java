/*
 * Identity contract for the queue and player interfaces: getId returns a Uuid.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

public interface SEventBase
{

	public Uuid getId()
		throws BaseException;

}
