/*
 * Has no members of its own beyond the constants inherited from BusinessServiceConst, and its
 * private constructor keeps it from being instantiated.
 */
package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.services.resourcetype.BusinessServiceConst;

/**  The AB service interface methods.
	 */
public final class AnalyticBridgeServiceMethods
    implements BusinessServiceConst
{
	private AnalyticBridgeServiceMethods() {}

}
