package com.prilenor.one.services.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.IdentityImpl;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.impl.ResourceTypeFactory;
import com.prilenor.one.services.cache.ServiceCacheFinder;
import com.prilenor.one.services.info.ResourceInfo;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.ReflectiveUuidCache;

/**
 * This is a server implemented clas to represent client requests and implement
 * brio.app object functionality.
 */
public class ResourceImpl extends IdentityImpl
{
  /**
   * Instantiate the clas with a resource info.
   *
   * @param info The resource info.
   */
  public ResourceImpl( ResourceInfo info )
  {
    super( info );
  }

  

  /**
   * Check the permissions on the object based on request context and a method
   * identifier.
   *
   * @param context The request context.
   * @param methodId Method to be called on Resource.
   * @return boolean true/false call succeeds/fails.
   * @throws UnauthorizedException
   * @throws BaseException
   */
  public boolean checkPermission( RequestContext context, Uuid methodId )
    throws UnauthorizedException, BaseException
  {
    // The flag is read once so both log blocks agree, and the method name lookup costs nothing
    // when access-control debugging is off.
    boolean isDebugEnabled = DebugLog.ACCESS_CONTROL.isDebugEnabled();
    String methodName = null;
    if ( isDebugEnabled )
    {
      // Resolved only for logging; methodName stays null when debugging is off.
      methodName = ReflectiveUuidCache.getSafeVariableName( methodId );
      DebugLog.ACCESS_CONTROL.debug( "Checking permissions: ResourceImpl.checkPermssion() " +
                                     "for method " + methodName );
    }

    // The client is resolved from the service cache on every check. Unlike
    // validateRequestContextEx, this path does not reject a null client before the permission
    // check.
    Client client = validateRequestContext( context );
    // Loaded on first use and then kept on this object, so later checks reuse it.
    ObjectPermission objectPermission = getPermission();
    boolean hasPermission = objectPermission.checkPermission( client, methodId );

    if ( isDebugEnabled )
    {
      String successfulness = (  hasPermission ? "Succeeded" : "Failed" );
      DebugLog.ACCESS_CONTROL.debug( "Permission Check " + successfulness +
                                     " for method " + methodName );
    }
    return hasPermission;
  }

  /**
   * Check permissions on an resource and method within the Resource. Throw an
   * unauthorized exception if the permission check fails.
   *
   * @param context The request context to verify.
   * @param methodId Method to be checked on Resource.
   * @return boolean true/throw exception.
   * @throws UnauthorizedException
   * @throws BaseException
   */
  public boolean checkPermissionEx( RequestContext context, Uuid methodId )
    throws UnauthorizedException, BaseException
  {
    boolean hasPermission = checkPermission( context, methodId );

    if ( hasPermission == false )
    {
      // The resource identifier is added first and the method id second, so the parameters always
      // come in that order.
      final UnauthorizedException unauthorized =
        new UnauthorizedException( "AccessDenied" );
      unauthorized.addParameter( getIdentifier() );
      unauthorized.addParameter( methodId );
      throw unauthorized;
    }
    // Always true. A denied check is reported only by the exception above.
    return true;
  }

  /**
   * Resolve the client for the top level request context object through the
   * service cache manager.
   *
   * @param context RequestContext.
   * @return Client object.
   * @throws BaseException
   */
  public static Client validateRequestContext( RequestContext context )
    throws BaseException
  {
    // May return whatever the cache manager yields for the context, including null. Use
    // validateRequestContextEx when a missing client must be rejected.
    return ServiceCacheFinder.getServiceCacheManager().getClient( context );
  }

  /**
   * Resolve the client for the top level request context object. Throws an
   * unauthorized exception if no client is found.
   *
   * @param context RequestContext.
   * @return Client object.
   * @throws UnauthorizedException
   * @throws BaseException
   */
  public static Client validateRequestContextEx( RequestContext context )
    throws UnauthorizedException, BaseException
  {
    Client client = validateRequestContext( context );
    if( client == null )
    {
      throw new UnauthorizedException( "AccessDenied" );
    }
    return client;
  }


  /**
   * Return the resource type of the object.
   *
   * @return ResourceType object.
   */
  public ResourceType getResourceType()
  {
    // Looked up through the factory by federated name on each call; the result is not kept here.
    return ResourceTypeFactory.getInstance().getResourceTypeFor( getFederatedName() );
  }

  /**
   * Return the client instance that this object may use.
   *
   * @return Client object.
   */
  public Client getClient()
  {
    // Returns the inherited mServerClient field. This is the client used when the permission is
    // loaded below.
    return mServerClient;
  }

  /**
   * Return the permission object. Load it through the permission checker if it
   * has not been loaded yet.
   *
   * @return ObjectPermission.
   * @throws BaseException
   */
  public ObjectPermission getPermission() throws BaseException
  {
    // Lazy load: the first call fetches the permission with this object's client and access id. A
    // value given through setPermission takes precedence.
    if ( m_permission == null )
    {
      m_permission = PermissionFactory.getChecker().getPermission( getClient(), getAccessID() );
    }
    return m_permission;
  }

  /**
   * Set the permission for this ResourceImpl object.
   *
   * @param oPermission The object permission to be applied to the ResourceImpl.
   */
  public void setPermission( ObjectPermission oPermission )
  {
    // Replaces any loaded permission. Passing null makes the next getPermission call load it
    // again.
    this.m_permission = oPermission;
  }
}
