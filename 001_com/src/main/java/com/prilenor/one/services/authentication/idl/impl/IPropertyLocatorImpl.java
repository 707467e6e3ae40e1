package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.idl.IPropertyLocatorOperations;
import com.prilenor.one.services.authentication.idl.IPropertyLocatorPOATie;
import com.prilenor.one.services.authentication.impl.PropertyLocatorImpl;
import com.prilenor.one.services.idl.impl.IRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * The IPropertyLocator implementation class is used to access property services provided
 * by a configured authentication system. It is used to get and set property values.
 */
public class IPropertyLocatorImpl implements IPropertyLocatorOperations
{
  // Local Definitions
  private static Log log                  = Log.getLog( IPropertyLocatorImpl.class ); // Log for Event Logging
  
  // Local variables
  private PropertyLocatorImpl locator;

  /**
   * Returns a CORBA enabled IPropertyLocatorPOATie for the given 
   * PropertyLocatorImpl object.
   * 
   * @param poa the <code>POA</code> object.
   * @param object the object for which IPropertyLocatorPOATie is to be created.
   * 
   * @return <code>IPropertyLocatorPOATie</code> object.
   * @throws SystemException
   *           Throws SystemException if any error occurs while creating 
   *           <code>IPropertyLocatorPOATie</code> object.
   */
  public static IPropertyLocatorPOATie _create( POA poa, PropertyLocatorImpl object )
    throws SystemException
  {
    // The tie receives IDL calls through the POA and passes each one to this operations object,
    // which in turn passes it to the given locator.
    IPropertyLocatorImpl local = new IPropertyLocatorImpl( object );
    return new IPropertyLocatorPOATie( local, poa );
  }
  
  /**
   * Constructor. 
   * This constructor creates object of <code>IPropertyLocatorImpl</code>. 
   * 
   * @param object
   *   The <code>PropertyLocatorImpl</code> object
   */  
  public IPropertyLocatorImpl( PropertyLocatorImpl object )
  {
    super();
    // Kept as given. Every operation below dereferences it, so a null locator fails on the first
    // call rather than here.
    locator = object;
  }
  
  /**
   * Gets the default property values for a Authentication Service Provider Service.
   * Returned values are converted using the caller's encryption key.
   * 
   * @param clientContext
   *   A <code>IRequestContext</code> CORBA struct that describes
   *   the calling host and application.
   * @return IPropertyValue[]
   *   Returns the default property values for the Authentication Service Provider service.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public IPropertyValue[] getDefaultPropertyValues(IRequestContext clientContext)
    throws IBaseException
  {
    // Declared outside the try so the finally block can complete it. If the constructor throws, it
    // is still null when handed to IRequest.complete.
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest( "getDefaultPropertyValues", clientContext, locator, log );
      ArrayList defaultPropertyValues = locator.getDefaultPropertyValues( request );

      HashMap propertyDefinitions = locator.getPropertyDefinitions();
      // Values are converted with the key of the business service proxy named in the context. If
      // that key lookup fails, no values are returned even though the locator already produced
      // them.
      return PropertyIdlUtility.convertPropertyValues( defaultPropertyValues, getEncryptionKey( clientContext ), propertyDefinitions );
    }
    catch( Throwable err )
    {
      // Every Throwable, Errors included, goes to the converter with this class's log. The code
      // after the try is reached only if convert returns instead of throwing.
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      // Runs on success, on failure and after convert, so each request built above is completed
      // exactly once.
      IRequest.complete( request );
    }
    // Only reached when convert returns normally. Callers then get null, not an empty array.
    return null;
  }
  
  /**
   * Gets the property values for an entity.
   * 
   * @param uuid
   *   The <code>UUID</code> assigned to the entity.
   * @param userUuid
   *   The <code>UUID</code> assigned to the user.
   * @param clientContext
   *   A <code>IRequestContext</code> CORBA struct that describes
   *   the calling host and application.
   * @return IPropertyValue[]
   *   Returns an array of property values for the entity. 
   *   Confidential properties are converted with CONFIDENTIAL_DATA_OBSCURED.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public IPropertyValue[] getPropertyValues(String uuid, String userUuid, IRequestContext clientContext)
    throws IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest( "getPropertyValues", clientContext, locator, log );
      // The fixed string stands in the encryption-key position, so this variant never uses a
      // caller's key to convert results. The Javadoc describes confidential values as obscured
      // instead.
      return PropertyIdlUtility.convertPropertyValues( locator.getPropertyValues( request,
          CommonIdlUtility.convertToUuid( uuid ),
          CommonIdlUtility.convertToUuid( userUuid ) ),
          "CONFIDENTIAL_DATA_OBSCURED", locator.getPropertyDefinitions() );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }
  
  /**
   * Gets the property values for an entity. Returned values are converted using the caller's encryption key.
   * 
   * @param uuid
   *   The <code>UUID</code> assigned to the entity.
   * @param userUuid
   *   The <code>UUID</code> assigned to the user.
   * @param clientContext
   *   An <code>IServiceRequestContext</code> CORBA struct that describes
   *   the current invocation client context.
   * @return IPropertyValue[]
   *   Returns an array of property values for the entity. 
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public IPropertyValue[] secureGetPropertyValues(String uuid, String userUuid, IServiceRequestContext clientContext)
    throws IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      // The key is fetched before the request is built because the secure request constructor
      // takes it. If the lookup throws, or clientContext is null, request stays null.
      String encryptionKey = getEncryptionKey( clientContext.rc );
      request = new IAuthenticationServiceRequest( "secureGetPropertyValues", clientContext, encryptionKey, locator, log );
      // The same key that was given to the request converts the results, so both sides of the call
      // agree on it.
      return PropertyIdlUtility.convertPropertyValues( locator.getPropertyValues( request,
          CommonIdlUtility.convertToUuid( uuid ),
          CommonIdlUtility.convertToUuid( userUuid ) ),
          encryptionKey, locator.getPropertyDefinitions() );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }
  
  /**
   * Gets the authentication system properties for an entity.
   * 
   * @param uuid
   *   The <code>UUID</code> assigned to the entity.
   * @param clientContext
   *   A <code>IRequestContext</code> CORBA struct that describes
   *   the calling host and application.
   * @return IPropertyValue[]
   *   Returns an array of authentication system property values for the entity. 
   *   Confidential properties are converted with CONFIDENTIAL_DATA_OBSCURED.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public IPropertyValue[] getAuthenticationSystemPropertyValues(String uuid, IRequestContext clientContext)
    throws IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest( "getAuthenticationSystemPropertyValues", clientContext, locator, log );
      // Same fixed marker as getPropertyValues. Results here are never converted with a caller's
      // key.
      return PropertyIdlUtility.convertPropertyValues( locator.getAuthenticationSystemPropertyValues( request, 
          CommonIdlUtility.convertToUuid( uuid ) ),
          "CONFIDENTIAL_DATA_OBSCURED", locator.getPropertyDefinitions() );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }
  /**
   * Updates the property values for an entity.
   * 
   * @param uuid
   *   The <code>UUID</code> assigned to the entity.
   * @param userUuid
   *   The <code>UUID</code> assigned to the user.
   * @param propertyValues
   *   An array of <code>IPropertyValue</code>s that describe the entity.
   * @param clientContext
   *   A <code>IRequestContext</code> CORBA struct that describes
   *   the calling host and application.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public void updatePropertyValues(String uuid, String userUuid, IPropertyValue[] propertyValues, IRequestContext clientContext)
    throws IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest( "updatePropertyValues", clientContext, locator, log );
      // Incoming values are decoded with the caller's key before the locator is called. If that
      // conversion fails, no update is attempted.
      PropertyValue[] propertyValuesCommon = 
        PropertyIdlUtility.convertIPropertyValues( propertyValues, getEncryptionKey( clientContext ) );
      locator.updatePropertyValues( request,
          CommonIdlUtility.convertToUuid( uuid ), 
          CommonIdlUtility.convertToUuid( userUuid ),
          propertyValuesCommon );
    }
    catch( Throwable err )
    {
      // Nothing is returned after convert. A failure shows only if convert throws.
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
  }
  
  /**
   * Returns the PropertyLocatorImpl.
   * @return {@link PropertyLocatorImpl}
   * 
   * @see PropertyLocatorImpl
   */
  protected PropertyLocatorImpl getPropertyLocator()
  {
    return locator;
  }
	
  /**
   * Looks up the encryption key of the business service proxy named in the request context.
   */
  private String getEncryptionKey( IRequestContext clientContext ) throws BaseException
  { 
    // The proxy id comes from the request context. A BaseException from either step propagates to
    // the calling operation's catch block.
    Uuid uuid = CommonIdlUtility.convertBusinessServiceProxyId( clientContext );
    return this.locator.getService().getEncryptionKey( uuid );
  }
}
