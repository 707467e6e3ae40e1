package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * This interface defines the resource type properties needed for the ServiceAgent class to create a new
 * resource of type ServiceAgent.
 */
public interface ServiceAgentConst extends BusinessServiceConst {
	
	/**
	 * Copies MethodDef.M_SHUTDOWN_ID once, when this interface is initialized.
	 */
	Uuid M_SHUTDOWN = MethodDef.M_SHUTDOWN_ID;
}
