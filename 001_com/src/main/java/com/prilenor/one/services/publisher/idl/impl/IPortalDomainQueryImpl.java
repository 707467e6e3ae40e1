/*
 * Exposes the publisher service's read-only lookups to remote callers by adapting each call to the
 * shared PublisherServiceImpl. Each query opens an IPublisherServiceRequest record named after the
 * operation, wraps the caller's IRequestContext in a ServerRequestContext, converts the prefetch
 * advice to its native form, calls the matching service method, and turns the native result
 * objects into their remote-interface forms. Every query uses the same try/catch/finally shape:
 * any Throwable goes to PublisherIDLUtility.convert with the logger, null is returned if that call
 * returns normally, and IRequest.complete runs on every path. _create builds an instance and binds
 * it to the default POA through a tie object.
 */
package com.prilenor.one.services.publisher.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.publisher.idl.IDataSourceInfo;
import com.prilenor.one.services.publisher.idl.IDatabaseInfo;
import com.prilenor.one.services.publisher.idl.IDatabaseServerInfo;
import com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo;
import com.prilenor.one.services.publisher.idl.IHostInfo;
import com.prilenor.one.services.publisher.idl.IObjectTypeInfo;
import com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IPlatformInfo;
import com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations;
import com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOATie;
import com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo;
import com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IProductInfo;
import com.prilenor.one.services.publisher.idl.IPublisherRatingInfo;
import com.prilenor.one.services.publisher.idl.ISQREngineInfo;
import com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.impl.PublisherServiceImpl;
import com.prilenor.one.services.publisher.impl.ServerRequestContext;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;
import com.prilenor.one.services.publisher.info.OutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.prilenor.one.services.publisher.info.PrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.ProductInfo;
import com.prilenor.one.services.publisher.info.PublisherRatingInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.POAFactory;
import com.prilenor.one.utils.PrintUtility;

import org.omg.CORBA.SystemException;

/**
 * The only instance state is the service reference, so every method delegates to that one object
 * and keeps no per-call state between requests.
 */
public class IPortalDomainQueryImpl implements IPortalDomainQueryOperations {
	/**
	 * The Class for the logger is resolved on first use through class$ and stored in cachedClass.
	 * Because cachedClass has no initializer, the value stored here is not reset later in static
	 * initialization.
	 */
	private static Log log = Log.getLog( ( IPortalDomainQueryImpl.cachedClass == null ) ? ( IPortalDomainQueryImpl.cachedClass = class$( "com.prilenor.one.services.publisher.idl.impl.IPortalDomainQueryImpl" ) ) : IPortalDomainQueryImpl.cachedClass );

	/**
	 * Builds the servant and wraps it in a tie on POAFactory.getDefaultPOA(). If either
	 * construction throws an Exception, the error is logged and null is returned, so callers must
	 * check for null rather than expect an exception.
	 */
	public static IPortalDomainQueryPOATie _create( POAFactory poaf, PublisherServiceImpl service ) throws SystemException {
		try {
			IPortalDomainQueryImpl idlImpl = new IPortalDomainQueryImpl( service );
			return new IPortalDomainQueryPOATie( idlImpl, POAFactory.getDefaultPOA() );
		} catch ( Exception e ) {
			log.error(e);
			return null;
		}
	}
	
	/**
	 * Set once by the constructor and only read afterwards, through getPublisherService.
	 */
	private PublisherServiceImpl m_service;
	public IPortalDomainQueryImpl( PublisherServiceImpl service ) {
		m_service = service;
	}
	
	/*
	 * helper method to encompass unsynchronized access to the single service instance.
	 */
	private PublisherServiceImpl getPublisherService() throws IBaseException {
		// Returns the field directly with no locking; the declared IBaseException is never thrown
		// by this body.
		return m_service;
	}

	/*
	 * Wrapper methods from here down
	 */

	public IPortalPropertiesInfo getPortalProperties( IRequestContext request ) throws IBaseException {
		// Same as the limited call with IPrefetchAdvice.MINIMAL fixed as the advice, so callers
		// that pass no advice get the minimal prefetch.
		return getLimitedPortalProperties( request, IPrefetchAdvice.MINIMAL );
	}

	public IPortalPropertiesInfo getLimitedPortalProperties( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		// Declared outside the try so the finally block can reach it; it stays null if the
		// IPublisherServiceRequest constructor throws, and that null is what IRequest.complete
		// then receives.
		IPublisherServiceRequest req = null;
		try {
			// The request record is opened before any service work, so the call is tracked under
			// the string "getLimitedPortalProperties" even if the lookup fails.
			req = new IPublisherServiceRequest( "getLimitedPortalProperties", request, getPublisherService(), log );
			// The service returns a native portal-properties object; getIPortalPropertiesInfo
			// converts it to the remote form that is returned.
			IPortalPropertiesInfo info = getPublisherService().getPortalProperties( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) ).getIPortalPropertiesInfo();
			PrintUtility.toString( info );
			return info;
		} catch ( Throwable t ) {
			// Exceptions are not rethrown here directly; convert receives the Throwable and the
			// logger. If it returns normally, the method falls through to return null.
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			// Runs after both the return and the catch, so every request record opened above is
			// completed exactly once.
			IRequest.complete( req );
		}
	}

	public ISQREngineInfo[] getSQREngines( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getSQREngines", request, getPublisherService(), log );
			// The native array comes back from the service in its own order; the loop below keeps
			// that order index for index.
			SQREngineInfo[] nativeInfo = getPublisherService().getSQREngines( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			// Sized to the native result, so three engines give three entries at indexes 0 to 2,
			// and an empty result gives an empty array rather than null.
			ISQREngineInfo[] info	 = new ISQREngineInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getISQREngineInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public ISQRSubserviceInfo[] getSQRSubservices( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getSQRSubservices", request, getPublisherService(), log );
			// A null native array would make nativeInfo.length throw NullPointerException, which
			// the catch block passes to convert like any other failure.
			SQRSubserviceInfo[] nativeInfo = getPublisherService().getSQRSubservices( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			ISQRSubserviceInfo[] info	 = new ISQRSubserviceInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getISQRSubserviceInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IDataSourceInfo[] getDataSources( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getDataSources", request, getPublisherService(), log );
			// Same pattern as the engine query: convert advice, call the service, then map each
			// element through its own getter.
			DataSourceInfo[] nativeInfo = getPublisherService().getDataSources( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IDataSourceInfo[] info	 = new IDataSourceInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIDataSourceInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IDatabaseServerInfo[] getDatabaseServers( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getDatabaseServers", request, getPublisherService(), log );
			// This context is used only to look up the command dispatcher; the query on the next
			// lines builds a second ServerRequestContext from the same caller request.
			ServerRequestContext context = new ServerRequestContext( request );
			// The dispatcher is fetched before the query because each server entry's conversion
			// needs it.
			CommandDispatcher dispatcher	= getPublisherService().getContext( context ).getCommandDispatcher();
			DatabaseServerInfo[] nativeInfo = getPublisherService().getDatabaseServers( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IDatabaseServerInfo[] info	 = new IDatabaseServerInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = PublisherIDLUtility.convert( nativeInfo[i], dispatcher );
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IDatabaseInfo[] getDatabases( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getDatabases", request, getPublisherService(), log );
			// Databases follow the common shape: one service call, then one conversion per element
			// with order and length preserved.
			DatabaseInfo[] nativeInfo = getPublisherService().getDatabases( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IDatabaseInfo[] info	 = new IDatabaseInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIDatabaseInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IObjectTypeInfo[] getObjectTypes( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getObjectTypes", request, getPublisherService(), log );
			// The advice argument controls how much the service prefetches for each object type;
			// it is passed through after conversion and not checked here.
			ObjectTypeInfo[] nativeInfo = getPublisherService().getObjectTypes( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IObjectTypeInfo[] info	 = new IObjectTypeInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIObjectTypeInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IPlatformInfo[] getPlatforms( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getPlatforms", request, getPublisherService(), log );
			// Platforms are fetched and converted element by element; an empty service result
			// yields an empty remote array.
			PlatformInfo[] nativeInfo = getPublisherService().getPlatforms( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IPlatformInfo[] info	 = new IPlatformInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIPlatformInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IHostInfo[] getHosts( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getHosts", request, getPublisherService(), log );
			// Hosts follow the same one-call, one-conversion-per-element path.
			HostInfo[] nativeInfo = getPublisherService().getHosts( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IHostInfo[] info	 = new IHostInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIHostInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IPublisherRatingInfo[] getPublisherRatings( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getPublisherRatings", request, getPublisherService(), log );
			// Ratings are mapped one to one, so the returned array has exactly as many entries as
			// the service supplied.
			PublisherRatingInfo[] nativeInfo = getPublisherService().getPublisherRatings( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IPublisherRatingInfo[] info	 = new IPublisherRatingInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIPublisherRatingInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IFunctionDescriptorInfo[] getBuiltinFunctions( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getBuiltinFunctions", request, getPublisherService(), log );
			// Built-in function descriptors are converted by getIFunctionDescriptorInfo, keeping
			// their service order.
			FunctionDescriptorInfo[] nativeInfo = getPublisherService().getBuiltinFunctions( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IFunctionDescriptorInfo[] info	 = new IFunctionDescriptorInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIFunctionDescriptorInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public String[] getObjectTypesFromExtension( IRequestContext request, String extension ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getObjectTypesFromExtensions", request, getPublisherService(), log );
			// The extension string is passed to the service unchanged; matching rules live in the
			// service, not here.
			Uuid[] uuids = getPublisherService().getObjectTypesFromExtension( new ServerRequestContext( request ), extension );
			// Each Uuid is rendered with toString, so the caller receives string identifiers in
			// the same order as the service's array.
			String[] strings = new String[uuids.length];
			// Bounded by strings.length, which equals uuids.length because the array was sized
			// from it.
			for ( int i = 0; i < strings.length; i++ )
				strings[i] = uuids[i].toString();
			return strings;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IObjectTypeInfo getObjectTypeFromMimeType( IRequestContext request, IPrefetchAdvice advice, String mimeType ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getObjectTypesFromMimeType", request, getPublisherService(), log );
			// A single object is returned rather than an array. If the service returns null,
			// calling getIObjectTypeInfo throws NullPointerException, which the catch passes to
			// convert, and the method then returns null.
			return getPublisherService().getObjectTypeFromMimeType( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ), mimeType ).getIObjectTypeInfo();
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IProductInfo[] getProducts( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getProducts", request, getPublisherService(), log );
			// Products use the common mapping; each element's getIProductInfo produces the remote
			// form.
			ProductInfo[] nativeInfo = getPublisherService().getProducts( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IProductInfo[] info	 = new IProductInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIProductInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IPrinterPhysicalResourceInfo[] getPrinterResources( IRequestContext request, IPrefetchAdvice advice ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getPrinterResources", request, getPublisherService(), log );
			// Printer resources are converted one to one with getIPrinterPhysicalResourceInfo.
			PrinterPhysicalResourceInfo[] nativeInfo = getPublisherService().getPrinterResources( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ) );
			IPrinterPhysicalResourceInfo[] info	 = new IPrinterPhysicalResourceInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIPrinterPhysicalResourceInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	public IOutputDirPhysicalResourceInfo[] getOutputDirResources( IRequestContext request, IPrefetchAdvice advice, int resourceType ) throws IBaseException {
		IPublisherServiceRequest req = null;
		try {
			req = new IPublisherServiceRequest( "getOutputDirResources", request, getPublisherService(), log );
			// resourceType is forwarded to the service as given and not interpreted or
			// range-checked here.
			OutputDirPhysicalResourceInfo[] nativeInfo = getPublisherService().getOutputDirResources( new ServerRequestContext( request ), PublisherIDLUtility.convert( advice ), resourceType );
			IOutputDirPhysicalResourceInfo[] info	 = new IOutputDirPhysicalResourceInfo[nativeInfo.length];
			for ( int i = 0; i < nativeInfo.length; i++ )
				info[i] = nativeInfo[i].getIOutputDirPhysicalResourceInfo();
			return info;
		} catch ( Throwable t ) {
			PublisherIDLUtility.convert( t, log );
			return null;
		} finally {
			IRequest.complete( req );
		}
	}

	// Resolves the class used for the logger, failing like a missing class literal would
	static Class class$( String className ) {
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			// Wrapping ClassNotFoundException in NoClassDefFoundError, an unchecked Error, keeps
			// the message and lets the static logger initializer call this without a
			// checked-exception handler.
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	/**
	 * Holds the Class object once class$ has resolved it; only the logger's static initializer
	 * reads and writes it.
	 */
	static Class cachedClass;
}
