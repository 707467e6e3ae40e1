/*
 * Declares a query kind that reports an integer through getValue, with three named kinds declared
 * as interface constants.
 */
package com.prilenor.one.services.publisher;

public interface QueryType
{
    QueryType FUZZY = null;
    QueryType TEXT = null;
    QueryType GETALL = null;
    int getValue();
}
