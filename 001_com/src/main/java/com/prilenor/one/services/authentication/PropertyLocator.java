package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;

/**
 * Supplies property managers. One method takes no argument; the other selects the manager by a
 * client identifier.
 */
public interface PropertyLocator {

    /**
     * Method to obtain the default property manager.
     *
     * @return The default property manager.
     * @throws BaseException
     */
    PropertyManager getDefaultPropertyManager() throws BaseException;

    /**
     * Method to obtain the default property manager for the given identifier.
     *
     * @param clientId The identifier for which the property manager is requested.
     * @return The default property manager.
     * @throws BaseException
     */
    PropertyManager getDefaultPropertyManager(Uuid clientId) throws BaseException;
}
