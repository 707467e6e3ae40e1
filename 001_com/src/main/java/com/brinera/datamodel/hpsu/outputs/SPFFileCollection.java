package com.brinera.datamodel.hpsu.outputs;

import com.brinera.datamodel.CommonContainer;

/**
 * This is the base object for the spf file collection
 */
public class SPFFileCollection extends  CommonContainer{

    /**
     * Only the type key is declared here. All behaviour comes from CommonContainer.
     */
    public static final Integer TYPE = new Integer(propertyIndex++);
}
