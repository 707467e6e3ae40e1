/*
 * Plain data struct for a scalar property definition: a shared base definition, a validator name,
 * two identifier strings and a confidentiality flag. All of them are public fields with no checks.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL:
 * 
 * <pre>
 *   struct IScalarPropertyDefinition {
 *       IPropertyDefinitionBase defn;
 *       IString validatorName;
 *       IUuid propertyTypeID;
 *       IUuid objectType;
 *       boolean isConfidential; 
 *     } 
 *   </pre>
 */
final public class IScalarPropertyDefinition implements IDLEntity {
    /**
     * Base definition shared by the property kinds; the helper marshals it first.
     */
    public IPropertyDefinitionBase defn;
    public String validatorName;
    public String propertyTypeID;
    public String objectType;
    public boolean isConfidential;

    public IScalarPropertyDefinition() {
    }

    /**
     * Stores each argument as given, with no copying or null checks.
     */
    public IScalarPropertyDefinition(IPropertyDefinitionBase _defn, String _validatorName, String _propertyTypeID, String _objectType, boolean _isConfidential) {
        defn = _defn;
        validatorName = _validatorName;
        propertyTypeID = _propertyTypeID;
        objectType = _objectType;
        isConfidential = _isConfidential;
    }
}
