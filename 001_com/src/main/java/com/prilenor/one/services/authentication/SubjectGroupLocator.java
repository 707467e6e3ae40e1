package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;

/**
 * This interface specifies the methods for a subject group locator service.
 *
 */
public interface SubjectGroupLocator {
    /**
     * Retrieves the world subject group.
     *
     * @param prefetchAdvice The prefetch advice for determining what to prefetch.
     * @return The world subject group.
     * @throws BaseException
     */
    SubjectGroup getWorldGroup(PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Retrieves the domain subject group for the given domain.
     *
     * @param domain The Domain for which to obtain the domain subject group.
     * @param prefetchAdvice The prefetch advice for determining what to prefetch.
     * @return The domain subject group.
     * @throws BaseException
     */
    SubjectGroup getDomainGroup(Domain domain, PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Obtains the group by its name.
     *
     * @param groupName The name of the group to retrieve.
     * @param prefetchAdvice The prefetch advice for determining what to prefetch.
     * @return The SubjectGroup object.
     * @throws BaseException
     */
    SubjectGroup getGroup(FederatedName groupName, PrefetchAdvice prefetchAdvice)
            throws BaseException;

    /**
     * Obtains the group by its identifier.
     *
     * @param groupId The identifier of the group to retrieve.
     * @param prefetchAdvice The prefetch advice for determining what to prefetch.
     * @return The SubjectGroup object.
     * @throws BaseException
     */
    SubjectGroup getGroup(Uuid groupId, PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Searches for subject groups matching the given criteria.
     *
     * @param searchCriteria The criteria for the search.
     * @param prefetchAdvice The prefetch advice for determining what to prefetch.
     * @return An array of SubjectGroups which match the given criteria.
     * @throws BaseException
     */
    SubjectGroup[] getGroups(SearchCriteria searchCriteria, PrefetchAdvice prefetchAdvice)
            throws BaseException;

    /**
     * This method works the same as getGroups, but returns more detailed information about the
     * search results in an AuthenticationSearchResult object.
     *
     * @param searchCriteria See getGroups.
     * @param prefetchAdvice See getGroups.
     * @return The search result object with the detailed search result information.
     * @throws BaseException
     */
    AuthenticationSearchResult searchGroups(SearchCriteria searchCriteria,
            PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Retrieves a list of subject groups with the given identifiers.
     *
     * @param groupIds The identifiers of the SubjectGroup objects to retrieve.
     * @param prefetchAdvice The prefetch advice to determine which elements to prefetch for the
     *        returned groups.
     * @return An array of SubjectGroup objects.
     * @throws BaseException
     */
    SubjectGroup[] getGroups(Uuid[] groupIds, PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Retrieves the count of groups that meet the given search criteria.
     *
     * @param searchCriteria The search criteria.
     * @param atLeast If true, we scan until we have a count of at least 'size'.
     * @return The count of groups that met the search criteria.
     * @throws BaseException
     */
    int getGroupCount(SearchCriteria searchCriteria, boolean atLeast) throws BaseException;

}// interface SubjectGroupLocator
