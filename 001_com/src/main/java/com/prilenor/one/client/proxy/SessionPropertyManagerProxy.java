package com.prilenor.one.client.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.services.sessionmanager.SessionManager;

import java.util.HashMap;

/**
 * This class is proxy for session property manager. This class also keeps
 * session manager object, which is used to propagate changes made to properties
 * to session manager for update operation.
 */

public class SessionPropertyManagerProxy extends PropertyManagerProxy {

    /** session manager object */
    private SessionManager sessionManager = null;

    /** session id */
    private Uuid sessionId = null;

    /**
     * Constructor.
     * 
     * @param sm
     *            session manager
     * @param sessionId
     *            session id
     * @param properties
     *            properties
     * @param readOnly
     *            flags for properties indicating if a property is read only
     *            from client
     * @throws BaseException
     *             exception
     */
    public SessionPropertyManagerProxy(SessionManager sm, Uuid sessionId, Property[] properties, HashMap readOnly)
            throws BaseException {
        // sm must not be null. Its log writer is read before any field is assigned.
        super(sm.getLogWriter(), properties, readOnly);
        this.sessionManager = sm;
        this.sessionId = sessionId;
    }

    /**
     * Updates properties in session manager.
     * 
     * @throws BaseException
     *             exception
     */
    public void update() throws BaseException {
        // Sends the current property values to the session manager under the session id given at
        // construction. Nothing is sent until this is called.
        sessionManager.updateSessionInfo(this.sessionId, getPropertyValues());
    }

}
