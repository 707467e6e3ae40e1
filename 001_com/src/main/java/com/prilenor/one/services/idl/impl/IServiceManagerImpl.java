/*
 * IDL servant for the IManage interface that forwards every operation to one ServiceManagerImpl.
 * It converts IDL structs and enums through ServicesIdlUtility and routes any Throwable to
 * CommonIdlUtility.convert with this class's log. Each method starts its result at a default, so
 * if convert returns without throwing, the caller gets that default (-1 or IT_ENUM_MAX) and not a
 * real value. _create wires a new ServiceManagerImpl, this servant and a POA tie together and
 * activates them.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.ThresholdWatch;
import com.prilenor.one.services.idl.IManageOperations;
import com.prilenor.one.services.idl.IManagePOATie;
import com.prilenor.one.services.idl.IManageStatus;
import com.prilenor.one.services.impl.ServiceManagerImpl;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.POAFactory;

public class IServiceManagerImpl implements IManageOperations
{

    private static Log s_log = Log.getLog(IServiceManagerImpl.class);
	private ServiceManagerImpl m_impl;
	
	public IServiceManagerImpl(ServiceManagerImpl serverMgrImpl)
	{
	    m_impl = serverMgrImpl;
	}
	
	/**
	 * Activates the tie on its default POA under an object id taken from a new Uuid. Returns the
	 * String that POAFactory.convert produces for the activated object.
	 */
	public static String _create()  throws org.omg.CORBA.SystemException
	{
			ServiceManagerImpl impl = new ServiceManagerImpl();
	        IServiceManagerImpl serverMgrImpl = new IServiceManagerImpl(impl);
	        IManagePOATie tie = new IManagePOATie(serverMgrImpl, POAFactory.getDefaultPOA());
			Uuid uuid = new Uuid(true);
			return POAFactory.convert(POAFactory.activateObject(tie,
				tie._default_POA(),
                		uuid.toString()),
                	tie._default_POA());
    }


	public IManageStatus checkManageStatus() throws com.prilenor.one.common.idl.IBaseException
	{
       IManageStatus ims = IManageStatus.IT_ENUM_MAX;
	   try
	   {
			  // Each poll can change server-side state: a pending shutdown request is reported
			  // once and then advanced to in progress.
			  ims = ServicesIdlUtility.convert(m_impl.checkManageStatus());
	   }
	   catch(Throwable ee)
	   {
			CommonIdlUtility.convert(ee, s_log);
	   }
	   return ims;
	}
	
	public void notifyServiceHelperReference(java.lang.String product) 
	{
		
       // Every Throwable is dropped, so this operation never reports a failure to the remote
       // caller.
       try
 	   {
  		  m_impl.notifyServiceHelperReference(product);
   	   }
       catch(Throwable th)
       {
 			// errors are ignored here
       }
		
    }
    
	public void shutDown(boolean proc)  throws com.prilenor.one.common.idl.IBaseException
	{
		try
		{
				m_impl.shutdown(proc);
		}
		catch(Throwable th)
		{
				CommonIdlUtility.convert(th, s_log);
		}
	}
	
	public double setThresholdWatch(com.prilenor.one.services.idl.IThresholdWatch watch)  throws com.prilenor.one.common.idl.IBaseException
	{
		double retval = -1;
		try
		{
		
			// A watch whose id is not "memory" fails inside m_impl with a BaseException, which
			// then goes to CommonIdlUtility.convert here.
			ThresholdWatch watchImpl = ServicesIdlUtility.convert(watch);
			retval = m_impl.setThresholdWatch(watchImpl);
		}
		catch(Throwable th)
		{
				CommonIdlUtility.convert(th, s_log);
		}
		return retval;
    }

	public double getThresholdWatchValue(java.lang.String watchId) 
	    throws com.prilenor.one.common.idl.IBaseException
    {
		return -1;
    }
	
	public void getDiagnosticInfo(java.lang.String filename) 
            throws com.prilenor.one.common.idl.IBaseException
    {
		try
		{
			m_impl.getDiagnosticInfo(filename);
		}
		catch(Throwable th)
		{
				CommonIdlUtility.convert(th, s_log);
		}
    }

	public int getPid() 
            throws com.prilenor.one.common.idl.IBaseException
    {
		int retval = -1;
		try
		{
			retval = m_impl.getPid();
		}
		catch(Throwable th)
		{
				CommonIdlUtility.convert(th, s_log);
		}
		return retval;
	}
}
