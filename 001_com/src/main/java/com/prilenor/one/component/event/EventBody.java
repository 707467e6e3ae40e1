package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This object wraps a list of fields which represent the payload of an
 * Event.
 */
public final class EventBody implements Mergeable, Serializable {
	/**
	 * Fields in insertion order, with no two equal fields; null can be added once.
	 */
	private List m_eventFieldList = new ArrayList();

	/**
	 * EventBody default constructor
	 */
	public EventBody() {
		super();
	}

	/**
	 * alternate EventBody constructor
	 */
	public EventBody(EventField eventField) {
		super();
		addEventField(eventField);
	}

	/**
	 * alternate EventBody constructor
	 */
	public EventBody(EventField[] eventFieldList) {
		super();
		addEventFieldList(eventFieldList);
	}

	public int size() {
		return m_eventFieldList.size();
	}

	public boolean isEmpty() {
		return m_eventFieldList.isEmpty();
	}

	public void clear() {
		m_eventFieldList.clear();
	}

	public Iterator iterator() {
		return m_eventFieldList.iterator();
	}

	public boolean containsEventField(final EventField eventField) {
		return m_eventFieldList.contains(eventField);
	}

	/**
	 * Returns false and leaves the list unchanged when an equal field is already present.
	 */
	public boolean addEventField(final EventField eventField) {
		if (containsEventField(eventField))
			return false;

		return m_eventFieldList.add(eventField);
	}

	/**
	 * Keeps adding after a duplicate; returns false for null or empty input or if any field was
	 * already present.
	 */
	public boolean addEventFieldList(final EventField[] eventFieldList) {
		if (eventFieldList == null || eventFieldList.length == 0)
			return false;

		boolean allAddOK = true;
		for (int i = 0; i < eventFieldList.length; i++) {
			if (!addEventField(eventFieldList[i]))
				allAddOK = false;
		}
		return allAddOK;
	}
	public boolean removeEventField(final EventField eventField) {
		// indexOf finds the first equal field; addEventField rejects duplicates, so there is at
		// most one.
		int index = m_eventFieldList.indexOf(eventField);
		if (index < 0 || index >= m_eventFieldList.size()) {
			return false;
		}

		m_eventFieldList.remove(index);

		return true;
	}
	public boolean removeEventFieldList(final EventField[] eventFieldList) {
		if (eventFieldList == null || eventFieldList.length == 0)
			return false;

		// Keeps removing after a miss; false means at least one field was absent.
		boolean allRemoveOK = true;
		for (int i = 0; i < eventFieldList.length; i++) {
			if (!removeEventField(eventFieldList[i]))
				allRemoveOK = false;
		}
		return allRemoveOK;
	}
	/**
	 * Merges the fields of the passed object into this one. Throws
	 * ObjectNotMergeableException if it is not an EventBody.
	 * 
	 * @see Mergeable#merge(Object)
	 */
	public boolean merge(Object pObject) throws BaseException {
		// null or another type throws instead of returning false.
		if (!(pObject instanceof EventBody)) {
			throw new ObjectNotMergeableException("Object is not a type of EventBody");
		}

		return mergeEventBody((EventBody) pObject);
	}

	/**
	 * Subtracts the rhs from this object
	 * 
	 * @see Mergeable#subtract(Object)
	 */
	public boolean subtract(Object pObject) throws BaseException {
		if (!(pObject instanceof EventBody)) {
			throw new ObjectNotMergeableException("Object is not a type of EventBody");
		}

		return subtractEventBody((EventBody) pObject);
	}

	/**
	 * Returns true, if this object in broader than the other object. MUST have
	 * same type
	 * 
	 * @see Mergeable#isBroader(Object)
	 */
	public boolean isBroader(Object pObject) {
		if (!(pObject instanceof EventBody)) {
			return false;
		}
		return _isBroader((EventBody) pObject);
	}

	/**
	 * Returns true, if this object in narrower than the other object. MUST have
	 * same type
	 * 
	 * @see Mergeable#isNarrower(Object)
	 */
	public boolean isNarrower(Object pObject) {
		if (!(pObject instanceof EventBody)) {
			return false;
		}
		return _isNarrower((EventBody) pObject);

	}
	/**
	 * Merges two EventBody together
	 * 
	 * @param pRhs
	 * @return boolean
	 */
	private boolean mergeEventBody(final EventBody pRhs) {
		// Works on a copied array, so merging a body into itself leaves it unchanged and returns
		// false, since every field is a duplicate.
		return addEventFieldList(pRhs.getEventFieldList());
	}

	/**
	 * subtract two EventBody
	 * 
	 * @param pRhs
	 * @return boolean
	 */
	private boolean subtractEventBody(final EventBody pRhs) {
		// Subtracting a body from itself empties it and returns true; an empty rhs returns false.
		return removeEventFieldList(pRhs.getEventFieldList());
	}

	/**
	 * Returns if this object is broader than the passed EventBody object;
	 * not implemented, always false
	 * 
	 * @param pRhs
	 * @return boolean
	 */
	private boolean _isBroader(final EventBody pRhs) {
		return false;
	}

	/**
	 * Returns if this object is narrower than the passed EventBody object;
	 * not implemented, always false
	 * 
	 * @param pRhs
	 * @return boolean
	 */
	private boolean _isNarrower(final EventBody pRhs) {
		return false;
	}

	/**
	 * Returns one EventField in the List used by this object
	 * 
	 * @param index -
	 *            the index to return in the EventField list
	 * @return the object at the index
	 * @throws IndexOutOfBoundsException -
	 *             if index is out of range.
	 */
	private EventField getEventField(int index) {
		return (EventField) m_eventFieldList.get(index);
	}

	/**
	 * sets an EventField value at the specified position in the list
	 * 
	 * @param index -
	 *            the index into the list
	 * @param aValue -
	 *            the EventField to set in the list
	 * @return the Object previously located in the list at position index
	 * @throws IndexOutOfBoundsException -
	 *             if index is out of range.
	 */
	private EventField setEventField(int index, EventField aValue) {
		return (EventField) m_eventFieldList.set(index, aValue);
	}

	/**
	 * returns the event fields of this object
	 * 
	 * @return the copy array of the elements inside this object's internal list
	 */
	public EventField[] getEventFieldList() {
		// A new array on each call; changing it leaves this body alone, though the field objects
		// are shared.
		return toArray();
	}

	private EventField[] toArray() {
		return (EventField[]) (m_eventFieldList.toArray(new EventField[m_eventFieldList.size()]));
	}

	/**
	 * Example: fields A and B print as "[0:A;:1:B;]".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		Iterator iter = m_eventFieldList.iterator();
		int count = 0;

		while (iter.hasNext()) {
			if (count > 0)
				sb.append(":");
			sb.append(count++).append(":").append(((EventField) iter.next()).toString()).append(
				";");
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * report true if rhs is an EventBody with the same string form.
	 */
	public boolean equals(Object rhs) {
		// Equality rests on toString, so field order matters and fields with equal strings compare
		// equal.
		if (rhs == this)
			return true;
		if ((rhs instanceof EventBody)) {
			EventBody eb = (EventBody) rhs;
			return (this.toString().equals(eb.toString()));
		}else {
			return false;
		}
	}

	public int hashCode() {
		return toString().hashCode();
	}
}
