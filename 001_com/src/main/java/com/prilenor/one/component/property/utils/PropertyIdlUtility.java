/*
 * Converts property definitions, values, types and validators between the domain classes and the
 * generated IDL structures, in both directions. Definitions and values are IDL unions, so each
 * converter branches on the concrete subtype (scalar, array, structured) when encoding and on the
 * union discriminator when decoding. Array and structured definitions refer to their children only
 * by identifier in IDL, so decoding links children to parents in a second pass over the results.
 * Scalar values whose definition is confidential are encrypted with a caller-supplied key on the
 * way out and decrypted with it on the way back, with a marker string that replaces the value
 * instead.
 */
package com.prilenor.one.component.property.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.ArrayPropertyDefinition;
import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyDefinition;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.StructuredPropertyDefinition;
import com.prilenor.one.component.property.StructuredPropertyValue;
import com.prilenor.one.component.property.idl.IArrayPropertyDefinition;
import com.prilenor.one.component.property.idl.IPropertyDefinition;
import com.prilenor.one.component.property.idl.IPropertyDefinitionBase;
import com.prilenor.one.component.property.idl.IPropertyType;
import com.prilenor.one.component.property.idl.IPropertyValidator;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValueBase;
import com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValuePackage.IScalarPropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValue;
import com.prilenor.one.component.property.idl.IScalarPropertyDefinition;
import com.prilenor.one.component.property.idl.IScalarValue;
import com.prilenor.one.component.property.idl.IStructPropertyDefinition;
import com.prilenor.one.component.property.info.ArrayPropertyDefinitionInfo;
import com.prilenor.one.component.property.info.ArrayPropertyValueInfo;
import com.prilenor.one.component.property.info.PropertyDefinitionInfo;
import com.prilenor.one.component.property.info.PropertyTypeInfo;
import com.prilenor.one.component.property.info.PropertyValidatorInfo;
import com.prilenor.one.component.property.info.ScalarPropertyDefinitionInfo;
import com.prilenor.one.component.property.info.ScalarPropertyValueInfo;
import com.prilenor.one.component.property.info.StructuredPropertyDefinitionInfo;
import com.prilenor.one.component.property.info.StructuredPropertyValueInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.omg.CORBA.BAD_OPERATION;

/**
 *
 * @exclude
 */
public class PropertyIdlUtility {

    /**
     * Shared zero-length array returned for null or empty input, so callers of those converters
     * get an array rather than null.
     */
    final public static IPropertyValue[] EMPTY_IPROPERTY_VALUE_LIST =
      new IPropertyValue[0];

    final public static IPropertyDefinition[] EMPTY_DEFINITION_LIST =
      new IPropertyDefinition[0];

    final public static IPropertyValidator[] EMPTY_IVALIDATOR_LIST =
      new IPropertyValidator[0];

    /**
     * Sentinel with two roles: passed as the key, it makes confidential values travel as this
     * literal text instead of ciphertext; it is also the text placed in the value.
     */
    final public static String CONFIDENTIAL_DATA_OBSCURED = "CONFIDENTIAL_DATA_OBSCURED";

    /**
     * Utility method to convert a property definition to an
     * IPropertyDefinition.
     *
     * @pre definitions is of type PropertyDefinition.
     * @post an array of PropertyDefinition has been converted into an array
     * of IPropertyDefinition.
     *
     * @return converted IPropertyDefinition object.
     */
    public static IPropertyDefinition[] convertPropertyDef(
        PropertyDefinition[] definitions) {

        // Null and zero-length input both yield the shared empty array, never null.
        if (definitions == null || definitions.length == 0)
            return EMPTY_DEFINITION_LIST;

        int length = definitions.length;
        IPropertyDefinition[] propDef = new IPropertyDefinition[length];

        for (int i = 0; i < length; i++) {
            // Fields common to every subtype (id, name, description, flags, attributes, bundle)
            // are filled once here and attached to whichever subtype structure is built below.
            IPropertyDefinitionBase base = convertBase(definitions[i]);

            // Subtypes are tested in the order scalar, array, structured; an element matching none
            // of them gets the shared EMPTY_IPROPERTY_DEF, so the result has no null slots. Every
            // such slot refers to the same instance.
            if (definitions[i] instanceof ScalarPropertyDefinition) {
                IScalarPropertyDefinition def = new IScalarPropertyDefinition();
                ScalarPropertyDefinition def2 =
                    (ScalarPropertyDefinition) definitions[i];
                def.defn = base;
                def.validatorName =
                    CommonIdlUtility.convert(def2.getPropertyValidatorName());
                // The property type goes across only as its identifier, so getPropertyType() must
                // not return null here; the decoder resolves the identifier back through a type
                // map.
                def.propertyTypeID =
                    CommonIdlUtility.convert(def2.getPropertyType().getIdentifier());

                def.objectType = CommonIdlUtility.convert(def2.getUuidObjectType());
                
                // convert the confidential flag
                def.isConfidential =def2.isConfidential();
                
                // The IDL definition is a union; calling scalarDefn(def) both stores the branch
                // and sets the discriminator that is_scalarDefn() checks on the other side.
                IPropertyDefinition tmp = new IPropertyDefinition();
                tmp.scalarDefn(def);
                propDef[i] = tmp;
            }
            else
                if (definitions[i] instanceof ArrayPropertyDefinition) {
                    IArrayPropertyDefinition def =
                        new IArrayPropertyDefinition();
                    ArrayPropertyDefinition def2 =
                        (ArrayPropertyDefinition) definitions[i];
                    def.defn = base;
                    PropertyDefinition innerDef =
                        def2.getElementPropertyDefinition();
                    // Only the element definition's identifier is sent. With no element
                    // definition, the empty string is sent instead, and the decoder then has no
                    // child to link.
                    if (innerDef != null) {
                        def.childDefn =
                                CommonIdlUtility.convert(innerDef.getIdentifier());
                    } else {
                        def.childDefn = "";
                    }

                    IPropertyDefinition tmp = new IPropertyDefinition();
                    tmp.arrayDefn(def);
                    propDef[i] = tmp;
                }
                else
                    if (definitions[i] instanceof StructuredPropertyDefinition) {
                        IStructPropertyDefinition def =
                            new IStructPropertyDefinition();
                        StructuredPropertyDefinition def2 =
                            (StructuredPropertyDefinition) definitions[i];
                        def.defn = base;

                        PropertyDefinition[] elements =
                                def2.getElementPropertyDefinitions();
                        // Structured children are encoded as the list of their identifiers, in
                        // element order; none gives the shared empty string list.
                        if (elements == null || elements.length == 0)
                            def.childDefnList = CommonIdlUtility.EMPTY_STRING_LIST;
                        else {
                            int len = elements.length;
                            Uuid[] ids = new Uuid[len];
                            for (int ii = 0; ii < len; ii++) {
                                ids[ii] = elements[ii].getIdentifier();
                            }
                            def.childDefnList = CommonIdlUtility.convert(ids);
                        }

                        IPropertyDefinition tmp = new IPropertyDefinition();
                        tmp.structDefn(def);
                        propDef[i] = tmp;
                    } else
                        propDef[i] = EMPTY_IPROPERTY_DEF;
        }
        
        return propDef;
    }

    /**
     * Builds the common IDL header for a definition; the caller must pass a non-null definition,
     * since every getter is called on it.
     */
    private static IPropertyDefinitionBase convertBase(PropertyDefinition definition) {
        IPropertyDefinitionBase idlDef = new IPropertyDefinitionBase();
        idlDef.defID = CommonIdlUtility.convert(definition.getIdentifier());
        idlDef.defName = CommonIdlUtility.convert(definition.getName());
        idlDef.useNameOfPropertyVal = definition.useNameOfPropertyValue();
        idlDef.description = CommonIdlUtility.convert(definition.getDescription());
        idlDef.varyByDomain = definition.canVaryByDomain();
        idlDef.isNullAllowed = definition.isNullAllowed();
        idlDef.attributes = CommonIdlUtility.convert(definition.getAttributes());
        idlDef.resourceBundleName = CommonIdlUtility.convert(definition.getResourceBundleName());

        return idlDef;
    }

    /**
     * Convert IPropertyDefinition to PropertyDefinition.
     *
     * @return converted PropertyDefinition object.
     */
    public static PropertyDefinition[] convertIPropertyDef(
        IPropertyDefinition[] idlDef,
        HashMap types,
        HashMap validators) throws BaseException {

        // Unlike convertPropertyDef, null or empty input returns null rather than an empty array.
        if (idlDef == null || idlDef.length == 0)
            return null;

        int len = idlDef.length;
        PropertyDefinition[] propDef2 = new PropertyDefinition[len];
        
        // idToPropDef maps each decoded definition's id to its result; the other two maps hold
        // child ids per parent for array and structured definitions, resolved after the loop.
        HashMap idToPropDef = new HashMap();
        HashMap propDefParentToChildDefID = new HashMap();
        HashMap parentToChildDefName = new HashMap();
        for (int i = 0; i < len; i++) {
            Uuid defID = null;
            IPropertyDefinitionBase base = null;
            PropertyDefinitionInfo info = null;
            
            // The union discriminator picks the branch; a union in none of the three branches
            // leaves info null.
            if (idlDef[i].is_scalarDefn()) {
                IScalarPropertyDefinition def = idlDef[i].scalarDefn();
                base = def.defn;
                defID = CommonIdlUtility.convertToUuid(base.defID);
                String defName = base.defName;
                boolean useNameOfPropertyVal = base.useNameOfPropertyVal;
                String description = base.description;
                boolean isNull = base.isNullAllowed;
                boolean varyByDomain = base.varyByDomain;
                String defResourceBundle = base.resourceBundleName;
                String validator = def.validatorName;

                Uuid defType =
                    CommonIdlUtility.convertToUuid(def.propertyTypeID);
                
                Uuid objectType =
                    CommonIdlUtility.convertToUuid(def.objectType);
                
                // Types are looked up by Uuid, so the map must be keyed by Uuid; an unknown type
                // id gives a null PropertyType.
                PropertyType propertyType =
                    (PropertyType) types.get(defType);

                // convert the confidential flag
                boolean isConfidential = def.isConfidential;
                
                // The validator name and the validators map are passed to the info object rather
                // than resolved here.
                info =
                        new ScalarPropertyDefinitionInfo(defID, defName, description,
                            useNameOfPropertyVal, isNull, varyByDomain,
                            defResourceBundle,
                            validator, propertyType, objectType, isConfidential,
                            validators);
            } else if (idlDef[i].is_arrayDefn()) {
                IArrayPropertyDefinition def = idlDef[i].arrayDefn();
                base = def.defn;
                defID = CommonIdlUtility.convertToUuid(base.defID);
                String defName = base.defName;
                boolean useNameOfPropertyVal = base.useNameOfPropertyVal;
                String description = base.description;
                boolean isNull = base.isNullAllowed;
                boolean varyByDomain = base.varyByDomain;
                String defResourceBundle = base.resourceBundleName;
                Uuid childID =
                    CommonIdlUtility.convertToUuid(def.childDefn);

                info =
                        new ArrayPropertyDefinitionInfo(defID, defName, description,
                        useNameOfPropertyVal, isNull, varyByDomain,
                        defResourceBundle);

                
                // Only the child id is recorded now, because the child definition may sit later in
                // the array and not yet be built.
                if (childID != null) 
                    propDefParentToChildDefID.put(defID, childID);
                
            } else if (idlDef[i].is_structDefn()) {
                IStructPropertyDefinition def = idlDef[i].structDefn();
                base = def.defn;
                defID = CommonIdlUtility.convertToUuid(base.defID);
                String defName = base.defName;
                boolean useNameOfPropertyVal = base.useNameOfPropertyVal;
                String description = base.description;
                boolean isNull = base.isNullAllowed;
                boolean varyByDomain = base.varyByDomain;
                String defResourceBundle = base.resourceBundleName;
                Uuid[] childDefNames =
                    CommonIdlUtility.convertToUuidList(def.childDefnList);
                info =
                        new StructuredPropertyDefinitionInfo(defID, defName,
                            description,
                            useNameOfPropertyVal, isNull, varyByDomain,
                            defResourceBundle);

                                
                // Child ids are kept per parent id for the second pass; a null list records
                // nothing.
                if (childDefNames != null)
                    parentToChildDefName.put(defID, childDefNames);
                
            } else
                info = null;

            // An unrecognised union branch leaves a null entry at this index in the returned
            // array.
            propDef2[i] = info;
            if (info != null) {
                // base is set in every branch that builds info, so attributes are copied from the
                // same IDL header the info was made from.
                info.setAttributes(base.attributes);
                
                // A later definition with the same id replaces an earlier one in this map, so
                // children resolve to the last one decoded.
                idToPropDef.put(defID, info );
            }
        }
        
        // resolve child definitions now that all definitions are known
        for (int i=0; i<len; i++) {            
            // Second pass: with every definition built and indexed by id, parents are linked to
            // children. Example: an array definition at index 0 naming the definition at index 1
            // as its element is linked here, though the first pass met the parent first.
            if (propDef2[i] instanceof ArrayPropertyDefinition) {
                Uuid parentID = propDef2[i].getIdentifier();                
                // Each of these checks skips the element silently, leaving the array definition
                // without an element definition.
                if ( parentID == null ) continue;
                
                Uuid childID = (Uuid)propDefParentToChildDefID.get(parentID);
                if ( childID == null ) continue;
                
                PropertyDefinition child = (PropertyDefinition)idToPropDef.get(childID);
                if ( child == null ) continue;

                ArrayPropertyDefinitionInfo p = (ArrayPropertyDefinitionInfo)propDef2[i];
                p.setElementDefinition(child);
            } else if (propDef2[i] instanceof StructuredPropertyDefinition) {
                
                // The list is fetched by the identifier the info object reports, which the first
                // pass used as the map key.
                Uuid[] childIDs = (Uuid[])parentToChildDefName.get(propDef2[i].getIdentifier());

                // A structured definition with no recorded children keeps whatever element list it
                // was built with.
                if ( childIDs == null || childIDs.length == 0 ) continue;
                PropertyDefinition[] children = new PropertyDefinition[childIDs.length];
                for (int ii=0; ii<childIDs.length; ii++) {
                    // A child id with no decoded definition leaves null at that position in the
                    // children array.
                    children[ii] = (PropertyDefinition)idToPropDef.get(childIDs[ii]);
                }
                
                StructuredPropertyDefinitionInfo p = (StructuredPropertyDefinitionInfo)propDef2[i];
                p.setElementPropertyDefinitions(children);
            }   
        }
        
        return propDef2;
        
    }

    /**
     * Utility method to convert properties into IProperties.
     *
     * @pre properties are of type PropertyValue.
     * @post an array of PropertyValue has been converted into an array of
     * IPropertyValue.
     *
     * @return converted IPropertyValue array object.
     */
    public static IPropertyValue[] convertPropertyValues(
            Collection properties, String initKey, HashMap defValues)
            throws BaseException {

        // Overload for a Collection; a null or empty collection gives the shared empty array.
        if (properties == null || properties.size() == 0)
            return EMPTY_IPROPERTY_VALUE_LIST;

        int len = properties.size();
        IPropertyValue idlValue[] = new IPropertyValue[len];

        Iterator i = properties.iterator();
        // The iterator is advanced exactly size() times, and each element must be a PropertyValue.
        for (int ii = 0; ii < len; ii++) {
            idlValue[ii] = convertPropertyValue((PropertyValue) i.next(), initKey, defValues);
        }
        return idlValue;
    }


    /**
     * Utility method to convert properties into IProperties.
     *
     * @pre properties are of type PropertyValue.
     * @post an array of PropertyValue has been converted into an array of
     * IPropertyValue.
     *
     * @return converted IPropertyValue array object.
     */
    public static IPropertyValue[] convertPropertyValues(
        PropertyValue[] properties, String initKey, HashMap defValues)
        throws BaseException {

        // Array overload, also used recursively for array and structured children.
        if (properties == null || properties.length == 0)
            return EMPTY_IPROPERTY_VALUE_LIST;

        int len = properties.length;
        IPropertyValue propValue[] = new IPropertyValue[len];

        for (int i = 0; i < len; i++)
            propValue[i] = convertPropertyValue(properties[i], initKey, defValues);

        return propValue;
    }

    /**
     * Shared value whose union is set to the empty branch by the static block; returned for a null
     * input value.
     */
    final public static IPropertyValue EMPTY_IPROPERTY_VALUE = new IPropertyValue();
    static {
        EMPTY_IPROPERTY_VALUE.empty(true);
    }

    /**
     * Utility method to convert a property value into an IProperty.
     *
     * @pre property is of type PropertyValue.
     * @post a PropertyValue object has been converted into an IPropertyValue.
     *
     * @return converted IPropertyValue object.
     */
    public static IPropertyValue convertPropertyValue(PropertyValue property, String initKey, HashMap defValues)
        throws BaseException {

        // convertBase is null-safe, so it can run before the null check; for null input its result
        // is unused.
        IPropertyValueBase base = convertBase(property);
        if (property == null)
            return EMPTY_IPROPERTY_VALUE;

        IPropertyValue tmp = new IPropertyValue();

        if (property instanceof ScalarPropertyValue) {

            IScalarPropertyValue pval = new IScalarPropertyValue();
            ScalarPropertyValue sp = (ScalarPropertyValue) property;
            pval.info = base;
            
            // confidential values are encrypted unless the key marks them as obscured
            Uuid defID = property.getPropertyDefinitionId();
            boolean isConfidential = false;
            // Confidentiality comes from the definition map keyed by definition id, and the entry
            // is cast to ScalarPropertyDefinition; with no map every scalar is sent as plain text.
            if(defValues != null) {
            	isConfidential = ((ScalarPropertyDefinition)defValues.get(defID)).isConfidential();
            }
            
            IScalarValue scalarValue = new IScalarValue();
            String val = sp.getValue();
            if (isConfidential) {
            	// With initKey equal to the marker, a confidential value is sent as the marker
            	// text and its real value is not sent; any other key encrypts the value with that
            	// key. The equals call needs a non-null initKey for confidential values.
            	if(initKey.equals(CONFIDENTIAL_DATA_OBSCURED))
            		scalarValue.plainTextValue(CONFIDENTIAL_DATA_OBSCURED);
            	else 
            		scalarValue.encryptedValue(CommonIdlUtility.encrypt(val, initKey));
            	
            } else {
            	// Non-confidential values always go as plain text, whatever the key.
            	scalarValue.plainTextValue(CommonIdlUtility.convert(val));
            }
            pval.value = scalarValue;

            tmp.scalarValue(pval);
        } else {
            if (property instanceof ArrayPropertyValue) {
                IArrayPropertyValue pval = new IArrayPropertyValue();
                ArrayPropertyValue ap = (ArrayPropertyValue) property;
                pval.info = base;
                pval.identifier =
                        CommonIdlUtility.convert(ap.getIdentifier());

                PropertyValue[] cc = ap.getElements();

                // Elements are converted recursively with the same key and definition map, so
                // confidential scalars nested in arrays are also encrypted.
                pval.childList = convertPropertyValues(cc, initKey, defValues);
                tmp.arrayValue(pval);
            } else {
                if (property instanceof StructuredPropertyValue) {
                    IStructPropertyValue pval =
                            new IStructPropertyValue();
                    StructuredPropertyValue sp =
                        (StructuredPropertyValue) property;

                    pval.info = base;
                    pval.identifier =
                            CommonIdlUtility.convert(sp.getIdentifier());

                    PropertyValue[] childList = sp.getElements();
                    // Structured children take the same recursive path as array elements; the null
                    // flag is carried separately.
                    pval.childList = convertPropertyValues(childList, initKey, defValues);

                    pval.isNull = sp.isNull();
                    
                    tmp.structValue(pval);
                } else {
                    // A value that is none of the three subtypes is rejected with an exception
                    // instead of an empty value.
                    throw new InternalException( "property", "PROP_UnknownPropertyValueType");
                }
            }
        }

        return tmp;
    }

    /**
     * Common IDL header for a value; null input gives null.
     */
    private static IPropertyValueBase convertBase(PropertyValue property) {
        if ( property == null )
            return null;
        
        IPropertyValueBase base = new IPropertyValueBase();

        base.definitionId = CommonIdlUtility.convert(property.getPropertyDefinitionId());
        base.name = CommonIdlUtility.convert(property.getName());
        base.domainID = CommonIdlUtility.convert(property.getDomainId());
        base.parentID = CommonIdlUtility.convert(property.getParentId());

        return base;
    }


    /**
     * Utility method to convert IProperties into PropertyValues.
     *
     * @pre properties are of type IPropertyValue.
     * @post a array of IPropertyValue has been converted into a
     * PropertyValue array.
     *
     * @return converted PropertyValue array object.
     */
    public static PropertyValue[] convertIPropertyValues(
        IPropertyValue[] properties, String initKey) {

        // Null gives null, but a zero-length array gives a zero-length result.
        if (properties == null)
            return null;
        int len = properties.length;
        PropertyValue propValue2[] = new PropertyValue[len];

        for (int i = 0; i < len; i++) {
            propValue2[i] = convertIPropertyValue(properties[i],initKey);
        }

        return propValue2;
    }

    /**
     * Utility method to convert an IProperty into a PropertyValue.
     *
     * @pre property is of type IPropertyValue.
     * @post a IPropertyValue has been converted into a PropertyValue.
     *
     * @return converted PropertyValue object.
     */
    public static PropertyValue convertIPropertyValue(IPropertyValue property, String initKey) {
        if (property == null)
            return null;

        PropertyValue tmp = null;

        if (property.is_scalarValue()) {
            IScalarPropertyValue p2 = property.scalarValue();
            IPropertyValueBase base = p2.info;
            Uuid defId = CommonIdlUtility.convertToUuid(base.definitionId);
            String name = base.name;
            Uuid domainId = CommonIdlUtility.convertToUuid(base.domainID);
            Uuid parentId = CommonIdlUtility.convertToUuid(base.parentID);

            IScalarValue vv = p2.value;
            String val = null;

            // The encrypted branch is decoded only when the key is not the marker; the marker is
            // matched ignoring case. With the marker key, val stays null.
            if (vv.is_encryptedValue()) {
            	IEncryptedText t = null;
            	try {
            		t = vv.encryptedValue();
            		// BAD_OPERATION is what the Java IDL mapping throws when a union accessor does
            		// not match the current branch; if it is caught, val stays null.
            		if(!initKey.equalsIgnoreCase(CONFIDENTIAL_DATA_OBSCURED) ) 
            			val = CommonIdlUtility.decrypt(t,initKey);
            	} catch (BAD_OPERATION e) {
            		
            	}          	
            } else {
            	// Plain text is read directly; this may be the marker text itself if the sender
            	// obscured it.
            	try {
            		val = vv.plainTextValue();
            	} catch(BAD_OPERATION e) {
            		
            	}
            	
            }

            // The scalar is built with a possibly null value when decryption was skipped or the
            // branch read failed.
            tmp =
                    new ScalarPropertyValueInfo(defId, name, domainId, val,
                    parentId);
                

        } else {
            if (property.is_arrayValue()) {
                IArrayPropertyValue p2 = property.arrayValue();
                IPropertyValueBase base = p2.info;
                Uuid defId = CommonIdlUtility.convertToUuid(base.definitionId);
                String name = base.name;
                Uuid domainId =
                        CommonIdlUtility.convertToUuid(base.domainID);
                Uuid parentId =
                        CommonIdlUtility.convertToUuid(base.parentID);
                Uuid identifier =
                        CommonIdlUtility.convertToUuid(p2.identifier);
                tmp =
                        new ArrayPropertyValueInfo(defId, name, domainId,
                        identifier, parentId);

                // Elements are decoded recursively with the same key and then installed on the
                // array value; a null child list passes null to initializeElements.
                PropertyValue elem[] =
                    convertIPropertyValues(p2.childList, initKey);

                ((ArrayPropertyValueInfo) tmp).initializeElements(elem);
            } else {
                if (property.is_structValue()) {
                    IStructPropertyValue p2 = property.structValue();
                    IPropertyValueBase base = p2.info;
                    Uuid defId =
                            CommonIdlUtility.convertToUuid(base.definitionId);
                    String name = base.name;
                    Uuid domainId =
                            CommonIdlUtility.convertToUuid(base.domainID);
                    Uuid parentId =
                            CommonIdlUtility.convertToUuid(base.parentID);
                    Uuid identifier =
                            CommonIdlUtility.convertToUuid(p2.identifier);
                    // Children are decoded before the structured value is built, then installed
                    // after construction together with the null flag.
                    PropertyValue childList[] =
                        convertIPropertyValues(p2.childList, initKey);

                    boolean isNull = p2.isNull;
                    tmp =
                            new StructuredPropertyValueInfo(defId, name,
                            domainId,
                            identifier,
                            parentId,
                            isNull);
                    ((StructuredPropertyValueInfo) tmp).initializeElements(childList);
                }
            }
        }

        // tmp is still null if the union is in none of the three value branches.
        return tmp;
    }


    /**
     * Utility method to convert an IPropertyType into a PropertyType.
     *
     * @pre properties are of type IPropertyType.
     * @post an array of IPropertyType has been converted into an array of
     * PropertyType.
     *
     * @return converted PropertyType object.
     */
    public static PropertyType[] convertIPropertyType(IPropertyType[] idl) {
        // Null gives null; each IDL type becomes a PropertyTypeInfo with its id decoded to a Uuid.
        if (idl == null)
            return null;

        PropertyType[] unidl = new PropertyType[idl.length];
        for (int i = 0; i < idl.length; i++) {
            Uuid id = CommonIdlUtility.convertToUuid(idl[i].id);
            String name = idl[i].name;
            String desc = idl[i].desc;
            int type = idl[i].type;

            // The numeric type code is copied unchanged in both directions.
            unidl[i] = new PropertyTypeInfo(id, name, desc, type);
        }

        return unidl;
    }

    /**
     * Shared definition with its union set to the empty branch; convertPropertyDef places it in
     * slots whose subtype is not recognised.
     */
    public final static IPropertyDefinition EMPTY_IPROPERTY_DEF = new IPropertyDefinition();
    static {
        EMPTY_IPROPERTY_DEF.empty(true);
    }

    /**
     * Utility method to convert a PropertyType into an IPropertyType.
     *
     * @pre properties are of type PropertyType.
     * @post an array of PropertyType has been converted into an array of
     * IPropertyType.
     *
     * @return converted IPropertyType object.
     */
    public static IPropertyType[] convertPropertyType(PropertyType[] idl) {
        // Null or empty input returns null here, unlike convertPropertyValidator, which returns an
        // empty array.
        if (idl == null || idl.length == 0)
            return null;

        IPropertyType[] propType = new IPropertyType[idl.length];
        for (int i = 0; i < idl.length; i++) {
            propType[i] = new IPropertyType();
            propType[i].id =
                    CommonIdlUtility.convert(idl[i].getIdentifier());
            propType[i].name =
                    CommonIdlUtility.convert(idl[i].getName());
            propType[i].desc =
                    CommonIdlUtility.convert(idl[i].getDescription());
            propType[i].type = idl[i].getType();
        }

        return propType;
    }

    /**
     * Utility method to convert an IPropertyValidator argument into a
     * PropertyValidator.
     *
     * @pre properties are of type IPropertyValidator.
     * @post an array of IPropertyValidator has been converted into an array of
     * PropertyValidator.
     *
     * @return converted PropertyValidator object.
     */
    public static PropertyValidator[] convertIPropertyValidator(
        IPropertyValidator idl[], HashMap types) {

        // Null gives null; each validator's property type is resolved through the types map.
        if (idl == null)
            return null;

        PropertyValidator[] unidl = new PropertyValidator[idl.length];
        for (int i = 0; i < idl.length; i++) {
            Uuid id = CommonIdlUtility.convertToUuid(idl[i].id);
            String name = idl[i].name;
            String[] allowedValues =
                    CommonIdlUtility.convert(idl[i].allowedValues);
            String minValue = idl[i].minValue;
            String maxValue = idl[i].maxValue;
            String bundle = idl[i].bundleName;
            Uuid typeid =
                    CommonIdlUtility.convertToUuid(idl[i].propertyTypeId);
            // The map must be keyed by Uuid; an unknown type id gives a validator with a null
            // type.
            PropertyType type = (PropertyType) types.get(typeid);

            unidl[i] =
                    new PropertyValidatorInfo(id, name, allowedValues, minValue,
                    maxValue,
                    bundle, type);
        }

        return unidl;
    }

    /**
     * Utility method to convert a PropertyValidator argument into a
     * IPropertyValidator.
     *
     * @pre properties are of type PropertyValidator.
     * @post an array of PropertyValidator has been converted into an array of
     * IPropertyValidator.
     *
     * @return converted IPropertyValidator object.
     */
    public static IPropertyValidator[] convertPropertyValidator(PropertyValidator[] idl) {
        // Null or empty input gives the shared empty validator array.
        if (idl == null || idl.length == 0)
            return EMPTY_IVALIDATOR_LIST;

        IPropertyValidator propValidator[] =
            new IPropertyValidator[idl.length];
        for (int i = 0; i < idl.length; i++) {
            PropertyValidator p1 = idl[i];
            IPropertyValidator p2 = new IPropertyValidator();
            p2.id = CommonIdlUtility.convert(p1.getIdentifier());
            p2.name = CommonIdlUtility.convert(p1.getName());
            p2.allowedValues =
                    CommonIdlUtility.convert(p1.getAllowedValues());
            p2.minValue = CommonIdlUtility.convert(p1.getMinValue());
            p2.maxValue = CommonIdlUtility.convert(p1.getMaxValue());
            p2.bundleName =
                    CommonIdlUtility.convert(p1.getResourceBundleName());
            // Only the property type's identifier is sent, so every validator needs a non-null
            // property type.
            p2.propertyTypeId = CommonIdlUtility.convert(p1.getPropertyType().getIdentifier());
            propValidator[i] = p2;
        }

        return propValidator;
    }

}
