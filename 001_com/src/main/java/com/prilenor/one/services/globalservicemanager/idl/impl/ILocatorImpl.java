package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.globalservicemanager.idl.ILocatorOperations;
import com.prilenor.one.services.globalservicemanager.idl.ILocatorPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IServiceCriteria;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IDomainInfo;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.proxy.DomainProxy;
import com.prilenor.one.services.utils.ServicesIdlUtility;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Implementation for the ILocator interface
 */

public class ILocatorImpl implements ILocatorOperations
{
	private static Log log = Log.getLog(ILocatorImpl.class);
	boolean isClient = false;
 
	// Underlying implementation from generated remote classes.
    private Locator mLocator = null;

	/** the service within which this locator runs*/
	private IBusinessServiceImpl mService = null;

	/** the service implementation within the service*/
	private BusinessServiceImpl mServiceImpl = null;
    
    /**
     * A zero-length array has no elements to change, so one shared instance serves every leaf
     * domain and children is never null.
     */
    public static final IDomainInfo []DOMAINCONTEXTLIST = new IDomainInfo[0];

	/**Return a Tie of a new ILocatorImpl*/
	public static ILocatorPOATie _create(POA poa, Locator lMGR, IBusinessServiceImpl sImpl) throws SystemException
	{
		ILocatorPOATie iMgrImpl = null;
		// No try here, so a null service fails with NullPointerException from the constructor.
		ILocatorImpl aImp =  new ILocatorImpl(lMGR, sImpl);

		iMgrImpl = new ILocatorPOATie(aImp, poa);
		return iMgrImpl;
	}


	/**constructor for the class, initializes the underlying generated Remote Classes*/
	public ILocatorImpl(Locator locator, IBusinessServiceImpl service)
	{
		super();
		this.mLocator = locator;
		this.mService = service;		
		// Cached once and used by every IGSMRequest.
		this.mServiceImpl = service.getService();
	}

	/** Retrieve a BusinessService instance given a ServiceID.
	* @return The requested BusinessService, null if one does not exist with the given ID.
	*/
    public IBusinessService findServiceByID(String serviceID) throws SystemException, IBaseException
    {
		IGSMRequest iRequest = null;
		IBusinessService service = null;
		Uuid serviceIdFound = null;
		BusinessService suid = null;

		try
		{
 		    iRequest = new IGSMRequest("findServiceByID", mServiceImpl , log);
			// Parsed inside the try, so a malformed ID is converted like any other failure.
			serviceIdFound = new Uuid(serviceID);
			suid = mLocator.findServiceById(serviceIdFound);
			// A null result means no such service, and null is returned. A non-proxy result would
			// throw ClassCastException, which is then converted.
			if(suid != null)
				service = ((BusinessServiceProxy) suid).getIBusinessService();
		}
		catch(Throwable ex)
		{	GlobalServiceManagerIUtility.convert(ex, log);
		}
		finally
		{
		  	IRequest.complete(iRequest);
		}
		return service;
	}

     /**
	* Locates the first BusinessService that matches the given service criteria.
	* @param iCriteria Service criteria to search by.
	* @return The first Service that matches the given criteria, null if no matching service was found.
	*/
    public IBusinessService findService(IServiceCriteria iCriteria) throws SystemException, IBaseException
    {
		IBusinessService service = null;
        ServiceCriteria criteria = null;
        BusinessService suid = null;
		IGSMRequest iRequest = null;

        try
        {
			iRequest = new IGSMRequest("findService", mServiceImpl ,log);
			// Converted inside the try, so bad criteria follow the normal failure path.
			criteria = GlobalServiceManagerIUtility.convertICriteria(iCriteria);
			suid = mLocator.findService(criteria);
			    if(suid != null)
			      service = ((BusinessServiceProxy) suid).getIBusinessService();
		}
		catch(Throwable ex)
		{	GlobalServiceManagerIUtility.convert(ex, log);
		}
		finally
		{
		  	IRequest.complete(iRequest);
		}
		return service;

	}

     /**
	* Obtains the available Domains as a tree of IDomainInfo.
	* @return The root of the Domain tree, null if there is none
	*/
    public IDomainInfo getDomains() throws SystemException, IBaseException
    {
		Domain domain = null;
		DomainProxy iProxy = null;
		IDomainInfo iDomain = null;
		IGSMRequest iRequest = null;

        try
        {
		    iRequest = new IGSMRequest("getDomains", mServiceImpl ,log);
			domain = mLocator.getDomains();
			// A null root returns null rather than an empty tree.
			if(domain != null)
			{
				// Assumes the locator returns a DomainProxy; anything else is converted as a
				// failure.
				iProxy = (DomainProxy) domain;
				iDomain = new IDomainInfo();
				// The root's own info is set here, because buildIDomainInfo fills only children.
				iDomain.info = ServicesIdlUtility.convert(iProxy.mDomainInfo);
				iDomain = buildIDomainInfo(iProxy, iDomain);
			}
		}
		catch(Throwable ex)
		{	GlobalServiceManagerIUtility.convert(ex, log);
		}
		finally
		{
			IRequest.complete(iRequest);
		}
			return iDomain;
	}


	// Recursively fills in the children of the given domain info from the proxy.
	private IDomainInfo buildIDomainInfo(DomainProxy proxy, IDomainInfo domain)  throws SystemException,IBaseException
	{

		IGSMRequest iRequest = null;
		try
		{
		 // Each recursion level opens its own request. A root with two leaf children gives 4
		 // requests: getDomains, then the root and both children.
		 iRequest = new IGSMRequest("buildIDomainInfo", mServiceImpl ,log);

		 // Null children become the shared empty array, so clients never see null.
		 if(proxy.mDomainInfo.mChildren != null)
		 {
 			 // Sized to match the proxy's children, one entry per child, in the same order.
 			 domain.children = new IDomainInfo[proxy.mDomainInfo.mChildren.length];
			 for(int i=0; i < proxy.mDomainInfo.mChildren.length; i++)
		    {
 			 	domain.children[i] = new IDomainInfo();
				domain.children[i].info =  ServicesIdlUtility.convert(proxy.mDomainInfo.mChildren[i].mDomainInfo);
		        // The return value is ignored because the child is filled in place.
		        buildIDomainInfo(proxy.mDomainInfo.mChildren[i], domain.children[i]);
			  }
			}
	    else
			domain.children = DOMAINCONTEXTLIST;
	  	}
			catch(Throwable ex)
			{
				// A failure in a nested call is converted at that level. Whether it reaches the
				// caller depends on convert.
				GlobalServiceManagerIUtility.convert(ex, log);
			}
			finally
			{
				IRequest.complete(iRequest);
			}
		return domain;
  }
}
