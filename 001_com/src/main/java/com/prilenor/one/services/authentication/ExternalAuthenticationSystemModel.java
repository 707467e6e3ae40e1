package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Model;

/**
 * This is the model for the external authentication systems.
 *
 */
public interface ExternalAuthenticationSystemModel extends ExternalAuthenticationSystem, Model {

    /**
     * Sets whether the authentication system uses external groups.
     *
     * @param usingExternal If true, then this authentication system supports the use of external
     *        groups.
     */
    void setUsingExternalGroups(boolean usingExternal);

    /**
     * Sets the external driver class name.
     *
     * @param className The new name of the external driver class.
     * @throws BaseException
     */
    void setExternalDriverClassName(String className) throws BaseException;

}// interface ExternalAuthenticationSystemModel
