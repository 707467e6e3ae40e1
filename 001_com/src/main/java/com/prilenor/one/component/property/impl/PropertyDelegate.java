/*
 * Caches property validators, definitions and types read through a PropertyDBManager, and passes
 * property value reads and writes on to it. Each cache fills on first use and is set back to null
 * by the create or delete method that changes it, so the next read reloads from the database.
 * Definitions are loaded together with the validator map, so a definition reload first fills the
 * validator cache on the same connection. Methods that take a DBConnection use the caller's
 * connection and leave it open; the public readers borrow one from the manager and give it back in
 * a finally block.
 */
package com.prilenor.one.component.property.impl;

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
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.HashMap;

public class PropertyDelegate
{

    /**
     * Source of connections and of every database read and write here; set once by the
     * constructor.
     */
    private PropertyDBManager dbManager = null;
    /**
     * Null means not yet loaded or cleared after a change; the getters below fill it lazily.
     */
    private HashMap propertyDefinitions = null;
    private HashMap propertyValidators = null;
    private HashMap propertyTypes = null;

    public PropertyDelegate(PropertyDBManager dbManager)
    {
        this.dbManager = dbManager;
    }

    public HashMap getPropertyValidators() throws BaseException
    {
        return getPropertyValidators(null);
    }

    /**
     * A null conn makes this method borrow a connection and hand it back afterwards, while a
     * supplied conn is left open for the caller. The close flag records which case applies, so the
     * finally block returns only what was borrowed here.
     */
    private HashMap getPropertyValidators(DBConnection conn) throws BaseException
    {
        if (propertyValidators == null)
        {
            boolean close = false;
            try
            {
                if (conn == null)
                {
                    conn = dbManager.getDBConnection();
                    close = true;
                }
                propertyValidators = PropertyUtility.getPropertyValidatorHashMap(dbManager.getPropertyValidators(conn, null, null));
            }
            finally
            {
                if (close)
                {
                    dbManager.putDBConnection(conn);
                }
            }
        }
        return propertyValidators;
    }

    protected void createPropertyValidators(DBConnection conn, PropertyValidator[] validators) throws BaseException
    {
        dbManager.createPropertyValidators(conn, validators);
        // Only the validator cache is cleared; already loaded definitions stay cached as they
        // were.
        propertyValidators = null;
    }

    public HashMap getPropertyDefinitions() throws BaseException
    {
        return getPropertyDefinitions(null);
    }

    private HashMap getPropertyDefinitions(DBConnection conn) throws BaseException
    {
        if (propertyDefinitions == null)
        {
            boolean close = false;
            try
            {
                if (conn == null)
                {
                    conn = dbManager.getDBConnection();
                    close = true;
                }
                // Validators are fetched with the same connection, so when both caches are empty a
                // single borrowed connection serves both loads.
                propertyDefinitions = dbManager.getPropertyDefinitions(conn, null, null, getPropertyValidators(conn));
            }
            finally
            {
                if (close)
                {
                    dbManager.putDBConnection(conn);
                }
            }
        }
        return propertyDefinitions;
    }

    protected void createPropertyDefinitions(DBConnection conn, PropertyDefinition[] propertyDefinitions) throws BaseException
    {
        // Null or empty input does nothing and leaves the definition cache in place.
        if (propertyDefinitions != null && propertyDefinitions.length > 0)
        {
            dbManager.createPropertyDefinitions(conn, propertyDefinitions);
            this.propertyDefinitions = null;
        }
    }

    protected void deletePropertyDefinitions(DBConnection conn, Uuid associatedServiceType, Uuid associatedResourceType)
                        throws BaseException
    {
        dbManager.deletePropertyDefinitions(conn, associatedServiceType, associatedResourceType);
        // Dropping the cache makes the next getPropertyDefinitions call reread whatever
        // definitions remain.
        propertyDefinitions = null;
    }

    /**
     * Unlike the other readers this one takes no connection and always borrows its own when the
     * cache is empty.
     */
    public HashMap getPropertyTypes() throws BaseException
    {
        if (propertyTypes == null)
        {
            DBConnection conn = null;
            try
            {
                conn = dbManager.getDBConnection();
                propertyTypes = dbManager.getPropertyTypes(conn);
            }
            finally
            {
                dbManager.putDBConnection(conn);
            }
        }
        return propertyTypes;
    }

    public Property[] getProperties(Uuid associatedServiceType, Uuid associatedResourceId)
                throws BaseException
    {
        DBConnection conn = null;
        try
        {
            conn = dbManager.getDBConnection();
            // Definitions, and the validators at the end, are read through this same connection,
            // so cold caches do not borrow a second one.
            HashMap propertyDefinitions = getPropertyDefinitions(conn);
            ArrayList propertyValues = dbManager.getPropertyValues(conn, associatedServiceType,
                associatedResourceId, propertyDefinitions);
            return PropertyUtility.constructProperties(propertyValues, propertyDefinitions, getPropertyValidators(conn));
        }
        finally
        {
            dbManager.putDBConnection(conn);
        }
    }

    protected void updatePropertyValues(PropertyManagerProxy propertyManagerProxy, Uuid associatedServiceType,
                        Uuid associatedResourceId, DBConnection connection) throws BaseException
    {

        // Nothing is written unless the proxy reports a change. The flag is cleared only after
        // setPropertyValues returns, so if the write throws the proxy stays dirty and a later call
        // retries.
        if (propertyManagerProxy.isDirty())
        {
            PropertyValue propertyValues[] = propertyManagerProxy.getPropertyValues();
            dbManager.setPropertyValues(connection, associatedServiceType, associatedResourceId,
                    propertyValues, getPropertyDefinitions(connection));
            propertyManagerProxy.setDirty(false);
        }
    }

    protected void insertPropertyValues(PropertyManager propertyManager, Uuid associatedServiceType,
                    Uuid associatedResourceId, DBConnection connection) throws BaseException
    {
        // The manager must be a PropertyManagerProxy or this cast throws. Unlike
        // updatePropertyValues, the dirty flag is neither checked nor cleared, and a null or empty
        // array writes nothing.
        PropertyValue propertyValues[] = ((PropertyManagerProxy)propertyManager).getPropertyValues();
        if (propertyValues != null && propertyValues.length > 0)
        {
            dbManager.setPropertyValues(connection, associatedServiceType, associatedResourceId, propertyValues,
                    getPropertyDefinitions(connection));
        }
    }

    protected void deletePropertyValues(DBConnection connection, Uuid associatedResourceId) throws BaseException
    {
        // No cache holds values, so deleting them needs no invalidation.
        dbManager.deletePropertyValues(connection, associatedResourceId);
    }

}
