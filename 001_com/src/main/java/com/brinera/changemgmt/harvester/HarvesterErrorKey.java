/*
 * Holds string keys for harvester errors, currently HARVESTER_CorbaBadParameter.
 */
package com.brinera.changemgmt.harvester;

public interface HarvesterErrorKey {
    public static final String HARVESTER_CORBA_BAD_PARAMETER = "HARVESTER_CorbaBadParameter";
}
