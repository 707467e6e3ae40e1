/*
 * Serves the publisher's CORBA operations by adapting each IDL call onto a PublisherServiceImpl.
 * Most operations follow one shape: fetch the service, open an IPublisherServiceRequest named
 * after the operation, wrap the IDL context in a ServerRequestContext, convert IDL arguments
 * (string ids to Uuid, advice, descriptors, types), call the service, convert the result back, and
 * complete the request in a finally block. Failures are handed to PublisherIDLUtility.convert with
 * the log, and a fallback value is returned if that call returns normally. The static _create
 * wires the servant into a POA tie and activates two sibling objects, a domain query and a
 * browser, whose references the two getters later hand out unchanged.
 */
package com.prilenor.one.services.publisher.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.idl.ICategoryInfo;
import com.prilenor.one.services.publisher.idl.IDynamicParameterInfo;
import com.prilenor.one.services.publisher.idl.IModelInfo;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IParmData;
import com.prilenor.one.services.publisher.idl.IPortalBrowser;
import com.prilenor.one.services.publisher.idl.IPortalBrowserHelper;
import com.prilenor.one.services.publisher.idl.IPortalDomainQuery;
import com.prilenor.one.services.publisher.idl.IPortalDomainQueryHelper;
import com.prilenor.one.services.publisher.idl.IPortalEntityType;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IPrimaryMemberInfo;
import com.prilenor.one.services.publisher.idl.IPublisherServiceOperations;
import com.prilenor.one.services.publisher.idl.IPublisherServicePOATie;
import com.prilenor.one.services.publisher.idl.ISQRJobInfo;
import com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo;
import com.prilenor.one.services.publisher.idl.ISearchResultInfo;
import com.prilenor.one.services.publisher.idl.IServiceDescriptor;
import com.prilenor.one.services.publisher.impl.PublisherServiceImpl;
import com.prilenor.one.services.publisher.impl.SQRJobImpl;
import com.prilenor.one.services.publisher.impl.ServerRequestContext;
import com.prilenor.one.services.publisher.info.SearchResultInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;

/**
 * Servant behind an IPublisherServicePOATie; the business service it wraps comes from
 * IBusinessServiceExImpl through getService().
 */
public class IPublisherServiceImpl extends IBusinessServiceExImpl implements IPublisherServiceOperations
{
    private static Log log = Log.getLog(IPublisherServiceImpl.class);
    /**
     * Typed reference to the activated domain-query object, null until _create sets it through
     * setQueryInterface.
     */
    private IPortalDomainQuery m_query;
    /**
     * Typed reference to the activated browser object, null until _create sets it through
     * setBrowserInterface.
     */
    private IPortalBrowser m_browser;

    /**
     * Builds the servant and its tie on the default POA, then activates the two child objects
     * under ids formed from the service identifier plus a suffix. For example, identifier X gives
     * the object ids "XPDQ" and "XPB". The tie itself is returned unactivated, so the caller must
     * activate it. Any exception is logged and null is returned in place of the tie.
     */
    public static IPublisherServicePOATie _create(POAFactory factory, PublisherServiceImpl service)
        throws SystemException
    {
        try
        {
            IPublisherServiceImpl impl = new IPublisherServiceImpl(service);
            IPublisherServicePOATie tie = 
                    new IPublisherServicePOATie(impl, POAFactory.getDefaultPOA());
            // create the subobjects and pass the references to the IPDQ interface
            String serviceProxyID = service.getIdentifier().toString();
            // Activation must come before getReference, since the returned object id is what the
            // reference is built from; narrow then yields the typed interface stored on the
            // servant.
            byte[] id = POAFactory.activateObject(IPortalDomainQueryImpl._create(factory, service),
                                                                      POAFactory.getDefaultPOA(),
                                                                      serviceProxyID + "PDQ");
            org.omg.CORBA.Object objRef = POAFactory.getReference(IPortalDomainQueryHelper.id(), id);
            impl.setQueryInterface( IPortalDomainQueryHelper.narrow(objRef) );
            // create the subobjects and pass the references to the IPortalBrowser interface
            id = POAFactory.activateObject(IPortalBrowserImpl._create(factory, service),
                                                                      POAFactory.getDefaultPOA(),
                                                                      serviceProxyID + "PB");
            // Same activate, reference and narrow sequence as the query object, with the browser's
            // own helper id and the "PB" suffix.
            objRef = POAFactory.getReference(IPortalBrowserHelper.id(), id);
            impl.setBrowserInterface( IPortalBrowserHelper.narrow(objRef) );

        	return tie;
        }
        catch(Exception e)
        {
            // Errors from any of the creation or activation steps end here, and only the log
            // records them.
            log.error(e);
            return null;
        }
    }

    public IPublisherServiceImpl(PublisherServiceImpl service)
    {
        super(service);
    }

    /**
     * Narrows the base class's service to the publisher type given to the constructor; getService
     * may itself throw IBaseException.
     */
    private PublisherServiceImpl getPublisherService() throws IBaseException {
		return (PublisherServiceImpl) getService();
	}

	/* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#publish(com.prilenor.one.common.idl.IRequestContext, com.prilenor.one.services.publisher.idl.IPortalObject)
     */
    public String publish(IRequestContext context, IPortalObject object) throws IBaseException
    {
    	// req stays null if getPublisherService fails, and IRequest.complete is still called with
    	// that null value in the finally block.
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("publish",context,service,log);
			// The IDL IPortalObject is passed through unconverted, and the service's result is
			// sent back in its toString form.
			return getPublisherService().publish(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), object).toString();
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
			
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#setActiveCategory(com.prilenor.one.common.idl.IRequestContext, java.lang.String)
     */
    public void setActiveCategory(IRequestContext context, String activeCategory) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("setActiveCategory",context,service,log);
			// activeCategory must be text that Uuid accepts; a parse failure lands in the catch
			// block like any service failure.
			getPublisherService().setActiveCategory(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), new Uuid(activeCategory));
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
		} finally 
		{
			IRequest.complete(req);
		}
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#setActiveCategoryByPath(com.prilenor.one.common.idl.IRequestContext, java.lang.String)
     */
    public void setActiveCategoryByPath(IRequestContext context, String activeCategoryPath) 
    throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("setActiveCategoryByPath",context,service,log);
			// Calls the overload of setActiveCategory that takes a path string, so no Uuid parsing
			// happens here.
			getPublisherService().setActiveCategory(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), activeCategoryPath);
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
		} finally {IRequest.complete(req);}
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#getActiveCategory(com.prilenor.one.common.idl.IRequestContext, com.prilenor.one.common.idl.IPrefetchAdvice)
     */
    public ICategoryInfo getActiveCategory(IRequestContext context, IPrefetchAdvice advice) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("getActiveCategory",context,service,log);
			// The prefetch advice is converted from its IDL form, and getICategoryInfo turns the
			// service result back into the IDL category type.
			return getPublisherService().getActiveCategory(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), PublisherIDLUtility.convert(advice)).getICategoryInfo();
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
    	
    }

    
    /**
     * Called only from _create, after the query object has been activated and narrowed.
     */
    private void setQueryInterface(IPortalDomainQuery query)
    {
        m_query = query;
    }
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#getPortalDomainQuery(com.prilenor.one.common.idl.IRequestContext)
     */
    public IPortalDomainQuery getPortalDomainQuery(IRequestContext context) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			// No service method is delegated to; the request only brackets the call before the
			// stored reference is returned.
			req = new IPublisherServiceRequest("getPortalDomainQuery",context,service,log);
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
        // Runs after the finally block, returning whatever _create stored, which is null if it
        // never got that far.
        return m_query;
    }

    
    /**
     * Called only from _create, after the browser object has been activated and narrowed.
     */
    private void setBrowserInterface(IPortalBrowser browser)
    {
        m_browser = browser;
    }
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#getPortalBrowser(com.prilenor.one.common.idl.IRequestContext)
     */
    public IPortalBrowser getPortalBrowser(IRequestContext context) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("getPortalBrowser",context,service,log);
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
        // Same pattern as getPortalDomainQuery: the request is opened and completed, then the
        // reference set by _create is returned.
        return m_browser;
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#search(com.prilenor.one.common.idl.IRequestContext, com.prilenor.one.common.idl.IPrefetchAdvice, com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo)
     */
    public ISearchResultInfo[] search(IRequestContext context, IPrefetchAdvice prefetchAdvice, ISearchDescriptorInfo searchDescriptor) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("search",context,service,log);
            // Both the prefetch advice and the search descriptor are converted from IDL form
            // before the service search runs.
            SearchResult[] results = getPublisherService().search(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), PublisherIDLUtility.convert(prefetchAdvice), PublisherIDLUtility.convert(searchDescriptor));
            ISearchResultInfo[] resultsIDL = new ISearchResultInfo[results.length];
            for (int i = 0; i < resultsIDL.length; i++)
            {
            // Each SearchResult is cast to SearchResultInfo to reach its IDL form, so the service
            // must return that subtype. An empty result array gives an empty IDL array.
            resultsIDL[i] = ((SearchResultInfo)results[i]).getISearchResultInfo();	
            }
			return resultsIDL;
			
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
		} finally {IRequest.complete(req);}
    	// Reached only when the catch block ran and convert returned normally, because the success
    	// path returns inside the try.
    	return null;
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#saveContentstoZip(com.prilenor.one.common.idl.IRequestContext, java.lang.String, java.lang.String, com.prilenor.one.common.idl.IDate, java.lang.String)
     */
    public String saveContentstoZip(
        IRequestContext context,
        String reportID,
        String extension,
        IDate modifiedSince,
        String filename)
     throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("saveContentstoZip",context,service,log);
			// reportID is parsed as a Uuid and modifiedSince is converted from IDate. extension
			// and filename go through as given, and the service's return value is sent back as its
			// string form.
			return getPublisherService().saveContentstoZip(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), new Uuid(reportID), extension, PublisherIDLUtility.convert(modifiedSince), filename).toString();
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#update(com.prilenor.one.common.idl.IRequestContext, com.prilenor.one.services.publisher.idl.IPortalObject)
     */
    public String update(IRequestContext context, IPortalObject object) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("update",context,service,log);
			// Mirrors publish: the IPortalObject is passed unconverted and the returned value is
			// stringified.
			return getPublisherService().update(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), object).toString();
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
		
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#delete(com.prilenor.one.common.idl.IRequestContext, java.lang.String, com.prilenor.one.services.publisher.idl.IPortalEntityType)
     */
    public void delete(IRequestContext context, String id, IPortalEntityType type) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("delete",context,service,log);
			// The id is parsed as a Uuid, and the entity type is converted from its IDL form to
			// the service's type.
			getPublisherService().delete(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), new Uuid(id), PublisherIDLUtility.convert(type));
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
		} finally {IRequest.complete(req);}
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#getModelInfo(com.prilenor.one.common.idl.IRequestContext, java.lang.String)
     */
    public IModelInfo getModelInfo(IRequestContext context, String modelID) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("getModelInfo",context,service,log);
			// modelID is parsed as a Uuid; getIModelInfo converts the service result into the IDL
			// model type.
			return getPublisherService().getModelInfo(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), new Uuid(modelID)).getIModelInfo();
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
    	
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#getServiceDescriptor(com.prilenor.one.common.idl.IRequestContext, java.lang.String, java.lang.String)
     */
    public IServiceDescriptor getServiceDescriptor(IRequestContext context, String network, String version) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("getServiceDescriptor",context,service,log);
			// network and version pass through unchanged, and the service already returns the IDL
			// descriptor type, so no result conversion is needed.
			return getPublisherService().getServiceDescriptor(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), network, version);
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#getVersionedData(com.prilenor.one.common.idl.IRequestContext, java.lang.String, int)
     */
    public IPOData getVersionedData(IRequestContext context, String id, int version) throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("getVersionedData",context,service,log);
			// The service returns IPOData directly, so only the id needs converting.
			return getPublisherService().getVersionedData(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), new Uuid(id), version);
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
		
    }

    /**
     * Unlike the other operations, failures here are only logged as warnings and are not
     * converted. An IBaseException from completing the request is also ignored, so this method
     * reports no IBaseException to its caller.
     */
    public void releaseService(IRequestContext context)
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("releaseService",context,service,log);
			getPublisherService().releaseService(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context));
		} catch (Throwable e) {
			log.warn(e);
		} finally {
			try {
				IRequest.complete(req);
			} catch (IBaseException ex) {
				//ignore
			}
		}
    }

    
    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.idl.IPublisherServiceOperations#process(com.prilenor.one.common.idl.IRequestContext, short, java.lang.String, com.prilenor.one.services.publisher.idl.IParmData[])
     */
    public IParmData[] process(
        IRequestContext context,
        short command,
        String id,
        IParmData[] parms)
     throws IBaseException
    {
    	IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("process",context,service,log);
			// Parameters are converted from IDL form into the service's form, and the service's
			// reply is converted back. command is passed as given and id is parsed as a Uuid.
			return PublisherIDLUtility.convertToParmData(getPublisherService().process(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), command, new Uuid(id), PublisherIDLUtility.convertFromParmData(parms)));
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return null;
		} finally {IRequest.complete(req);}
    }

	/**
	 * Builds an SQRJobImpl from the IDL job info, using the command dispatcher of this request's
	 * context. It then decrypts the password with the service's encryption key for the caller's
	 * proxy id and compiles the job. It returns the service's int result, or -1 if a failure is
	 * converted and convert returns.
	 */
	public int compileSQRJob(IRequestContext context, ISQRJobInfo idlInfo, String userName, IEncryptedText password) throws IBaseException {
		IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("compileSQRJob",context,service,log);
			ServerRequestContext requestContext = new ServerRequestContext(context);
			// This ServerRequestContext feeds only the job's dispatcher; the compile call below
			// wraps the IDL context in a fresh one.
			SQRJobImpl job = new SQRJobImpl(service.getContext(requestContext).getCommandDispatcher(),PublisherIDLUtility.convert(idlInfo));
			// The key is looked up by the business service proxy id derived from the IDL context.
			String securityToken = service.getEncryptionKey(PublisherIDLUtility.convertBusinessServiceProxyId(context));
			String decryptedPassword = null;
			// Only non-empty text flagged as encrypted is decrypted. For example, isEncrypted true
			// with empty text yields the empty text unchanged, and any unencrypted text is used as
			// it stands.
			if (password.isEncrypted && password.text.length() > 0)
				decryptedPassword = PublisherIDLUtility.decrypt(password, securityToken);
			else
				decryptedPassword = password.text;
			// The user name and password go through convertFromNullableString before reaching the
			// service.
			return service.compileSQRJob(new com.prilenor.one.services.publisher.impl.ServerRequestContext(context), job, convertFromNullableString(userName), 
							 		convertFromNullableString(decryptedPassword));
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return -1;
		} finally {
			IRequest.complete(req);
		}
	}

	/**
	 * Same decryption rule as compileSQRJob, applied to the caller's security token instead of the
	 * password.
	 */
	public IDynamicParameterInfo[] getDynamicSQRParameters(IRequestContext context, String jobUuid, String userName, 
											IEncryptedText securityToken, boolean compile) throws IBaseException{
		IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("getDynamicSQRParameters",context,service,log);
			ServerRequestContext requestContext = new ServerRequestContext(context);
			// securityT is the service-side key, while securityToken is the caller's value that
			// gets decrypted with it.
			String securityT = service.getEncryptionKey(PublisherIDLUtility.convertBusinessServiceProxyId(context));
			String decryptedSecurityToken = null;
			if (securityToken.isEncrypted && securityToken.text.length() > 0)
				decryptedSecurityToken = PublisherIDLUtility.decrypt(securityToken, securityT);
			else
				decryptedSecurityToken = securityToken.text;
			// The job uuid is converted to a Uuid. The user name and token go through
			// convertFromNullableString.
			return PublisherIDLUtility.convert(service.getDynamicSQRParameters(requestContext, PublisherIDLUtility.convertToUuid(jobUuid), convertFromNullableString(userName), 
							 							convertFromNullableString(decryptedSecurityToken), compile));
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			// On a converted failure the fallback is an empty array rather than null.
			return new IDynamicParameterInfo[0];
		} finally {
			IRequest.complete(req);
		}
	}
	
	/**
	 * Looks up the primary output members for the id parsed by convertToUuid and converts them to
	 * IDL form. On a converted failure it returns an empty array.
	 */
	public IPrimaryMemberInfo[] getPrimaryOutputMembers(IRequestContext context, String uuid) throws IBaseException {
		IPublisherServiceRequest req=null;
		try {
			PublisherServiceImpl service = getPublisherService();
			req = new IPublisherServiceRequest("getPrimaryOutputMembers",context,service,log);
			ServerRequestContext requestContext = new ServerRequestContext(context);
			// The key lookup runs before the member lookup, so a failure in it aborts the call
			// through the catch block.
			service.getEncryptionKey(PublisherIDLUtility.convertBusinessServiceProxyId(context));
			return PublisherIDLUtility.convert(service.getPrimaryOutputMembers(requestContext, PublisherIDLUtility.convertToUuid(uuid)));
		} catch (Throwable e) {
			PublisherIDLUtility.convert(e, log);
			return new IPrimaryMemberInfo[0];
		} finally {
			IRequest.complete(req);
		}
	}
	
    /**
     * Delegates to PublisherIDLUtility.convertFromNullableString; it is applied to the user name,
     * password and token arguments above.
     */
    private String convertFromNullableString(String nullableString) {
    	return PublisherIDLUtility.convertFromNullableString(nullableString);
    }
}
