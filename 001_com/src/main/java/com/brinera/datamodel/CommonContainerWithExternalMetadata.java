/*
 * Adds one String property, external metadata, to a container, keyed by the next value the shared
 * propertyIndex counter hands out.
 */
package com.brinera.datamodel;

public class CommonContainerWithExternalMetadata extends CommonContainer
{
    public final static Integer EXTERNAL_METADATA
        = new Integer(propertyIndex++);
    

    public String getExternalMetadata () {
        return (String) getProperty (EXTERNAL_METADATA);
    }
    public void setExternalMetadata (String m) {
        setProperty (EXTERNAL_METADATA, m);
    }

    
}
