/*
 * Exposes publisher browsing operations (category lookup, child listing, object fetch by id or
 * path, search, move, link and attribute lookup) to remote callers through a POA tie, forwarding
 * each call to one shared PublisherServiceImpl. Most operations follow one pattern: open an
 * IPublisherServiceRequest named after the operation, wrap the incoming IRequestContext in a
 * ServerRequestContext, call the service, and turn the service's result types back into IDL types.
 * Any Throwable is handed to PublisherIDLUtility.convert with this class's logger.
 * IRequest.complete runs in a finally block, so an opened request is closed whether the call
 * succeeds or fails.
 */
package com.prilenor.one.services.publisher.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.idl.IBooleanFilter;
import com.prilenor.one.services.publisher.idl.ICategoryInfo;
import com.prilenor.one.services.publisher.idl.IPortalBrowserOperations;
import com.prilenor.one.services.publisher.idl.IPortalBrowserPOATie;
import com.prilenor.one.services.publisher.idl.IPortalEntityType;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo;
import com.prilenor.one.services.publisher.idl.ISearchResultInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.impl.PublisherServiceImpl;
import com.prilenor.one.services.publisher.impl.ServerRequestContext;
import com.prilenor.one.services.publisher.info.SearchResultInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;

/*
 * A POA (Portable Object Adaptor) servant implementation of IPortalBrowser IDL interface
 *
 */
public class IPortalBrowserImpl
		implements IPortalBrowserOperations
{
	/**
	 * Shared by every instance and handed to each IPublisherServiceRequest and to the exception
	 * conversion, so request tracking and error reporting both go to this class's logger.
	 */
	private static Log log = Log.getLog(IPortalBrowserImpl.class);

	/**
	 * Set only by the constructor and never reassigned; every operation reaches the backend
	 * through this reference.
	 */
	private PublisherServiceImpl m_service;

	/**
	 * Wraps a new servant in a tie bound to the default POA. Any exception thrown while building
	 * it is logged and swallowed, so the caller gets null instead of an exception and has to check
	 * for it.
	 */
	public static IPortalBrowserPOATie _create(POAFactory pf, PublisherServiceImpl aService) throws SystemException
	{
		try
		{
			IPortalBrowserImpl aImpl = new IPortalBrowserImpl(aService);
			return new IPortalBrowserPOATie(aImpl, POAFactory.getDefaultPOA());
		}
		catch (Exception ex)
		{
			log.error(ex);
		}
		return null;
	}

	public IPortalBrowserImpl(PublisherServiceImpl aService)
	{
		m_service = aService;
	}

	/**
	 * Declared to throw IBaseException but only returns the stored field, so the repeated calls
	 * inside one operation all reach the same service instance.
	 */
	private PublisherServiceImpl getPublisherService() throws IBaseException
	{
		return m_service;
	}

	public String getCategoryId(
		IRequestContext aContext,
		String aPath)
		throws IBaseException
	{

		// Declared outside the try because the conversion to the IDL string happens after the
		// finally block, when the request has already been completed.
		Uuid categoryId = null;
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();
			request = new IPublisherServiceRequest("getCategoryId", aContext, aService, log);
			categoryId = aService.getCategoryId(new ServerRequestContext(aContext), aPath);
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			// request is still null if getPublisherService or the IPublisherServiceRequest
			// constructor threw, so complete can be handed null here. It runs on success and on
			// failure alike.
			IRequest.complete(request);
		}

		// Turns the service's Uuid into the string form the IDL interface returns.
		return PublisherIDLUtility.convert(categoryId);
	}

	public ICategoryInfo getCategory(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		String aCategoryId)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();
			request = new IPublisherServiceRequest("getCategory", aContext, aService, log);

			// The service hands back an info object, and getICategoryInfo on it gives the IDL
			// value sent to the caller.
			return aService
				.getCategory(
					new ServerRequestContext(aContext),
					PublisherIDLUtility.convert(aPrefetchAdvice),
					aCategoryId)
				.getICategoryInfo();
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		// Only reached if the exception conversion returns instead of throwing; the IDL caller
		// then receives null.
		return null;
	}

	public ISearchResultInfo[] getCategoryChildren(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		String anUuid,
		IBooleanFilter aFilter,
		IBooleanFilter aAttributeFilter,
		String[] aSortOrder)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();
			request = new IPublisherServiceRequest("getCategoryChildren", aContext, aService, log);

			// Sort keys arrive as UUID strings and are converted to Uuid objects before the
			// service call.
			Uuid[] aSortOrderUuids = PublisherIDLUtility.convertToUuidList(aSortOrder);

			SearchResult[] resultsArray =
				getPublisherService().getCategoryChildren(
					new ServerRequestContext(aContext),
					PublisherIDLUtility.convert(aPrefetchAdvice),
					new Uuid(anUuid),
					PublisherIDLUtility.convert(aFilter),
					PublisherIDLUtility.convert(aAttributeFilter),
					aSortOrderUuids);

			// The output array is sized from the service result, so an empty result gives an empty
			// array rather than null. Each element is cast to SearchResultInfo; an element of
			// another SearchResult type would raise ClassCastException, which the catch below
			// routes through the same conversion.
			ISearchResultInfo[] resultsArrayReturn = new ISearchResultInfo[resultsArray.length];
			for (int i = 0; i < resultsArrayReturn.length; i++)
			{
				resultsArrayReturn[i] = ((SearchResultInfo) resultsArray[i]).getISearchResultInfo();
			}

			return resultsArrayReturn;
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		return null;

	}

	/**
	 * No request is opened here; the delegated call records one under the name
	 * getObjectByUuidAndType and passes a null entity type.
	 */
	public IPortalObject getObjectByUuid(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		String anUuid)
		throws IBaseException
	{
		// Get Object by UUID and narrow it to IPortalObject calling the below
		//method getObjectByUuidAndType method.
		return getObjectByUuidAndType(aContext, aPrefetchAdvice, anUuid, null);
	}

	public IPortalObject getObjectByUuidAndType(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		String anUuid,
		IPortalEntityType aPortalEntityType)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();

			request = new IPublisherServiceRequest("getObjectByUuidAndType", aContext, aService, log);

			// One ServerRequestContext is built and reused for both the lookup and getContext, so
			// the dispatcher comes from the same context the object was loaded under.
			ServerRequestContext aServerContext = new ServerRequestContext(aContext);
			BusinessObjectInfo businessObject =
				getPublisherService().getObjectByUuid(
					aServerContext,
					PublisherIDLUtility.convert(aPrefetchAdvice),
					new Uuid(anUuid),
					PublisherIDLUtility.convert(aPortalEntityType));

			CommandDispatcher dispatcher = getPublisherService().getContext(aServerContext).getCommandDispatcher();

			// The dispatcher is needed to turn the plain BusinessObjectInfo into an IDL portal
			// object.
			return PublisherIDLUtility.convertToPortalObject(dispatcher, businessObject);
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		return null;

	}

	public IPortalObject[] getObjectsByUuid(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		String[] anUuids)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();

			// This request is completed in the finally below before delegation begins, so one call
			// here opens and closes two requests in turn: this one, then the one named
			// getObjectsByUuidAndType.
			request = new IPublisherServiceRequest("getObjectsByUuid", aContext, aService, log);
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		// Call the below method getObjectsByUuidAndType with entity type passed as null
		return getObjectsByUuidAndType(aContext, aPrefetchAdvice, anUuids, null);

	}

	public IPortalObject[] getObjectsByUuidAndType(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		String[] anUuids,
		IPortalEntityType aPortalEntityType)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();

			request = new IPublisherServiceRequest("getObjectsByUuidAndType", aContext, aService, log);

			// The id strings are converted to Uuid objects in one step before the lookup.
			Uuid[] anUuidInputs = PublisherIDLUtility.convertToUuidList(anUuids);

			ServerRequestContext aServerContext = new ServerRequestContext(aContext);
			BusinessObjectInfo[] businessObject =
				getPublisherService().getObjectsByUuid(
					aServerContext,
					PublisherIDLUtility.convert(aPrefetchAdvice),
					anUuidInputs,
					PublisherIDLUtility.convert(aPortalEntityType));

			CommandDispatcher dispatcher = getPublisherService().getContext(aServerContext).getCommandDispatcher();
			// One portal object is built per business object, all with the same dispatcher; the
			// array length follows the service's result, not the number of ids passed in.
			IPortalObject[] iportalobject = new IPortalObject[businessObject.length];
			for (int i = 0; i < iportalobject.length; i++)
			{
				iportalobject[i] = PublisherIDLUtility.convertToPortalObject(dispatcher, businessObject[i]);
			}

			return iportalobject;
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		return null;

	}

	public IPortalObject[] getObjectByPathAndType(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		String aPath,
		String aType)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();

			request = new IPublisherServiceRequest("getObjectByPathAndType", aContext, aService, log);

			ServerRequestContext aServerContext = new ServerRequestContext(aContext);
			// Unlike the UUID lookups, the dispatcher is fetched before the object lookup, and
			// convertToPortalObjects then converts the whole result array in one call.
			CommandDispatcher dispatcher = getPublisherService().getContext(aServerContext).getCommandDispatcher();
			BusinessObjectInfo[] businessObject =
				getPublisherService().getObjectByPathAndType(
					aServerContext,
					PublisherIDLUtility.convert(aPrefetchAdvice),
					aPath,
					aType);

			return PublisherIDLUtility.convertToPortalObjects(dispatcher, businessObject);
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		return null;

	}

	public ISearchResultInfo[] search(
		IRequestContext aContext,
		IPrefetchAdvice aPrefetchAdvice,
		ISearchDescriptorInfo aSearchDescriptor)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();
			request = new IPublisherServiceRequest("search", aContext, aService, log);

			// Call the search method of the Publisher service implementation passing the context, prefetchadvce and searchdescriptor
			SearchResult[] searchResults =
				getPublisherService().search(
					new ServerRequestContext(aContext),
					PublisherIDLUtility.convert(aPrefetchAdvice),
					PublisherIDLUtility.convert(aSearchDescriptor));

			// Create the individual object in the array belonging to the ISearchResultInfo IDL interface.
			ISearchResultInfo[] searchResultsInfo = new ISearchResultInfo[searchResults.length];
			// Each result is cast to SearchResultInfo to reach its IDL form; a result of another
			// SearchResult type would fail the cast, and that failure goes through the catch below
			// like any other Throwable.
			for (int i = 0; i < searchResults.length; ++i)
			{
				searchResultsInfo[i] = ((SearchResultInfo) searchResults[i]).getISearchResultInfo();
			}

			// Return the filled searchResultsInfo to client
			return searchResultsInfo;
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}
		return null;

	}

	public void move(
		IRequestContext aContext,
		String aSourceUuid,
		String aTargetUuid)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			// Get a reference to the IDL server implementation
			PublisherServiceImpl aService = getPublisherService();

			request = new IPublisherServiceRequest("move", aContext, aService, log);

			// Both id strings are turned into Uuid objects before the service is called, and any
			// failure while building them or while moving is handed to the conversion below.
			getPublisherService().move(new ServerRequestContext(aContext), new Uuid(aSourceUuid), new Uuid(aTargetUuid));

		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

	}

	public String link(
		IRequestContext aContext,
		String aSourceUUId,
		String aCategoryPath,
		String aLinkName)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();
			request = new IPublisherServiceRequest("link", aContext, aService, log);
			// The service returns an identifier object, and its toString gives the string the IDL
			// signature declares as the result.
			return getPublisherService()
				.link(
					new ServerRequestContext(aContext),
					new Uuid(aSourceUUId),
					aCategoryPath,
					aLinkName)
				.toString();
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		return null;

	}

	public String[] getObjectIDListByAttribute(
		IRequestContext aContext,
		String attributeName,
		String attributeValue)
		throws IBaseException
	{
		IPublisherServiceRequest request = null;
		try
		{
			PublisherServiceImpl aService = getPublisherService();
			request = new IPublisherServiceRequest("getObjectIDListByAttribute", aContext, aService, log);
			Uuid[] aUuids =
				getPublisherService().getObjectIDListByAttribute(
					new ServerRequestContext(aContext),
					attributeName,
					attributeValue);
			// The Uuid array produced by the attribute match is converted to the IDL's string
			// array form.
			return PublisherIDLUtility.convert(aUuids);
		}
		catch (Throwable t)
		{
			PublisherIDLUtility.convert(t, log);
			// Never reach this point.
		}
		finally
		{
			IRequest.complete(request);
		}

		// Only reached if the exception conversion returns rather than throwing, leaving the
		// caller with null.
		return null;
	}

}
