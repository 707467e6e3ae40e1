package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.services.authentication.ExternalDriverPropertyManager;
import com.prilenor.one.services.authentication.impl.AuthenticationDriverManager;

import java.util.HashMap;

/**
 * Property tool to manage instances of properties for the given authentication system.
 */
public class ExternalDriverPropertyManagerProxy extends AuthenticationSystemPropertyManagerProxy implements ExternalDriverPropertyManager {

    private String externalDriverClassName;
    private String[] externalDriverFileNames;
    /**
     * Constructor.
     * 
     * @param manager 
     * @param id identifier for the system
     * @param contextId Uuid
     * @param properties
     * @param propertyDefinitionMap
     * @param driverClassName 
     * @param driverFileNames 
     * @throws BaseException
     */
    public ExternalDriverPropertyManagerProxy(
        BaseAuthenticationSystemManager manager,
        Uuid id,
        Uuid contextId,
        Property[] properties,
        HashMap propertyDefinitionMap,
        String driverClassName,
        String[] driverFileNames) throws BaseException {
        super(manager, id, contextId, properties, propertyDefinitionMap);
        
        externalDriverClassName = driverClassName;
        externalDriverFileNames = driverFileNames;
    }
    
    /**
     * Validates the properties against the External Driver validator.
     * 
     * @return indicate the properties are valid or not
     */
    public boolean validateProperties() throws BaseException {
        // A null argument validates this manager's own current values.
        return validateProperties(null);
    }
    
    /**
     * Validates the properties against the External Driver validator.
     * 
     * @param proposedValues the proposed values to validate 
     * @return indicate the properties are valid or not
     */
    public boolean validateProperties(Property[] proposedValues) throws BaseException {
        // A fresh driver is loaded on every validation call.
        AuthenticationDriverManager driverManager = new AuthenticationDriverManager(externalDriverClassName, externalDriverFileNames, getLogWriter());
        driverManager.loadDriver();

        PropertyManager properties = this;       
        // Null and an empty array are treated alike: both validate the current values. Otherwise
        // the proposed values are wrapped using this manager's definitions, with this manager
        // supplied as the defaults.
        if (proposedValues != null && proposedValues.length != 0) {
            properties = new PropertyManagerProxy(getLogWriter(), proposedValues, getPropertyDefinitions());
            properties.setDefaults(this);
        }
        
        // The driver is configured with the chosen property set before it validates.
        driverManager.configure(properties);

        return driverManager.validateProperties();
    }
    
    /**
     * Updates the properties.
     */
    public void update() throws BaseException {
        super.update();
    }
}
