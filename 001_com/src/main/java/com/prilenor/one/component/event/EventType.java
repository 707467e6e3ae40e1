/*
 * An event type made of a Uuid id and a set of EventFilters, which can be tested for coverage,
 * merged and subtracted. Adding a filter whose service filter is already present swaps out the
 * stored filter for the given one, after copying the stored filter's minor filters into it.
 * Removing a filter either drops the stored filter or strips minor filters from it.
 * containsEventFilter decides coverage for each service filter, while _isBroader and _isNarrower
 * compare whole filter sets by equality.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class EventType implements EventConstants, Mergeable, ObjectWithPrimaryField, Serializable {

    private static final Uuid _NULL_ID = Uuid.NULL_UUID;

    private Uuid m_id = _NULL_ID;
    /**
     * addEventFilter keeps at most one filter per service filter here; containsEventFilter relies
     * on this, because it answers from the first filter whose service filter matches.
     */
    private Set  m_filters = new HashSet();

    public EventType() {
    }

    public EventType(Uuid id) {
        m_id = id;
    }

    public EventType(Uuid id, EventFilter[] eventFilters) {
        m_id = id;
        setFilters(eventFilters);
    }

    public Uuid getId() {
        return m_id;
    }

    public void setId(Uuid id) {
        m_id = id;
    }

    /**
     * Returns a new array in set iteration order; the filter objects in it are the ones this type
     * holds.
     */
    public EventFilter[] getFilters() {
        EventFilter[] minorFilters = new EventFilter[m_filters.size()];
        int i = 0;
        for (Iterator it = m_filters.iterator(); it.hasNext();) {
            minorFilters[i++] = (EventFilter)it.next();
        }
        return minorFilters;
    }

    /**
     * Builds a new set, so earlier filters are dropped; filters in the array that share a service
     * filter are merged through addEventFilter.
     */
    public void setFilters(EventFilter[] eventFilters) {
        int len = eventFilters.length;
        m_filters = new HashSet(len);
        for (int i = 0; i < len; i++) {
            if (!containsEventFilter(eventFilters[i]))
                addEventFilter(eventFilters[i]);
        }
    }

    /**
     * Iterates the live set, so removing an element through this iterator changes this type.
     */
    public Iterator iterator() {
        return m_filters.iterator();
    }

    public void clear() {
        m_filters.clear();
    }

    public int size() {
        return m_filters.size();
    }

    public boolean isEmpty() {
        return m_filters.isEmpty();
    }

    public boolean containsEventFilter(EventFilter filter) {
        if (this.equals(UNIVERSAL_EVENT_TYPE)) return true;

        if (m_filters.contains(filter)) return true;

        EventServiceFilter serviceFilter = filter.getServiceFilter();
        for (Iterator it = m_filters.iterator(); it.hasNext();) {
            EventFilter f = (EventFilter) it.next();
            // The loop stops at the first stored filter with the same service filter, and the
            // answer then depends only on whether that filter is broader than the argument.
            if (serviceFilter.equals(f.getServiceFilter())) {
                if (f.isBroader(filter))
                    return true;
                else
                    return false;
            }
        }
        return false;
    }

    /**
     * Adds an event filter to the event type.
     */
    public boolean addEventFilter(EventFilter filter) {
        // The universal type accepts no additions, and a filter that is already covered is not
        // added; in both cases the method returns false.
        if (this.equals(UNIVERSAL_EVENT_TYPE)) return false;

        if (containsEventFilter(filter)) return false;
        EventFilter f = null;
        EventServiceFilter serviceFilter = filter.getServiceFilter();

        for (Iterator it = m_filters.iterator(); it.hasNext();) {
            f = (EventFilter) it.next();
            if (serviceFilter.equals(f.getServiceFilter())) {
                // The given filter object is itself changed. For example, if the stored minor
                // filters are 1, 2, 3 and the given ones are 2, 3, 4, then 1, 2 and 3 are each
                // passed to addMinorFilter on the given filter.
                if (!f.isNarrower(filter)) {
                    short[] minorFilters = f.getMinorFilters();
                    for (int i = 0; i < minorFilters.length; i++) {
                        filter.addMinorFilter(minorFilters[i]);
                    }
                }
                // Returning right after the remove means the iterator is never advanced after the
                // set has changed.
                m_filters.remove(f);
                m_filters.add(filter);
                return true;
            }
        }
        m_filters.add(filter);
        return true;
    }

    /**
     *  Removes an event filter from the event type.
     */
    public boolean removeEventFilter(EventFilter filter) {
        if (filter == null) {
            return true;
        }
        if (this.equals(UNIVERSAL_EVENT_TYPE)) return false;

        EventFilter f = null;
        EventServiceFilter serviceFilter = filter.getServiceFilter();

        for (Iterator it = m_filters.iterator(); it.hasNext();) {
            f = (EventFilter) it.next();
            if (serviceFilter.equals(f.getServiceFilter())) {
                // If the given filter covers the stored one, the whole stored filter is dropped;
                // otherwise only the given minor filters are taken out of it.
                if (filter.isBroader(f)) {
                    m_filters.remove(f);
                    return true;
                }
                else {
                    // The stored filter is taken out before its minor filters change and is added
                    // back afterwards, so the set never holds it while it changes.
                    m_filters.remove(f);
                    short[] minorFilters = filter.getMinorFilters();
                    for (int i = 0; i < minorFilters.length; i++) {
                        f.removeMinorFilter(minorFilters[i]);
                    }
                    m_filters.add(f);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isNull() {
        return ((m_id == null) || (m_id.equals(_NULL_ID)));
    }

/****** Implementation of the ObjectWithPrimaryField interface *********/
    static Class uuidClass;

    public Class getPrimaryFieldType() {
        return (uuidClass != null ? uuidClass :
            (uuidClass = classForName("com.prilenor.one.common.Uuid")));
    }

    public void setPrimaryField(Object id) {
        if (!(id instanceof Uuid))
            throw new ClassCastException();

        m_id = ((Uuid)id);
    }

    public Object getPrimaryField() {
        return m_id;
    }
/**********************************************************************/

    public boolean merge(Object mergeable) throws BaseException {
        if (!(mergeable instanceof EventType))
            throw new ObjectNotMergeableException("Object is not a type of EventType");

        return mergeEventType((EventType) mergeable);
    }

    public boolean subtract(Object mergeable) throws BaseException {
        if (!(mergeable instanceof EventType))
            throw new ObjectNotMergeableException("Object is not a type of EventType");

        return subtractEventType((EventType) mergeable);
    }

    public boolean isBroader(Object mergeable) {
        if (!(mergeable instanceof EventType))
            return false;

        return _isBroader((EventType) mergeable);
    }

    public boolean isNarrower(Object mergeable) {
        if (!(mergeable instanceof EventType))
            return false;

        return _isNarrower((EventType) mergeable);
    }

    /**
     * Example: a type with filters {a, b} is broader than a type with the same id and filters {a},
     * but not broader than a type with a different id. Filters are compared by EventFilter
     * equality, not by service filter.
     */
    private boolean _isBroader(EventType eventType) {
        if (m_id == null) return false;

        if (this.equals(EventConstants.UNIVERSAL_EVENT_TYPE)) return true;

        if (eventType == null) return true;
        if (eventType.equals(NULL_EVENT_TYPE)) return true;

        if (!m_id.equals(eventType.getId())) return false;

        if (m_filters.containsAll(Arrays.asList(eventType.getFilters())))
            return true;
        else
            return false;
    }

    private boolean _isNarrower(EventType eventType) {
        // A null id, as left by subtractEventType, makes this type narrower than any argument,
        // null included.
        if (m_id == null) return true;

        if (eventType == null) return false;
        if (this.equals(EventConstants.NULL_EVENT_TYPE)) return true;

        if (eventType.equals(UNIVERSAL_EVENT_TYPE)) return true;

        if (!m_id.equals(eventType.getId())) return false;

        if (Arrays.asList(eventType.getFilters()).containsAll(m_filters))
            return true;
        else
            return false;
    }

    private boolean mergeEventType(EventType eventType) {
        // Nothing is merged when this type already covers the argument. Filters are added as the
        // same objects the argument holds, so addEventFilter may change them.
        if (isBroader(eventType)) return false;
        boolean addInd = true;
        Iterator it = eventType.iterator();
        while (it.hasNext()) {
            EventFilter ef = (EventFilter) it.next();
            if (!containsEventFilter(ef))
                if (!addEventFilter(ef))
                    addInd = false;
        }
        return addInd;
    }

    private boolean subtractEventType(EventType eventType) {
        // When the argument covers this type, every filter is removed and the id is set to null,
        // which leaves this type narrower than any other.
        if (_isNarrower(eventType)) {
            clear();
            m_id = null;
            return true;
        }
        // An argument with no filters removes nothing, so the result is false.
        if (eventType == null || eventType.size() == 0)
            return false;

        boolean retCode = false;
        Iterator it = eventType.iterator();
        while (it.hasNext()) {
            EventFilter ef = (EventFilter) it.next();
            if (removeEventFilter(ef))
                retCode = true;
        }
        return retCode;
    }

    /**
     * Filter order follows set iteration, so two equal types may print differently; equals does
     * not use this text.
     */
    public String toString() {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append("id=");
        if (m_id != null)
            sbuf.append(m_id.toString());

        sbuf.append(";filters=");
        if (m_filters != null)
            sbuf.append(m_filters.toString());

        return sbuf.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (!(obj instanceof EventType))
            return false;

        EventType et = (EventType)obj;
        // Equality compares the id text and the set of EventFilter toString results, regardless
        // of set iteration order.
        return idText().equals(et.idText()) && filterTexts().equals(et.filterTexts());
    }

    /**
     * Built from the same parts as equals, so equal types have equal hash codes.
     */
    public int hashCode() {
        return idText().hashCode() * 31 + filterTexts().hashCode();
    }

    private String idText() {
        return (m_id != null) ? m_id.toString() : "";
    }

    /**
     * Maps each filter to its text; String.valueOf gives "null" for a null element.
     */
    private Set filterTexts() {
        Set texts = new HashSet();
        for (Iterator it = m_filters.iterator(); it.hasNext();) {
            texts.add(String.valueOf(it.next()));
        }
        return texts;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
