/*
 * Finds the authentication service that a client should use for a given authentication system. A
 * null identifier, or the built-in system authentication system's identifier, gets the client's
 * default authentication service. Any other identifier becomes a service search that matches the
 * managed-authentication-system property against that identifier. The property definition behind
 * that search is looked up once from the local service manager and kept in a static field shared
 * by every caller.
 */
package com.prilenor.one.services.authentication;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.ScalarPropertyDefinition;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.PropertyCriteria;
import com.prilenor.one.services.globalservicemanager.PropertyCriteriaSearchOperator;
import com.prilenor.one.services.globalservicemanager.PropertyCriteriaSearchType;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;

import java.util.HashMap;

/**
 * This class facilitates common operations on the authentication service.
 *
 */
public class AuthenticationServiceUtility {

    private static Log log = Log.getLog(AuthenticationServiceUtility.class);

    /**
     * Stays null until a lookup finds the definition; a failed lookup leaves it null, so the next
     * call tries again.
     */
    private static ScalarPropertyDefinition managedAuthenticationSystemPropertyDefinition = null;

    public static AuthenticationService getAuthenticationService(Client client,
            AuthenticationSystem authenticationSystem) throws BaseException {
        // Only the system's identifier is used, so the argument must be non-null.
        return getAuthenticationService(client, authenticationSystem.getIdentifier());
    }

    public static AuthenticationService getAuthenticationService(Client client,
            Uuid authenticationSystemID) throws BaseException {
        if (Uuid.isNullUuid(authenticationSystemID)
                || AuthenticationConst.SYSTEM_AUTHENTICATION_SYSTEM_UUID
                        .equals(authenticationSystemID)) {
            // Short-circuits the search, since these identifiers are served by the client's
            // default authentication service.
            return (AuthenticationService) client
                    .acquireService(AuthenticationService.type);
        }

        // Look up the authentication service that manages the given authentication system
        ServiceCriteria serviceCriteria = new ServiceCriteria();
        serviceCriteria.setTypeId(AuthenticationService.type);

        PropertyCriteria propertyCriteria = new PropertyCriteria();
        propertyCriteria.setSearchType(PropertyCriteriaSearchType.ValueSearch);
        ScalarProperty property = (ScalarProperty) getManagedAuthenticationSystemPropertyDefinition(
                client).getPropertyModel();
        // The property model carries the identifier being searched for, so the search matches
        // services whose managed-system property equals it.
        property.setValue(authenticationSystemID);
        propertyCriteria.setProperty(property);
        serviceCriteria.setPropertyCriteria(new PropertyCriteria[] { propertyCriteria });
        // With a single criterion, OR simply requires that one criterion to match.
        serviceCriteria.setPropertyOperator(PropertyCriteriaSearchOperator.OR_OPERATOR);

        return (AuthenticationService) client.acquireService(serviceCriteria);
    }

    public static ScalarPropertyDefinition getManagedAuthenticationSystemPropertyDefinition(
            Client client) throws BaseException {

        if (managedAuthenticationSystemPropertyDefinition == null) {
            // Reached only until the cache is filled; after that, calls return without touching
            // the service manager.
            HashMap propertyMap = client.getLocalServiceManager().getPropertyLocatorInterface()
                    .getPropertyDefinitionHashMap();

            managedAuthenticationSystemPropertyDefinition = (ScalarPropertyDefinition) propertyMap
                    .get(AuthenticationConst.MANAGED_AUTHENTICATION_SYSTEM_PROPERTY_DEFN_UUID);

            if (managedAuthenticationSystemPropertyDefinition == null) {
                if (log.isDebugEnabled()) {
                    // Dumps the available definitions so a missing key can be diagnosed.
                    log.debug(propertyMap.toString());
                }
                throw new BaseException("authentication",
                        "AUTHEN_MissingAuthenticationSystemPropertyDefinition");
            }
        }

        return managedAuthenticationSystemPropertyDefinition;
    }

    static Class loadClass(String name) {
        Class theClass;
        try {
            theClass = Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // Turns the checked exception into an Error that keeps the message, so callers need
            // not declare it.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
        return theClass;
    }
}
