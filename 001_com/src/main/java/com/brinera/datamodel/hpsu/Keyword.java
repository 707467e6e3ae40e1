/*
 * Stores a keyword's value together with a separately set upper-case form of it.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;

public class Keyword extends CommonObject {
    
    /* Identifies type of CommonObject */
    public static final Integer TYPE           = new Integer(propertyIndex++);
    public static final Integer VALUE          = new Integer(propertyIndex++);
    public static final Integer UPPERCASE_VALUE= new Integer(propertyIndex++);    
    
    public String getValue() {
        return (String) getProperty(VALUE);
    }
    
    public void setValue(String value) {
        setProperty(VALUE, value);
    }
    
    public String getUpperCaseValue() {
        return (String) getProperty(UPPERCASE_VALUE);
    }
    
    /**
     * Setting the upper-case form is independent of setValue, which neither derives nor updates
     * it, so callers must set both to keep them matching.
     */
    public void setUpperCaseValue(String upperCaseValue) {
        setProperty(UPPERCASE_VALUE, upperCaseValue);
    }    
}
