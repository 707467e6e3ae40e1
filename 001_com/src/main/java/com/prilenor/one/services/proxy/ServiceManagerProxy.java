/*
 * Wraps an IManage reference behind the ServiceManager interface so a caller can read a server's
 * manage status or shut it down. Each method forwards only when the reference is non-null, and
 * hands IDL base exceptions and CORBA system exceptions to CommonIdlUtility.convert.
 */
package com.prilenor.one.services.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.ManageStatus;
import com.prilenor.one.services.ServiceManager;
import com.prilenor.one.services.idl.IManage;
import com.prilenor.one.services.utils.ServicesIdlUtility;

import org.omg.CORBA.SystemException;

/**
 * The ServiceManager provides methods to manage the services running 
 * on a server
 */

public class ServiceManagerProxy implements ServiceManager 
{
	/**
	 * May be null; then checkManageStatus returns null and shutdown does nothing.
	 */
	IManage  m_IManage = null;
	
	public ServiceManagerProxy (IManage aIManage)
	{
		m_IManage = aIManage;
	}
	/**
	 * Checks the manage status of the system
	 */
	public ManageStatus checkManageStatus()
						throws BaseException
	{
		ManageStatus  l_ManageStatus = null;
		Object        l_object = null;
		
		try
		{			
			// The IDL status returned by the server is turned into a ManageStatus by
			// ServicesIdlUtility.
			if (m_IManage != null)
			  l_ManageStatus = ServicesIdlUtility.convertIManageStatus (m_IManage.checkManageStatus ());
		}
		catch(IBaseException e)
		{
			CommonIdlUtility.convert(e);
        }
		catch(SystemException e)
		{
			CommonIdlUtility.convert(e);
		}

		return l_ManageStatus;
	}
	
	/**
	 * Shutdown this service, forcing if necessary
	 */

	public void shutdown(boolean aForce)
					throws BaseException
	{
		try
		{			
			if (m_IManage != null)
			  m_IManage.shutDown (aForce);				
		}
		catch(IBaseException e)
		{
			CommonIdlUtility.convert(e);
        }
		catch(SystemException e)
		{
			CommonIdlUtility.convert(e);
		}		
	}
	
}
