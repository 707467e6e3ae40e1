package com.prilenor.one.component.event.admin.idl;

/**
 * Common methods implmented by both servant and stub
 */
public interface IEventSinkAdminOperations
{


	/**
	 *  @return event sink used to process event queue
	 * 
	 */
	com.prilenor.one.component.event.idl.IEventSink getEventSink()
			throws com.prilenor.one.common.idl.IBaseException;

}
