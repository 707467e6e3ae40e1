/*
 * Plain data struct for a compound property: a base definition plus the identifiers of its child
 * definitions, held as an array of strings.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL:
 * 
 * <pre>
 *   struct IStructPropertyDefinition {
 *       IPropertyDefinitionBase defn;
 *       IUuidList childDefnList; 
 *     } 
 *   </pre>
 */
final public class IStructPropertyDefinition implements IDLEntity {
    public IPropertyDefinitionBase defn;
    public String[] childDefnList;

    public IStructPropertyDefinition() {
    }

    /**
     * Keeps the given array reference as it is.
     */
    public IStructPropertyDefinition(IPropertyDefinitionBase _defn, String[] _childDefnList) {
        defn = _defn;
        childDefnList = _childDefnList;
    }
}
