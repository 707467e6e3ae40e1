package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authentication.AuthenticationManager;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.AuthenticationSystemManager;
import com.prilenor.one.services.authentication.PropertyLocator;
import com.prilenor.one.services.authentication.SubjectGroupLocator;
import com.prilenor.one.services.authentication.SubjectGroupManager;
import com.prilenor.one.services.authentication.SubjectLocator;
import com.prilenor.one.services.authentication.SubjectManager;
import com.prilenor.one.services.authentication.idl.IAuthenticationManager;
import com.prilenor.one.services.authentication.idl.IAuthenticationService;
import com.prilenor.one.services.authentication.idl.IAuthenticationServiceHelper;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystemManager;
import com.prilenor.one.services.authentication.idl.IPropertyLocator;
import com.prilenor.one.services.authentication.idl.ISubjectGroupLocator;
import com.prilenor.one.services.authentication.idl.ISubjectGroupManager;
import com.prilenor.one.services.authentication.idl.ISubjectLocator;
import com.prilenor.one.services.authentication.idl.ISubjectManager;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;

import org.omg.CORBA.BAD_PARAM;

/**
 * Client-side proxy for the authentication service. Each locator and manager is fetched from the
 * server on first request and then kept in its field for the life of this proxy. A failed fetch
 * leaves the field null, so a later call tries again.
 */
public class AuthenticationServiceProxy extends BusinessServiceExProxy
                                        implements AuthenticationService
{
    /**
     * Filled in lazily by the matching getter; null means the object has not yet been fetched.
     */
    private SubjectLocator subjectLocator = null;
    private SubjectManager subjectManager = null;
    private SubjectGroupLocator subjectGroupLocator = null;
    private SubjectGroupManager subjectGroupManager = null;
    private AuthenticationManager authenticationManager = null;
    private PropertyLocator propertyLocator = null;
    private AuthenticationSystemManager authenticationSystemManager = null;

    /**
     * The constructor.
     *
     * @param client the client that will be used by this service.
     * @param authenticationService the authentication service object.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public AuthenticationServiceProxy(Client client,
                                      IAuthenticationService authenticationService)
        throws BaseException
    {
        super(client, authenticationService);

        // The model factory maps Subject and SubjectGroup to their model proxy classes.
        setModelFactory(new AuthenticationModelFactoryProxy());
    }

    /**
     * This method will get the interface for the subject locator.
     *
     * @return The subject locator interface. The type is SubjectLocator.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public SubjectLocator getSubjectLocator()
        throws BaseException
    {
        try
        {
            // The IDL call runs only on first use, so the request context is sent just once. Later
            // calls return the same proxy.
            if ( subjectLocator == null )
            {
                ISubjectLocator iSubjectLocator =
                    getAuthenticationService().getSubjectLocator(
                                            getIRequestContext());
                subjectLocator =
                    new SubjectLocatorProxy(this, iSubjectLocator);
            }

            return subjectLocator;
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        // Reached only when convertCorbaException returns instead of throwing; the caller then
        // receives null.
        return null;
    }

    /**
     * This method will get the interface for the subject manager.
     *
     * @return The subject manager interface. The type is SubjectManager.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public SubjectManager getSubjectManager()
        throws BaseException
    {
        try
        {
            if ( subjectManager == null )
            {
                // Same lazy fetch as getSubjectLocator.
                ISubjectManager iSubjectManager =
                    getAuthenticationService().getSubjectManager(
                                            getIRequestContext());
                subjectManager =
                    new SubjectManagerProxy(this, iSubjectManager);
            }

            return subjectManager;
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return null;
    }

    /**
     * This method will get the interface for the subjectgroup locator.
     *
     * @return The subjectGroup locator interface. The type is SubjectGroupLocator.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public SubjectGroupLocator getSubjectGroupLocator()
        throws BaseException
    {
        try
        {
            if ( subjectGroupLocator == null )
            {
                // Same lazy fetch as getSubjectLocator.
                ISubjectGroupLocator iSubjectGroupLocator =
                    getAuthenticationService().getSubjectGroupLocator(
                                            getIRequestContext());
                subjectGroupLocator =
                    new SubjectGroupLocatorProxy(this, iSubjectGroupLocator);
            }

            return subjectGroupLocator;
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return null;
    }

    /**
     * This method will get the interface for the subjectgroup manager.
     *
     * @return The subjectgroup manager interface. The type is SubjectGroupManager.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public SubjectGroupManager getSubjectGroupManager()
        throws BaseException
    {
        try
        {
            if ( subjectGroupManager == null )
            {
                // Same lazy fetch as getSubjectLocator.
                ISubjectGroupManager iSubjectGroupManager =
                    getAuthenticationService().getSubjectGroupManager(
                                            getIRequestContext());
                subjectGroupManager =
                    new SubjectGroupManagerProxy(this, iSubjectGroupManager);
            }

            return subjectGroupManager;
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return null;
    }

    /**
     * This method will get the interface for the authentication manager.
     *
     * @return The authentication manager interface. The type is AuthenticationManager.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public AuthenticationManager getAuthenticationManager()
        throws BaseException
    {
        try
        {
            if ( authenticationManager == null )
            {
                // Same lazy fetch as getSubjectLocator. This single manager proxy serves every
                // authenticate call made through this service.
                IAuthenticationManager iAuthenticationManager =
                    getAuthenticationService().getAuthenticationManager(
                                            getIRequestContext());
                authenticationManager =
                    new AuthenticationManagerProxy(this, iAuthenticationManager);
            }

            return authenticationManager;
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return null;
    }

    /**
     * This method will get the interface for the authentication system manager.
     *
     * @return The authentication system manager interface. The type is
     * AuthenticationSystemManager.
     *
     * @throws BaseException Base class for all CPC exceptions.
     */
    public AuthenticationSystemManager getAuthenticationSystemManager()
        throws BaseException
    {
        try
        {
            if (authenticationSystemManager == null)
            {
                // Same lazy fetch as getSubjectLocator.
                IAuthenticationSystemManager manager =
                    getAuthenticationService().getAuthenticationSystemManager(
                                                   getIRequestContext());
                authenticationSystemManager =
                    new AuthenticationSystemManagerProxy(this, manager);
            }

            return authenticationSystemManager;
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return null;
    }

    /**
     * This method will return the proxy for an authentication system manager.
     *
     * @return The proxy for an authentication system manager
     * @throws BaseException Base the exceptions.
     */
    public AuthenticationSystemManagerProxy getAuthenticationSystemManagerProxy()
        throws BaseException
    {
        // The cast holds because getAuthenticationSystemManager only stores an
        // AuthenticationSystemManagerProxy. A null from a handled failure passes through the cast
        // unchanged.
        return (AuthenticationSystemManagerProxy)getAuthenticationSystemManager();
    }

    /**
     * This method will get the interface for the property locator.
     *
     * @return The property locator interface. The type is PropertyLocator.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public PropertyLocator getPropertyLocator()
        throws BaseException
    {
        try
        {
            if ( propertyLocator == null )
            {
                // Same lazy fetch as getSubjectLocator.
                IPropertyLocator iPropertyLocator =
                    getAuthenticationService().getPropertyLocator(
                                            getIRequestContext());
                propertyLocator =
                    new PropertyLocatorProxy(this, iPropertyLocator);
            }

            return propertyLocator;
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return null;
    }

    /**
     * This method will get the <code>AuthenticationSystem</code> managed by
     * the AuthenticationService.
     *
     * @return The <code>AuthenticationSystem</code> for this
     * AuthenticationService.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public AuthenticationSystem getManagedAuthenticationSystem()
        throws BaseException
    {
        try
        {
            // The managed system id is requested from the server on every call. The lookup below,
            // however, searches the manager's cached system list.
            Uuid authSysId =
                CommonIdlUtility.convertToUuid(getAuthenticationService().getManagedAuthenticationSystemId());
            // Returns null when no cached system carries that id.
            return getAuthenticationSystemManagerProxy().getAuthenticationSystem(authSysId);
        }
        catch (Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return null;
    }

    /**
     * This method will return the IDL interface used for the
     * AuthenticationService.
     *
     * @return The <code>IAuthenticationService</code> associated with
     * this <code>AuthenticationService</code>.
     */
    public IAuthenticationService getAuthenticationService()
    {
        // This relies on getInterface returning the object given to the constructor, which is
        // typed IAuthenticationService.
        return (IAuthenticationService) getInterface();
    }

    /**
     * Get an instance of the service.
     *
     * @param client
     *  the client for the service.
     * @param businessService
     *  the underlying business service definition for the service.
     *
     * @return
     *  the AuthenticationServiceProxy object.
     *
     * @throws BaseException
     *  the base exception for all server exceptions.
     */
    public static AuthenticationServiceProxy getInstance(
                                                        final Client client,
                                                        final IBusinessService businessService)
        throws InternalException, BaseException
    {
        try
        {
            // narrow throws BAD_PARAM when the business service is not an authentication service,
            // and that is converted to InternalException below.
            IAuthenticationService iAuthenticationService =
                IAuthenticationServiceHelper.narrow(businessService);

            return new AuthenticationServiceProxy(client, iAuthenticationService);
        }
        catch (BAD_PARAM bp)
        {
            // The CORBA message is carried as the only argument for the message key.
            throw new InternalException("authentication",
                                        "AUTHEN_CorbaBadParameter",
                                        new String[]{bp.getMessage()});
        }
    }

}
