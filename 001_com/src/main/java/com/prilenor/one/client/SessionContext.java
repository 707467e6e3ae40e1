package com.prilenor.one.client;

import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyOwner;
import com.prilenor.one.services.authentication.Subject;

/**
 * SessionContext is set of information needed to identify the user. Running in
 * the client tier it has to be refreshed every time the session changes
 * (login/logoff etc.). When running on the server this information is not
 * required since server have specific Context for each request.
 * 
 */
public interface SessionContext extends PropertyOwner {
    /**
     * Returns Session's Subject.
     */
    public Subject getSubject();

    /**
     * Returns SubjectID if Subject is not known at the moment will call
     * <CODE>getSubject</CODE>
     */
    public Uuid getSubjectId() throws UnauthorizedException;

    /**
     * Returns current SessionID.
     */
    public Uuid getIdentifier();

    /**
     * Returns the SessionToken of the session.
     */
    public SessionToken getSessionToken();
}
