package com.prilenor.one.services.utils;

import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.services.authorization.AuthorizationConst;
import com.prilenor.one.services.authorization.impl.AuthorizationEventManagerImpl;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.publisher.PublisherEventConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.utils.BitVector;
import com.prilenor.one.utils.CorbaClient;

/**
 * Connects to the global service manager and pushes authorization and publisher events about
 * resources and role masks.
 */
public class HPSUEventHandler implements AuthorizationConst
{

    private EventQueue m_queue = null;

    private EventSourceImpl m_source = null;

    private GlobalServiceManager m_gsm = null;

    private ClientFactory m_factory = null;

    /**
     * Connects immediately; any failure to connect or fetch the service manager propagates as
     * BaseException.
     */
    public HPSUEventHandler(String i_host, int i_port) throws BaseException
    {
        NetAddress netAddress = new NetAddress(i_host, i_port);
        setGSM(netAddress);
    }

    public HPSUEventHandler(NetAddress i_addr) throws BaseException
    {
        setGSM(i_addr);
    }

    private void setGSM(NetAddress i_addr) throws BaseException
    {
        m_factory = ClientFactory.connect(i_addr);
        m_gsm = m_factory.getGSM();
    }

    /**
     * Notify that a resource has change.
     * 
     * @param i_uuid
     *            resource identifier.
     * @throws BaseException
     */
    public void notifyResourceChanged(Uuid i_uuid) throws BaseException
    {
        // The authorization event goes first, then the cache invalidation. If the first send
        // throws, the cache event is never sent.
        sendAuthorizationEvent(i_uuid,
                               EventContextUtil.constructVector(AuthorizationEventManagerImpl.RESOURCE_CHANGED_CONTEXTLIST,
                                                                NUM_CONTEXTS),
                               EventFieldChangeType.EF_MODIFIED);
        invalidateRepositoryCache(i_uuid);
    }

    /**
     * Notify that an array of resources has changed.
     * @param i_uuids array of resource identifiers
     * @throws BaseException
     */
    public void notifyResourceChanged(Uuid[] i_uuids) throws BaseException
    {
        // The whole array travels in one event body rather than one event per uuid.
        sendAuthorizationEvent(i_uuids,
                               EventContextUtil.constructVector(AuthorizationEventManagerImpl.RESOURCE_CHANGED_CONTEXTLIST,
                                                                NUM_CONTEXTS),
                               EventFieldChangeType.EF_MODIFIED);
        invalidateRepositoryCache(i_uuids);
    }

    /**
     * Notify that a resource has been added.
     * @param i_uuid resource identifier
     * @throws BaseException
     */
    public void notifyResourceAdded(Uuid i_uuid) throws BaseException
    {
        // Sends only the publisher event that invalidateRepositoryCache sends; no authorization
        // event is raised for an addition.
        notifyEventService(i_uuid, 1);
    }

    /**
     * Notify that an array of resources has been deleted.
     * @param i_uuids array of resource identifiers
     * @throws BaseException
     */
    public void notifyResourceDeleted(Uuid[] i_uuids) throws BaseException
    {
        // Uses the same bit vector as a single resource change but marks the fields as deleted.
        sendAuthorizationEvent(i_uuids,
                               EventContextUtil.constructVector(EVENT_RESOURCE_CONTEXT,
                                                                NUM_CONTEXTS),
                               EventFieldChangeType.EF_DELETED);
        invalidateRepositoryCache(i_uuids);
    }

    /**
     * Notify that a role mask has been added. 
     * @param i_uuid role mask identifier
     * @throws BaseException
     */
    public void notifyRoleMaskAdded(Uuid i_uuid) throws BaseException
    {
        // Role mask events go only to authorization; no repository cache event follows.
        sendAuthorizationEvent(i_uuid,
                               EventContextUtil.constructVector(EVENT_ROLE_MASK_CONTEXT,
                                                                NUM_CONTEXTS),
                               EventFieldChangeType.EF_ADDED);
    }

    /**
     * Notify a role mask has been deleted.
     * @param i_uuid role mask id
     * @throws BaseException
     */
    public void notifyRoleMaskDeleted(Uuid i_uuid) throws BaseException
    {
        sendAuthorizationEvent(i_uuid,
                               EventContextUtil.constructVector(EVENT_ROLE_MASK_CONTEXT,
                                                                NUM_CONTEXTS),
                               EventFieldChangeType.EF_DELETED);
    }

    /**
     * Notify that a role mask has been modified. 
     * @param i_uuid role mask identifier
     * @throws BaseException
     */
    public void notifyRoleMaskChanged(Uuid i_uuid) throws BaseException
    {
        sendAuthorizationEvent(i_uuid,
                               EventContextUtil.constructVector(AuthorizationEventManagerImpl.ROLE_MASK_CHANGED_CONTEXTLIST,
                               NUM_CONTEXTS),
                               EventFieldChangeType.EF_MODIFIED);
    }

    /**
     * Send an event to invalid any cached data on the resource.
     * @param i_uuid resource identifier 
     * @throws BaseException
     */
    private void invalidateRepositoryCache(Uuid i_uuid) throws BaseException
    {
        // EF_ANY marks the field with no specific kind of change.
        sendPublisherEvent(i_uuid,
                           EventContextUtil.constructVector(1,
                                                            16),
                           EventFieldChangeType.EF_ANY);
    }

    /**
     * Send an event to invalid any cached data on the resource.
     * @param i_uuids resource identifier list
     * @throws BaseException
     */
    private void invalidateRepositoryCache(Uuid[] i_uuids) throws BaseException
    {
        sendPublisherEvent(i_uuids,
                           EventContextUtil.constructVector(1,
                                                            16),
                           EventFieldChangeType.EF_ANY);
    }

    private void notifyEventService(Uuid i_uuid, int i_action) throws BaseException
    {
        sendPublisherEvent(i_uuid,
                           EventContextUtil.constructVector(1,
                                                            16),
                           EventFieldChangeType.EF_ANY);
    }

    /**
     * Send the publisher event with and array of resource identifiers.
     * @param i_uuids Array of resource identifers effected by the event.
     * @param i_actionMask BitVector containing action bits.
     * @param i_context type of change.
     * @throws BaseException
     */
    private void sendPublisherEvent(Uuid[] i_uuids,
                                    BitVector i_actionMask,
                                    EventFieldChangeType i_context) throws BaseException
    {
        EventField[] fields = EventField.createEventFieldList(i_uuids, i_context, i_actionMask);
        sendPublisherEvent(fields);
    }

    /**
     * Send the publisher event for a given resource.
     * @param i_uuid resource id for event
     * @param i_actionMask BitVector containing action bits.
     * @param i_context type of change.
     * @throws BaseException
     */
    private void sendPublisherEvent(Uuid i_uuid,
                                    BitVector i_actionMask,
                                    EventFieldChangeType i_context) throws BaseException
    {
        EventField field = new EventField(i_uuid, i_context, i_actionMask);
        sendPublisherEvent(field);
    }

    /**
     * Get the Event Source.
     * @return EventSource object
     * @throws BaseException
     */
    private EventSourceImpl getEventSource() throws BaseException
    {
        // The event queue, source and publisher proxy are set up on the first send and reused for
        // every later one.
        if (m_source != null) return m_source;
        m_queue = m_gsm.getEventQueue();
        EventSourceImpl source = new EventSourceImpl(m_queue);

        // The acquired service must be a PublisherServiceProxy or this cast throws
        // ClassCastException.
        PublisherServiceProxy pp = (PublisherServiceProxy) m_factory.createClient().acquireService(PublisherService.type);
        // Events pushed through this source go to the publisher's event source by default.
        source.setDefaultProxy(pp.getEventSource());
        m_source = source;
        return m_source;
    }

    private void sendAuthorizationEvent(Uuid i_uuid,
                                        BitVector i_actionMask,
                                        EventFieldChangeType i_context)
        throws BaseException
    {
        EventField field = new EventField(i_uuid, i_context, i_actionMask);
        sendAuthorizationEvent(field);
    }

    private void sendAuthorizationEvent(Uuid[] i_uuids,
                                        BitVector i_actionMask,
                                        EventFieldChangeType i_context) throws BaseException
    {
        EventField[] fields = EventField.createEventFieldList(i_uuids, i_context, i_actionMask);
        sendAuthorizationEvent(fields);
    }

    private void sendPublisherEvent(EventField[] i_fields) throws BaseException
    {
        EventHeader header = getPublisherEventHeader();
        sendEvent(i_fields, header);
    }

    private void sendPublisherEvent(EventField i_field) throws BaseException
    {
        EventHeader header = getPublisherEventHeader();
        sendEvent(i_field, header);
    }

    private void sendAuthorizationEvent(EventField i_field) throws BaseException
    {
        EventHeader header = getAuthorizationEventHeader();
        sendEvent(i_field, header);
    }
    
    private void sendAuthorizationEvent(EventField[] i_fields) throws BaseException
    {
        EventHeader header = getAuthorizationEventHeader();
        sendEvent(i_fields, header);
    }

    /**
     * A new body and event are built per send; the header is also new each time, so each event
     * carries its own timestamp.
     */
    private void sendEvent(EventField i_field, EventHeader i_header) throws BaseException
    {
        EventBody body = new EventBody(i_field);
        CommonEvent cevent = new CommonEvent(i_header, body);
        EventSourceImpl source = getEventSource();
        source.pushEvent(cevent);
    }

    private void sendEvent(EventField[] i_fields, EventHeader i_header) throws BaseException
    {
        EventBody body = new EventBody(i_fields);
        CommonEvent cevent = new CommonEvent(i_header, body);
        EventSourceImpl source = getEventSource();
        source.pushEvent(cevent);       
    }
    
    private EventHeader getAuthorizationEventHeader()
    {
        
        // Authorization events are always sent at high priority and stamped with the current time.
        return new EventHeader(AUTHORIZATION_SERVICE_EVENT, EventPriority.EP_HIGH, null, System.currentTimeMillis());               
    }

    private EventHeader getPublisherEventHeader()
    {
        return new EventHeader(PublisherEventConst.PUBLISHER_SERVICE_EVENT, EventPriority.EP_HIGH, null, System.currentTimeMillis());            
    }

    public static void main(String[] args) throws Exception
    {
        // args[0] is the host and args[1] the port. Missing arguments throw
        // ArrayIndexOutOfBoundsException, and a non-numeric port throws NumberFormatException.
        new CorbaClient(null);
        
        new HPSUEventHandler(args[0], new Integer(args[1]).intValue()).notifyResourceChanged(Uuid.createUuid("000001023c47c63e-0000-1088-ac1b10de"));
        
        // Keeps the process alive after sending; this loop never exits.
        while (true)
        {
            Thread.sleep(20000);
        }

    }

}
