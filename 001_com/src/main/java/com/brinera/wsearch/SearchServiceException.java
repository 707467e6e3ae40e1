/*
 * Service exception whose only constructor prefixes the message id with "WSearch_" and passes no
 * arguments, so TOO_MANY_CLAUSES becomes the id "WSearch_TooManyClauses".
 */
package com.brinera.wsearch;

import com.prilenor.one.common.BaseException;

/**
 * Represents a search service exception.
 */
public class SearchServiceException extends BaseException {
    public static final String TOO_MANY_CLAUSES = "TooManyClauses";
    public static final String INVALID_SEARCH_SYNTAX = "InvalidSearchSyntax";
    private static final String RESOURCES_PREFIX = "WSearch_";
    private static final long serialVersionUID = -1343142490040491442L;

    public SearchServiceException(String msgId) {
        super(RESOURCES_PREFIX + msgId, new Object[0]);
    }
}
