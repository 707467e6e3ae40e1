package com.prilenor.one.services.authentication.idl;

/**
 * Lookup operations of the subject locator. getAdministrator, the getSubject methods and
 * getSubjectsByUuids return a union keyed by IPrefetchAdvice. NONE carries only a boolean, MINIMAL
 * an IMiniSubject, PARTIAL an IPartialSubject and FULL a complete ISubject, with arrays of these
 * in the list variants. Reading an inactive branch of ISubjectListHolder raises BAD_OPERATION, so
 * check the is_ methods first. searchSubjects returns ISubjectSearchResults instead.
 * getSubjectCount takes no advice because it returns only an int. Every operation declares
 * IBaseException, and CORBA system exceptions can still arise on any remote call.
 */
public interface ISubjectLocatorOperations
{
	/*
	 * IDL operations
	 */
	/**
	 * Get the administrator of the federate.
	 * 
	 *  @param	a_prefetchAdvice Prefetch advice for the returned subject.
	 *  @param	context     Context information associated with the request.
	 *
	 *  @return	The administrator, held according to the prefetch advice.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectHolder getAdministrator(com.prilenor.one.common.idl.IPrefetchAdvice a_prefetchAdvice, com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 *  Get the Subject with the indicated federated name.
	 * 
	 *  @param	a_prefetchAdvice    Prefetch advice for the returned subject.
	 *  @param	a_federatedName     The federated name of the Subject to retrieve.
	 *  @param	context             Context information associated with the request.
	 *
	 *  @return The subject with the specified name.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectHolder getSubjectByFederatedName(com.prilenor.one.common.idl.IPrefetchAdvice a_prefetchAdvice, com.prilenor.one.common.idl.IFederatedName a_federatedName, com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 *  Get the Subject with the indicated Uuid.
	 * 
	 *  @param	a_prefetchAdvice    Prefetch advice for the returned subject.
	 *  @param	a_uuid              The unique id of the Subject to retrieve.
	 *  @param	context             Context information associated with the request.
	 *
	 *  @return The subject with the specified Uuid.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectHolder getSubjectByUuid(com.prilenor.one.common.idl.IPrefetchAdvice a_prefetchAdvice, String a_uuid, com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 *  Search for Subjects meeting the passed criteria.
	 * 
	 *  @param	a_prefetchAdvice Prefetch advice for the returned subjects.
	 *  @param	a_criteria  A container for the search criteria.
	 *  @param	context     Context information associated with the request.
	 *
	 *  @return	The search results.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectSearchResults searchSubjects(com.prilenor.one.common.idl.IPrefetchAdvice a_prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria a_criteria, com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 *  Get the Subjects meeting the passed criteria.
	 * 
	 *  @param	a_prefetchAdvice Prefetch advice for the returned subjects.
	 *  @param	a_criteria  A container for the search criteria.
	 *  @param	context     Context information associated with the request.
	 *
	 *  @return	The matching subjects, held according to the prefetch advice.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectListHolder getSubjects(com.prilenor.one.common.idl.IPrefetchAdvice a_prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria a_criteria, com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 *	Finds the subject objects for a list of subject UUIDs.
	 * 
	 *	@param	a_prefetchAdvice Prefetch advice for the returned subjects
	 *	@param	a_uuids     The sequence of UUIDS of the subjects to be returned
	 *	@param	context     Contextual information about the request being 
	 *				processed
	 *
	 *	@return		The subjects, held according to the prefetch advice.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectListHolder getSubjectsByUuids(com.prilenor.one.common.idl.IPrefetchAdvice a_prefetchAdvice, String[] a_uuids, com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 *	Obtain the number of Subjects that meet these criteria.
	 * 
	 *  @param	a_criteria  A container for the search criteria.
	 *  @param	a_countAll  Whether all matching Subjects are to be counted.
	 *  @param	context     Context information associated with the request.
	 */
	public int getSubjectCount(com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria a_criteria, boolean a_countAll, com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.common.idl.IBaseException;

}
