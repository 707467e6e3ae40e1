/*
 * Holds four Uuid constants named after the BQY, HTML frame and section-to-OCE mapping accessors
 * of job output.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * A collection of Uuids for BQYJobOutput methods
 */
public interface BQYJobOutputMethods
{
    public static final Uuid GET_BQY_METHOD                 = new Uuid("FD08DFB4-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid GET_HTML_FRAME_METHOD          = new Uuid("FD08DFB5-5541-11d5-8F29-00B0D0245C96");
    /**
     * BQYJobMethods declares fields with these same two names but other values. A class
     * implementing both interfaces must qualify them with the interface name, or the reference is
     * ambiguous and will not compile.
     */
    public static final Uuid GET_SECTION_OCE_MAPPING_METHOD = new Uuid("FD08DFB6-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_SECTION_OCE_MAPPING_METHOD = new Uuid("FD08DFB7-5541-11d5-8F29-00B0D0245C96");
}
