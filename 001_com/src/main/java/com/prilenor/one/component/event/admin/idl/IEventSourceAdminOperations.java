package com.prilenor.one.component.event.admin.idl;

/**
 * Common methods implmented by both servant and stub
 */
public interface IEventSourceAdminOperations
{


	/**
	 *  @return event source used to post event queue
	 * 
	 */
	com.prilenor.one.component.event.idl.IEventSource getEventSource()
			throws com.prilenor.one.common.idl.IBaseException;

}
