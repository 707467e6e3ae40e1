package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.LicenseManager;
import com.prilenor.one.services.globalservicemanager.idl.ILicenseManagerOperations;
import com.prilenor.one.services.globalservicemanager.idl.ILicenseManagerPOATie;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.impl.BusinessServiceImpl;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Implementation shell for the ILicenseManager interface
 */

public class ILicenseManagerImpl implements ILicenseManagerOperations
{
	/**
	 * Used both for conversion of failures and for each IGSMRequest.
	 */
	private static Log log = Log.getLog(ILicenseManagerImpl.class);
	// Underlying implementation from generated remote classes.
	private LicenseManager mLicenseMGR = null;

    // The business service instance.
    private IBusinessServiceImpl mService = null;

	/** the service implementation within the service*/
	private BusinessServiceImpl mServiceImpl = null;

	/**Return a Tie of a new ILicenseManagerImpl*/
	public static ILicenseManagerPOATie _create(POA poa, LicenseManager lMGR, IBusinessServiceImpl sImpl) throws SystemException
	{
		ILicenseManagerPOATie iMgrImpl = null;
		// Unlike the other factories there is no try here, so constructor errors reach the caller.
		ILicenseManagerImpl aImp =  new ILicenseManagerImpl(lMGR, sImpl);


		iMgrImpl = new ILicenseManagerPOATie(aImp, poa);
		return iMgrImpl;
	}


	/**constructor for the class, initializes the underlying generated Remote Classes*/
	public ILicenseManagerImpl(LicenseManager lMgr, IBusinessServiceImpl service)
	{
		super();
		this.mLicenseMGR = lMgr;
        this.mService = service;
		// A null service throws NullPointerException here. The result is cached for every request.
		this.mServiceImpl = service.getService();
      }

    /**
     A method for checking whether the contents of this manager was read
     from a perpetual license or not. */
   public boolean isLicensePerpetual() throws SystemException, IBaseException
   {
	IGSMRequest iRequest = null;
	// Returned as false when the call fails and convert does not throw.
	boolean perpitual = false;

	try
	{
		   // Created inside the try so that the finally block always completes it. If creation
		   // throws, complete is called with null.
		   iRequest = new IGSMRequest("isLicensePerpetual", mServiceImpl ,log);
		   perpitual =  mLicenseMGR.isLicensePerpetual();
      }
	catch(Throwable ex)
	{
		GlobalServiceManagerIUtility.convert(ex, log);
	}
	finally
	{
		// Runs on success and failure alike, so every request is completed.
		IRequest.complete(iRequest);
	}
	return perpitual;
	}


   /**
    @return The number of remaining days for the current license, -2 if the call failed*/
     public short getDaysToExpiration() throws SystemException, IBaseException
     {
	IGSMRequest iRequest = null;
	// -2 is the documented failure value, returned when convert does not throw.
	short daysToExpiration = -2;

	try
	{
		   iRequest = new IGSMRequest("getDaysToExpiration", mServiceImpl, log);
		   daysToExpiration =  mLicenseMGR.getDaysToExpiration();
      }
	catch(Throwable ex)
	{
		GlobalServiceManagerIUtility.convert(ex, log);
	}
	finally
	{
		IRequest.complete(iRequest);
	}
	return daysToExpiration;
	}

   /** A method to get the expiration time of the license.*/
   public long getExpirationTime() throws SystemException, IBaseException
   {
	IGSMRequest iRequest = null;
	// 0 is returned when the call fails and convert does not throw.
	long expirationTime = 0;

	try
	{
		   iRequest = new IGSMRequest("getExpirationTime", mServiceImpl ,log);
		   expirationTime =  mLicenseMGR.getExpirationTime();
	 }
	catch(Throwable ex)
	{
		GlobalServiceManagerIUtility.convert(ex, log);
	}
	finally
	{
		IRequest.complete(iRequest);
	}
	return expirationTime;
	 }

}
