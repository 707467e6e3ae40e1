/*
 * Carries a foundation change-owner usage event: the objects whose owner changes and the new
 * owner. Uuids are kept as strings, converted through CommonIdlUtility on every set and rebuilt
 * from those strings on every get, so callers do not get back the instances they passed in.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.usage.FoundationChangeOwnerEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

/**
 * Informational object corresponding to {@link com.prilenor.one.mgmt.usage.FoundationChangeOwnerEvent}.
 *
 * @see com.prilenor.one.mgmt.usage.FoundationChangeOwnerEvent
 */
public class FoundationChangeOwnerEventInfo extends UsageObjectInfo
        implements FoundationChangeOwnerEvent {

    /**
     * String forms of the affected Uuids; this field is filled only by setAffectedObjects.
     */
    private String[] affectedObjects;
    private String m_newOwner;

    /**
     * Default constructor for <code>FoundationChangeOwnerEventInfo</code>.
     */
    public FoundationChangeOwnerEventInfo() {
        // Sets the inherited type field so generic usage handling can identify a change-owner
        // event.
        m_type = UsageEventType.FOUNDATION_CHANGE_OWNER_EVENT;
    }

    /**
     * @see FoundationChangeOwnerEvent#getAffectedObjects()
     */
    public Uuid[] getAffectedObjects() {
        return CommonIdlUtility.convertToUuidList(affectedObjects);
    }

    /**
     * @see FoundationChangeOwnerEvent#getNewOwnerUuid()
     */
    public Uuid getNewOwnerUuid() {
        // Each call parses the stored string again; no Uuid is cached.
        return Uuid.createUuid(m_newOwner);
    }

    /**
     * @see FoundationChangeOwnerEvent#setAffectedObjects(Uuid[])
     */
    public void setAffectedObjects(Uuid[] affectedObjects) {
        this.affectedObjects = CommonIdlUtility.convert(affectedObjects);
    }

    /**
     * @see FoundationChangeOwnerEvent#setNewOwnerUuid(Uuid)
     */
    public void setNewOwnerUuid(Uuid newUuid) {
        this.m_newOwner = CommonIdlUtility.convert(newUuid);
    }
}
