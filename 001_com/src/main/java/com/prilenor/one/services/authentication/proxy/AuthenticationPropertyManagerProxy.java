package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;

import java.util.HashMap;

/**
 * The <code>PropertyManager</code> proxy for authentication. This class
 * implements the <code>update</code> method in order to save property
 * values through the <code>PropertyLocatorProxy</code>.
 *
 */
public class AuthenticationPropertyManagerProxy extends PropertyManagerProxy
{
    /**
     * The locator that created this manager. update writes through it by handing over this whole
     * manager, instead of contacting the server directly.
     */
    private         PropertyLocatorProxy            propertyLocatorProxy = null;
    private         Uuid                            resourceId;
    private         Uuid                            contextId;

    /**
     * This constructor will create a <code>PropertyManagerProxy</code> with
     * the appropriate parameters.
     *
     * @param locator The <code>PropertyLocator</code>.
     * @param resourceId The Identifier for the resource for the
     * <code>PropertyManager</code> to fulfill.
     *
     * @param context The <code>Context</code> for this <code>PropertyManagerProxy</code>
     * @param validProperties The <code>PropertyValue</code> for the properties.
     * @param indexMap The mapping for the properties.
     * @param reverseMap The mapping for the reverse lookup for properties.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public AuthenticationPropertyManagerProxy(PropertyLocatorProxy locator,
                                              Uuid resourceId,
                                              Uuid context,
                                              PropertyValue [] validProperties,
                                              HashMap indexMap,
                                              HashMap reverseMap)
        throws BaseException
    {
        // Construct the PropertyManagerProxy().
        super(locator.getLogWriter(), validProperties, indexMap, reverseMap);

        // locator must not be null, because the superclass call above already reads its log
        // writer.
        propertyLocatorProxy = locator;
        this.resourceId = resourceId;
        this.contextId = context;
    }

    /**
     * This method will return the <code>Uuid</code> assoicated with this
     * <code>PropertyManagerProxy</code>
     *
     * @return The <code>Uuid</code> for this <code>PropertyManagerProxy</code>
     */
    public Uuid getResourceId()
    {
        return resourceId;
    }

    /**
     * This method will return the <code>Context</code> associated with this
     * <code>PropertyManagerProxy</code> object.
     *
     * @return The <code>Context</code> assocaited with this
     * <code>PropertyManagerProxy</code> object.
     */
    public Uuid getContextId()
    {
        return contextId;
    }

    /**
     * Performs an update on this object.
     *
     * @exception BaseException base class for all CPC exceptions.
     */
    public void update()
        throws BaseException
    {
        // Update the property values in the locator.
        propertyLocatorProxy.updatePropertyValues(this);
    }
}
