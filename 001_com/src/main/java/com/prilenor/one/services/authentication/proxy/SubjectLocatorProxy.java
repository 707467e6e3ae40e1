/*
 * Client-side locator that answers subject lookups by forwarding them to a remote ISubjectLocator
 * and wrapping the returned IDL holders as SubjectProxy objects bound to the current client.
 * Lookups check the caller's M_ACCESS_SUBJECTS permission before any remote call, convert their
 * arguments with CommonIdlUtility, attach the request context and hand any exception to
 * convertCorbaException. Searches also check a permission on the criteria. The list conversion
 * fetches permissions for all results in one call before it builds the proxies. The locator
 * reference is set once in the constructor and reached by subclasses through getLocator.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authentication.AuthenticationSearchResult;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectLocator;
import com.prilenor.one.services.authentication.idl.ISubject;
import com.prilenor.one.services.authentication.idl.ISubjectHolder;
import com.prilenor.one.services.authentication.idl.ISubjectListHolder;
import com.prilenor.one.services.authentication.idl.ISubjectLocator;
import com.prilenor.one.services.authentication.idl.ISubjectSearchResults;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;

/**
 * Implements the {@link com.prilenor.one.services.authentication.SubjectLocator} interface.
 */
public class SubjectLocatorProxy extends BaseManagerProxy
    implements SubjectLocator
{
    /** The subject locator */
    private ISubjectLocator locator;
    
    /**
     * Construct a new <code>SubjectLocatorProxy</code>.
     *
     * @param service the authentication service
     * @param locator the subject locator
     */
    SubjectLocatorProxy( AuthenticationService service, 
        ISubjectLocator locator )
    {
        super( service );
        // Kept for the life of the proxy; SubjectManagerProxy passes its ISubjectManager here and
        // later casts it back through getLocator.
        this.locator = locator;
    }

    /**
     * {@inheritDoc}
     */
    public Subject getAdministrator( PrefetchAdvice prefetchAdvice )
        throws BaseException
    {
        // The permission check sits before the try block, so a denied caller gets that exception
        // directly and no remote call is made.
        checkPermissionEx( AuthenticationServiceConst.M_ACCESS_SUBJECTS );
        
        try
        {
            ISubjectHolder subjectHolder = locator.getAdministrator(
                CommonIdlUtility.convert( prefetchAdvice ), getIRequestContext() );
            return convert( getClient(), subjectHolder );
        }
        catch ( Exception e )
        {
            // If convertCorbaException returns instead of throwing, control falls through to the
            // null return below.
            CommonIdlUtility.convertCorbaException( e, getLogWriter() );
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Subject getSubject( FederatedName federatedName, PrefetchAdvice prefetchAdvice )
        throws BaseException
    {
        checkPermissionEx( AuthenticationServiceConst.M_ACCESS_SUBJECTS );

        try
        {
            ISubjectHolder subjectHolder = locator.getSubjectByFederatedName(
                CommonIdlUtility.convert( prefetchAdvice ),
                CommonIdlUtility.convert( federatedName ),
                getIRequestContext() );
            // The holder becomes a SubjectProxy over a SubjectInfoMini; a holder that converts to
            // null gives a null Subject.
            return convert( getClient(), subjectHolder );
        }
        catch ( Exception e )
        {
            CommonIdlUtility.convertCorbaException( e, getLogWriter() );
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Subject getSubject( Uuid identifier, PrefetchAdvice prefetchAdvice )
        throws BaseException
    {
        checkPermissionEx( AuthenticationServiceConst.M_ACCESS_SUBJECTS );
        
        try
        {
            ISubjectHolder subjectHolder = locator.getSubjectByUuid(
                CommonIdlUtility.convert( prefetchAdvice ),
                CommonIdlUtility.convert( identifier ),
                getIRequestContext() );

            return convert( getClient(), subjectHolder );
        }
        catch ( Exception e )
        {
            CommonIdlUtility.convertCorbaException( e, getLogWriter() );
        }
        
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    public Subject[] getSubjects( SearchCriteria searchCriteria,
        PrefetchAdvice prefetchAdvice )
            throws BaseException
    {
        if ( searchCriteria != null )
        {
            // This sets the result type on the caller's own SearchCriteria object, so the change
            // is still there after the call returns; a null criteria skips the step and is passed
            // on to searchSubjects as it is.
            searchCriteria.setResultType( ( byte )1 );
        }
        AuthenticationSearchResult result = searchSubjects( searchCriteria, prefetchAdvice );
        // Only the subject array is returned; the total count and start index carried by the
        // search result are dropped.
        return result.getSubjects();
    }

    /**
     * {@inheritDoc}
     */
    public AuthenticationSearchResult searchSubjects( SearchCriteria searchCriteria,
        PrefetchAdvice prefetchAdvice )
            throws BaseException
    {
        checkPermissionEx( AuthenticationServiceConst.M_ACCESS_SUBJECTS );
        // Besides access to subjects, the criteria itself must pass its own permission check
        // before the search is sent.
        checkSearchCriteriaPermissionEx( searchCriteria );
        
        try
        {
            ISubjectSearchResults subjectSearchResults = null;
            AuthenticationSearchResult results = null;
            
            subjectSearchResults = locator.searchSubjects( CommonIdlUtility.convert( prefetchAdvice ),
                AuthenticationIdlUtility.convertToIAuthenticationSearchCriteria( searchCriteria ),
                getIRequestContext() );

            // The subject list goes through the list overload, which fetches permissions for every
            // result in one batch; an empty list gives Subject.EMPTYLIST.
            Subject[] subjects = convert( getClient(), subjectSearchResults.subjectList );

            // Total count and start index are copied unchanged from the remote result, alongside
            // the converted subjects.
            results = new AuthenticationSearchResult( subjectSearchResults.totalCount,
                subjectSearchResults.startIndex, subjects );

            return results;
        }
        catch ( Exception e )
        {
            CommonIdlUtility.convertCorbaException( e, getLogWriter() );
        }

        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    public Subject[] getSubjects( Uuid[] identifierList,
        PrefetchAdvice prefetchAdvice )
            throws BaseException
    {
        // A null or empty identifier list returns Subject.EMPTYLIST without checking permission or
        // calling the server.
        if ( identifierList != null && identifierList.length > 0 )
        {
            checkPermissionEx( AuthenticationServiceConst.M_ACCESS_SUBJECTS );
        
            try
            {
                ISubjectListHolder subjectListHolder = locator.getSubjectsByUuids(
                    CommonIdlUtility.convert( prefetchAdvice ),
                    CommonIdlUtility.convert( identifierList ),
                    getIRequestContext() );

                return convert( getClient(), subjectListHolder );
            }
            catch ( Exception e )
            {
                CommonIdlUtility.convertCorbaException( e, getLogWriter() );
            }
        }
        // Also reached if convertCorbaException returns after a failed remote call, so that path
        // gives an empty array rather than null.
        return Subject.EMPTYLIST;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getSubjectCount( SearchCriteria searchCriteria, boolean countSubjectGroupSubjects )
        throws BaseException
    {
        checkPermissionEx( AuthenticationServiceConst.M_ACCESS_SUBJECTS );
        checkSearchCriteriaPermissionEx( searchCriteria );
    
        try
        {
            // The boolean is passed through to the server unchanged; the count is computed
            // remotely.
            return locator.getSubjectCount(
                AuthenticationIdlUtility.convertToIAuthenticationSearchCriteria( searchCriteria ),
                countSubjectGroupSubjects, getIRequestContext() );
        }
        catch ( Exception e )
        {
            CommonIdlUtility.convertCorbaException( e, getLogWriter() );
            // Gives 0 when convertCorbaException returns without throwing.
            return 0;
        }
    }
    
    /**
     * Convert <code>ISubjectHolder</code> to a <code>Subject</code>.
     *
     * @param client the client
     * @param subjectHolder the idl subject
     * @return the proxy subject
     */
    static Subject convert( Client client, ISubjectHolder subjectHolder )
    {
        SubjectInfoMini Si = AuthenticationIdlUtility.convert( subjectHolder );
        if ( Si != null )
        {
            return new SubjectProxy( client, Si );
        }
        
        return null;
    }
    
    /**
     * Convert <code>ISubject</code> to a <code>Subject</code>.
     *
     * @param client the client
     * @param subject the idl subject
     * @return the proxy subject
     */
    static Subject convert( Client client, ISubject subject )
    {
        // Unlike the holder overload, this one builds the proxy over a full SubjectInfo.
        SubjectInfo si = AuthenticationIdlUtility.convert( subject );
        if ( si != null )
        {
            return new SubjectProxy( client, si );
        }
            
        return null;
    }
    
    /**
     * Convert <code>ISubject[]</code> to <code>Subject[]</code>. This method
     * is different than the single conversion as it obtains permissions for
     * the given objects after the conversion. An empty or missing list
     * yields an empty array.
     *
     * @param client the client
     * @param list the holder for the list of subjects
     * @return the proxy subjects
     * @exception BaseException 
     */
    static Subject[] convert( Client client, ISubjectListHolder list )
        throws BaseException
    {
        SubjectInfoMini[] mini = AuthenticationIdlUtility.convert( list );
        if ( mini == null || mini.length == 0 )
        {
            return Subject.EMPTYLIST;
        }
        
        // obtain permissions before constructing
        ObjectPermission[] perms = PermissionFactory.getChecker().getPermissions( client, mini );
        
        // create the proxy
        Subject[] listOfSubjects = new Subject[mini.length];
        // perms is indexed in step with mini, so the checker must return one permission per info
        // in the same order; perms[i] is attached to the proxy for mini[i].
        for ( int i = 0; i < mini.length; ++i )
        {
            listOfSubjects[i] = new SubjectProxy( client, mini[i], perms[i] );
        }
        return listOfSubjects;
    }
    
    /**
     * Retrieves the <code>ISubjectLocator</code> to use.
     *
     * @return the ISubjectLocator to use in methods
     */
    protected ISubjectLocator getLocator()
    {
        // Protected so that SubjectManagerProxy can reach the same remote reference and cast it to
        // ISubjectManager.
        return locator;
    }
}
