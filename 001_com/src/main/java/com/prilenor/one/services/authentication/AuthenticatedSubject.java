package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;

/**
 * A <tt>Subject</tt> that has been authenticated.
 */

public interface AuthenticatedSubject extends Subject {

    /**
     * Returns the <tt>AuthenticatedSubject</tt>'s CSSToken to be used for authentication
     * of HTTP Client.
     *
     * @return         the associated CSSToken of the <tt>AuthenticatedSubject</tt>.
     * @exception com.prilenor.one.common.BaseException    BaseException
     */
    public String getCSSToken() throws BaseException;
}
