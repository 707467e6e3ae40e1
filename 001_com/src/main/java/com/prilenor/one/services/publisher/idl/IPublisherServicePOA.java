/*
 * Serves IPublisherService requests on the server side: the ORB calls _invoke with an operation
 * name, which is looked up in a static HashMap of reflected handler methods filled once when the
 * class loads. Each static handler unmarshals its arguments in wire order, calls the matching
 * operation on the servant, and then writes either a normal reply with the return value or an
 * exception reply carrying an IBaseException. _IPublisherService_init_hash registers this
 * interface's sixteen handlers. It resolves the classes it needs through classForName and caches
 * them in static fields, so repeated lookups reuse the same Class objects.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

/**
 * Server-side skeleton for IPublisherService. Incoming requests are dispatched by operation name
 * through one table of static handler methods. The table also holds the handlers of the inherited
 * IBusinessService, IResource, IIdentity and event admin interfaces of IBusinessServiceEx.
 */
public abstract class IPublisherServicePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IPublisherServiceOperations, com.prilenor.one.services.idl.IBusinessServiceExOperations
{

  /**
   * Narrows the reference that Servant._this_object() yields for this servant to the typed
   * IPublisherService, so callers get a stub that exposes the publisher operations and the
   * inherited ones.
   */
  public IPublisherService _this() 
  {
    return IPublisherServiceHelper.narrow(_this_object());
  }

  /**
   * Same as the no-argument form, but _this_object(orb) first associates the servant with the
   * given ORB before the reference is produced and narrowed.
   */
  public IPublisherService _this(org.omg.CORBA.ORB orb) 
  {
    return IPublisherServiceHelper.narrow(_this_object(orb));
  }

  /**
   * Entry point the ORB calls for every request on this servant. It finds the handler by exact
   * operation name and returns whatever reply stream that handler built. For example, a "delete"
   * request runs _delete_static, which reads a request context, a UUID and an entity type, calls
   * delete on this servant, and returns an empty normal reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, 
    org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // The order must match the parameter types registered in _IPublisherService_init_hash:
    // InputStream, ResponseHandler, then the operations object. This servant fills the third slot
    // because it implements IPublisherServiceOperations.
    Object[] _argHolder = {in,$rh,this};

   	java.lang.reflect.Method method = (java.lang.reflect.Method)
   		_IPublisherService_hashtable.get($method);
   	// A name absent from the table, including an operation whose registration was skipped during
   	// class loading, reaches the client as the BAD_OPERATION system exception.
   	if (method == null)
   	{
   		throw new org.omg.CORBA.BAD_OPERATION();
   	}
   	Object result = null;
   	try {
   		// The handlers are static, so the receiver passed here plays no part; the servant reaches
   		// the handler only through the third argument.
   		result = method.invoke(this, _argHolder);
   	}
   	catch(java.lang.reflect.InvocationTargetException e){
   		// Unwraps the reflection wrapper so the handler's own unchecked exception, such as a CORBA
   		// system exception raised while reading or writing a stream, propagates to the ORB.
   		// IBaseException never gets here, because every handler turns it into an exception reply
   		// itself.
   		throw (java.lang.RuntimeException) e.getTargetException();
   	}
   	catch (java.lang.IllegalAccessException e){
   		// Reflection refusing access is reported to the client the same way as an unknown
   		// operation name.
   		throw new org.omg.CORBA.BAD_OPERATION();
   	}
   	// The handler's result is always the stream it obtained from the ResponseHandler, either a
   	// normal reply or an exception reply.
   	return (org.omg.CORBA.portable.OutputStream) result;
  }

/**
 * Maps IDL operation names to handler Methods. It is written only during static initialization and
 * only read by _invoke afterwards; class initialization completes before any instance can receive
 * calls, so the plain HashMap is read without locking.
 */
private static java.util.HashMap _IPublisherService_hashtable;
static
{
	try
	{
		// Raw map with String keys and java.lang.reflect.Method values, as _invoke's cast expects.
		_IPublisherService_hashtable = new java.util.HashMap();
		// HashMap.put overwrites, so if two interfaces register the same operation name, the last
		// one wins: the event sink and source admins over IIdentity over IResource over this
		// interface over IBusinessService.
		com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash(_IPublisherService_hashtable);
		_IPublisherService_init_hash(_IPublisherService_hashtable);
		com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_IPublisherService_hashtable);
		com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IPublisherService_hashtable);
		com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_IPublisherService_hashtable);
		com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_IPublisherService_hashtable);
	}
	catch (Exception ex )
	{
		// A failure here leaves the table partly filled. If one handler is missing,
		// _IPublisherService_init_hash throws BAD_OPERATION. That ends this try block, so the
		// registrations after it are skipped too, and those operations later get
		// BAD_OPERATION in _invoke. A NoClassDefFoundError from classForName is not an Exception,
		// so it is not caught here and fails class loading instead.
		ex.printStackTrace();
	}
}

  
//  IDL operations
public static org.omg.CORBA.portable.OutputStream _publish_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  IPortalObject portalObject = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    // Arguments are read in the order the client stub wrote them: the request context first, then
    // the portal object. Reading them in any other order would misinterpret the bytes.
    IRequestContext requestContext = IRequestContextHelper.read(in);
    portalObject = IPortalObjectHelper.read(in);
    String returnValue = _servant.publish(requestContext, portalObject);
    // The reply is created only after the servant returns, so if publish throws IBaseException no
    // normal reply has been started and the exception reply below is built instead.
    out = $rh.createReply();
    IUuidHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    // Only IBaseException is marshalled as a user exception here; any other exception leaves this
    // method and is handled in _invoke.
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  // Both paths assign out, so the returned stream is a normal reply on success and an exception
  // reply on IBaseException.
  return out;
}

public static org.omg.CORBA.portable.OutputStream _update_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  IPortalObject portalObject = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    // Same wire layout as publish, a request context followed by a portal object; the returned
    // identifier is written as a UUID.
    IRequestContext requestContext = IRequestContextHelper.read(in);
    portalObject = IPortalObjectHelper.read(in);
    String returnValue = _servant.update(requestContext, portalObject);
    out = $rh.createReply();
    IUuidHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _delete_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  IPortalEntityType entityType = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // The UUID is read before the entity type, matching the order of the delete parameters.
    String uuid = IUuidHelper.read(in);
    entityType = IPortalEntityTypeHelper.read(in);
    _servant.delete(requestContext, uuid, entityType);
    // delete returns nothing, so the normal reply carries no body; its arrival alone tells the
    // client the call succeeded.
    out = $rh.createReply();
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _setActiveCategory_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // Identifies the category by a UUID-typed string, unlike setActiveCategoryByPath below, which
    // reads a plain string path.
    String uuid = IUuidHelper.read(in);
    _servant.setActiveCategory(requestContext, uuid);
    out = $rh.createReply();
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _setActiveCategoryByPath_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // The path goes over the wire as an IString rather than an IUuid, so the client must marshal
    // it with the matching helper.
    String categoryPath = IStringHelper.read(in);
    _servant.setActiveCategoryByPath(requestContext, categoryPath);
    out = $rh.createReply();
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getActiveCategory_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // The prefetch advice follows the request context and is passed to the servant unchanged.
    IPrefetchAdvice prefetchAdvice = IPrefetchAdviceHelper.read(in);
    ICategoryInfo returnValue = _servant.getActiveCategory(requestContext, prefetchAdvice);
    out = $rh.createReply();
    ICategoryInfoHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getPortalDomainQuery_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    // This operation takes only the request context; no further arguments are read from the
    // stream.
    IRequestContext requestContext = IRequestContextHelper.read(in);
    IPortalDomainQuery returnValue = _servant.getPortalDomainQuery(requestContext);
    out = $rh.createReply();
    IPortalDomainQueryHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getPortalBrowser_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    // Like getPortalDomainQuery, only the request context is read before calling the servant.
    IRequestContext requestContext = IRequestContextHelper.read(in);
    IPortalBrowser returnValue = _servant.getPortalBrowser(requestContext);
    out = $rh.createReply();
    IPortalBrowserHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _saveContentstoZip_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  String sourceType = null;
  String sourceId = null;
  IDate cacheDate = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    // Five arguments in this order: request context, source type as a UUID, source id and date,
    // then the XSL string. The first four are declared before the try block, while the XSL string
    // is local to it.
    IRequestContext requestContext = IRequestContextHelper.read(in);
    sourceType = IUuidHelper.read(in);
    sourceId = IStringHelper.read(in);
    cacheDate = IDateHelper.read(in);
    String xsl = IStringHelper.read(in);
    String returnValue = _servant.saveContentstoZip(requestContext, sourceType, sourceId, cacheDate, xsl);
    out = $rh.createReply();
    // The result is marshalled as a UUID-typed string, like the results of publish and update.
    IUuidHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getModelInfo_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // The model class name is unmarshalled with the UUID helper, so the client must send it in
    // that form.
    String modelClass = IUuidHelper.read(in);
    IModelInfo returnValue = _servant.getModelInfo(requestContext, modelClass);
    out = $rh.createReply();
    IModelInfoHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getServiceDescriptor_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  String serverName = null;
  String objectName = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // The server name and the object name are both plain strings, read server name first.
    serverName = IStringHelper.read(in);
    objectName = IStringHelper.read(in);
    IServiceDescriptor returnValue = _servant.getServiceDescriptor(requestContext, serverName, objectName);
    out = $rh.createReply();
    IServiceDescriptorHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getVersionedData_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  String contentUUID = null;
  int versionNumber = 0;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    contentUUID = IUuidHelper.read(in);
    // A CORBA long is 32 bits, so the version number arrives as a Java int.
    versionNumber = in.read_long();
    IPOData returnValue = _servant.getVersionedData(requestContext, contentUUID, versionNumber);
    out = $rh.createReply();
    IPODataHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _process_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  short processType = 0;
  String cuuid = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // A CORBA short is 16 bits; the process type is read before the content UUID and the parameter
    // array.
    processType = in.read_short();
    cuuid = IUuidHelper.read(in);
    IParmData[] parms = IParmDataArrayHelper.read(in);
    IParmData[] returnValue = _servant.process(requestContext, processType, cuuid, parms);
    out = $rh.createReply();
    // The returned IParmData array is written with IReturnArrayHelper, not the
    // IParmDataArrayHelper used to read the input, so the reply follows that helper's layout.
    IReturnArrayHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _compileSQRJob_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  ISQRJobInfo jobDetail = null;
  String processingID = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    jobDetail = ISQRJobInfoHelper.read(in);
    processingID = IStringHelper.read(in);
    // The option string arrives in IEncryptedText form and is handed to the servant without being
    // read or changed here.
    IEncryptedText optionString = IEncryptedTextHelper.read(in);
    int returnValue = _servant.compileSQRJob(requestContext, jobDetail, processingID, optionString);
    out = $rh.createReply();
    // The int result goes back as a 32-bit CORBA long, with no helper involved.
    out.write_long(returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getDynamicSQRParameters_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  String uuid = null;
  String processingID = null;
  IEncryptedText optionString = null;
  boolean byServer = false;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    uuid = IUuidHelper.read(in);
    processingID = IStringHelper.read(in);
    optionString = IEncryptedTextHelper.read(in);
    // The flag is read last, after the encrypted option string, as a single CORBA boolean.
    byServer = in.read_boolean();
    IDynamicParameterInfo[] returnValue = _servant.getDynamicSQRParameters(requestContext, uuid, processingID, optionString, byServer);
    out = $rh.createReply();
    // The result array is written with its array helper, which encodes the element count before
    // the elements.
    IDynamicParameterInfoArrayHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

public static org.omg.CORBA.portable.OutputStream _getPrimaryOutputMembers_static 
(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh, IPublisherServiceOperations _servant)
{
  String sUUID = null;
  org.omg.CORBA.portable.OutputStream out = null;
  try
  {
    IRequestContext requestContext = IRequestContextHelper.read(in);
    // The only argument after the request context is one UUID-typed string.
    sUUID = IUuidHelper.read(in);
    IPrimaryMemberInfo[] returnValue = _servant.getPrimaryOutputMembers(requestContext, sUUID);
    out = $rh.createReply();
    // Replies with the member array the servant returns for that UUID, marshalled by its array
    // helper.
    IPrimaryMemberInfoArrayHelper.write(out, returnValue);
  }
  catch(com.prilenor.one.common.idl.IBaseException ex)
  {
    out = $rh.createExceptionReply();
    com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex);
  }
  return out;
}

  /**
   * Neither argument is used, so every POA and object id gets the same list.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] obj_id)
  {
    // Repository IDs, the most derived interface first, then every interface it inherits.
    return new String[] {"IDL:com/prilenor/one/services/publisher/idl/IPublisherService:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0"};
  }

/**
 * Public and static, and it takes the map as a parameter, so it can fill a table other than this
 * class's own. Each handler is looked up by name with exactly the three parameter types below. If
 * a handler's signature differs, getDeclaredMethod throws NoSuchMethodException and the
 * registration ends with BAD_OPERATION.
 */
public static void _IPublisherService_init_hash(java.util.HashMap hm)
	 {
		 // get all method from POA class
		 Class postTypeClass[] = {
					inputStreamClass==null?inputStreamClass=classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass,
					responseHandlerClass==null?responseHandlerClass=classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass,
					publisherServiceOperationsClass==null?publisherServiceOperationsClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServiceOperations") : publisherServiceOperationsClass
		} ; 
		 // Each registration sits in its own try block, but every catch rethrows, so the first
		 // missing handler also stops all of the registrations after it.
		 try
		 {
			 // The key is the operation name the ORB passes to _invoke as $method; it differs from
			 // the handler name only by the _static suffix, so the two must be changed together.
			 hm.put( "publish",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_publish_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "update",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_update_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "delete",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_delete_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "setActiveCategory",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_setActiveCategory_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "setActiveCategoryByPath",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_setActiveCategoryByPath_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getActiveCategory",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getActiveCategory_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getPortalDomainQuery",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getPortalDomainQuery_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getPortalBrowser",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getPortalBrowser_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "saveContentstoZip",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_saveContentstoZip_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getModelInfo",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getModelInfo_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getServiceDescriptor",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getServiceDescriptor_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getVersionedData",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getVersionedData_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "process",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_process_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "compileSQRJob",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_compileSQRJob_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getDynamicSQRParameters",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getDynamicSQRParameters_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
		 try
		 {
			 hm.put( "getPrimaryOutputMembers",(publisherServicePOAClass==null?publisherServicePOAClass=classForName("com.prilenor.one.services.publisher.idl.IPublisherServicePOA") : publisherServicePOAClass).getDeclaredMethod("_getPrimaryOutputMembers_static", postTypeClass));
		 }
		 catch(NoSuchMethodException e)
		 {
			 throw new org.omg.CORBA.BAD_OPERATION();
		 }
	}
	/**
	 * Cached Class objects, null until first needed. The ternaries in _IPublisherService_init_hash
	 * load each one on first use and reuse it afterwards.
	 */
	static java.lang.Class inputStreamClass;
	static java.lang.Class responseHandlerClass;
	static java.lang.Class publisherServiceOperationsClass;
	static java.lang.Class publisherServicePOAClass;
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
	 * expressions that build postTypeClass need no exception handling. The original message is
	 * kept, but the original exception is not attached as the cause.
	 */
	static java.lang.Class classForName(String className)
	{
		try
		{
			// Class.forName with one argument uses the class loader of this class and initializes
			// the class it loads.
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException ex)
		{
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

}
