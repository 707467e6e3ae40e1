package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds each EventType id at most once: adding an id that is already present merges it into one
 * entry instead of keeping both.
 */
public class EventMask implements Mergeable, EventConstants, Serializable {
    /**
     * Storage for EventTypes.
     */
    private Set m_eventTypeList;

    /**
     * Default constructor.
     */
    public EventMask() {
        m_eventTypeList = new HashSet();
    }

    /**
     * Constructor.
     */
    public EventMask(EventType[] types) {
        // Builds a new set, so the mask keeps none of the types it had before. A null array throws
        // NullPointerException.
        setEventTypeList(types);
    }

    /**
     * Returns the EventType array for this EventMask.
     */
    public EventType[] getEventTypeList() {
        // The array is new, but its elements are the stored EventType objects, so changing one of
        // them changes this mask.
        EventType[] types = new EventType[m_eventTypeList.size()];
        int i = 0;
        for (Iterator it = m_eventTypeList.iterator(); it.hasNext(); ) {
            types[i++] = (EventType) it.next();
        }
        return types;
    }

    /**
     * Sets an EventType array to this EventMask.
     */
    public void setEventTypeList(EventType[] types) {
        int len = types.length;
        // Entries that an earlier element already covers are skipped. For example, {id X with
        // filters 1,2} followed by {id X with filter 1} keeps only the first.
        m_eventTypeList = new HashSet(len);
        for (int i = 0; i < len; i++) {
            if (!containsEventType(types[i]))
                addEventType(types[i]);
        }
    }

    /**
     * Returns an iterator over ths EventTypes in EventMask. The elements are
     * returned in no particular order.
     */
    public Iterator iterator() {
        // Live iterator over the internal set: removing through it removes from this mask.
        return m_eventTypeList.iterator();
    }

    /**
     * Removes all of the EventTypes from this EventMask.
     */
    public void clear() {
        m_eventTypeList.clear();
    }

    /**
     * Returns the number of the EventTypes in this EventMask.
     */
    public int size() {
        return m_eventTypeList.size();
    }

    /**
     * Returns <code>true</code> if this EventMask contains no EventTypes.
     */
    public boolean isEmpty() {
        return m_eventTypeList.isEmpty();
    }

    /**
     * Returns <code>true</code> if this EventMask contains an EventType
     * that has the same 'id' and whose 'filter set' contains the one of the given input EventType.
     * For example, if EventMask contains an EventType A that has the EventFilters "1,2,3";
     * and "typeById" is an EventType B with EventFilters "1,2," then containsEventType(B)
     * will return true.
     */
    public boolean containsEventType(EventType typeById) {
        // A mask equal to UNIVERSAL_EVENT_MASK contains every type.
        if (this.equals(UNIVERSAL_EVENT_MASK)) return true;

        if (m_eventTypeList.contains(typeById)) return true;

        // Only the first entry with the same id decides the result. This holds because
        // addEventType never keeps two entries with one id.
        Uuid id = typeById.getId();
        for (Iterator it = m_eventTypeList.iterator(); it.hasNext(); ) {
            EventType type = (EventType) it.next();
            if (id.equals(type.getId())) {
                if (type.isBroader(typeById))
                    return true;
                else
                    return false;
            }
        }
        return false;
    }

    /**
     * Inserts the EventType in this EventMask. If this
     *  EventMask already contain an EventType that has the same 'id', then their
     *  EventFilters will be merged into the given EventType. For example, if
     *  EventMask contains an EventType a that has the "filter set" 1, 2, 3;
     *  and "type" is an EventType b with EventFilters 2, 3, 4 then after the
     *  addEventType() method is called EventMask will contain a new EventType
     *  b with EventFilters 1, 2, 3, 4.
     * <P>
     */
    public boolean addEventType(EventType type) {
        // The given EventType object itself is stored, and it may gain the filters of the entry it
        // replaces. The caller's object is therefore changed and owned by the mask from here on.
        if (this.equals(UNIVERSAL_EVENT_MASK)) return false;

        if (containsEventType(type)) return false;

        EventType t = null;
        Uuid id = type.getId();
        for (Iterator it = m_eventTypeList.iterator(); it.hasNext(); ) {
            t = (EventType) it.next();

            if (id.equals(t.getId())) {
                // The old entry is taken out before copying its filters can change its hash code.
                m_eventTypeList.remove(t);
                // If the old entry's filters are all within the new type's filters, nothing needs
                // copying and the new type simply replaces it.
                if (!t.isNarrower(type)) {
                    EventFilter[] filters = t.getFilters();
                    for (int i = 0; i < filters.length; i++) {
                        type.addEventFilter(filters[i]);
                    }
                }
                // Returning right after changing the set means the iterator is never advanced
                // again, so no ConcurrentModificationException can occur.
                m_eventTypeList.add(type);
                return true;
            }
        }

        m_eventTypeList.add(type);
        return true;
    }

    /**
     *  Removes the EventType from this EventMask. If this EventMask
     *  does not contain an EventType with the same 'id', then nothing
     *  happens. If the given EventType is broader than the contained one,
     *  the contained one is removed. Otherwise the EventFilters of the
     *  given EventType are removed from the contained one. For example,
     *  if EventMask contains an EventType a that has the "filter set" 1,
     *  2, 3, and "type" is an EventType b with EventFilters 2, 3, 4 then
     *  after the removeEventType() method is called EventMask will contain
     *  an EventType a with EventFilters 1 only.
     *  returnCode: true if this mask contains the EventType described
     *  by "type" and it is removed, false otherwise
     * <P>
     */
    public boolean removeEventType(EventType type) {
        if (type == null) {
            return false;
        }
        if (this.equals(UNIVERSAL_EVENT_MASK)) return false;

        EventType t = null;
        Uuid id = type.getId();
        for (Iterator it = m_eventTypeList.iterator(); it.hasNext(); ) {
            t = (EventType) it.next();
            if (id.equals(t.getId())) {
                // A type covering all of the stored entry's filters drops the whole entry.
                // Otherwise only the filters named by the type are taken off.
                if (type.isBroader(t)) {
                    m_eventTypeList.remove(t);
                    return true;
                }
                // The entry is taken out before its filters change and put back afterwards, and
                // the method returns at once so the iterator is not reused.
                m_eventTypeList.remove(t);
                EventFilter[] filters = type.getFilters();
                for (int i = 0; i < filters.length; i++) {
                    t.removeEventFilter(filters[i]);
                }
                m_eventTypeList.add(t);
                return true;
            }
        }

        return false;
    }

    public boolean merge(Object mergeable) throws BaseException {
        if (!(mergeable instanceof EventMask))
            throw new ObjectNotMergeableException("Object is not a type of EventMask");

        return mergeEventMask((EventMask) mergeable);
    }

    public boolean subtract(Object mergeable) throws BaseException {
        if (!(mergeable instanceof EventMask))
            throw new ObjectNotMergeableException("Object is not a type of EventMask");

        return subtractEventMask((EventMask) mergeable);
    }

    public boolean isBroader(Object mergeable) {
        if (!(mergeable instanceof EventMask))
            return false;

        return _isBroader((EventMask) mergeable);
    }

    public boolean isNarrower(Object mergeable) {
        if (!(mergeable instanceof EventMask))
            return false;

        return _isNarrower((EventMask) mergeable);
    }

    /**
     * Returns false when this mask already covers the argument. Otherwise it returns true unless
     * some type was refused.
     */
    private boolean mergeEventMask(EventMask eventMask) {
        if (_isBroader(eventMask))
            return false;

        boolean addInd = true;
        Iterator it = eventMask.iterator();
        while (it.hasNext()) {
            EventType et = (EventType) it.next();
            // A copy is added, as addEventType may change the type it is given, and et stays in
            // the argument's set.
            if (!containsEventType(et))
                if (!addEventType(new EventType(et.getId(), et.getFilters())))
                    addInd = false;
        }
        return addInd;
    }

    private boolean subtractEventMask(EventMask eventMask) {
        // If every type here is covered by the argument, the whole mask is emptied.
        if (_isNarrower(eventMask)) {
            clear();
            return true;
        }

        // Reached only when this mask is not covered by the argument; an empty argument then
        // removes nothing.
        if (eventMask == null || eventMask.size() == 0)
            return false;

        boolean retCode = false;
        Iterator it = eventMask.iterator();
        while (it.hasNext()) {
            EventType et = (EventType) it.next();
            if (removeEventType(et))
                retCode = true;
        }
        return retCode;
    }


    /**
     * True when every type of the argument is contained here, filter-wise. For example, {X:1,2,3}
     * is broader than {X:1,2}.
     */
    private boolean _isBroader(EventMask eventMask) {
        if (this.equals(UNIVERSAL_EVENT_MASK)) return true;

        if (eventMask.equals(NULL_EVENT_MASK)) return true;

        Iterator it = eventMask.iterator();
        while (it.hasNext()) {
            EventType typeById = (EventType) it.next();
            if (containsEventType(typeById))
                continue;
            return false;
        }
        return true;
    }

    /**
     * Mirror of _isBroader: every type held here must be contained in the argument.
     */
    private boolean _isNarrower(EventMask eventMask) {
        if (eventMask.equals(UNIVERSAL_EVENT_MASK))  return true;

        if (this.equals(NULL_EVENT_MASK)) return true;

        Iterator it = m_eventTypeList.iterator();
        while (it.hasNext()) {
            EventType typeById = (EventType) it.next();
            if (eventMask.containsEventType(typeById))
                continue;
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("[");
        int i = 0;
        for (Iterator it = m_eventTypeList.iterator(); it.hasNext(); ) {
            if (i > 0)
                sbuf.append(":");
            // Entries after the first get a leading ":". Types rendered a and b give
            // "[0:a;:1:b;]".
            sbuf.append(i++).append(":").append(((EventType) it.next()).toString()).append(";");
        }
        sbuf.append("]");
        return sbuf.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (obj instanceof EventMask) {
            EventMask em = (EventMask) obj;
            // Equality compares the rendered text, so it depends on each EventType's toString and
            // on the order in which the set is iterated.
            return (this.toString().equals(em.toString()));
        }
        return false;

    }
}
