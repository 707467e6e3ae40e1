package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.services.globalservicemanager.GSMException;

import java.util.HashMap;

/**
 * This class is a sub-class of PropertyManagerProxy, and is used to wrap
 * property managers returned by a GSM.  It differs from PropertyManagerProxy
 * in that it keeps the resourceId and contextId of the objects returned
 * by the GSM so that it can update property values through its
 * PropertyLocatorProxy.
 */
public class GSMPropertyMgrProxy
   extends PropertyManagerProxy
{
   private PropertyLocatorProxy propertyLocatorProxy = null;
   protected Client client = null;
   private Uuid m_resourceId = null;
   private Uuid m_contextId = null;
   
   public GSMPropertyMgrProxy( 
      PropertyLocatorProxy locatorProxy, 
      Uuid resourceId, 
      Uuid contextId,
      PropertyValue[] properties,
      HashMap namedProperties,
      HashMap definedProperties )
      throws BaseException
   {
      // The client is null here, so update() with no argument throws GSMException unless client is
      // set later.
      this( null, locatorProxy, resourceId, contextId, properties, namedProperties, definedProperties );
   }
   
   public GSMPropertyMgrProxy( 
      Client client, 
      PropertyLocatorProxy locatorProxy, 
      Uuid resourceId, 
      Uuid contextId,
      PropertyValue[] properties,
      HashMap namedProperties,
      HashMap definedProperties )
      throws BaseException
   {
      // locatorProxy must not be null: it supplies the log writer before the superclass
      // constructor runs, so null throws NullPointerException here.
      super( locatorProxy.getBusinessServiceProxy().getLogWriter(),  properties, 
         namedProperties, definedProperties );
      this.client = client;
      this.m_resourceId = resourceId;
      this.m_contextId = contextId;
      this.propertyLocatorProxy = locatorProxy;
   }

   /**
    * Returns the resourceId of this property manager.
    */
   public Uuid getResourceId()
   {
      return( m_resourceId );
   }

   /**
    * Returns the contextId of this property manager.
    */
   public Uuid getContextId()
   {
      return( m_contextId );
   }

   /**
    * Update the property values.
    * <p>
    * @exception GSMException if no client is set.
    */
   public void update()
      throws BaseException
   {
      // Uses the client given at construction, which may be null.
      update( client );
   }

   /**
    * Update the property values.
    * <p>
    * @exception GSMException if the given client is null.
    */
   public void update( Client client )
      throws BaseException
   {
      // A missing client is reported as a denied update, not as a null argument.
      if ( client == null )
         throw new GSMException( "globalservicemanager", "GSM_GSMPropertyManagersUpdatePermissionDenied" );
      // The whole manager is passed along, so the locator can read its resource and context IDs
      // and its property values.
      propertyLocatorProxy.updatePropertyValues( client.getRequestContext(), this );
   }
}
