package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Basic EventBase interface. Contains basic information for any event component. 
 */
public interface EventBase {

	/**
	 * Returns a uid identifying this EventBase object
	 * @return Uuid
	 */
	Uuid getId() throws BaseException;
}
