package com.prilenor.one.services.sessionmanager.impl;

import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationEventConst;
import com.prilenor.one.services.authentication.AuthenticationEventConstImpl;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authorization.AuthorizationEventConst;
import com.prilenor.one.services.authorization.AuthorizationEventConstImpl;
import com.prilenor.one.services.sessionmanager.SessionManagerEventConst;
import com.prilenor.one.services.sessionmanager.info.AccessInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.utils.BitVector;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Session Manager Event Manager
 */
@SuppressWarnings({"PMD.NPathComplexity"})
public class SessionManagerEventManagerImpl implements EventHandler, SessionManagerEventConst {
    private static Log log = Log.getLog(SessionManagerEventManagerImpl.class);
    SessionManagerImpl service;
    Uuid serviceId;

    public SessionManagerEventManagerImpl(SessionManagerImpl service)
            throws BaseException {
        this.service = service;
        // The id is cached before initialize() registers this handler. handle() and
        // getEventHeader() read it, so it must be set before any event can arrive.
        serviceId = service.getIdentifier();
        initialize();
    }
    // Register this handler as event source and sink for the Session Manager's event mask
    private void initialize()
            throws BaseException {
        // The mask decides which events reach handle(). Any event type outside it is never
        // dispatched here.
        service.initializeEventSourceAndSink(
            SessionManagerEventConst.SESSIONMANAGER_HANDLE_EVENTS_MASK, this);
    }
    /**
     * Create an event header for this event handler.
     *
     * @return Event header for this event manager.
     */
    private EventHeader getEventHeader() {
        // Every event from this manager carries serviceId as its source. handle() uses that source
        // to drop this manager's own events when they come back.
        return new EventHeader(SESSIONMANAGER_EVENT,
                               EventPriority.EP_HIGH,
                               serviceId,
                               System.currentTimeMillis());
    }
    /**
     * Issues an event to indicate that a Client has been deleted.
     *
     * @param id Identifer of the Client.
     * @exception BaseException
     */
    public void notifyClientReleased( Uuid id ) throws BaseException {
        // The three notify methods differ only in the first constructVector argument: 0 for
        // client, 1 for session, 2 for session manager. The second argument is 3 in all of them.
        sendEvent( id,
                   EventContextUtil.constructVector( CLIENT_RELEASED, NUM_CONTEXTS ),
                   EventFieldChangeType.EF_MODIFIED );
    }
    /**
     * Issues an event to indicate that a Session has been deleted.
     *
     * @param id Identifer of the Session.
     * @exception BaseException
     */
    public void notifySessionReleased( Uuid id ) throws BaseException {
        sendEvent( id,
                   EventContextUtil.constructVector( SESSION_RELEASED, NUM_CONTEXTS ),
                   EventFieldChangeType.EF_MODIFIED );
    }
    /**
     * Issues an event to indicate that a Session Manager has been initialized.
     *
     * @param id Identifer of the Session Manager
     * @exception BaseException
     */
    public void notifySessionManagerInit( Uuid id ) throws BaseException {
        sendEvent ( id,
                    EventContextUtil.constructVector( INIT_NOTIFY, NUM_CONTEXTS ),
                    EventFieldChangeType.EF_MODIFIED );
    }
    /**
     * Build an individual event to send.
     *
     * @param id Identifier of object.
     * @param con subcontext of event.
     * @param type Event field change type.
     */
    private void sendEvent( Uuid[] id,
                            BitVector con,
                            EventFieldChangeType type )
            throws BaseException {
        sendEvent( EventField.createEventFieldList( id, type, con ) );
    }
    /**
     * Build an individual event to send.
     *
     * @param id Identifier of object.
     * @param con The subcontext of the event.
     * @param type Event field change type.
     */
    private void sendEvent( Uuid id,
                            BitVector con,
                            EventFieldChangeType type )
            throws BaseException {
        sendEvent( new EventField( id, type, con ) );
    }
    /**
     * Build an individual event to send.
     *
     * @param field Individual event field.
     */
    private void sendEvent( EventField field )
        throws BaseException {

        EventHeader eHeader = getEventHeader();
        EventBody eBody = new EventBody( field );
        CommonEvent cEvent = new CommonEvent( eHeader, eBody );
        if (log.isDebugEnabled()) {
            log.debug("about to push event " + cEvent.toString());
        }
        service.pushEvent( cEvent );
    }
    /**
     * Build a list of events to send.
     *
     * @param field An array of individual event fields.
     */
    private void sendEvent( EventField[] field )
        throws BaseException {

        EventHeader eHeader = getEventHeader();
        EventBody eBody = new EventBody( field );
        CommonEvent cEvent = new CommonEvent( eHeader, eBody );
        if (log.isDebugEnabled()) {
            log.debug("about to push event " + cEvent.toString());
        }

        service.pushEvent( cEvent );
    }
    /**
     * Handle any number of events from Authorization and Authentication
     * to update the Sesssion Managers context and set of sessions.
     * <p>
     * Processing depends on the nature of the event.
     * <p>
     * @param event A general event object.
     */
    public void handle( CommonEvent event ) {
        // ignore events sent by us
        if ( event == null ) {
            return;
        }

        // Events whose source is this service are dropped, so events pushed by sendEvent are not
        // processed again here.
        if ( serviceId.equals( event.getHeader().getSource() ) ) {
            return;
        }

        if ( log.isDebugEnabled() ) {
            log.debug("Session Manager just received event " + event.toString() );
        }

        // Each field of the event is dispatched on its own. The event type is checked for every
        // field, so all fields of one event go to the same handler.
        for (Iterator itr = event.getBody().iterator(); itr.hasNext();) {
            EventField field = (EventField)itr.next();

            if (event.getType().equals(AuthorizationEventConst.AUTHORIZATION_SERVICE_EVENT)) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Session Manager just received Authorization event " + event.toString() );
                }
                handleAuthorizationEvents( field );
            }
            else {
                if (event.getType().equals(AuthenticationEventConst.AUTHENTICATION_SERVICE_EVENT)) {
                    if ( log.isDebugEnabled() ) {
                        log.debug("Session Manager just received Authentication event " + event.toString() );
                    }
                    handleAuthenticationEvents( field );
                }
                else {
                    // Events of any other type are dropped. Their only trace is at debug level.
                    if ( log.isDebugEnabled() ) {
                        log.debug("Session Manager just received unknown event " + event.toString() );
                    }
                }
            }

        }
    }
    /**
     * Dispatches an authorization event field to the session processing.
     * A modified role marks the clients of sessions holding that role dirty,
     * a modified subject rebuilds that subject's session contexts, a modified
     * group marks the clients of sessions in that group dirty, and an added
     * role rebuilds all session contexts.
     **/
    private void handleAuthorizationEvents( EventField field ) {
        Uuid fieldId       = field.getFieldId();
        EventFieldChangeType changeType = field.getChangeType();
        BitVector subcontext  = field.getSubcontext();

        if ( log.isDebugEnabled() ) {
            log.debug("Authorization handler about to process info string: " + subcontext.toString());
            StringBuffer sb = new StringBuffer();
            // change to long array
            long inst[] = subcontext.toArray();
            for (int i = 0; i < inst.length; i++)
               sb.append(inst[i]);
            log.debug("Authorization handler process info array: " + sb.toString());
        }
        // Only EF_MODIFIED and EF_ADDED are handled. Any other change type is ignored without
        // logging.
        if( changeType.equals(EventFieldChangeType.EF_MODIFIED) ) {
            // roles, subjects, groups are all interrelated, therefore it is necessary to ensure
            // consistency across these concepts.
            // 00 Role is Modified, // role priv set has changed
            if ( AuthorizationEventConstImpl.isRole( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authorization EF_MODIFIED handler about to process role info: " + subcontext.toString());
                    log.debug("Authorization.EVENT_ROLE_CONTEXT: 8");
                }
                // fieldId is the role id here. Sessions holding the role only get their clients
                // marked dirty, and their contexts are not rebuilt.
                processServerSessions(fieldId, IS_ROLE);
            }
            // 01 Subject is Modified // subject role set has changed
            else if ( AuthorizationEventConstImpl.subjectUpdated( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authorization EF_MODIFIED handler about to process subject info:   " + subcontext.toString());
                    log.debug("Authorization.EVENT_ROLE_USERS_CHANGED: 13");
                }
                // fieldId is taken as a subject id. Only sessions of that subject get a new
                // subject and access info.
                processServerSessions(fieldId, IS_SUBJECT);
            }
            //10 Group Updated // group must have MODIFIED ChangeType
            else if ( AuthorizationEventConstImpl.groupUpdated( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authorization EF_MODIFIED handler about to process group info:   " + subcontext.toString());
                    log.debug("Authorization.EVENT_ROLE_GROUPS_CHANGED: 14");
                }
                // fieldId is taken as a group id and matched against each session's group set.
                processServerSessions(fieldId, IS_GROUP);
            }
            else {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authorization EF_MODIFIED handler just received unknown info:   " + subcontext.toString() );
                }
            }
        } // end if MODIFIED
        else if ( changeType.equals( EventFieldChangeType.EF_ADDED ) ) {
            // 00 New Role has been added to the mix
            if ( AuthorizationEventConstImpl.isRole( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authorization EF_ADDED handler about to process role info:   " + subcontext.toString());
                }
                // A new role may reach any session through its groups, so every session context is
                // rebuilt. This costs one subject reload per session.
                processServerSessions(fieldId, ADD_ROLE);
            }
            else {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authorization EF_ADDED handler just received unknown info:   " + subcontext.toString() );
                }
            }
        } // end changeType is Added
    }

    /**
     * Dispatches an authentication event field to the session processing.
     * Modified subjects and client objects rebuild the affected session contexts,
     * modified groups and group memberships mark the clients of sessions in
     * that group dirty.
     **/
    private void handleAuthenticationEvents( EventField field ) {
        Uuid fieldId       = field.getFieldId();
        EventFieldChangeType changeType = field.getChangeType();
        BitVector subcontext  = field.getSubcontext();

        if ( log.isDebugEnabled() ) {
            log.debug("Authentication handler about to process info string: " + subcontext.toString());
            StringBuffer sb = new StringBuffer();
            // change to long array
            long inst[] = subcontext.toArray();
            for (int i = 0; i < inst.length; i++)
               sb.append(inst[i]);
            log.debug("Authentication handler process info array: " + sb.toString());
        }
        // Only EF_MODIFIED is handled, so added or deleted authentication fields have no effect on
        // sessions.
        if( changeType.equals(EventFieldChangeType.EF_MODIFIED) ) {
            if ( AuthenticationEventConstImpl.isSubject( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authentication EF_MODIFIED handler about to process subject info:   " + subcontext.toString() );
                }
                // Subject changes and client-object changes, further below, both rebuild the
                // contexts of sessions whose subject id equals fieldId.
                processServerSessions(fieldId, IS_SUBJECT);
            }
            else if ( AuthenticationEventConstImpl.isSubjectGroup( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authentication EF_MODIFIED handler about to process group info:   " + subcontext.toString() );
                }
                // A group change and a membership change both mark dirty the clients of sessions
                // whose group set holds fieldId.
                processServerSessions(fieldId, IS_GROUP);

            }
            else if ( AuthenticationEventConstImpl.subjectGroupMembershipChanged( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authentication EF_MODIFIED handler about to process group membership info:   " + subcontext.toString() );
                }
                processServerSessions(fieldId, IS_GROUP);
            }
            else if ( AuthenticationEventConstImpl.objectChanged ( subcontext ) ) {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authentication EF_MODIFIED handler about to process client object info:   " + subcontext.toString() );
                }
                processServerSessions(fieldId, IS_SUBJECT);
            }
            else {
                if ( log.isDebugEnabled() ) {
                    log.debug("Authentication EF_MODIFIED handler just received unknown info:   " + subcontext.toString() );
                }
            }
        } // end changeType is Modified
    }
    /**
     * Updates the server sessions affected by a change: 1 = role changed,
     * 2 = group changed (both mark the clients dirty), 3 = subject changed
     * (rebuilds that subject's contexts), 4 and 5 = rebuild all contexts.
     */
    @SuppressWarnings({"PMD.SwitchStmtsShouldHaveDefault"})
    private void processServerSessions(Uuid id, int eptype) {
        try {
            // The enumeration is taken once, before the switch, and all cases share it. Cases 4
            // and 5 pass it on without reading any element first.
            Enumeration enumerator = service.getServerSessionsTable().elements();

            switch ( eptype ) {
                case IS_ROLE:
                    SessionContextInfo s;
                    AccessInfo accInfo;

                    while (enumerator.hasMoreElements()) {
                        s = (SessionContextInfo)enumerator.nextElement();

                        if (s == null)
                            break;

                        accInfo = s.getAccessInfo();
                        // The size test runs before containsRole, so a session with no roles is
                        // skipped without the lookup.
                        if ((accInfo.getRoleSet().size() > 0) && (accInfo.containsRole(id))) {
                            // Marks the clients dirty but keeps the session's current access info.
                            updateDirtyCounts(s);
                        }
                    }

                    break;
                case IS_GROUP:

                    while (enumerator.hasMoreElements()) {
                        s = (SessionContextInfo)enumerator.nextElement();

                        if (s == null)
                            break;

                        accInfo = s.getAccessInfo();
                        if ((accInfo.getGroupSet().size() > 0) && (accInfo.containsGroup(id))) {
                            updateDirtyCounts(s);
                        }
                    }

                    break;
                case IS_SUBJECT:

                    while (enumerator.hasMoreElements()) {
                        s = (SessionContextInfo)enumerator.nextElement();

                        if (s == null)
                            break;

                        // Compares each session's subject id with id, so every session of that
                        // subject is rebuilt.
                        if (s.getSubjectId().equals(id)) {
                            createNewSessionContext(s, id);
                        }
                    }

                    break;
                case ADD_ROLE:
                    createNewSessionContexts(enumerator);
                    break;
                case ADD_GROUP:
                    createNewSessionContexts(enumerator);
                    break;
            }
        }
        catch (Exception e) {
            // Any exception ends the walk, and the sessions after the failing one are not updated
            // for this event. The exception is logged and not passed to the caller.
            log.error(e);
        }
    }
    /**
     * Recreate the session context of every session in the enumeration
     */
    private void createNewSessionContexts(Enumeration enumerator) throws BaseException,
                                                                                SessionException,
                                                                                UnauthorizedException {
        SessionContextInfo s;
        while (enumerator.hasMoreElements()) {
            s = (SessionContextInfo)enumerator.nextElement();

            if (s == null)
                break;
            // Each session is rebuilt from its own subject id, not from the id of the event.
            createNewSessionContext(s, s.getSubjectId());
        }
    }

    /**
     * Update the dirty counts on all the clients of this session
     */
    private void updateDirtyCounts(SessionContextInfo sci)
                           throws SessionException,
                                  BaseException,
                                  UnauthorizedException {
        // A session with an empty clients array changes nothing. The first client whose request
        // context fails stops the rest, because the exception leaves this loop.
        Uuid clients[] = sci.getClients();
        int  clientLen = clients.length;
        for (int k = 0; k < clientLen; k++)
            service.getRequestContext(clients[k]).updateDirty();

    }
    /**
     * All teh derived data is created for this SessionContextInfo and shared by all its clients.
     * The subject is reloaded and its access info recomputed.
     */
    private void createNewSessionContext(SessionContextInfo sci, Uuid id)
                                 throws BaseException,
                                        SessionException,
                                        UnauthorizedException {

        // Each rebuild acquires a new system client and authentication service, so the lookups run
        // with system rights and not the session's own.
        ServerClient c = service.createSystemClient();

        AuthenticationService authServ = (AuthenticationService)c.acquireService(AuthenticationService.type);
        Subject              subject  = service.getSubjectFromService(id, authServ);

        // Subject and access info are both computed before either setter runs. A failure in the
        // lookups therefore leaves sci unchanged.
        AccessInfo accInfo = SessionPermissionHelper.getAccessInfo(c, subject);
        sci.setSubject(subject);
        sci.setAccessInfo(accInfo);
    }
}
