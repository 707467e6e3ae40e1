package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * API for access to the Authentication component.
 */
public interface AuthenticationService extends BusinessServiceEx {
    /**
     * This type uuid represents the AuthenticationService type.
     */
    public static final Uuid type = ResourceTypeUuidList.AUTHENTICATION;

    /**
     * Creates or gets a SubjectLocator.
     *
     * @return the added or a new <tt>SubjectLocator</tt>
     * @exception   com.prilenor.one.common.BaseException  BaseException.
     */
    public SubjectLocator getSubjectLocator() throws BaseException;

    /**
     * Gets the SubjectManager.
     *
     * @return the SubjectManager.
     * @exception com.prilenor.one.common.BaseException    BaseException.
     */
    public SubjectManager getSubjectManager() throws BaseException;

    /**
     * Creates or gets a SubjectGroupLocator.
     * @return the added or a new <tt>SubjectGroupLocator</tt>
     * @exception com.prilenor.one.common.BaseException    BaseException.
     */
    public SubjectGroupLocator getSubjectGroupLocator() throws BaseException;

    /**
     * Gets the SubjectGroupManager.
     *
     * @return the SubjectGroupManager.
     * @exception com.prilenor.one.common.BaseException    BaseException.
     */
    public  SubjectGroupManager getSubjectGroupManager() throws BaseException;

    /**
     * Gets the AuthenticationManager.
     *
     * @return the <tt>AuthenticationManager</tt> created.
     * @exception com.prilenor.one.common.BaseException    BaseException.
     */
    public AuthenticationManager getAuthenticationManager() throws BaseException;

    /**
     * Gets the AuthenticationSystemManager.
     *
     * @return the <tt>AuthenticationSystemManager</tt>.
     * @exception com.prilenor.one.common.BaseException    BaseException.
     */
    public AuthenticationSystemManager getAuthenticationSystemManager() throws BaseException;


    /**
     * Gets the PropertyLocator.
     *
     * @return the <tt>PropertyLocator</tt>
     * @exception com.prilenor.one.common.BaseException    BaseException.
     */
    public PropertyLocator getPropertyLocator() throws BaseException;

    /**
     * Gets the managed authenticationSystem.
     *
     * @return the <tt>AuthenticationSystem</tt>
     * @exception com.prilenor.one.common.BaseException    BaseException.
     */
    public AuthenticationSystem getManagedAuthenticationSystem() throws BaseException;
}
