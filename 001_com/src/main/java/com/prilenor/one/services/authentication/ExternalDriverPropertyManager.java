package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;

/**
 * This interface defines the operations that must exist for a property manager associated with an
 * external authentication system driver.
 *
 */
public interface ExternalDriverPropertyManager extends PropertyManager {

    /**
     * This method will determine if the property collection is valid.
     *
     * @return True if all the required properties exist and have valid values.
     */
    boolean validateProperties() throws BaseException;

    /**
     * This method will determine if the property manager would be valid after the given property
     * values are applied to it.
     *
     * @param initProperties The property values to check against the owning property manager.
     * @return True if the property manager would be valid after these property values have been
     *         applied.
     * @throws BaseException
     */
    boolean validateProperties(Property[] initProperties) throws BaseException;

}// interface ExternalDriverPropertyManager
