/*
 * Holds authentication search results either as an Identity array passed to the superclass or as
 * an ArrayList kept here; getSubjects and getSubjectGroups read only the array, getSearchResults
 * only the list.
 */
package com.prilenor.one.services.authentication;

import com.prilenor.one.common.CommonSearchResult;
import com.prilenor.one.common.Identity;

import java.util.ArrayList;

/**
 * AuthenticationSearchResult is used to return a list of results from searching
 * an authentication system.
 *
 */
public class AuthenticationSearchResult extends CommonSearchResult {

    private ArrayList searchResults;

    public AuthenticationSearchResult(int maxLimit, int resultsSize, Identity results[]) {
        // The superclass gets the size before the limit, the reverse of this constructor's
        // parameter order.
        super(resultsSize, maxLimit, results);
    }

    public AuthenticationSearchResult(int maxLimit, int resultsSize, ArrayList results) {
        // The superclass gets null, so list results are reached only through getSearchResults.
        super(resultsSize, maxLimit, null);
        searchResults = results;
    }

    public Subject[] getSubjects() {
        Identity id[] = getSearchResultIdentity();
        if (id == null || id.length == 0) {
            return Subject.EMPTYLIST;
        }
        else {
            // The cast works only if the stored array's runtime type is Subject[]; otherwise Java
            // throws ClassCastException.
            return (Subject[])id;
        }
    }

    public SubjectGroup[] getSubjectGroups() {
        Identity id[] = getSearchResultIdentity();
        if (id == null || id.length == 0) {
            return SubjectGroup.EMPTYLIST;
        }
        else {
            return (SubjectGroup[])id;
        }
    }

    public ArrayList getSearchResults() {
        return searchResults;
    }
}
