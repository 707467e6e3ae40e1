/*
 * Data carrier for the common fields of a usage event: two long timestamps, an originator and a
 * session id, which IUsageEventInfoHelper marshals in that field order.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IUsageEventInfo implements IDLEntity
{
	public long startTime = (long)0;
	public long endTime = (long)0;
	public String originator = null;
	public String sessionId = null;

	public IUsageEventInfo()
	{
  } // ctor


	public IUsageEventInfo (long _startTime, long _endTime, String _originator, String _sessionId)
	{
		startTime = _startTime;
		endTime = _endTime;
		originator = _originator;
		sessionId = _sessionId;
  } // ctor

} // class IUsageEventInfo
