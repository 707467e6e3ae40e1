package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyOwner;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * Business objects supported by <tt>AuthenticationService</tt> implement this
 * interface to hold information about their extended properties.
 *
 */
public interface AuthenticationPropertyOwner extends PropertyOwner {

    /**
     * The <tt>Uuid</tt> that represents this <tt>AuthenticationPropertyOwner</tt> type
     */
    public static final Uuid type = ResourceTypeUuidList.AUTHENTICATION_PROPERTY_OWNER;


    /**
     * Obtain the <tt>PropertyManager</tt> for the particular property definition
     * represented by this id.
     *
     * @param propDefnId - The property Definition id of the property desired.
     */
    public PropertyManager getPropertyManager(Uuid propDefnId)
              throws BaseException;
}
