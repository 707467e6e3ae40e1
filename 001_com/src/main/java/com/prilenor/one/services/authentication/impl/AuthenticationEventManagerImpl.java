/*
 * Keeps the authentication caches of several service instances in step by sending and receiving
 * events. The notify methods first evict or adjust the local cache entry, then wrap the object's
 * id and a two-slot context (object type or membership flag, then event kind) in an EF_MODIFIED
 * event field and push it through the owning service. The handle methods take events from other
 * instances, drop this instance's own events by comparing source ids, and make the same cache
 * change the sender made. Registration as event source and sink happens once, in the constructor.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationEventConst;
import com.prilenor.one.services.authentication.AuthenticationEventConstImpl;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.utils.BitVector;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Manager implementation.
 * Separates event management from AuthenticationServiceImpl.
 */
public class AuthenticationEventManagerImpl extends BaseManagerImpl
	implements EventHandler, AuthenticationEventConst
{
	/**
	 * The logger is keyed by this class, which is loaded by name through classForName below.
	 */
	private static Log	log = Log.getLog(classForName("com.prilenor.one.services.authentication.impl.AuthenticationEventManagerImpl"));


	/**
	 * @param service Owning authentication service
	 **/
	public AuthenticationEventManagerImpl(AuthenticationServiceImpl service) throws BaseException
	{
		super(service);
		// Runs after super(service) so that getService() can reach the owning service during
		// registration.
		initialize();
	}


	/**
	 * Registers this manager as event source and sink.
	 *
	 * @throws BaseException
	 */
	private void initialize()
		throws BaseException
	{
		// From here on this instance's handle receives events registered under
		// AUTHENTICATION_EVENT_MASK, and the same instance is the source for pushEvent.
		getService().initializeEventSourceAndSink(AUTHENTICATION_EVENT_MASK, this);
	}


	/**
	 * Notify other clients that a subject changed.
	 *
	 * @param subjectId Subject uuid that changed
	 * @throws BaseException
	 */
	public void notifySubjectChanged(Uuid subjectId)
		throws BaseException
	{
		// remove subject from cache
		getCache().removeSubject(subjectId);
			
		// send event
		sendObjectChangedEvent(subjectId, SUBJECT);
	}


	/**
	 * Notify other clients that a subject group changed.
	 *
	 * @param subjectGroupId Subject group uuid that changed
	 * @throws BaseException
	 */
	public void notifySubjectGroupChanged(Uuid subjectGroupId)
		throws BaseException
	{
		// remove group from cache
		getCache().removeGroup(subjectGroupId);
			
		// send event
		sendObjectChangedEvent(subjectGroupId, SUBJECT_GROUP);
	}


	/**
	 * Send event that an object changed.
	 *
	 * @param objectId Object uuid that changed
	 * @param objectType Type of object
	 * @throws BaseException
	 */
	private void sendObjectChangedEvent(Uuid objectId, int objectType)
		throws BaseException
	{
		// The object-type slot carries SUBJECT or SUBJECT_GROUP and the kind is OBJECT_CHANGED;
		// receivers use both to choose between removeSubject and removeGroup.
		sendEvent(objectId,
			  objectType,
			  OBJECT_CHANGED);
	}
	
	
	/**
	 * Notify other clients that the group membership of a subject changed.
	 *
	 * @param subjectId Subject uuid whose membership changed
	 * @param isNewMember true if the membership was added
	 * @throws BaseException
	 */
	public void notifyGroupsMemberOfChanged(	Uuid	subjectId , 
						boolean isNewMember)
		throws BaseException
	{
		// The local cache is adjusted before the event goes out; other instances make the same
		// change in handle, while this instance skips its own event.
		AuthenticationCacheManagerImpl cm = getCache();
		cm.ensureCacheConsistencyGroupMember(subjectId, isNewMember);
		// The membership flag, 1 for added and 0 for removed, travels in the object-type slot of
		// the context in place of an object type.
		sendEvent(subjectId, isNewMember ? 1 : 0,
		   SUBJECT_GROUP_MEMBERSHIP_CHANGED);
	}
	
	
	
	/**
	 * @param allsubjectIds list of BusinessObjectInfo whose membership changed
	 * @param isNewMember true if the memberships were added
	 * @throws BaseException
	 */
	public void notifyGroupsMemberOfChanged(	ArrayList allsubjectIds , 
						boolean isNewMember)
		throws BaseException
	{
		// Null or empty input returns at once, so no event with zero fields is ever pushed.
		if(allsubjectIds == null || allsubjectIds.size() <= 0){
			return;
		}
		BusinessObjectInfo boinfo = null;
		AuthenticationCacheManagerImpl cm = getCache();
		int count = allsubjectIds.size();
		int flag = (isNewMember ? 1 : 0);
		// One field per subject, all carried by a single event: three subjects give one event with
		// three fields, not three events.
		EventField efs[] = new EventField[count];

		for(int i=0; i<count; i++){
			// Elements must be BusinessObjectInfo; any other element fails this cast after the
			// earlier subjects' cache entries were already changed.
			boinfo = (BusinessObjectInfo)allsubjectIds.get(i);
			cm.ensureCacheConsistencyGroupMember(boinfo.getIdentifier(), isNewMember);
			efs[i] = getEventField(boinfo.getIdentifier(), flag,      SUBJECT_GROUP_MEMBERSHIP_CHANGED);
		}
		sendEvent(efs);
	}
	
	/**
	 * Send event.
	 *
	 * @param eventObjectId Id of object that changed
	 * @param eventObjectType Type of object or membership flag
	 * @param eventType Type of event
	 * @throws BaseException
	 */
	private void sendEvent(Uuid eventObjectId,
						   int eventObjectType,
						   int eventType)
	throws BaseException
	{
		// Wraps a single field in a one-element array so the single and batch paths share the
		// array-based sendEvent.
		EventField eventBodies[] = new EventField[1];
		EventField ef = getEventField(eventObjectId,  eventObjectType, eventType);
		eventBodies[0] = ef;


		sendEvent(eventBodies);
	}


	/**
	 * @param eventObjectId Id of object that changed
	 * @param eventObjectType Type of object or membership flag
	 * @param eventType Type of event
	 * 
	 * @return modified event field carrying the event context
	 */
	private EventField getEventField(Uuid eventObjectId ,
		int eventObjectType ,
		int eventType)
	{
		// The context vector holds the object type or flag first and the event kind second, sized
		// to NUM_CONTEXTS; the AuthenticationEventConstImpl tests in handle read it back.
		BitVector eventContext = EventContextUtil.constructVector( new int[]{
			eventObjectType, 
			eventType}, 
			NUM_CONTEXTS);
	
		// The change type is always EF_MODIFIED; handle skips fields with any other change type.
		EventField eventField = new EventField(eventObjectId, 
			EventFieldChangeType.EF_MODIFIED,
			eventContext);
		return eventField;
	}


	/*
	 * @param eventBodies
	 * 
	 * @throws BaseException
	 */
	private void sendEvent( EventField[] eventBodies)
		throws BaseException
	{
		EventHeader header = new EventHeader(AUTHENTICATION_SERVICE_EVENT);
		// Stamping this service's identifier as the source is what lets handle recognise and
		// ignore events this instance pushed itself.
		header.setSource(getService().getIdentifier());
					
		EventBody body = new EventBody(eventBodies);
					
		CommonEvent event = new CommonEvent(header, body);
			
		if (log.isDebugEnabled()) log.debug("about to push event "+event.toString());
					
		getService().pushEvent(event);
		
	}


	/**
	 * Handle an event.
	 *
	 * @param event Event to handle
	 */
	public void handle(CommonEvent event)
	{
		if(event == null)
			return;
		// Events from this same service are ignored because the sender already changed its cache
		// before pushing.
		if(getService().getIdentifier().equals(event.getHeader().getSource()))
			return;
		if (event.getType().equals(AUTHENTICATION_SERVICE_EVENT))
			{
			if (log.isDebugEnabled()) log.debug("just received event "+event.toString());
				
			EventBody bodies = event.getBody();
	
			Iterator it = bodies.iterator();
			while (it.hasNext()) {
				EventField eventField = (EventField) it.next();
				
				Uuid eventFieldId = eventField.getFieldId(); 
				EventFieldChangeType changeType = eventField.getChangeType(); 
		
				BitVector subcontext = eventField.getSubcontext();
		
				// Only EF_MODIFIED fields are acted on; any other field is logged and skipped
				// while the rest of the body is still processed.
				if (!changeType.equals(EventFieldChangeType.EF_MODIFIED)) {
					if (log.isDebugEnabled()) log.debug("unknown type of event received = "+event.toString());
					continue;
				}
		
				handle(eventFieldId , subcontext);
	
			}
		} else {
			if (log.isDebugEnabled()) log.debug("unknown type of event received = "+event.toString());
		}
	}


	/**
	 * Updates the cache according to a received event field.
	 *
	 * @param eventFieldId Id of the object that changed
	 * @param subcontext Event context
	 */
	private void handle(Uuid eventFieldId , BitVector subcontext)
	{
		AuthenticationCacheManagerImpl cm = getCache();

		// Object-changed events evict the cached entry; the object-type slot chooses subject or
		// group, and any other type is only logged.
		if (AuthenticationEventConstImpl.objectChanged(subcontext)) {
			if (AuthenticationEventConstImpl.isSubject(subcontext)) {
				cm.removeSubject(eventFieldId);
			} else  if (AuthenticationEventConstImpl.isSubjectGroup(subcontext)) {
				cm.removeGroup(eventFieldId);
			} else  {
				if (log.isDebugEnabled()) log.debug("unknown type of eventInfo - "+subcontext.toString());
			}
		} else if (AuthenticationEventConstImpl.subjectGroupMembershipChanged(subcontext)) {
			// The sender wrote the membership flag into the object-type slot, and here that slot's
			// isSubjectGroup test supplies the isNewMember argument.
			cm.ensureCacheConsistencyGroupMember(eventFieldId, 
				AuthenticationEventConstImpl.isSubjectGroup(subcontext));
		} else {
			if (log.isDebugEnabled()) log.debug("unknown type of eventInfo - "+subcontext.toString());
		}
	}


	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
	 * lookup can run inside a static field initializer.
	 */
	static Class classForName(String className){
		try{
		return Class.forName(className);
		} catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
