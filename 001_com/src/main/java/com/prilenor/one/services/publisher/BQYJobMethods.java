/*
 * Holds eight fixed Uuid constants named after get and set operations on a BQY job. They cover
 * four areas: section-to-OCE mapping, output roles, queries and actions, each with a getter and a
 * setter constant.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * A collection of Uuids for BQYJob methods
 */
public interface BQYJobMethods
{
    /**
     * Interface fields are implicitly static and final, so each value is built once when the
     * interface is initialised and every implementer shares it.
     */
    public static final Uuid GET_SECTION_OCE_MAPPING_METHOD = new Uuid("FD08DF87-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid GET_OUTPUT_ROLES_METHOD        = new Uuid("FD08DF88-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid GET_QUERIES_METHOD             = new Uuid("FD08DF89-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid GET_ACTIONS_METHOD             = new Uuid("FD08DF8A-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_QUERIES_METHOD             = new Uuid("FD08DF8B-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_ACTIONS_METHOD             = new Uuid("FD08DF8C-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_OUTPUT_ROLES_METHOD        = new Uuid("FD08DF8D-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_SECTION_OCE_MAPPING_METHOD = new Uuid("FD08DF8E-5541-11d5-8F29-00B0D0245C96");
}
