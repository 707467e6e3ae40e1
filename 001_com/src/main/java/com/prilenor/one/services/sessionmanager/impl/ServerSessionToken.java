package com.prilenor.one.services.sessionmanager.impl;

import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;

/**
 * ServerSessionToken - toke to be a Setter of the ClientSessionToken
 *
 */
public class ServerSessionToken extends com.prilenor.one.client.SessionToken {
    /**
     * Construct a new empty SessionToken.
     */
    public ServerSessionToken() {
        super();
    }

    /**
     * Constructs a ServerSession Token from a string.
     *
     * @param strRepresentation a String representation of the wrapped object
     */
    public ServerSessionToken(String strRepresentation) {
        super(strRepresentation);
    }

    /**
     * Construct a new full SessionToken.
     */
    public ServerSessionToken(Uuid sessionId, Uuid sessionManagerId,
                                   NetAddress gsmAddress) {
        super(sessionId, sessionManagerId, gsmAddress);
    }

    /**
     * Construct a new full SessionToken.
     */
    public ServerSessionToken(Uuid sessionId, Uuid subjectId,
                                   Uuid sessionManagerId, NetAddress gsmAddress) {
        super(sessionId, subjectId, sessionManagerId, gsmAddress);
    }

    /**
     * setter to set this session token contained identifier
     *
     * @param identifier        The session id
     */
    public void setIdentifier(Uuid identifier) {
        // The setters write the inherited fields directly, with no check, so null is stored as
        // given. Every holder of this same token instance sees the change at once.
        sessionId = identifier;
    }

    /**
     * setter to set this session token contained subject id
     *
     * @param subId        The subject id
     */
    public void setSubjectId(Uuid subId) {
        this.subjectId = subId;
    }

    /**
     * setter to set this session token contained session manager id
     *
     * @param seManId        The session Manager id
    */
    public void setSessionManagerId(Uuid seManId) {
         // Changing only the session manager id or GSM address leaves the session id and subject
         // id as they were.
         sessionManagerId = seManId;
    }

    /**
     * setter to set this session token contained gsm adddr
     *
     * @param gsmAddr        The GSM address
     */
    public void setGSM( NetAddress gsmAddr ) {
        gsmAddress = gsmAddr;
    }

 } // ServerSessionToken
