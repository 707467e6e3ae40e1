package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.common.BaseException;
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
import com.prilenor.one.services.authorization.AuthorizationConst;
import com.prilenor.one.services.authorization.AuthorizationEventConst;
import com.prilenor.one.services.authorization.AuthorizationEventConstImpl;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.utils.BitVector;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class handles event for authorization service. This class sends out 
 * EVENT for subscribers when roles, resources or role masks change on the
 * authorization service. It also handles the authorization service EVENTs
 * pushed by other service instances and performs the local cache clean up.
 */
public class AuthorizationEventManagerImpl implements EventHandler, AuthorizationConst {

    private static Log log = Log.getLog(AuthorizationEventManagerImpl.class);

    AuthorizationServiceImpl service;
    Uuid serviceId;

    /** context list for resource changing */
    public static final int[] RESOURCE_CHANGED_CONTEXTLIST = {
								EVENT_RESOURCE_CONTEXT,
								EVENT_RESOURCE_PERMISSION,
    };

    /** context list for role activation changing */
    public static final int [] ROLE_ACTIVATION_CHANGED_CONTEXTLIST = {
									EVENT_ROLE_CONTEXT,
									EVENT_ROLE_ACTIVATION,
    };

    /** context list for role mask changing */
    public static final int [] ROLE_MASK_CHANGED_CONTEXTLIST = {
								EVENT_ROLE_MASK_CONTEXT,
								EVENT_ROLE_MASK_CHANGED,
    };

    /**
     * Constructs the event manager for the given authorization service.
     *
     * @param service the authorization service instance
     */
    public AuthorizationEventManagerImpl(AuthorizationServiceImpl service)
	    throws BaseException {
	this.service = service;
	serviceId =  service.getIdentifier();
	// service and serviceId must be set before registering, because handle and getEventHeader read
	// them once this object is a sink and source.
	initialize();
    }

    /**
     * Initialize the event manager. 
     *
     * @exception BaseException
     */
    private void initialize() throws BaseException {

	// register as both event sink and source
	service.initializeEventSourceAndSink(AuthorizationEventConst.AUTHORIZATION_EVENT_MASK, this);
    }

    private EventHeader getEventHeader() {

	// Every event carries this service's id as its source. handle compares against it to skip
	// events this instance pushed.
	EventHeader header = new EventHeader(
	    AuthorizationEventConst.AUTHORIZATION_SERVICE_EVENT,
	    EventPriority.EP_HIGH,
	    serviceId,
	    System.currentTimeMillis()
	    );

	return header;
    }

    /**
     * This EVENT tells the concerned EVENT subscribers that there is 
     * a modification of the role which has been identified by the 
     * given uuid and with the given context.
     *
     * @param uuid UUID for the role which has been changed.
     * @param context context for the changes in the role.
     *
     * @exception BaseException
     */
    public void notifyRoleChanged(Uuid uuid, short context)
	throws BaseException {
	BitVector  convertedVector = AuthorizationEventConstImpl.constructConvertedVector(context);
	// Bit 8 is added to the converted context. It is the same bit that notifyRoleAdded and
	// notifyRoleDeleted send.
	convertedVector.set(EVENT_ROLE_CONTEXT);
	sendEvent(uuid,convertedVector,EventFieldChangeType.EF_MODIFIED);
    }

    /**
     * This EVENT tells the concerned EVENT subscribers that there is 
     * a modification of the roles which have been identified by the 
     * given uuids and with the given context.
     *
     * @param uuids UUIDs for the roles which has been changed.
     * @param context context for the changes in the role.
     *
     * @exception BaseException
     */
    public void notifyRoleChanged(Uuid[] uuids, short context)
	throws BaseException {
	BitVector  convertedVector = AuthorizationEventConstImpl.constructConvertedVector(context);
	convertedVector.set(EVENT_ROLE_CONTEXT);
	sendEvent(uuids,convertedVector,EventFieldChangeType.EF_MODIFIED);
    }

    /**
     * Notify resource changed.
     *
     * @param uuid uuid of object changed
     */
    public void notifyResourceChanged(Uuid uuid)
		throws BaseException
    {
	// A single-resource change sends the same bits as
	// RESOURCE_CHANGED_CONTEXTLIST.
	sendEvent(uuid, EventContextUtil.constructVector(RESOURCE_CHANGED_CONTEXTLIST, NUM_CONTEXTS), EventFieldChangeType.EF_MODIFIED);
    }

    /**
     * Notify resources changed.
     *
     * @param uuids uuids of objects changed
     */
    public void notifyResourceChanged(Uuid[] uuids)
	throws BaseException
    {
	sendEvent(uuids,
	    EventContextUtil.constructVector(RESOURCE_CHANGED_CONTEXTLIST, NUM_CONTEXTS),
	    EventFieldChangeType.EF_MODIFIED);
    }

    /**
     * Notify resource added.
     *
     * @param uuid uuid of object added.
     */
    public void notifyResourceAdded(Uuid uuid)
	throws BaseException
    {
	sendEvent(uuid, EventContextUtil.constructVector(EVENT_RESOURCE_CONTEXT, NUM_CONTEXTS), EventFieldChangeType.EF_ADDED);
    }

    /**
     * Notify resource settings deleted.
     *
     * @param uuids uuid of objects whose settings were deleted.
     */
    public void notifyResourceDeleted(Uuid[] uuids)
	throws BaseException
    {
	sendEvent(uuids, EventContextUtil.constructVector(EVENT_RESOURCE_CONTEXT, NUM_CONTEXTS), EventFieldChangeType.EF_DELETED);
    }

    /**
     * Notify role added.
     *
     * @param namedRole new role
     */
    public void notifyRoleAdded(NamedRoleInfo namedRole)
	throws BaseException {
	ArrayList eventFieldList = new ArrayList();
		    
	BitVector vector = EventContextUtil.constructVector(EVENT_ROLE_CONTEXT, NUM_CONTEXTS);
		    
	// Only the role's id is placed in the event, not the NamedRoleInfo itself, so namedRole must
	// be non-null.
	eventFieldList.add(
	    new EventField(namedRole.getIdentifier(),
	    EventFieldChangeType.EF_ADDED,
	    vector));

	sendEvent(EventField.getEventFieldList(eventFieldList));
    }

    /**
     * Notify role activation changes.
     *
     * @param uuids modified roles ids.
     */
    public void notifyRoleActivationChanged(Uuid[] uuids)
	throws BaseException {
	sendEvent(uuids,
			EventContextUtil.constructVector(ROLE_ACTIVATION_CHANGED_CONTEXTLIST, NUM_CONTEXTS),
			EventFieldChangeType.EF_MODIFIED);
    }

    /**
     * Notify role deleted.
     *
     * @param uuids uuids for deleted roles.
     */
    public void notifyRoleDeleted(Uuid[] uuids)
	throws BaseException {
	sendEvent(uuids, EventContextUtil.constructVector(EVENT_ROLE_CONTEXT, NUM_CONTEXTS), EventFieldChangeType.EF_DELETED);
    }

    /**
     * Notify role mask added.
     *
     * @param id uuid of role mask added.
     */
    public void notifyRoleMaskAdded(Uuid id)
	throws BaseException {
	sendEvent(id, EventContextUtil.constructVector(EVENT_ROLE_MASK_CONTEXT, NUM_CONTEXTS), EventFieldChangeType.EF_ADDED);
    }

    /**
     * Notify role mask deleted.
     *
     * @param id uuid of role mask deleted.
     */
    public void notifyRoleMaskDeleted(Uuid id)
	throws BaseException {
	sendEvent(id, EventContextUtil.constructVector(EVENT_ROLE_MASK_CONTEXT, NUM_CONTEXTS), EventFieldChangeType.EF_DELETED);
    }

    /**
     * Notify role mask changed.
     *
     * @param id uuid of role mask changed.
     */
    public void notifyRoleMaskChanged(Uuid id)
	throws BaseException {
	sendEvent(id, EventContextUtil.constructVector(ROLE_MASK_CHANGED_CONTEXTLIST, NUM_CONTEXTS), EventFieldChangeType.EF_MODIFIED);
    }

	/*
	 * Helper methods to take array of uuids and 
	 * a bit vector to create an array of event field and sent them
	 */
	private void sendEvent(Uuid[] uuids, BitVector vector,EventFieldChangeType changeType) throws BaseException {
		// Each uuid gets one field, all sharing the same vector and change type. The fields are
		// pushed together as a single event.
		EventField[] fields = EventField.createEventFieldList(uuids,changeType,vector);
		sendEvent(fields);
	}

	/*
	 * Helper methods to take a uuid and 
	 * a bit vector to create an event field and sent
	 */
	private void sendEvent(Uuid uuid, BitVector vector,EventFieldChangeType changeType) throws BaseException {
	EventField field = new EventField(uuid,changeType,vector);
		sendEvent(field);
	}

	/*
	 * Helper method for sending event.
	 */
	private void sendEvent(EventField field) throws BaseException {
		EventHeader eventHeader = getEventHeader();
		EventBody body = new EventBody(field);
		CommonEvent event = new CommonEvent(eventHeader,body);
		if(log.isDebugEnabled()) log.debug("AuthorizationService about to push event "+event.toString());
		service.pushEvent(event);
	}

	/*
	 * Helper method for sending event.
	 */
	private void sendEvent(EventField[] fields) throws BaseException {
		EventHeader eventHeader = getEventHeader();
		EventBody body = new EventBody(fields);
		CommonEvent event = new CommonEvent(eventHeader,body);
		if(log.isDebugEnabled()) log.debug("AuthorizationService about to push event "+event.toString());
		service.pushEvent(event);
	}


    /*
     *------------------------------------------------------------
     *  Public Methods in event handler i/f
     *------------------------------------------------------------
     */

	/*
	 * Handle event: cleanup cache if needed.
	 */
	public void handle(CommonEvent event) {
		
		// Null events and events whose source is this service are dropped, so an instance never
		// reacts to its own pushes.
		if(event==null || serviceId.equals(event.getHeader().getSource())) return;

		if(!event.getType().equals(AuthorizationEventConst.AUTHORIZATION_SERVICE_EVENT)) {
			if(log.isDebugEnabled()) log.debug("unknown type of event received = "+event.toString());
			return;
		}

		Iterator iterator = event.getBody().iterator();
		EventField field;
		EventFieldChangeType changeType;
		Uuid fieldId;

		boolean done = false;

		// None of the three helpers ever returns true, so every field in the event body is
		// processed.
		while(!done && iterator.hasNext()) {

			field = (EventField)iterator.next();
			fieldId=field.getFieldId();
			changeType = field.getChangeType();

			if(changeType.equals(EventFieldChangeType.EF_MODIFIED)) {
				done = handle(fieldId, field.getSubcontext());
			} else if(changeType.equals(EventFieldChangeType.EF_ADDED)) {
				done = handleAdd(fieldId, field.getSubcontext());
			} else if(changeType.equals(EventFieldChangeType.EF_DELETED)) {
				done = handleDelete(fieldId, field.getSubcontext());
			} else {
				if(log.isDebugEnabled()) log.debug("unknown type of event received = "+event.toString());
			}
		}
	}

    // helper functions for three different type of update action

	private boolean handleAdd(Uuid fieldId, BitVector subcontext) {

	if(AuthorizationEventConstImpl.isRole(subcontext)) {
	    // An added role only resets associations on the service; no cache table is touched here.
	    service.resetRoleAssociations(fieldId);
	} else if(AuthorizationEventConstImpl.isPublishingMask(subcontext)) {
	    // drops the mask cached for the owner before this one was added
	    ASImplCache.getInstance().clearRoleMask(fieldId);
	}

	return false; //done
	}

	private boolean handleDelete(Uuid fieldId, BitVector subcontext) {
	ASImplCache cache = ASImplCache.getInstance();

	    if(AuthorizationEventConstImpl.isPermission(subcontext)) {
		cache.clearPermission(fieldId);
	    } else if(AuthorizationEventConstImpl.isRole(subcontext)) {
		// A deleted role clears the full permission and role caches, not just this id.
		cache.resetRoleActivation(fieldId);
	    } else if(AuthorizationEventConstImpl.isPublishingMask(subcontext)) {
		cache.clearRoleMask(fieldId);
	    }

	return false; //done
	}

	private boolean handle(Uuid fieldId, BitVector subcontext) {

	ASImplCache cache = ASImplCache.getInstance();

	if (AuthorizationEventConstImpl.isPermission(subcontext)) {
	    // Bit 5 drops one permission entry, and bit 0 without bit 5 clears the whole permission
	    // table. With neither bit set, nothing is cleared.
	    if (EventContextUtil.isSet(subcontext, EVENT_RESOURCE_PERMISSION))
		cache.clearPermission(fieldId);
	    else
	    if (EventContextUtil.isSet(subcontext, EVENT_PERMISSIONS_ALL))
		cache.clearPermissions(); 
	} else if (AuthorizationEventConstImpl.isRole(subcontext)) {
	    // Activation changes flush both caches. Other role modifications evict only this role.
	    if (EventContextUtil.isSet(subcontext, EVENT_ROLE_ACTIVATION))
		cache.resetRoleActivation(fieldId);
	    else
		cache.clearRole(fieldId);
	} else if (AuthorizationEventConstImpl.isPublishingMask(subcontext)) {
	    // Mask events evict only the mask cached under this owner id.
	    cache.clearRoleMask(fieldId);
	} else {
	    if(log.isDebugEnabled()) log.debug("unknown type of eventInfo - "+subcontext.toString());
	}

	return false; //done
	}
}
