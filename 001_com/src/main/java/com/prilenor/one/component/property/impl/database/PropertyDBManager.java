package com.prilenor.one.component.property.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyDefinition;
import com.prilenor.one.component.property.info.AggregatePropertyValueInfo;
import com.prilenor.one.component.property.info.ArrayPropertyDefinitionInfo;
import com.prilenor.one.component.property.info.ArrayPropertyValueInfo;
import com.prilenor.one.component.property.info.PropertyDefinitionInfo;
import com.prilenor.one.component.property.info.PropertyTypeInfo;
import com.prilenor.one.component.property.info.PropertyValidatorInfo;
import com.prilenor.one.component.property.info.PropertyValueInfo;
import com.prilenor.one.component.property.info.ScalarPropertyDefinitionInfo;
import com.prilenor.one.component.property.info.ScalarPropertyValueInfo;
import com.prilenor.one.component.property.info.StructuredPropertyDefinitionInfo;
import com.prilenor.one.component.property.info.StructuredPropertyValueInfo;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.utils.OneCrypt;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contains all of the JDBC dependent code used to persist Property metadata and property values
 * as well as properties in the V8_PROP* tables.
 */
public class PropertyDBManager extends BaseDBManager implements PropertySqlStmt {
    private static Log          log = Log.getLog( PropertyDBManager.class );

    /**
     * These codes are stored in PROP_DEFN_CLASS of both V8_PROP_DEFN and V8_PROP_VALUE, and every
     * read and write switches on them, so they must not change once rows exist.
     */
    private static final short  SCALAR_PROPERTY_DEFN     = 1;
    private static final short  STRUCTURED_PROPERTY_DEFN = 2;
    private static final short  ARRAY_PROPERTY_DEFN      = 3;

    private String              encryptionKey            = null;

    /**
     * A string is spread across VALUE0..VALUE4 in chunks of up to 250 characters, so a stored
     * value holds at most 1250 characters.
     */
    private static final int    MAXIMUM_COLUMN_LENGTH    = 250;
    private static final int    NUMBER_COLUMNS           = 5;
    private static final int    MAXIMUM_STRING_LENGTH    = (MAXIMUM_COLUMN_LENGTH * NUMBER_COLUMNS);

    public PropertyDBManager( DBConfigHolder dbHolder ) {
        super( dbHolder );
    }

    /**
     * Get the encryption key on the table used for encrypting/decrypting values.
     * 
     * @param conn the connection to the One database
     * @return the encryption key
     * @throws DatabaseException if any problems occur in the database
     */
    private String getEncryptionKey( DBConnection conn ) throws DatabaseException {
        // The key is read once and kept for the life of this manager. If V8_PROP_INTERNAL has no
        // row, it stays null and the query runs again on the next call.
        if ( encryptionKey == null ) {
            DBPreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = createPreparedStatement( conn, "SELECT E_KEY FROM V8_PROP_INTERNAL" );
                rs = stmt.execute();

                if ( rs.next() ) {
                    encryptionKey = rs.getString( 1 );
                }

            } catch ( SQLException e ) {
                throwDatabaseException( conn, e );
            } finally {
                close( rs );
                close( stmt );
            }
        }

        return encryptionKey;
    }

    /*===========================================================
     * PropertyDefinition Methods
     *===========================================================*/

    /**
     * Get a HashMap of all PropertyDefinitions with their UUID as the key.
     *
     * @param conn the connection to the One database
     * @param propertyTypes optional HashMap of PropertyTypes with their UUID as the
     * key - note that if null is specified another call will be made to load these
     * values
     * @param resourceBundles optional HashMap of ResourceBundle names with their
     * UUID as the key - note that if null is specified another call will be made
     * to load these values
     * @param objectTypes HashMap of ObjectTypes with their UUID as the key
     * @throws BaseException if any problems occur in the database
     */
    public HashMap getPropertyDefinitions( DBConnection conn, HashMap propertyTypes,
                                           HashMap resourceBundles, HashMap objectTypes )
    throws BaseException {
        // A missing lookup map is loaded from the database first. objectTypes is passed through
        // unchanged to the scalar definitions.
        HashMap propertyDefinitions = null;

        //Load all ResourceBundle names if not already passed in.
        if ( resourceBundles == null ) {
            resourceBundles = getResourceBundles( conn );
        }

        //Load all PropertyTypes if not already passed in.
        if ( propertyTypes == null ) {
            propertyTypes = getPropertyTypes( conn );
        }

        /**
         * Load the PropertyDefinitions and then link the aggregates to their children
         */
        DBPreparedStatement ps = null;
        try {

            ps = createPreparedStatement( conn, "SELECT I.PROP_DEFN_ID, I.PROP_DEFN_CLASS, I.PD_NAME, I.DESCRIPTION, I.USE_NAME_OF_VALUE, I.IS_NULL_ALLOWED, I.IS_DOMAIN_DEP, I.IS_CONFIDENTIAL, I.RESOURCE_BUNDLE_ID, I.PROP_VALIDATR_NAME, I.PROP_TYPE_ID, I.OBJECT_TYPE_ID  FROM V8_PROP_DEFN I" );

            propertyDefinitions = getPropertyDefinitions( ps, propertyTypes,
                                                          resourceBundles, objectTypes );

        } finally {
            close( ps );
        }

        // Children and attributes are linked only after the whole map is built, because a child
        // row may name a definition that is read later.
        if ( propertyDefinitions != null ) {
            //Update parent aggregates with the link to their associated properties
            addPropertyDefinitionsforAggregates( conn, propertyDefinitions );

            addAttributes( conn, propertyDefinitions );

        }
        return propertyDefinitions;
    }

    /**
     * Get a HashMap of all PropertyDefinitions with their UUID as the key.
     *
     * @param ps the PreparedStatement
     * @param propertyTypes HashMap of PropertyTypes with their UUID as the key
     * @param resourceBundles HashMap of ResourceBundle names with their UUID as the key
     * @param objectTypes HashMap of ObjectTypes with their UUID as the key
     * @throws DatabaseException if any problems occur in the database
     */
    private HashMap getPropertyDefinitions( DBPreparedStatement ps, HashMap propertyTypes,
                                            HashMap resourceBundles, HashMap objectTypes )
    throws DatabaseException {
        ResultSet rs = null;

        try {
            HashMap propertyDefinitions = new HashMap();

            rs = ps.execute();

            while ( rs.next() ) {

                int col = 1;
                Uuid id = Uuid.createUuid( rs.getString( col++ ) );
                short propertyDefinitionClass = rs.getShort( col++ );
                String propName = rs.getString( col++ );
                String description = rs.getString( col++ );
                // Flags are stored as shorts, and only 1 reads as true.
                boolean useName = ( rs.getShort( col++ ) == 1 );
                boolean isNullAllowed = ( rs.getShort( col++ ) == 1 );
                boolean canVaryByDomain = ( rs.getShort( col++ ) == 1 );
                boolean isConfidential = ( rs.getShort( col++ ) == 1 );

                Uuid resourceBundleId = Uuid.createUuid( rs.getString( col++ ) );
                String resourceBundleName = null;
                if ( resourceBundleId != null ) {
                    resourceBundleName = (String)resourceBundles.get( resourceBundleId );
                }

                String propertyValidatorName = rs.getString( col++ );

                Uuid propertyTypeId = Uuid.createUuid( rs.getString( col++ ) );
                PropertyType propertyType = null;
                if ( propertyTypeId != null ) {
                    propertyType = (PropertyType)propertyTypes.get( propertyTypeId );
                }

                Uuid objectTypeId = Uuid.createUuid( rs.getString( col++ ) );

                PropertyDefinitionInfo propertyDefinitionInfo = null;

                switch ( propertyDefinitionClass ) {
                    case SCALAR_PROPERTY_DEFN: {
                        propertyDefinitionInfo = new ScalarPropertyDefinitionInfo( id, propName, description,
                                                                                   useName, isNullAllowed,
                                                                                   canVaryByDomain, resourceBundleName,
                                                                                   propertyValidatorName, propertyType,
                                                                                   objectTypeId, isConfidential,
                                                                                   objectTypes );
                        break;
                    }

                    case STRUCTURED_PROPERTY_DEFN: {
                        propertyDefinitionInfo = new StructuredPropertyDefinitionInfo( id, propName, description,
                                                                                       useName, isNullAllowed,
                                                                                       canVaryByDomain,
                                                                                       resourceBundleName );
                        break;
                    }

                    case ARRAY_PROPERTY_DEFN: {
                        propertyDefinitionInfo = new ArrayPropertyDefinitionInfo( id, propName, description,
                                                                                  useName, isNullAllowed,
                                                                                  canVaryByDomain,
                                                                                  resourceBundleName );
                        break;
                    }

                    // A row with an unknown class is logged and left out of the map, so nothing
                    // can link to it.
                    default: {
                        log.error( "Unknown PROP_DEFN_CLASS found " + propertyDefinitionClass
                                   + " for PropertyDefinition with UUID " + id.toString() );
                        break;

                    }
                }

                if ( propertyDefinitionInfo != null ) {
                    propertyDefinitions.put( id, propertyDefinitionInfo );
                }

            }

            return propertyDefinitions;

        } catch ( SQLException e ) {
            throwDatabaseException( ps, e );
        } finally {
            close( rs );
        }

        return null;

    }

    private void addPropertyDefinitionsforAggregates( DBConnection conn, HashMap propertyDefinitions )
    throws BaseException {

        DBPreparedStatement ps = null;
        ResultSet rs = null;
        try {

            // Sorting by parent, then CHILD_ORDER, keeps each parent's children adjacent and in
            // order. A new group starts whenever PROP_DEFN_ID changes.
            ps = createPreparedStatement( conn, "SELECT I.PROP_DEFN_ID, I.CHILD_ID  FROM V8_PROP_DEFN_CHILD I ORDER BY I.PROP_DEFN_ID, I.CHILD_ORDER" );
            rs = ps.execute();

            Uuid currentParentId = null;
            ArrayList children = new ArrayList();

            while ( rs.next() ) {
                int col = 1;
                Uuid parentId = Uuid.createUuid( rs.getString( col++ ) );
                Uuid childId = Uuid.createUuid( rs.getString( col++ ) );

                if ( !parentId.equals( currentParentId ) ) {
                    //Add children to the previous parent.
                    //The 1st time through, this should be a no-op.
                    addPropertyDefinitionsToAggregate( currentParentId, propertyDefinitions, children );

                    children.clear();
                    currentParentId = parentId;
                }

                PropertyDefinitionInfo propertyDefinitionInfo = (PropertyDefinitionInfo)propertyDefinitions.get( childId );
                children.add( propertyDefinitionInfo );
            }

            //Add the children to the last parent
            addPropertyDefinitionsToAggregate( currentParentId, propertyDefinitions, children );

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( rs );
            close( ps );
        }

    }

    private void addPropertyDefinitionsToAggregate( Uuid parentId, HashMap propertyDefinitions, ArrayList children )
    throws BaseException {

        // A null parentId means no group has been collected yet, as on the first row or with an
        // empty result.
        if ( parentId != null ) {
            PropertyDefinitionInfo parentPropertyDefinitionInfo = (PropertyDefinitionInfo)propertyDefinitions.get( parentId );

            if ( parentPropertyDefinitionInfo instanceof ArrayPropertyDefinitionInfo ) {
                if ( children.size() != 1 ) {
                    log.error( "ERROR - more than 1 propertyDefinitionChildren exist for ArrayPropertyDefinition "
                               + parentId.toString() );
                }
                // An array definition takes its first child as its element definition even when
                // the count is wrong. The mismatch is only logged.
                PropertyDefinitionInfo elementPropertyDefinitionInfo = (PropertyDefinitionInfo)children.get( 0 );
                ( (ArrayPropertyDefinitionInfo)parentPropertyDefinitionInfo ).setElementDefinition( elementPropertyDefinitionInfo );

            } else if ( parentPropertyDefinitionInfo instanceof StructuredPropertyDefinitionInfo ) {
                // The children list is cleared and reused after this call, so the parent receives
                // a copied array.
                PropertyDefinitionInfo[] elements = (PropertyDefinitionInfo[])children.toArray( new PropertyDefinitionInfo[children.size()] );
                ( (StructuredPropertyDefinitionInfo)parentPropertyDefinitionInfo ).setElementPropertyDefinitions( elements );

            } else {
                log.error( "ERROR - propertyDefinitionChildren exist for ScalarPropertyDefinition " + parentId.toString() );

            }

        }

    }

    /**
     * Associate the PropertyDefinitionInfo objects with the specified Uuids
     * with the specified String attributes. 
     * 
     * @param conn The Connection to the One database.
     * @param propertyDefinitions The HashMap of PropertyDefinitionInfo objects.
     * @throws DatabaseException if any problems occur accessing the database.
     */
    private void addAttributes( DBConnection conn, HashMap propertyDefinitions )
    throws DatabaseException {
        DBPreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // Attributes are grouped by definition id only. Their order within one definition is
            // whatever the database returns.
            ps = createPreparedStatement( conn, "SELECT PROP_DEFN_ID, ATTRIBUTE FROM V8_PROP_DEFN_ATTR ORDER BY PROP_DEFN_ID" );
            rs = ps.execute();

            Uuid currentId = null;
            ArrayList attributes = new ArrayList();

            while ( rs.next() ) {
                int col = 1;
                Uuid propertyDefinitionId = Uuid.createUuid( rs.getString( col++ ) );
                String attr = rs.getString( col++ );

                if ( !propertyDefinitionId.equals( currentId ) ) {
                    //Add the attributes to the property
                    //The 1st time through, this should be a no-op.
                    addAttributesToPropertyDefinition( currentId, propertyDefinitions, attributes );

                    attributes.clear();
                    currentId = propertyDefinitionId;
                }

                attributes.add( attr );
            }

            //Add the last set of attributes
            addAttributesToPropertyDefinition( currentId, propertyDefinitions, attributes );

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( rs );
            close( ps );
        }

    }

    private void addAttributesToPropertyDefinition( Uuid propertyDefinitionId,
                                                    HashMap propertyDefinitions,
                                                    ArrayList attributes ) {
        if ( propertyDefinitionId != null ) {
            PropertyDefinitionInfo pdi = (PropertyDefinitionInfo)propertyDefinitions.get( propertyDefinitionId );

            pdi.setAttributes( (String[])attributes.toArray( new String[attributes.size()] ) );

        }
    }

    /**
     * Persists the specified array of PropertyDefinitions to the One
     * database. This will also persist the attributes of each
     * PropertyDefinition.
     *
     * @param conn The Connection to the One database.
     * @param propertyDefinitions The PropertyDefinitions to persist.
     * @throws BaseException if any problems occur in the database
     */
    public void createPropertyDefinitions( DBConnection conn, PropertyDefinition[] propertyDefinitions )
    throws BaseException {

        boolean origAutoCommit = true;

        try {
            origAutoCommit = conn.getAutoCommit();
            setAutoCommit( conn, false );

            // Definitions are inserted before their attributes in one transaction, so a failure in
            // either rolls back both.
            if ( propertyDefinitions != null ) {
                insertPropertyDefinitions( propertyDefinitions, conn );
                insertAttributes( propertyDefinitions, conn );
            }

        } catch ( Throwable e ) {
            rollback( conn );
            throwBaseException( conn, e );
        } finally {
            commitAndResetIfNecessary( conn, origAutoCommit );
        }

    }

    /**
     * Insert the specified ScalarPropertyDefinitions into the
     * V8_PROP_DEFN table.
     *
     * @param propertyDefinitions the ScalarPropertyDefinitions
     * to insert into the V8_PROP_DEFN table.
     * @throws BaseException if any problems occur in the database
     */
    private void insertPropertyDefinitions( PropertyDefinition[] propertyDefinitions, DBConnection conn )
    throws BaseException {

        DBPreparedStatement ps = null;

        try {

            ps = createPreparedStatement( conn, "INSERT INTO V8_PROP_DEFN (PROP_DEFN_ID, PROP_DEFN_CLASS, PD_NAME, DESCRIPTION, USE_NAME_OF_VALUE, IS_NULL_ALLOWED, IS_DOMAIN_DEP, IS_CONFIDENTIAL, RESOURCE_BUNDLE_ID, PROP_VALIDATR_NAME, PROP_TYPE_ID, OBJECT_TYPE_ID)  values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" );

            for ( int ii = 0; ii < propertyDefinitions.length; ii++ ) {
                PropertyDefinition propDefn = propertyDefinitions[ii];
                int col = 1;

                ScalarPropertyDefinition scalar = null;
                // Only scalar definitions can be persisted. Any other kind throws
                // UnsupportedException, and createPropertyDefinitions rolls back the whole batch.
                if ( propDefn instanceof ScalarPropertyDefinition ) {
                    scalar = (ScalarPropertyDefinition)propDefn;
                } else {
                    throw new UnsupportedException();
                }

                ps.setUuidParameter( col++, propDefn.getIdentifier() );
                ps.setShortParameter( col++, SCALAR_PROPERTY_DEFN );
                ps.setStringParameter( col++, propDefn.getName() );
                ps.setStringParameter( col++, propDefn.getDescription() );
                ps.setShortParameter( col++, convertToShort( propDefn.useNameOfPropertyValue() ) );
                ps.setShortParameter( col++, convertToShort( propDefn.isNullAllowed() ) );
                ps.setShortParameter( col++, convertToShort( propDefn.canVaryByDomain() ) );
                ps.setShortParameter( col++, convertToShort( scalar.isConfidential() ) );
                // RESOURCE_BUNDLE_ID is always written as null, so definitions read back from
                // these rows have no resource bundle name.
                ps.setStringParameter( col++, null );

                ps.setStringParameter( col++, scalar.getPropertyValidatorName() );
                // The scalar must have a property type, because its identifier is read here.
                ps.setUuidParameter( col++, scalar.getPropertyType().getIdentifier(), false );
                ps.setUuidParameter( col++, scalar.getUuidObjectType(), false );

                ps.executeUpdate();
            }

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( ps );
        }

    }

    private void insertAttributes( PropertyDefinition[] propertyDefinitions, DBConnection conn )
    throws BaseException {

        DBPreparedStatement ps = null;

        try {

            ps = createPreparedStatement( conn, "INSERT INTO V8_PROP_DEFN_ATTR (PROP_DEFN_ID, ATTRIBUTE) values (?, ?)" );

            for ( int ii = 0; ii < propertyDefinitions.length; ii++ ) {
                PropertyDefinition propDefn = propertyDefinitions[ii];
                Uuid id = propDefn.getIdentifier();
                String[] attrs = propDefn.getAttributes();

                if ( ( attrs != null ) && ( attrs.length > 0 ) ) {
                    // The id stays bound while only the attribute parameter changes, so it is set
                    // once per definition.
                    ps.setUuidParameter( 1, id );

                    for ( int jj = 0; jj < attrs.length; jj++ ) {
                        ps.setStringParameter( 2, attrs[jj] );
                        ps.executeUpdate();
                    }
                }

            }

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( ps );
        }

    }

    /*===========================================================
     * ResourceBundle Methods
     *===========================================================*/

    /**
     * Get a HashMap of all ResourceBundles with their UUID as the key and the
     * ResourceBundle name as the value.
     *
     * @param conn The connection to the One database
     * @throws DatabaseException if any problems occur in the database
     */
    public HashMap getResourceBundles( DBConnection conn )
    throws DatabaseException {
        HashMap resourceBundles = null;
        DBPreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ps = createPreparedStatement( conn, "SELECT I.RESOURCE_BUNDLE_ID, I.RB_NAME FROM V8_RESOURCE_BUNDLE I" );
            resourceBundles = new HashMap();

            rs = ps.execute();

            while ( rs.next() ) {
                Uuid id = Uuid.createUuid( rs.getString( 1 ) );
                String name = rs.getString( 2 );

                resourceBundles.put( id, name );
            }

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
            return null;
        } finally {
            close( rs );
            close( ps );
        }

        return resourceBundles;

    }

    /*===========================================================
     * PropertyType Methods
     *===========================================================*/

    /**
     * Get a HashMap of all PropertyTypes with their UUID as the key.
     *
     * @param conn The connection to the One database
     * @throws DatabaseException if any problems occur in the database
     */
    public HashMap getPropertyTypes( DBConnection conn )
    throws DatabaseException {
        HashMap propertyTypes = null;
        DBPreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ps = createPreparedStatement( conn, "SELECT I.PROP_TYPE_ID, I.SCALAR_TYPE, I.PT_NAME, I.DESCRIPTION FROM V8_PROP_TYPE I" );
            propertyTypes = new HashMap();

            rs = ps.execute();

            while ( rs.next() ) {
                int col = 1;

                Uuid id = Uuid.createUuid( rs.getString( col++ ) );
                short scalarType = rs.getShort( col++ );
                String name = rs.getString( col++ );
                String desc = rs.getString( col++ );

                propertyTypes.put( id, new PropertyTypeInfo( id, name, desc, scalarType ) );
            }

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
            return null;
        } finally {
            close( rs );
            close( ps );
        }

        return propertyTypes;

    }

    /*===========================================================
     * PropertyValidator Methods
     *===========================================================*/

    /**
     * Get an ArrayList of all PropertyValidators.
     *
     * @param conn the connection to the One database
     * @param propertyTypes optional HashMap of PropertyTypes with their UUID as the
     * key - note that if null is specified another call will be made to load these
     * values
     * @param resourceBundles optional HashMap of ResourceBundle names with their
     * UUID as the key - note that if null is specified another call will be made
     * to load these values
     * @throws DatabaseException if any problems occur in the database
     */
    public ArrayList getPropertyValidators( DBConnection conn, HashMap propertyTypes,
                                            HashMap resourceBundles )
    throws DatabaseException {
        ArrayList propertyValidators = null;

        //Load all ResourceBundle names if not already passed in.
        if ( resourceBundles == null ) {
            resourceBundles = getResourceBundles( conn );
        }

        //Load all PropertyTypes if not already passed in.
        if ( propertyTypes == null ) {
            propertyTypes = getPropertyTypes( conn );
        }

        //Load all Allowed Values
        HashMap allowedValues = getAllowedValues( conn );

        /**
         * Load the PropertyValidators and attach the allowed values loaded above
         */
        DBPreparedStatement ps = null;
        // Allowed values are loaded before the validators so that each validator is built with its
        // array in one step.
        try {

            ps = createPreparedStatement( conn, "SELECT I.PROP_VALIDATOR_ID, I.PV_NAME, I.DESCRIPTION, I.DOMAIN_ID, I.PROP_TYPE_ID, I.MIN_VALUE, I.MAX_VALUE, I.RESOURCE_BUNDLE_ID  FROM V8_PROP_VALIDATOR I" );

            propertyValidators = getPropertyValidators( ps, allowedValues, propertyTypes,
                                                        resourceBundles );

        } finally {
            close( ps );
        }

        return propertyValidators;

    }

    /**
     * Get an ArrayList of all PropertyValidators.
     *
     * @param ps the PreparedStatement
     * @param allowedValues HashMap of allowed values with their UUID as the key
     * @param propertyTypes HashMap of PropertyTypes with their UUID as the key
     * @param resourceBundles HashMap of ResourceBundle names with their UUID as the key
     * @throws DatabaseException if any problems occur in the database
     */
    private ArrayList getPropertyValidators( DBPreparedStatement ps, HashMap allowedValues,
                                             HashMap propertyTypes, HashMap resourceBundles )
    throws DatabaseException {
        ResultSet rs = null;

        try {
            ArrayList propertyValidators = new ArrayList();

            rs = ps.execute();

            while ( rs.next() ) {

                int col = 1;
                Uuid id = Uuid.createUuid( rs.getString( col++ ) );
                String name = rs.getString( col++ );
                String description = rs.getString( col++ );

                //The domain id is read but not used
                Uuid.createUuid( rs.getString( col++ ) );

                Uuid propertyTypeId = Uuid.createUuid( rs.getString( col++ ) );
                // propertyType is null if the type id is not in the map.
                PropertyType propertyType = (PropertyType)propertyTypes.get( propertyTypeId );

                String minValue = rs.getString( col++ );
                String maxValue = rs.getString( col++ );

                Uuid resourceBundleId = Uuid.createUuid( rs.getString( col++ ) );
                String resourceBundleName = null;
                if ( resourceBundleId != null ) {
                    resourceBundleName = (String)resourceBundles.get( resourceBundleId );
                }

                //Set the allowed values on the validator
                String[] allowedValuesArray = (String[])allowedValues.get( id );

                // A validator with no V8_PROP_ENUM_VALUE rows gets a null array, not an empty one.
                PropertyValidatorInfo propertyValidatorInfo
                        = new PropertyValidatorInfo( id, name, allowedValuesArray,
                                                     minValue, maxValue, resourceBundleName,
                                                     propertyType );

                propertyValidators.add( propertyValidatorInfo );

            }

            return propertyValidators;

        } catch ( SQLException e ) {
            throwDatabaseException( ps, e );
        } finally {
            close( rs );
        }

        return null;

    }

    /**
     * Get HashMap of allowed values for PropertyValidators.
     *
     * @param conn the connection to the One database
     * @throws DatabaseException if a problem occurs in the database
     */
    private HashMap getAllowedValues( DBConnection conn )
    throws DatabaseException {
        HashMap allowedValues = null;

        DBPreparedStatement ps = null;
        ResultSet rs = null;

        try {

            // Allowed values use the same five-column split as property values and are read back
            // per validator in ENUM_ORDER.
            ps = createPreparedStatement( conn, "SELECT I.PROP_VALIDATOR_ID, I.VALUE0, I.VALUE1, I.VALUE2, I.VALUE3, I.VALUE4  FROM V8_PROP_ENUM_VALUE I ORDER BY I.PROP_VALIDATOR_ID, I.ENUM_ORDER" );
            allowedValues = new HashMap();

            rs = ps.execute();

            Uuid currentId = null;
            ArrayList values = new ArrayList();
            String[] parts = new String[NUMBER_COLUMNS];

            while ( rs.next() ) {

                int col = 1;
                Uuid propertyValidatorId = Uuid.createUuid( rs.getString( col++ ) );

                /* Build string by concatenating all db values.
                 */
                for ( int ii = 0; ii < parts.length; ii++ ) {
                    parts[ii] = rs.getString( col++ );
                }

                String value = append( parts );

                if ( !propertyValidatorId.equals( currentId ) ) {
                    //Add the values to the property
                    //The 1st time through, this should be a no-op.
                    addAllowedValuesForPropertyValidator( currentId, values, allowedValues );

                    values.clear();
                    currentId = propertyValidatorId;
                }

                values.add( value );
            }

            //Add the values for the last validator
            addAllowedValuesForPropertyValidator( currentId, values, allowedValues );

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
            return null;
        } finally {
            close( rs );
            close( ps );
        }

        return allowedValues;

    }

    private void addAllowedValuesForPropertyValidator( Uuid propertyValidatorId,
                                                       ArrayList allowedValues,
                                                       HashMap allowedValueMap ) {
        if ( propertyValidatorId != null ) {
            String[] allowedValuesArray = (String[])allowedValues.toArray( new String[allowedValues.size()] );

            allowedValueMap.put( propertyValidatorId, allowedValuesArray );
        }

    }

    /**
     * Persist the specified array of PropertyValidators to the One
     * database.
     *
     * @param conn The Connection to the One database.
     * @param propertyValidators The PropertyValidators to persist.
     * @throws BaseException if any problems occur in the database
     */
    public void createPropertyValidators( DBConnection conn, PropertyValidator[] propertyValidators )
    throws BaseException {

        boolean origAutoCommit = true;

        try {
            origAutoCommit = conn.getAutoCommit();
            setAutoCommit( conn, false );

            // Validators are inserted before their allowed values in one transaction, so a failure
            // in either rolls back both.
            if ( propertyValidators != null ) {
                insertPropertyValidators( propertyValidators, conn );
                insertAllowedValues( propertyValidators, conn );
            }

        } catch ( Throwable e ) {
            rollback( conn );
            throwBaseException( conn, e );
        } finally {
            commitAndResetIfNecessary( conn, origAutoCommit );
        }

    }

    private void insertPropertyValidators( PropertyValidator[] propertyValidators, DBConnection conn )
    throws BaseException {

        DBPreparedStatement ps = null;

        try {

            ps = createPreparedStatement( conn, "INSERT INTO V8_PROP_VALIDATOR (PROP_VALIDATOR_ID, PV_NAME, DESCRIPTION, DOMAIN_ID, PROP_TYPE_ID, MIN_VALUE, MAX_VALUE, RESOURCE_BUNDLE_ID) values (?,?,?,?,?,?,?,?)" );

            for ( int ii = 0; ii < propertyValidators.length; ii++ ) {
                PropertyValidator pv = propertyValidators[ii];
                int col = 1;

                ps.setUuidParameter( col++, pv.getIdentifier() );
                ps.setStringParameter( col++, pv.getName() );
                // DESCRIPTION and RESOURCE_BUNDLE_ID are always written as null, and DOMAIN_ID as
                // Uuid.NULL_UUID.
                ps.setStringParameter( col++, null );

                ps.setUuidParameter( col++, Uuid.NULL_UUID );

                PropertyType propType = pv.getPropertyType();
                // Every validator must have a property type, because its identifier is read here.
                ps.setUuidParameter( col++, propType.getIdentifier() );
                ps.setStringParameter( col++, pv.getMinValue() );
                ps.setStringParameter( col++, pv.getMaxValue() );

                ps.setUuidParameter( col++, null, false );

                ps.executeUpdate();
            }

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( ps );
        }

    }

    /**
     * Performs the steps to delete the PropertyDefinitions for the specified Resource and context.
     * 
     * @param conn The Connection to the One database.
     * @param resourceId The UUID of the Resource of interest.
     * @param contextId The UUID of the Context of interest (may be null).
     * @throws BaseException if a problem occurs accessing the database.
     */
    public void deletePropertyDefinitions( DBConnection conn, Uuid resourceId, Uuid contextId )
    throws BaseException {
        boolean origAutoCommit = true;

        try {
            origAutoCommit = conn.getAutoCommit();
            // Rows are deleted from the dependents up to the definitions: enum values, then
            // validators, then attributes, then definitions. Every step finds its rows through
            // V8_PROP_VALUE for this resource and context. Those value rows are not deleted here
            // and must still exist while all four statements run. Validators are matched by name
            // (PV_NAME against PROP_VALIDATR_NAME), so every validator with such a name is
            // deleted.
            setAutoCommit( conn, false );

            //Delete values associated with the PropertyValidator that needs to get deleted
            executeContextUpdate( conn, "DELETE FROM V8_PROP_ENUM_VALUE WHERE PROP_VALIDATOR_ID IN (SELECT PROP_VALIDATOR_ID FROM V8_PROP_VALIDATOR WHERE PV_NAME IN (SELECT PROP_VALIDATR_NAME FROM V8_PROP_DEFN WHERE PROP_DEFN_ID IN (SELECT PROP_DEFN_ID FROM V8_PROP_VALUE WHERE RESOURCE_ID = ? AND CONTEXT_ID = ?)))", resourceId, contextId );

            //Delete PropertyValidators that have a name specified in the PropertyDefn
            executeContextUpdate( conn, "DELETE FROM V8_PROP_VALIDATOR WHERE PV_NAME IN (SELECT PROP_VALIDATR_NAME FROM V8_PROP_DEFN WHERE PROP_DEFN_ID IN (SELECT PROP_DEFN_ID FROM V8_PROP_VALUE WHERE RESOURCE_ID = ? AND CONTEXT_ID = ?))", resourceId, contextId );

            //Delete the attributes prior to deleting the property defn
            executeContextUpdate( conn, "DELETE FROM V8_PROP_DEFN_ATTR WHERE PROP_DEFN_ID IN (SELECT PROP_DEFN_ID FROM V8_PROP_VALUE WHERE RESOURCE_ID = ? AND CONTEXT_ID = ?)", resourceId, contextId );

            //Delete the PropertyDefinitions now that their validators and attributes are gone
            executeContextUpdate( conn, "DELETE FROM V8_PROP_DEFN WHERE PROP_DEFN_ID IN (SELECT PROP_DEFN_ID FROM V8_PROP_VALUE WHERE RESOURCE_ID = ? AND CONTEXT_ID = ?)", resourceId, contextId );

        } catch ( Throwable e ) {
            rollback( conn );
            throwBaseException( conn, e );
        } finally {
            commitAndResetIfNecessary( conn, origAutoCommit );
        }

    }

    /**
     * Run an update filtered by resource and context. A null context uses IS NULL, and only the
     * resource parameter is bound then.
     */
    private void executeContextUpdate( DBConnection conn, String sql, Uuid resourceId, Uuid contextId )
    throws BaseException {
        if ( contextId == null ) {
            executeUpdate( conn, sql.replaceAll( "CONTEXT_ID = \\?", "CONTEXT_ID IS NULL" ), resourceId );
        } else {
            executeUpdate( conn, sql, resourceId, contextId );
        }
    }

    /**
     * Persist the allowed values of the specified array of PropertyValidators
     * to the One database.
     *
     * @param conn The Connection to the One database.
     * @param propertyValidators The PropertyValidators whose allowed values to persist.
     * @throws BaseException if any problems occur in the database
     */
    private void insertAllowedValues( PropertyValidator[] propertyValidators, DBConnection conn )
    throws BaseException {

        DBPreparedStatement ps = null;

        try {

            ps = createPreparedStatement( conn, "INSERT INTO V8_PROP_ENUM_VALUE (PROP_VALIDATOR_ID, VALUE0, VALUE1, VALUE2, VALUE3, VALUE4, ENUM_ORDER) values (?, ?, ?, ?, ?, ?, ?)" );

            String[] parts = new String[NUMBER_COLUMNS];

            for ( int ii = 0; ii < propertyValidators.length; ii++ ) {
                PropertyValidator pv = propertyValidators[ii];
                String[] allowedValues = pv.getAllowedValues();

                if ( ( allowedValues != null ) && ( allowedValues.length > 0 ) ) {
                    // The validator id stays bound for all of its values, while the value columns
                    // and ENUM_ORDER change per row.
                    ps.setUuidParameter( 1, pv.getIdentifier() );

                    for ( int jj = 0; jj < allowedValues.length; jj++ ) {
                        // Each allowed value can hold up to 1250 characters. A longer one throws,
                        // and createPropertyValidators rolls back the batch.
                        split( allowedValues[jj], parts );

                        int col = 2;

                        //Contains all of the individual db values in split string.
                        for ( int kk = 0; kk < parts.length; kk++ ) {
                            ps.setStringParameter( col++, parts[kk] );
                        }

                        // ENUM_ORDER is the index in the validator's array, so getAllowedValues
                        // returns the values in the order they were given.
                        ps.setIntParameter( col, jj );

                        ps.executeUpdate();
                    }
                }
            }

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( ps );
        }

    }

    /*===========================================================
     * PropertyValue Methods
     *===========================================================*/

    /**
     * Get an ArrayList of all PropertyValues for the specified Resource and context.
     * 
     * @param conn The Connection to the One database.
     * @param resourceId The UUID of the Resource of interest.
     * @param contextId The UUID of the Context of interest (may be null).
     * @param propertyDefinitions HashMap containing all available PropertyDefinitions with their UUID as the key.
     * @throws DatabaseException if a problem occurs accessing the database.
     */
    public ArrayList getPropertyValues( DBConnection conn, Uuid resourceId, Uuid contextId,
                                        HashMap propertyDefinitions )
    throws DatabaseException {
        String key = getEncryptionKey( conn );

        DBPreparedStatement ps = null;
        try {
            String sql = null;

            // In SQL, "= ?" with a null parameter matches no row. A null context therefore needs
            // its own IS NULL query, which binds only the resource parameter.
            if ( contextId == null ) {
                sql = "SELECT I.PROP_DEFN_ID, I.PROP_DEFN_CLASS, I.PROP_NAME, I.DOMAIN_ID, I.IS_NULL, I.VALUE0, I.VALUE1, I.VALUE2, I.VALUE3, I.VALUE4, I.ID, I.PARENT_ID FROM V8_PROP_VALUE I WHERE I.RESOURCE_ID = ? AND I.CONTEXT_ID IS NULL ORDER BY I.PARENT_ID, I.CHILD_ORDER";

            } else {
                sql = "SELECT I.PROP_DEFN_ID, I.PROP_DEFN_CLASS, I.PROP_NAME, I.DOMAIN_ID, I.IS_NULL, I.VALUE0, I.VALUE1, I.VALUE2, I.VALUE3, I.VALUE4, I.ID, I.PARENT_ID FROM V8_PROP_VALUE I WHERE I.RESOURCE_ID = ? AND I.CONTEXT_ID = ? ORDER BY I.PARENT_ID, I.CHILD_ORDER";

            }

            ps = createPreparedStatement( conn, sql );
            ps.setUuidParameter( 1, resourceId );

            if ( contextId != null ) {
                ps.setUuidParameter( 2, contextId );
            }

            return (ArrayList)getPropertyValues( ps, false, propertyDefinitions, key );

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( ps );
        }

        return null;

    }

    /**
     * Get HashMap containing ArrayLists of PropertyValueInfos.  If isResource is true, the
     * values of the specified resource are returned keyed by their context Uuid; otherwise
     * the values of the specified context are returned keyed by their resource Uuid.
     * 
     * @param conn The Connection to the One database.
     * @param resourceOrContextId The UUID of the Resource or Context of interest.
     * @param isResource Boolean indicator as to whether the specified UUID denotes a Resource
     * rather than a Context.
     * @param propertyDefinitions HashMap containing all available PropertyDefinitions with their UUID as the key.
     * @throws DatabaseException if a problem occurs accessing the database.
     */
    public HashMap getPropertyValues( DBConnection conn, Uuid resourceOrContextId, boolean isResource,
                                      HashMap propertyDefinitions )
    throws DatabaseException {
        String key = getEncryptionKey( conn );

        DBPreparedStatement ps = null;
        try {
            String sql = null;

            if ( isResource ) {
                sql = "SELECT I.PROP_DEFN_ID, I.PROP_DEFN_CLASS, I.PROP_NAME, I.DOMAIN_ID, I.IS_NULL, I.VALUE0, I.VALUE1, I.VALUE2, I.VALUE3, I.VALUE4, I.ID, I.PARENT_ID, I.CONTEXT_ID FROM V8_PROP_VALUE I WHERE I.RESOURCE_ID = ?  ORDER BY I.CONTEXT_ID, I.PARENT_ID, I.CHILD_ORDER";
            } else {
                sql = "SELECT I.PROP_DEFN_ID, I.PROP_DEFN_CLASS, I.PROP_NAME, I.DOMAIN_ID, I.IS_NULL, I.VALUE0, I.VALUE1, I.VALUE2, I.VALUE3, I.VALUE4, I.ID, I.PARENT_ID, I.RESOURCE_ID FROM V8_PROP_VALUE I WHERE I.CONTEXT_ID = ?  ORDER BY I.RESOURCE_ID, I.PARENT_ID, I.CHILD_ORDER";
            }

            ps = createPreparedStatement( conn, sql );
            ps.setUuidParameter( 1, resourceOrContextId );

            return (HashMap)getPropertyValues( ps, true, propertyDefinitions, key );

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( ps );
        }

        return null;

    }

    /**
     * Get all PropertyValues returned by the specified statement.
     * 
     * @param ps the PreparedStatement
     * @param getAllContexts boolean indicator denoting whether the values should be grouped in a HashMap
     * keyed by the last selected column rather than returned as one ArrayList.
     * @param propertyDefinitions HashMap of available PropertyDefinitions with their UUID as the key
     * @param key the key used to decrypt confidential values
     * @throws DatabaseException if any problems occur in the database
     */
    private Object getPropertyValues( DBPreparedStatement ps, boolean getAllContexts,
                                      HashMap propertyDefinitions, String key )
    throws DatabaseException {
        ResultSet rs = null;

        try {
            ArrayList propertyValues = null;
            HashMap contextMap = null;
            if ( getAllContexts ) {
                contextMap = new HashMap();
            }

            Uuid currentContextId = null;

            propertyValues = new ArrayList();
            HashMap parentMap = new HashMap();
            // A single parts array is reused for every row, and all five slots are overwritten
            // each time.
            String[] parts = new String[NUMBER_COLUMNS];

            rs = ps.execute();

            while ( rs.next() ) {

                int col = 1;
                Uuid id = Uuid.createUuid( rs.getString( col++ ) );
                short propertyDefinitionClass = rs.getShort( col++ );
                String name = rs.getString( col++ );

                Uuid domainId = Uuid.createUuid( rs.getString( col++ ) );
                // IS_NULL is only passed to structured values. Scalars express null through a null
                // value, and arrays ignore the flag.
                boolean isNull = ( rs.getShort( col++ ) == 1 );

                /* Build string by concatenating all db values.
                 */
                for ( int ii = 0; ii < parts.length; ii++ ) {
                    parts[ii] = rs.getString( col++ );
                }

                String value = append( parts );

                // The map is keyed by definition id (PROP_DEFN_ID), not by the value's own ID
                // column. If a value's definition is missing or is not a confidential scalar, the
                // value is returned as stored.
                PropertyDefinition propDefn = (PropertyDefinition)propertyDefinitions.get( id );

                //Decrypt values
                if ( value != null ) {

                    if ( propDefn instanceof ScalarPropertyDefinition ) {
                        ScalarPropertyDefinition spd = (ScalarPropertyDefinition)propDefn;

                        if ( spd.isConfidential() ) {
                            value = OneCrypt.decrypt( value, key );
                        }
                    }

                }

                // This is the row's own ID. Elements refer to it through PARENT_ID, and it is null
                // for scalars.
                Uuid identifier = Uuid.createUuid( rs.getString( col++ ) );
                Uuid parentPropertyValueId = Uuid.createUuid( rs.getString( col++ ) );
                Uuid contextId = null;

                if ( getAllContexts ) {
                    // When grouping, the last selected column is CONTEXT_ID or RESOURCE_ID,
                    // depending on which public overload built the query.
                    contextId = Uuid.createUuid( rs.getString( col++ ) );
                    // A null key becomes Uuid.NULL_UUID so that values without a context still get
                    // a map key. It also means the equals call below never runs on null, and the
                    // first row always differs from the initial null currentContextId.
                    if ( contextId == null ) {
                        contextId = Uuid.NULL_UUID;
                    }
                }

                // Grouping relies on the ORDER BY putting CONTEXT_ID (or RESOURCE_ID) first. When
                // that key changes, the finished group's elements are moved into their aggregates
                // and the group is stored. Then a new list and a cleared parent map start, so
                // PARENT_ID lookups never cross groups.
                if ( getAllContexts && !contextId.equals( currentContextId ) ) {
                    //Move any of the top level values, along with any of their children, into this value for the curent context.
                    if ( currentContextId != null ) {
                        constructAggregatePropertyValues( propertyValues, parentMap );
                        contextMap.put( currentContextId, propertyValues );
                    }

                    currentContextId = contextId;
                    propertyValues = new ArrayList();
                    parentMap.clear();
                }

                PropertyValueInfo propertyValueInfo = null;

                switch ( propertyDefinitionClass ) {
                    case SCALAR_PROPERTY_DEFN: {
                        propertyValueInfo = new ScalarPropertyValueInfo( id, name, domainId, value,
                                                                         parentPropertyValueId );
                        break;
                    }

                    case STRUCTURED_PROPERTY_DEFN: {
                        propertyValueInfo = new StructuredPropertyValueInfo( id, name, domainId,
                                                                             identifier, parentPropertyValueId,
                                                                             isNull );
                        break;
                    }

                    case ARRAY_PROPERTY_DEFN: {
                        propertyValueInfo = new ArrayPropertyValueInfo( id, name, domainId,
                                                                        identifier, parentPropertyValueId );
                        break;
                    }

                    default: {
                        log.error( "Unknown PROP_DEFN_CLASS found " + propertyDefinitionClass
                                   + " for PropertyValue with PropertyDefinition " + id.toString()
                                   + " and name " + name );
                        break;

                    }
                }

                if ( propertyValueInfo != null ) {
                    propertyValues.add( propertyValueInfo );

                    //We need to do this so that we can associate aggregate values with their elements
                    if ( propertyValueInfo instanceof AggregatePropertyValueInfo ) {
                        // Only aggregates are indexed, keyed by their ID column, so
                        // constructAggregatePropertyValues can find the parent of each element.
                        parentMap.put( identifier, propertyValueInfo );
                    }
                }

            }

            //Set the values for the last context retrieved
            constructAggregatePropertyValues( propertyValues, parentMap );

            // The last group is closed after the loop. With no rows, currentContextId stays null
            // and an empty map is returned.
            if ( getAllContexts && ( currentContextId != null ) ) {
                contextMap.put( currentContextId, propertyValues );
            }

            if ( getAllContexts ) {
                return contextMap;

            } else {
                // In the single-list case only top-level values remain. Elements are reachable
                // only through their aggregates.
                return propertyValues;
            }

        } catch ( SQLException e ) {
            throwDatabaseException( ps, e );
        } finally {
            close( rs );
        }

        return null;

    }

    /**
     * Put all of the PropertyValues from the specified list into their corresponding aggregate that exists in the
     * values list with the elements in the proper order.  Remove each element from the values list once it is appended
     * as an element in the aggregate.
     * @param values ArrayList of PropertyValueInfo objects.
     * @param aggregates HashMap of PropertyValueInfo objects representing Aggregate objects with their Uuid as the key.
     */
    private void constructAggregatePropertyValues( ArrayList values, HashMap aggregates ) {
        Uuid currentParent = null;
        ArrayList children = new ArrayList();

        //Iterate in reverse order and move elements into their aggregates
        for ( int ii = values.size() - 1; ii >= 0; ii-- ) {
            PropertyValueInfo value = (PropertyValueInfo)values.get( ii );
            Uuid parentId = value.getParentId();

            if ( parentId != null ) {
                //A child value
                if ( !parentId.equals( currentParent ) ) {
                    //Add the values to the parent
                    //The 1st time through, this should be a no-op.
                    addElementsToAggregate( currentParent, children, aggregates );
                    children.clear();

                    currentParent = parentId;
                }

                //Add the element in the current position
                children.add( 0, value );
                values.remove( ii );

            } else {
                //A top level value
                addElementsToAggregate( currentParent, children, aggregates );
                children.clear();

                currentParent = null;

            }
        }

        //Add the elements to the last parent
        addElementsToAggregate( currentParent, children, aggregates );

    }

    /**
     * Associate each PropertyValue in the ArrayList with the AggregatePropertyValueInfo in the specified HashMap
     * that has the specified Uuid.  If no AggregatePropertyValueInfo is found, an error is logged.
     * 
     * @param parentId Uuid of the parent Aggregate of the specified ArrayList of values.
     * @param children ArrayList of the PropertyValues to associate with their parent.
     * @param aggregates HashMap with Uuid of the Aggregate value as the key
     */
    private void addElementsToAggregate( Uuid parentId, ArrayList children, HashMap aggregates ) {
        if ( parentId != null ) {
            AggregatePropertyValueInfo pvi = (AggregatePropertyValueInfo)aggregates.get( parentId );

            // An element whose PARENT_ID matches no aggregate in this group is logged and left out
            // of the result. It has already been removed from the value list.
            if ( pvi == null ) {
                //ERROR - no property found for the value
                log.error( "Error - trying to construct aggregate - no property found with ID "
                           + parentId.toString() );
                return;
            }

            //Set all of the elements on the parent
            PropertyValueInfo[] elements = (PropertyValueInfo[])children.toArray( new PropertyValueInfo[children.size()] );
            pvi.initializeElements( elements );
        }

    }

    /**
     * Persist an array of PropertyValues for the specified Resource and context.  Any Values for the same resource/context
     * will be deleted first.
     * 
     * @param conn The Connection to the One database.
     * @param resourceId The UUID of the Resource of interest.
     * @param contextId The UUID of the Context of interest (may be null).
     * @param values The PropertyValues to persist.
     * @param propertyDefinitions HashMap containing all available PropertyDefinitions with their UUID as the key.
     * @throws BaseException if any problems occur in the database
     */
    public void setPropertyValues( DBConnection conn, Uuid resourceId, Uuid contextId, PropertyValue[] values,
                                   HashMap propertyDefinitions )
    throws BaseException {
        // This default is restored if getAutoCommit itself fails, so the finally block always has
        // a value to restore.
        boolean origAutoCommit = true;

        try {
            origAutoCommit = conn.getAutoCommit();
            // The delete and the insert run in one transaction with autocommit off. If any insert
            // fails, the rollback also brings back the deleted values.
            setAutoCommit( conn, false );

            //Delete any property values for the resource
            deletePropertyValues( conn, resourceId, contextId );

            //Insert the new values
            insertPropertyValues( conn, resourceId, contextId, values, null, null, propertyDefinitions, false );

        } catch ( Throwable e ) {
            rollback( conn );
            throwBaseException( conn, e );
        } finally {
            commitAndResetIfNecessary( conn, origAutoCommit );
        }

    }

    /**
     * Delete all PropertyValues for the specified Resource.
     *
     * @param conn The Connection to the One database.
     * @param resourceId The UUID of the Resource of interest.
     * @throws DatabaseException if a problem occurs accessing the database.
     */
    public void deletePropertyValues( DBConnection conn, Uuid resourceId )
    throws DatabaseException {
        // This removes the values of every context of the resource, including those without a
        // context.
        executeUpdate( conn, "DELETE FROM V8_PROP_VALUE WHERE RESOURCE_ID = ?", resourceId );
    }

    /**
     * Delete all PropertyValues for multiple Resources.
     *
     * @param conn The Connection to the One database.
     * @param resourceIds An array of UUID for the Resources for which to delete the PropertyValues.
     * @throws DatabaseException if a problem occurs accessing the database.
     */
    public void deletePropertyValues( DBConnection conn, Uuid[] resourceIds )
    throws DatabaseException {
        deleteDataList( conn, "DELETE FROM V8_PROP_VALUE WHERE RESOURCE_ID ", resourceIds );
    }

    /**
     * Delete PropertyValues for the specified Resource and context.
     *
     * @param conn The Connection to the One database.
     * @param resourceId The UUID of the Resource of interest.
     * @param contextId The UUID of the Context of interest (may be null).
     * @throws DatabaseException if a problem occurs accessing the database.
     */
    public void deletePropertyValues( DBConnection conn, Uuid resourceId, Uuid contextId )
    throws DatabaseException {
        DBPreparedStatement ps = null;

        try {
            String sql = null;

            // A null context uses IS NULL because "= ?" with null would delete nothing. Only the
            // resource parameter is bound then.
            if ( contextId == null ) {
                sql = "DELETE FROM V8_PROP_VALUE WHERE RESOURCE_ID = ? AND CONTEXT_ID IS NULL";

            } else {
                sql = "DELETE FROM V8_PROP_VALUE WHERE RESOURCE_ID = ? AND CONTEXT_ID = ?";

            }

            ps = createPreparedStatement( conn, sql );
            ps.setUuidParameter( 1, resourceId );

            if ( contextId != null ) {
                ps.setUuidParameter( 2, contextId );
            }

            ps.executeUpdate();

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            close( ps );
        }

    }

    /**
     * Persist the specified array of PropertyValues for a Resource and context.
     * 
     * @param conn The Connection to the One database.
     * @param resourceId The UUID of the Resource that owns these values.
     * @param contextId The UUID of the Context the values are associated with (may be null).
     * @param values An array of PropertyValue objects to persist
     * @param ps A PreparedStatment object to use to insert the PropertyValue into the One
     * database (useful when recursively persisting the sub-elements of this PropertyValue).
     * @param parentPropertyValueId The UUID of the parent PropertyValue for these values
     * if any.  This will be null for top level Properties associated with a Resource.
     * @param propertyDefinitions HashMap containing all available PropertyDefinitions with their UUID as the key.
     * @param isChild Boolean indicator denoting whether this value is an element of an AggregatePropertyValue.
     * @throws BaseException if any problems occur accessing the database.
     */
    public void insertPropertyValues( DBConnection conn, Uuid resourceId, Uuid contextId,
                                      PropertyValue[] values, DBPreparedStatement ps,
                                      Uuid parentPropertyValueId, HashMap propertyDefinitions,
                                      boolean isChild )
    throws BaseException {
        // Null or empty input writes nothing and does not even read the encryption key.
        if ( ( values == null ) || ( values.length == 0 ) ) {
            return;
        }

        String key = getEncryptionKey( conn );

        boolean closeStatement = false;
        try {
            // The statement is passed down the recursion for aggregate elements. Only the call
            // that created it closes it, because nested calls must not close a statement their
            // caller is still using.
            if ( ps == null ) {
                ps = createPreparedStatement( conn, "INSERT INTO V8_PROP_VALUE ( PROP_DEFN_ID, PROP_DEFN_CLASS, PROP_NAME, RESOURCE_ID, CONTEXT_ID, DOMAIN_ID, IS_NULL,  VALUE0, VALUE1, VALUE2, VALUE3, VALUE4, ID, PARENT_ID, CHILD_ORDER) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" );
                closeStatement = true;
            }

            String[] parts = new String[NUMBER_COLUMNS];

            for ( int ii = 0; ii < values.length; ii++ ) {
                PropertyValueInfo pvi = (PropertyValueInfo)values[ii];

                Uuid identifier = null;
                int type;
                String stringValue = null;

                //We need to encrypt values of confidential scalars
                if ( pvi instanceof ScalarPropertyValueInfo ) {
                    type = SCALAR_PROPERTY_DEFN;
                    ScalarPropertyValueInfo spvi = (ScalarPropertyValueInfo)pvi;
                    stringValue = spvi.getValue();

                    // For a non-null scalar value, the map must hold the value's definition. Its
                    // isConfidential flag decides whether the value is encrypted, and it is cast
                    // to ScalarPropertyDefinition.
                    if ( ( stringValue != null )
                         && ( (ScalarPropertyDefinition)propertyDefinitions.get( pvi.getPropertyDefinitionId() ) ).isConfidential() ) {
                        stringValue = OneCrypt.encrypt( stringValue, key );
                    }

                } else {
                    AggregatePropertyValueInfo apvi = (AggregatePropertyValueInfo)pvi;
                    identifier = apvi.getIdentifier();

                    if ( identifier == null ) {
                        // An aggregate without an identifier gets a new Uuid here. The same
                        // identifier is written to the ID column and passed as the PARENT_ID of
                        // its elements, and the read path uses that link to rebuild the aggregate.
                        identifier = new Uuid( true );
                    }

                    if ( pvi instanceof ArrayPropertyValueInfo ) {
                        type = ARRAY_PROPERTY_DEFN;
                    } else {
                        type = STRUCTURED_PROPERTY_DEFN;
                    }
                }

                //Break the String into the various db values.
                split( stringValue, parts );

                // Confidential scalars are encrypted before splitting, so the 1250-character limit
                // applies to the encrypted text, not the plain value. Aggregates carry no string
                // value and write five null VALUE columns.
                int col = 1;
                ps.setUuidParameter( col++, pvi.getPropertyDefinitionId() );
                ps.setShortParameter( col++, (short)type );
                ps.setStringParameter( col++, pvi.getName() );
                ps.setUuidParameter( col++, resourceId );
                ps.setUuidParameter( col++, contextId, false );
                ps.setUuidParameter( col++, pvi.getDomainId(), false );
                // The flag is stored as 1 or 0, matching the == 1 test on read.
                ps.setShortParameter( col++, (short)( pvi.isNull() ? 1 : 0 ) );

                //Contains all of the individual db values in split string.
                for ( int jj = 0; jj < parts.length; jj++ ) {
                    ps.setStringParameter( col++, parts[jj] );
                }

                ps.setUuidParameter( col++, identifier, false );
                ps.setUuidParameter( col++, parentPropertyValueId, false );

                // CHILD_ORDER stores the element's index within its aggregate, and the read path
                // sorts by it. Top-level values store NULL.
                if ( isChild ) {
                    ps.setIntParameter( col++, ii );
                } else {
                    ps.setNullIntParameter( col++ );
                }

                int rows = ps.executeUpdate();

                // Each insert must affect exactly one row. Otherwise a DatabaseException naming
                // the definition id is thrown, which setPropertyValues catches and rolls back.
                if ( rows != 1 ) {
                    throw new DatabaseException( "property", "PROP_UnableToInsertPropertyValue",
                                                 new Object[] { pvi.getPropertyDefinitionId() } );
                }

                /**
                 * If this is an aggregate value, set any contained elements as well.
                 */
                if ( pvi instanceof AggregatePropertyValueInfo ) {
                    // Elements are inserted right after their aggregate with the same statement,
                    // so a whole tree is written depth first.
                    PropertyValue[] elements = ( (AggregatePropertyValueInfo)pvi ).getElements();

                    if ( ( elements != null ) && ( elements.length != 0 ) ) {
                        insertPropertyValues( conn, resourceId, contextId, elements, ps, identifier,
                                              propertyDefinitions, true );
                    }
                }
            }

        } catch ( SQLException e ) {
            throwDatabaseException( conn, e );
        } finally {
            if ( closeStatement ) {
                close( ps );
            }
        }

    }

    /**
     * Concatenates the contents of the specified array of Strings where each entry represents
     * 1 column from the db needed to represent this String
     * @param parts Parts of the String to concatenate
     */
    private String append( String[] parts ) {

        //If the 2nd slot is null, then the string didn't exceed the size of the column.
        if ( parts[1] == null ) {
            return parts[0];
        }

        // This reverses split. Slots fill from the front, so joining stops at the first null. A
        // null value, stored as five null slots, comes back as null through the early return
        // above.
        StringBuffer sb = new StringBuffer( parts[0] );

        for ( int ii = 1; ii < parts.length; ii++ ) {
            if ( parts[ii] != null ) {
                sb.append( parts[ii] );
            } else {
                //once we hit a null, we are done
                break;
            }
        }

        return sb.toString();
    }

    /**
     * Splits the String in all parts, where each part holds up to one VALUEn column worth of characters
     * needed to store the String.
     * 
     * @param value the String to split.
     * @param parts the parts in which the String will be split - this array is modified in place.
     * @throws BaseException if the String is too long to be stored.
     */
    private void split( String value, String[] parts )
    throws BaseException {
        if ( value == null ) {
            for ( int ii = 0; ii < parts.length; ii++ ) {
                parts[ii] = null;
            }
        } else {
            int length = value.length();

            // MAXIMUM_STRING_LENGTH is 250 * 5 = 1250 characters. Example: a 600-character value
            // fills the parts with characters 0-249, 250-499 and 500-599, then null, null. A
            // 1250-character value fills all five parts, and one of 1251 throws PROP_ValueTooLong
            // with the value and "1250".
            if ( length > MAXIMUM_STRING_LENGTH ) {
                throw new BaseException( "property", "PROP_ValueTooLong",
                                         new Object[] { value, Integer.toString( MAXIMUM_STRING_LENGTH ) } );
            }

            int start;
            int end = 0;

            // Every slot is rewritten on each call, so a parts array reused between rows never
            // keeps the tail of a longer earlier value.
            for ( int ii = 0; ii < parts.length; ii++ ) {
                if ( length > end ) {
                    start = end;
                    end = Math.min( length, end + MAXIMUM_COLUMN_LENGTH );
                    parts[ii] = value.substring( start, end );
                } else {
                    parts[ii] = null;
                }
            }

        }

    }

    /*===========================================================
     * Obscured Value Methods -- which support view-only/no-view access
     * to confidential PropertyValues
     *===========================================================*/

    /**
     * Get an array of PropertyValues for the specified resource.
     * Any confidential values will be obscured.
     *
     * @param conn the connection to the One database
     * @param resourceId the UUID of the Resource of interest.
     * @param contextId the UUID of the Context of interest (may be null).
     * @param propertyDefinitions HashMap of available PropertyDefinitions with their UUID as the key
     * @throws DatabaseException if any problems occur in the database
     */
    public PropertyValue[] getObscuredValues( DBConnection conn, Uuid resourceId, Uuid contextId,
                                              HashMap propertyDefinitions )
    throws DatabaseException {
        // Values are loaded decrypted, and confidential ones are obscured before the array is
        // built.
        ArrayList values = getPropertyValues( conn, resourceId, contextId, propertyDefinitions );

        //Obscure any confidential values.
        PropertyUtility.obscureConfidentialValues( values, propertyDefinitions );

        PropertyValue[] obscuredValues = new PropertyValue[values.size()];
        values.toArray( obscuredValues );

        return obscuredValues;
    }

    /**
     * Replace the values in the DB associated with the Resource and Context.
     * If any of the values are obscured, they are first replaced in the
     * PropertyValue array with the original values from the DB.
     *
     * @param conn the connection to the One database
     * @param resourceId the UUID of the Resource of interest.
     * @param contextId the UUID of the Context of interest (may be null).
     * @param values the PropertyValues to set on the Resource
     * @param propertyDefinitions HashMap of available PropertyDefinitions with their UUID as the key
     *
     * @throws BaseException if any problems occur in the database
     */
    public void setObscuredPropertyValues( DBConnection conn, Uuid resourceId, Uuid contextId,
                                           PropertyValue[] values, HashMap propertyDefinitions )
    throws BaseException {
        /**
         * First do a quick check to see if we have any property values that need to be replaced
         */
        if ( PropertyUtility.arePropertyValuesObscured( values, propertyDefinitions ) ) {
            //Get all of the property values for the resource/context
            ArrayList originalValues
                    = getPropertyValues( conn, resourceId, contextId, propertyDefinitions );

            // The original values must be read before setPropertyValues deletes them. Obscured
            // entries in values are filled from these originals.
            PropertyUtility.replaceObscuredPropertyValues( originalValues, values, propertyDefinitions );
        }

        //Update the property values for the resource with the new property values
        setPropertyValues( conn, resourceId, contextId, values, propertyDefinitions );

    }

}
