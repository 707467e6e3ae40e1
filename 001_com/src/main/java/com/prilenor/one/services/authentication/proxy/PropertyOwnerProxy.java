package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.AuthenticationPropertyOwner;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.resourcetype.AuthenticationPropertyOwnerConst;

import java.util.Hashtable;

/**
 * Provides common behavior to authentication objects that may have
 * properties
 */
abstract class PropertyOwnerProxy
  extends AuthenticationObjectProxy implements AuthenticationPropertyOwner {

// ==========================================================================
// G L O B A L    V A R I A B L E S
// ==========================================================================

  /* Property managers cached by area */
  private Hashtable propertyManagers = null;
  /**
   * Managers obtained through a service are cached apart from plain ones, keyed by area alone. So
   * the first service used for an area supplies the manager returned for that area on later calls,
   * whatever service is passed then.
   */
  private Hashtable securePropertyManagers = null;


// ==========================================================================
// C O N S T R U C T O R S
// ==========================================================================

  protected PropertyOwnerProxy(Client client, BusinessObjectInfo info) {
    super(client, info);
  }


// ==========================================================================
// P U B L I C     M E T H O D S
// ==========================================================================

  public PropertyManager
  getPropertyManager() throws BaseException {
    return getPropertyManager(null, null);
  }

  public PropertyManager
  getPropertyManager(Uuid area) throws BaseException {
    return getPropertyManager(area, null);
  }

  public PropertyManager
  getPropertyManager(Uuid area, BusinessServiceImpl service)
    throws BaseException {

    // The permission is checked on every call, so a cached manager is still guarded by it.
    checkPermissionEx(AuthenticationPropertyOwnerConst.M_ACCESS_PROPERTIES);

    // Use the NULL uuid if the area is null
    Uuid areaToSearch = (area == null) ? Uuid.NULL_UUID : area;

    // Get the appropriate cache
    boolean secureManager = (service != null);
    // Either cache may still be null here; it is created below on the first miss for that kind.
    Hashtable managers = (secureManager)
      ? securePropertyManagers
      : propertyManagers;

    // Attempt to find the manager in the cache
    PropertyManager manager =
      (managers == null) ? null : (PropertyManager) managers.get(areaToSearch);

    if (manager == null) {
      // No cached manager. Create a new one and cache it.
      if (secureManager) {
        // The locator receives the area as given, possibly null, while the cache key is NULL_UUID.
        // A null area and NULL_UUID therefore share one cache entry.
        manager =
          getPropertyLocatorProxy().getPropertyManager(getIdentifier(), area, service);

      } else {
        manager =
          getPropertyLocatorProxy().getPropertyManager(getIdentifier(), area);
      }

      // Create the cache of managers if not already done
      if (managers == null) {
        managers = new Hashtable();
        if (secureManager)
          securePropertyManagers = managers;
        else
          propertyManagers = managers;
      }

      //   Place the manager in the cache
      managers.put(areaToSearch, manager);
    }

    return manager;
  }

  /**
   * Returns the Property Locator Proxy
   *
   * @exception BaseException If the property locator cannot be obtained
   */
  private
  PropertyLocatorProxy getPropertyLocatorProxy()
    throws BaseException {
    return (PropertyLocatorProxy) getService().getPropertyLocator();
  }
}
