/*
 * Pairs a BQY node property name with the scripting type named on a property-mapping line;
 * NodePropertyAccessor's loader passes a null type when a line gives only two names.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

public class PropertySpecification {
    
    private String bqyProperty;
    
    private String scriptingDataType;
    
    
    public String getBqyProperty() {
        return bqyProperty;
    }
    
    public String getScriptingDataType() {
        return scriptingDataType;
    }
    
    public PropertySpecification( String bqyProperty, String dataType ) {
        this.bqyProperty = bqyProperty; 
        this.scriptingDataType = dataType;
        
    }

}
