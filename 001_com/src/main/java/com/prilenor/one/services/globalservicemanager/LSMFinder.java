/*
 * Returns the Local Service Manager proxy by delegating to LSMStartupServices, keeping no state of
 * its own.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.services.globalservicemanager.impl.LSMStartupServices;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;

public class LSMFinder
{
	public static LSMProxy getLSM()
	{
		return LSMStartupServices.getLSMProxy();
	}
}
