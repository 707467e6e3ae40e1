/*
 * Answers role queries as a CORBA servant that delegates to the RoleLocatorImpl in m_impl: by id,
 * by name, by search criteria, the ids of contained roles, and a role's users. The
 * AuthorizationServiceImpl given to the constructor is used to build one
 * IAuthorizationServiceRequest per call. getAuthorizationService exposes it to subclasses such as
 * the role factory. Each method converts IDL arguments with RoleTypeIdlUtility, calls the locator
 * with the request's context and converts the result back. It passes any Throwable to
 * RoleTypeIdlUtility.convert with the class logger and completes the request in a finally block.
 */
package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.idl.IRoleHolder;
import com.prilenor.one.services.authorization.idl.IRoleLocatorOperations;
import com.prilenor.one.services.authorization.idl.IRoleLocatorPOATie;
import com.prilenor.one.services.authorization.idl.IRoleSearchCriteria;
import com.prilenor.one.services.authorization.idl.IRoleSearchResults;
import com.prilenor.one.services.authorization.idl.IRoleUsers;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.authorization.impl.RoleLocatorImpl;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IRoleLocatorImpl implements IRoleLocatorOperations
{
    private static Log log = Log.getLog((IRoleLocatorImpl.cachedClass == null ? (IRoleLocatorImpl.cachedClass = loadClass("com.prilenor.one.services.authorization.idl.impl.IRoleLocatorImpl")) : IRoleLocatorImpl.cachedClass));

    
    /**
     * Builds the servant and its tie on the given POA; no activation happens here.
     */
    public static IRoleLocatorPOATie _create(POA poa, RoleLocatorImpl copy, AuthorizationServiceImpl service) throws org.omg.CORBA.SystemException {
        IRoleLocatorImpl servant = new IRoleLocatorImpl(copy, service);
        IRoleLocatorPOATie tie = new IRoleLocatorPOATie(servant, poa);
        return tie;
    }

    /**
     * Both references are stored as given; a subclass relies on m_impl holding the concrete
     * locator it passed in.
     */
    public IRoleLocatorImpl(RoleLocatorImpl copy, AuthorizationServiceImpl service) {
        m_impl = copy;
        this.service = service;
    }

    public IRoleHolder[] getRoleById(IRequestContext context, String[] roleIds,
                                     IPrefetchAdvice prefetchAdvice)
        throws org.omg.CORBA.SystemException, com.prilenor.one.common.idl.IBaseException
    {
        // roles is never assigned, so returning it yields null, and only after a caught Throwable
        // was converted without throwing.
        IRoleHolder[] roles = null;
        IRequest request = null;
        try
        {
            request = new IAuthorizationServiceRequest("getRoleById", context, service, log);
            // The advice is converted once and passed both to the lookup and to the holder
            // conversion, so the same advice governs what is fetched and what is packed into each
            // IRoleHolder.
            PrefetchAdvice advice = RoleTypeIdlUtility.convert(prefetchAdvice);

            // Role ids arrive as strings and are converted to a Uuid list before the lookup.
            return RoleTypeIdlUtility.convertToHolder(m_impl.getRoleById(request.getRequestContext(),
                                                                         RoleTypeIdlUtility.convertToUuidList(roleIds),
                                                                         advice),
                                                      advice);

        }
        catch (Throwable e)
        {
            RoleTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return roles;
    }

    public IRoleHolder[] getRoleByName(IRequestContext context, IFederatedName[] roleNames,
                                       IPrefetchAdvice prefetchAdvice)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRoleHolder[] roles = null;
        IRequest request = null;
        try
        {
            request = new IAuthorizationServiceRequest("getRoleByName", context, service, log);
            PrefetchAdvice advice = RoleTypeIdlUtility.convert(prefetchAdvice);

            // The whole IFederatedName array is converted in one call before the lookup.
            return RoleTypeIdlUtility.convertToHolder(m_impl.getRoleByName(request.getRequestContext(),
                                                                           RoleTypeIdlUtility.convert(roleNames),
                                                                           advice),
                                                      advice);
        }
        catch (Throwable e)
        {
            RoleTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return roles;
    }

    public IRoleSearchResults searchRoles(IRequestContext context, IRoleSearchCriteria criteria,
                                          IPrefetchAdvice prefetchAdvice)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRoleSearchResults roleResults = null;
        IRequest request = null;
        try
        {
            request = new IAuthorizationServiceRequest("searchRoles", context, service, log);
            PrefetchAdvice advice = RoleTypeIdlUtility.convert(prefetchAdvice);
            {
                // The criteria are converted to the internal form, and the search results are
                // converted back with the same advice used for the search.
                return RoleTypeIdlUtility.convert(m_impl.searchRoles(request.getRequestContext(),
                                                                     RoleTypeIdlUtility.convert(criteria),
                                                                     advice),
                                                  advice);
            }
        }
        catch (Throwable e)
        {
            RoleTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return roleResults;
    }

    /**
     * includeSelf and recursive are passed unchanged to the locator; this method only converts the
     * root ids to Uuids and the resulting ids back to strings.
     */
    public String[] getContainedRoleIds(IRequestContext context, String[] rootRoleIds,
                                        boolean includeSelf, boolean recursive)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        String[] roleIds = null;
        IRequest request = null;
        try
        {
            request = new IAuthorizationServiceRequest("getContainedRoleIds", context, service, log);

            return RoleTypeIdlUtility.convert(m_impl.getContainedRoleIds(request.getRequestContext(),
                                                                         RoleTypeIdlUtility.convertToUuidList(rootRoleIds),
                                                                         includeSelf,
                                                                         recursive));

        }
        catch (Throwable e)
        {
            RoleTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return roleIds;
    }

    /**
     * The result is stored in roleUsers instead of returned from the try, so one return serves
     * both paths; it is null when a failure was converted without throwing.
     */
    public IRoleUsers getRoleUsers(IRequestContext context, String roleId) throws IBaseException
    {
        IRoleUsers roleUsers = null;
        IRequest request = null;
        try
        {
            request = new IAuthorizationServiceRequest("getRoleUsers", context, service, log);
            roleUsers = RoleTypeIdlUtility.convert(m_impl.getRoleUsers(request.getRequestContext(),
                                                                       RoleTypeIdlUtility.convertToUuid(roleId)));
        }
        catch (Throwable e)
        {
            RoleTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return roleUsers;
    }

    /**
     * Typed as the base locator; the role factory subclass stores a RoleFactoryImpl here and casts
     * it back when creating roles.
     */
    protected RoleLocatorImpl m_impl;

    /**
     * Used only to build each request and to answer getAuthorizationService; it holds whatever the
     * constructor was given.
     */
    protected AuthorizationServiceImpl service = null;

    /**
     * Lets subclasses reach the service given to the constructor.
     */
    protected AuthorizationServiceImpl getAuthorizationService()
    {
        return service;
    }

    /**
     * Has no initializer, so the value cached during the logger's initialization is kept.
     */
    static Class cachedClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the logger's static initializer can
     * call it.
     */
    static Class loadClass(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
