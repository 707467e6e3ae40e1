/*
 * Servant that ProcessMonitorTest activates on the root POA to get the IOR its scripted service
 * writes; shutDown ignores its force flag and does nothing.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.services.idl.IManagePOA;
import com.prilenor.one.services.idl.IManageStatus;

/**
 * The managed object a monitored service serves: always available. Used by ProcessMonitorTest.
 */
public class ManagedServiceStub extends IManagePOA
{
	public IManageStatus checkManageStatus()
	{
		return IManageStatus.AVAILABLE;
	}

	public void shutDown(boolean force)
	{
	}
}
