package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.info.FoundationChangeOwnerEventInfo;
import com.prilenor.one.mgmt.usage.info.UsageObjectInfo;

/**
 * Implementation of the {@link com.prilenor.one.mgmt.usage.FoundationChangeOwnerEvent} interface.
 *
 * @see com.prilenor.one.mgmt.usage.FoundationChangeOwnerEvent
 */
public class FoundationChangeOwnerEventImpl extends UsageObjectImpl {

    /**
     * Constructor. Creates new object based on the provided informational object.
     *
     * @param info Informational object corresponding to the <i>this</i> event
     */
    public FoundationChangeOwnerEventImpl(UsageObjectInfo info) {
        super(info);
    }

    /**
     * @see FoundationChangeOwnerEvent#getAffectedObjects()
     */
    public Uuid[] getAffectedObjects() {
        return getChangeOwnerInfo().getAffectedObjects();
    }

    /**
     * @see FoundationChangeOwnerEvent#getNewOwnerUuid()
     */
    public Uuid getNewOwnerUuid() {
        return getChangeOwnerInfo().getNewOwnerUuid();
    }

    /**
     * @see FoundationChangeOwnerEvent#setAffectedObjects(Uuid[])
     */
    public void setAffectedObjects(Uuid[] affectedObjects) {
        // The info object stores the identifiers as strings and converts back on each get.
        getChangeOwnerInfo().setAffectedObjects(affectedObjects);
    }

    /**
     * @see FoundationChangeOwnerEvent#setNewOwnerUuid(Uuid)
     */
    public void setNewOwnerUuid(Uuid newOwnerUuid) {
        getChangeOwnerInfo().setNewOwnerUuid(newOwnerUuid);
    }

    /**
     * Every accessor relies on this cast, so an info object of another type passed to the
     * constructor fails with ClassCastException on first use, not when constructed.
     */
    private FoundationChangeOwnerEventInfo getChangeOwnerInfo() {
        return (FoundationChangeOwnerEventInfo) super.getInfo();
    }

}
