/*
 * Builds and takes apart query strings in which a user query and an extra required criterion are
 * each wrapped as "+(...)" and joined by one space. appendAdditonalCondition builds that combined
 * form through wrapRequiredStatement, and extractSearchString reverses it to recover the user
 * part. The constants supply ready-made criteria, such as the visible-and-not-internal statement.
 * Each method throws IllegalArgumentException on a null argument or an empty criterion or
 * statement.
 */
package com.brinera.wsearch.query;

import com.brinera.wsearch.SearchConstants;

public final class QueryFieldsBuildUtility {

    private QueryFieldsBuildUtility() {
    }

    
    public static final String VISIBLE_SEARCH_FIELD = "Status:visible";

    
    public static final String INTERNAL_SEARCH_FIELD = "Internal:"
            + SearchConstants.VALUE_INTERNAL;

    
    public static final String NOT_INTERNAL_SEARCH_FIELD = "Internal:"
            + SearchConstants.VALUE_NOT_INTERNAL;

    
    public static final String VISIBLE_NOT_INTERNAL_STATEMENT = "+" + VISIBLE_SEARCH_FIELD + " +"
            + NOT_INTERNAL_SEARCH_FIELD;

    
    /**
     * Recovers the user query from a string built by appendAdditonalCondition. For example, with
     * query "+(foo) +(bar)" and criterion "bar", lastIndexOf finds ") +(bar)" at index 5, the
     * query starts with "+(", and substring(2, 5) returns "foo". A query whose trimmed text equals
     * the criterion gives "". Any other shape is returned unchanged.
     */
    public static String extractSearchString(final String query, final String additionalSearchCriteria) {
        if (query == null || additionalSearchCriteria == null || additionalSearchCriteria.isEmpty()) {
            throw new IllegalArgumentException("Invalid arguments for QueryFieldsBuildUtility.extractSearchString");
        }

        String result = query;

        int additionalSearchCriteriaIndex = query.lastIndexOf(") " + wrapRequiredStatement(additionalSearchCriteria));

        if (query.trim().equals(additionalSearchCriteria)) {
            result = "";
        }
        if ((additionalSearchCriteriaIndex > 0) && (query.length() > 2)) {
            if ("+(".equals(query.substring(0, 2))) {
                result = query.substring(2, additionalSearchCriteriaIndex);
            }
        }

        return result;
    }

    
    public static String appendAdditonalCondition(final String userQueryString, final String additionalSearchCriteria) {
        if (userQueryString == null || additionalSearchCriteria == null || additionalSearchCriteria.isEmpty()) {
            throw new IllegalArgumentException("Invalid arguments for" + " QueryFieldsBuildUtility.appendAdditonalCondition");
        }

        // An empty user query yields the criterion unwrapped: ("", "x") gives "x".
        // extractSearchString's trim-equals check then maps that back to "".
        return userQueryString.isEmpty() ? additionalSearchCriteria : wrapRequiredStatement(userQueryString) + " "
                + wrapRequiredStatement(additionalSearchCriteria);
    }

    
    public static String wrapRequiredStatement(final String parseStatement) {
        if (parseStatement == null || parseStatement.isEmpty()) {
            throw new IllegalArgumentException("Invalid arguments for" + " QueryFieldsBuildUtility.wrapRequiredStatement");
        }

        // The extra capacity of 3 covers the three added characters "+(" and ")".
        StringBuffer buffer = new StringBuffer(parseStatement.length() + 3);
        buffer.append("+(").append(parseStatement).append(")");

        return buffer.toString();
    }
}
