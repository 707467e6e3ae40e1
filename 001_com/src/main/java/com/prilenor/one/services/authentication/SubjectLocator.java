package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.Uuid;

/**
 * This interface specifies the methods for a subject locator service.
 *
 */
public interface SubjectLocator {
    /**
     * Obtains the administrator subject.
     *
     * @param prefetchAdvice The prefetch advice for determining name and description access.
     * @return The administrator Subject object.
     * @throws BaseException
     */
    Subject getAdministrator(PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Obtains the subject by its name.
     *
     * @param subjectName The name of the subject to obtain.
     * @param prefetchAdvice The prefetch advice for determining name and description access.
     * @return The Subject object.
     * @throws BaseException
     */
    Subject getSubject(FederatedName subjectName, PrefetchAdvice prefetchAdvice)
            throws BaseException;

    /**
     * Obtains the subject by its identifier.
     *
     * @param subjectId The identifier of the subject to retrieve.
     * @param prefetchAdvice The prefetch advice for determining name and description access.
     * @return The Subject object.
     * @throws BaseException
     */
    Subject getSubject(Uuid subjectId, PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Performs a search among the subjects.
     *
     * @param searchCriteria The criteria in which to perform the match.
     * @param prefetchAdvice The prefetch advice to determine which elements to prefetch for the
     *        returned subjects.
     * @return An array of Subject objects.
     * @throws BaseException
     */
    Subject[] getSubjects(SearchCriteria searchCriteria, PrefetchAdvice prefetchAdvice)
            throws BaseException;

    /**
     * This method works the same as getSubjects, but returns more detailed information about the
     * search results in an AuthenticationSearchResult object.
     *
     * @param searchCriteria See getSubjects.
     * @param prefetchAdvice See getSubjects.
     * @return The search result object with the detailed search result information.
     * @throws BaseException
     */
    AuthenticationSearchResult searchSubjects(SearchCriteria searchCriteria,
            PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Retrieves a list of subjects with the given identifiers.
     *
     * @param subjectIds The identifiers of the objects to retrieve.
     * @param prefetchAdvice The prefetch advice to determine which elements to prefetch for the
     *        returned subjects.
     * @return An array of Subject objects.
     * @throws BaseException
     */
    Subject[] getSubjects(Uuid[] subjectIds, PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Retrieves the count of subjects that meet the given search criteria.
     *
     * @param searchCriteria The search criteria.
     * @param atLeast If true, we scan until we have a count of at least 'size'.
     *
     * @return The count of subjects that met the search criteria.
     * @throws BaseException
     */
    int getSubjectCount(SearchCriteria searchCriteria, boolean atLeast) throws BaseException;

}// interface SubjectLocator
