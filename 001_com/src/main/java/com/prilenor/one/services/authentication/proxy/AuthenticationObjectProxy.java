package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationServiceUtility;
import com.prilenor.one.services.authentication.SubjectGroupLocator;
import com.prilenor.one.services.authentication.SubjectLocator;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.proxy.BusinessObjectProxy;

/**
 * This is an abstract class for all authentication proxy classes.
 *
 */
abstract class AuthenticationObjectProxy extends BusinessObjectProxy
{
    /**
     * The constructor.
     *
     * @param client the client that will be used by this object.
     * @param objectInfo the information used by this object.
     */
    protected AuthenticationObjectProxy(Client client, BusinessObjectInfo objectInfo)
    {
        super(client, objectInfo);
    }


    /**
     * This method will acquire the AuthenticationService from the client.
     *
     * @return the AuthenticationService.
     *
     * @exception BaseException base class for all CPC exceptions.
     */
    protected AuthenticationService getService()
        throws BaseException
    {
        // The service is acquired from the client on each call and does not depend on this
        // object's authentication system, unlike getServiceForAuthenticationSystem.
        return (AuthenticationService)
            getClient().acquireService(AuthenticationService.type);
    }

    /**
     * This method will get the <code>AuthenticationService</code>
     * for the authentication system this object belongs to.
     *
     * @return The <code>AuthenticationService</code> for the
     * authentication system this object belongs to.
     *
     * @throws BaseException Base class for all CPC exceptions.
     */
    protected AuthenticationService getServiceForAuthenticationSystem()
        throws BaseException
    {
        // The service is resolved by the authentication system id that subclasses supply. The
        // locator and manager helpers below use getService instead.
        return AuthenticationServiceUtility.getAuthenticationService(
            getClient(), getAuthenticationSystemId());
    }

    /**
     * This method will always retrieve the <code>Uuid</code>
     * for the AuthenticationSystem this object belongs to.
     *
     * @return The <code>Uuid</code> for the AuthenticationSystem
     * this object belongs to.
     *
     * @throws BaseException Base class for all CPC exceptions.
     */
    protected abstract Uuid getAuthenticationSystemId()
        throws BaseException;

    /**
     * This method will acquire the SubjectLocator from the AuthenticationServiceProxy.
     *
     * @return the SubjectLocator.
     *
     * @exception BaseException the base class for all CPC exceptions.
     */
    protected SubjectLocator getSubjectLocator()
        throws BaseException
    {
        // The service is re-acquired on every call. AuthenticationServiceProxy caches the locator
        // itself, so repeated calls return the same locator.
        return getService().getSubjectLocator();
    }

    /**
     * This method will acquire the SubjectGroupLocator from the AuthenticationServiceProxy.
     *
     * @return the SubjectGroupLocator.
     *
     * @exception BaseException the base class for all CPC exceptions.
     */
    protected SubjectGroupLocator getSubjectGroupLocator()
        throws BaseException
    {
        return getService().getSubjectGroupLocator();
    }

    /**
     * This method will acquire the SubjectGroupLocatorProxy from the AuthenticationServiceProxy.
     *
     * @return the SubjectGroupLocatorProxy.
     *
     * @exception BaseException the base class for all CPC exceptions.
     */
    protected SubjectGroupLocatorProxy getSubjectGroupLocatorProxy()
        throws BaseException
    {
        // The cast holds only while the acquired service returns a SubjectGroupLocatorProxy, as
        // AuthenticationServiceProxy does. Any other implementation raises ClassCastException
        // here.
        return (SubjectGroupLocatorProxy) getSubjectGroupLocator();
    }

    /**
     * This method will acquire the SubjectManagerProxy from the AuthenticationServiceProxy.
     *
     * @return the SubjectManagerProxy.
     *
     * @exception BaseException the base class for all CPC exceptions.
     */
    protected SubjectManagerProxy getSubjectManagerProxy()
        throws BaseException
    {
        // This relies on the same cast assumption as getSubjectGroupLocatorProxy.
        return (SubjectManagerProxy) getService().getSubjectManager();
    }

    /**
     * This method will acquire the SubjectGroupManagerProxy from the AuthenticationServiceProxy.
     *
     * @return the SubjectGroupManagerProxy.
     *
     * @exception BaseException the base class for all CPC exceptions.
     */
    protected SubjectGroupManagerProxy getSubjectGroupManagerProxy()
        throws BaseException
    {
        // This relies on the same cast assumption as getSubjectGroupLocatorProxy.
        return (SubjectGroupManagerProxy) getService().getSubjectGroupManager();
    }

    /**
     * This method will acquire the AuthenticationSystemManagerProxy from the
     * AuthenticationServiceProxy.
     *
     * @return the AuthenticationSystemManagerProxy.
     *
     * @exception BaseException the base class for all CPC exceptions.
     */
    protected AuthenticationSystemManagerProxy getAuthenticationSystemManagerProxy()
        throws BaseException
    {
        // This relies on the same cast assumption as getSubjectGroupLocatorProxy.
        return (AuthenticationSystemManagerProxy) getService().getAuthenticationSystemManager();
    }
}
