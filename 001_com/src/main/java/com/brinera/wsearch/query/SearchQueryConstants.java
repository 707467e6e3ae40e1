/*
 * Holds the repository identifier string used by search query code.
 */
package com.brinera.wsearch.query;

public interface SearchQueryConstants {

    
    public static final String REPOSITORY_UUID = "REPORTMART";

}
