/*
 * Serves subject lookups over CORBA: _create ties a new instance to a parent POA, and each read
 * operation wraps one SubjectLocatorImpl call. Around that call it builds a request, converts
 * prefetch advice, federated names, search criteria and uuids from IDL form, and converts the
 * result into holder, list-holder or search-result types. The locator given to the constructor is
 * kept in a field and exposed through getLocator, which lets the manager subclass reuse these
 * reads while adding writes. Every operation creates its IAuthenticationServiceRequest inside the
 * try, hands any Throwable to CommonIdlUtility.convert, and completes the request in finally.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.idl.ISubjectHolder;
import com.prilenor.one.services.authentication.idl.ISubjectListHolder;
import com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations;
import com.prilenor.one.services.authentication.idl.ISubjectLocatorPOATie;
import com.prilenor.one.services.authentication.idl.ISubjectSearchResults;
import com.prilenor.one.services.authentication.impl.SubjectLocatorImpl;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * The base servant for subject access; ISubjectManagerImpl extends it and casts the stored locator
 * back to its own manager type.
 */
public class ISubjectLocatorImpl implements ISubjectLocatorOperations {
    /**
     * Private, so subclasses keep their own log and their requests are logged under their own
     * class.
     */
    private static Log log;

    /**
     * Set only by the constructor; it is the sole backing object for every operation here and in
     * subclasses.
     */
    private SubjectLocatorImpl locator;

    /**
     * Wraps a new servant in a tie attached to p_parentPoa; the tie is the object that receives
     * remote calls.
     */
    public static ISubjectLocatorPOATie _create(POA p_parentPoa, SubjectLocatorImpl p_locator)
        throws SystemException
    {
        ISubjectLocatorOperations servant = new ISubjectLocatorImpl(p_locator);
        return new ISubjectLocatorPOATie(servant, p_parentPoa);
    }

    // Constructor
    //******************************************************************************
    public ISubjectLocatorImpl(SubjectLocatorImpl p_locator) {
        super();
        // Stores the locator without a null check, so a null locator fails only when an operation
        // first uses it.
        locator = p_locator;
    }

    // Operations
    //******************************************************************************
    public ISubjectHolder getAdministrator(IPrefetchAdvice p_prefetchAdvice,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "getAdministrator", p_requestContext, locator, log);
            // The locator result is wrapped in a holder type; the trailing true is a constant that
            // callers cannot set.
            return AuthenticationIdlUtility.convertToHolder(
                locator.getAdministrator(request, CommonIdlUtility.convert(p_prefetchAdvice), true));
        } catch (Throwable t) {
            // Any failure, including one from conversion, is mapped here; the null returned next
            // reaches the caller only if convert returns normally.
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            // Runs even when the request constructor threw, in which case request is still null.
            IRequest.complete(request);
        }
    }

    public ISubjectHolder getSubjectByFederatedName(IPrefetchAdvice p_prefetchAdvice,
            IFederatedName p_federatedName, IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "getSubjectByFederatedName", p_requestContext, locator, log);
            // Uses the getSubject overload that takes a converted federated name instead of a
            // uuid.
            return AuthenticationIdlUtility.convertToHolder(
                locator.getSubject(request, CommonIdlUtility.convert(p_prefetchAdvice),
                CommonIdlUtility.convert(p_federatedName)));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            IRequest.complete(request);
        }
    }

    public ISubjectHolder getSubjectByUuid(IPrefetchAdvice p_prefetchAdvice,
            String p_uuid, IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        // The request is built with the uuid, which is read back via getResourceUuid()
        IRequest request = null;
        try {
            // Unlike the other operations, this one passes the uuid string to the request
            // constructor.
            request = new IAuthenticationServiceRequest(
                "getSubjectByUuid", p_requestContext, locator, p_uuid, log);
            return AuthenticationIdlUtility.convertToHolder(locator.getSubject(
                request, CommonIdlUtility.convert(p_prefetchAdvice), request.getResourceUuid(), true));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            IRequest.complete(request);
        }
    }

    public ISubjectListHolder getSubjects(IPrefetchAdvice p_prefetchAdvice,
            IAuthenticationSearchCriteria p_searchCriteria,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("getSubjects",
                p_requestContext, locator, log);
            // Takes the getSubjects overload that accepts search criteria and a constant true;
            // getSubjectsByUuids uses a different overload.
            return AuthenticationIdlUtility.convertToSubjectListHolder(
                locator.getSubjects(request, CommonIdlUtility.convert(p_prefetchAdvice),
                    AuthenticationIdlUtility.convert(p_searchCriteria), true));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            IRequest.complete(request);
        }
    }

    public ISubjectSearchResults searchSubjects(IPrefetchAdvice p_prefetchAdvice,
            IAuthenticationSearchCriteria p_searchCriteria,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("searchSubjects",
                p_requestContext, locator, log);
            // Produces a search-results type rather than a list holder, using the searchSubjects
            // method of the locator.
            return AuthenticationIdlUtility.convertToSubjectSearchResults(
                locator.searchSubjects(request, CommonIdlUtility.convert(p_prefetchAdvice),
                    AuthenticationIdlUtility.convert(p_searchCriteria)));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            IRequest.complete(request);
        }
    }


    public ISubjectListHolder getSubjectsByUuids(IPrefetchAdvice p_prefetchAdvice,
            String[] p_uuids, IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("getSubjectsByUuids",
                p_requestContext, locator, log);
            // Converts the uuid array to a list and selects the getSubjects overload that takes
            // uuids, which has no trailing flag.
            return AuthenticationIdlUtility.convertToSubjectListHolder(
                locator.getSubjects(request, CommonIdlUtility.convert(p_prefetchAdvice),
                    CommonIdlUtility.convertToUuidList(p_uuids)));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            IRequest.complete(request);
        }
    }

    public int getSubjectCount(IAuthenticationSearchCriteria p_searchCriteria, boolean p_includeAdministrator,
        IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("getSubjectCount", p_requestContext, locator, log);
            // The argument order differs from the IDL signature: the caller's administrator flag
            // comes first, then a constant true, then the converted criteria.
            return locator.getSubjectCount(request, p_includeAdministrator, true,
                AuthenticationIdlUtility.convert(p_searchCriteria));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
            // A failed count yields 0 only if convert returns normally instead of throwing.
            return 0;
        } finally {
            IRequest.complete(request);
        }
    }

    /**
     * Returns the locator typed as SubjectLocatorImpl, so subclasses cast it to the concrete
     * manager type they were built with.
     */
    protected SubjectLocatorImpl getLocator() {
        return locator;
    }

    /**
     * Resolves a class by name and rethrows a ClassNotFoundException as NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static {
        // Initializes log once at class load, before any servant method runs.
        log = Log.getLog(class$("com.prilenor.one.services.authentication.idl.impl.ISubjectLocatorImpl"));
    }

}
