package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/*
 * Wrapper class for log folder deletion event info
 */
public final class ILogFolderDeleteEventInfo implements IDLEntity{

	/*
	 * The UsageAccess IDL struct
	 */
	public IUsageAccessInfo usageAccess; 

	/**
	 * Wraps only the usage-access struct, and no log-folder fields are held here.
	 */
	public ILogFolderDeleteEventInfo() {
	}

	public ILogFolderDeleteEventInfo(IUsageAccessInfo ua) {
		usageAccess = ua;
	}
}
