/*
 * Caches property validators, definitions and types loaded through the property database manager
 * reached via AuthenticationDBManager, and reads or writes property values. Each cache is filled
 * on the first request, and the create and delete methods clear the validators or definitions
 * cache so the next get reloads it. Loading definitions needs the validators, and both loaders
 * reuse a connection the caller passes in, or else borrow one from dbManager and return it in
 * finally. The value-writing methods use the caller's connection and never borrow or return one.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.logging.LogWriter;
import com.garsaza.transformer.DBConnection;

import java.util.HashMap;

public class PropertyDelegate {

    private AuthenticationDBManager dbManager;
    /**
     * Null means not yet loaded or cleared after a write; the matching getter fills it on demand.
     */
    private HashMap propertyDefinitions = null;
    private HashMap propertyValidators = null;
    private HashMap propertyTypes = null;

    public PropertyDelegate(AuthenticationDBManager dbMgr) {
        dbManager = dbMgr;
    }

    /**
     * Get all the property validators
     * @throws BaseException
     */
    public HashMap getPropertyValidators() throws BaseException {
        return getPropertyValidators(null);
    }

    /**
     * A null dbConnection makes this borrow one and return it in finally, even if loading throws;
     * a connection the caller supplies is left for the caller to release. Once the cache is
     * filled, later calls return the map without touching the database and ignore the argument.
     */
    private HashMap getPropertyValidators(DBConnection dbConnection) throws BaseException {

        if (propertyValidators == null) {

            boolean getConnection = false;
            try {
                if (dbConnection == null) {
                    dbConnection = dbManager.getDBConnection();
                    getConnection = true;
                }
                propertyValidators =
                        PropertyUtility.getPropertyValidatorHashMap(getPropertyDBManager().getPropertyValidators(dbConnection, null, null));

            } finally {
                if (getConnection) {
                    dbManager.putDBConnection(dbConnection);
                }
            }
        }
        return propertyValidators;
    }

    protected void createPropertyValidators(DBConnection dbConnection, PropertyValidator[] propertyValidators) throws BaseException {
        getPropertyDBManager().createPropertyValidators(dbConnection, propertyValidators);
        // The cache is cleared only after the write succeeds, so the next getPropertyValidators
        // reloads and includes the new validators; if the write throws, the old cache stays.
        this.propertyValidators = null;
    }

    public HashMap getPropertyDefinitions() throws BaseException {
        return getPropertyDefinitions(null);
    }

    private HashMap getPropertyDefinitions(DBConnection dbConnection) throws BaseException {

        if (propertyDefinitions == null) {
            boolean getConnection = false;
            try {
                if (dbConnection == null) {
                    dbConnection = dbManager.getDBConnection();
                    getConnection = true;
                }
                // Validators are loaded first on this same connection because definitions are
                // built with them, so a nested cache fill reuses this connection instead of
                // borrowing a second one.
                propertyDefinitions = getPropertyDBManager().getPropertyDefinitions(dbConnection, null, null,
                        getPropertyValidators(dbConnection));
            } finally {
                if (getConnection) {
                    dbManager.putDBConnection(dbConnection);
                }
            }
        }
        return propertyDefinitions;
    }

    protected void createPropertyDefinitions(DBConnection dbConnection, PropertyDefinition[] propertyDefinitions) throws BaseException {
        // A null or empty array skips the write and keeps the cached definitions.
        if (propertyDefinitions != null && propertyDefinitions.length > 0) {
            getPropertyDBManager().createPropertyDefinitions(dbConnection, propertyDefinitions);
            this.propertyDefinitions = null;
        }
    }

    protected void deletePropertyDefinitions(DBConnection dbConnection, Uuid ownerTypeCode, Uuid systemId) throws BaseException {
        getPropertyDBManager().deletePropertyDefinitions(dbConnection, ownerTypeCode, systemId);
        this.propertyDefinitions = null;
    }

    public HashMap getPropertyTypes() throws BaseException {

        // Unlike the other loaders, there is no overload taking a connection, so this always
        // borrows and returns its own.
        if (propertyTypes == null) {
            DBConnection dbConnection = null;
            try {
                dbConnection = dbManager.getDBConnection();
                propertyTypes = getPropertyDBManager().getPropertyTypes(dbConnection);
            } finally {
                dbManager.putDBConnection(dbConnection);
            }
        }
        return propertyTypes;
    }

    public Property[] getProperties(Uuid ownerId, Uuid systemId)
            throws BaseException {

        DBConnection dbConnection = null;
        try {
            dbConnection = dbManager.getDBConnection();
            // Definitions and validators are fetched on the borrowed connection so any cache fill
            // reuses it; the stored values are then paired with those definitions and validators
            // to build the Property array.
            HashMap propertyDefinitions = getPropertyDefinitions(dbConnection);
            // retrieve the property values
            return PropertyUtility.constructProperties(getPropertyDBManager().getPropertyValues(dbConnection, ownerId,
                    systemId, propertyDefinitions), propertyDefinitions, getPropertyValidators(dbConnection));
        } finally {
            dbManager.putDBConnection(dbConnection);
        }
    }

    protected void updatePropertyValues(PropertyManagerProxy pmp, Uuid ownerId, Uuid contextId,
                                        DBConnection dbConnection)
            throws BaseException {
        // Writes only when the proxy reports changes and then clears its dirty flag; if
        // setPropertyValues throws, the flag stays set, so a later call writes again.
        if (pmp.isDirty()) {
            getPropertyDBManager().setPropertyValues(dbConnection, ownerId, contextId, pmp.getPropertyValues(),
                    getPropertyDefinitions(dbConnection));
            pmp.setDirty(false);
        }
    }

    protected void insertPropertyValues(PropertyManager manager, Uuid ownerId,
                                        Uuid contextId, DBConnection dbConnection)
            throws BaseException {
        // The cast requires manager to be a PropertyManagerProxy, and any other implementation
        // causes a ClassCastException. Unlike updatePropertyValues, the dirty flag is neither
        // checked nor cleared, and a null or empty value array writes nothing.
        PropertyManagerProxy pmp = (PropertyManagerProxy) manager;
        PropertyValue[] values = pmp.getPropertyValues();

        if (values != null && values.length > 0) {
            getPropertyDBManager().setPropertyValues(dbConnection, ownerId, contextId,
                    values, getPropertyDefinitions(dbConnection));
        }
    }

    protected void deletePropertyValues(DBConnection dbConnection, Uuid ownerId) throws BaseException {
        getPropertyDBManager().deletePropertyValues(dbConnection, ownerId);
    }

    protected AuthenticationDBManager getDBManager() {
        return dbManager;
    }

    protected PropertyDBManager getPropertyDBManager() {
        return dbManager.getPropertyDBManager();
    }

    public LogWriter getLogWriter() {
        return dbManager.getLogWriter();
    }
}
