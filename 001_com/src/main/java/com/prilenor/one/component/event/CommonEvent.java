package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.io.Serializable;

/**
 * CommonEvent is a simple Event wrapper object. Almost all information about a
 * specific event is encapsulated in the header. The payload is provided in the
 * body.
 */
public class CommonEvent implements EventConstants, Mergeable,
	ObjectWithPrimaryField, Serializable {
	/**
	 * A null header makes the event count as null, see isNull().
	 */
	private EventHeader m_header = null;
	private EventBody m_body = null;
	/**
	 * Default CommonEvent constructor
	 */
	public CommonEvent() {
		super();
	}
	/**
	 * Alternate CommonEvent constructor
	 */
	public CommonEvent(EventHeader header) {
		super();
		m_header = header;
	}
	/**
	 * Alternate CommonEvent constructor
	 */
	public CommonEvent(EventHeader header, EventBody body) {
		super();
		m_header = header;
		m_body = body;
	}
	public EventHeader getHeader() {
		return m_header;
	}

	public void setHeader(EventHeader header) {
		m_header = header;
	}

	public EventBody getBody() {
		return m_body;
	}

	public void setBody(EventBody body) {
		m_body = body;
	}

	/**
	 * The header accessors below throw NullPointerException when no header is set.
	 */
	public EventPriority getPriority() {
		return getHeader().getPriority();
	}

	public EventType getType() {
		return getHeader().getType();
	}
	public Uuid getSource() {
		return getHeader().getSource();
	}
	public long getTime() {
		return getHeader().getTime();
	}

	public void setSource(Uuid username) {
		getHeader().setSource(username);
	}

	/**
	 * Returns true if this object is NULL
	 * 
	 * @return boolean
	 */
	public boolean isNull() {
		// Null either when no header is set or when the header reports itself null.
		return (m_header == null) || m_header.isNull();
	}

	/**
	 * This returns the class of the primaryField of this object (EventHeader)
	 * 
	 * @see ObjectWithPrimaryField#getPrimaryFieldType()
	 */
	public Class getPrimaryFieldType() {
		// Looks the class up on first use and caches it in a static field; concurrent first calls
		// may both look it up, and both get the same Class.
		return (eventHeaderClass == null)
			? (eventHeaderClass =
				classForName("com.prilenor.one.component.event.EventHeader"))
			: eventHeaderClass;
	}

	/**
	 * Sets the EventHeader
	 * 
	 * @throws ClassCastException if value is not EventHeader class
	 * @see ObjectWithPrimaryField#setPrimaryField(Object)
	 */
	public void setPrimaryField(Object value) {
		// null fails instanceof as well, so null also throws ClassCastException.
		if (!(value instanceof EventHeader)) {
			throw new ClassCastException();
		} else {
			m_header=(EventHeader)value;
		}
	}

	/**
	 * Returns the header
	 * 
	 * @see ObjectWithPrimaryField#getPrimaryField()
	 */
	public Object getPrimaryField() {
		return m_header;
	}
	/**
	 * Merges the passed object into this one. Throws ObjectNotMergeableException
	 * if it is not a CommonEvent.
	 * 
	 * @see Mergeable#merge(Object)
	 */
	public boolean merge(Object pObject) throws BaseException {
		// Any other type, null included, throws instead of returning false.
		if (!(pObject instanceof CommonEvent)) {
			throw new ObjectNotMergeableException("Object is not a type of CommonEvent");
		}

		return mergeCommonEvent((CommonEvent) pObject);
	}

	/**
	 * Subtracts the rhs from this object
	 * 
	 * @see Mergeable#subtract(Object)
	 */
	public boolean subtract(Object pObject) throws BaseException {
		if (!(pObject instanceof CommonEvent)) {
			throw new ObjectNotMergeableException("Object is not a type of CommonEvent");
		}

		return subtractCommonEvent((CommonEvent) pObject);
	}

	/**
	 * Returns true, if this object in broader than the other object. MUST have
	 * same type
	 * 
	 * @see Mergeable#isBroader(Object)
	 */
	public boolean isBroader(Object pObject) {
		// Unlike merge, a wrong type gives false rather than an exception.
		if (!(pObject instanceof CommonEvent)) {
			return false;
		}
		return _isBroader((CommonEvent) pObject);
	}

	/**
	 * Returns true, if this object in narrower than the other object. MUST have
	 * same type
	 * 
	 * @see Mergeable#isNarrower(Object)
	 */
	public boolean isNarrower(Object pObject) {
		if (!(pObject instanceof CommonEvent)) {
			return false;
		}
		return _isNarrower((CommonEvent) pObject);

	}

	/**
	    * Merges two CommonEvent together; not implemented, always false
	    * 
	    * @param pRhs
	    * @return boolean
	    */
	private boolean mergeCommonEvent(final CommonEvent pRhs) {
		return false;
	}
	/**
		 * subtract two CommonEvent; not implemented, always false
		 * 
		 * @param pRhs
		 * @return boolean
		 */
	private boolean subtractCommonEvent(final CommonEvent pRhs) {
		return false;
	}

	/**
		 * Returns if this object is broader than the passed CommonEvent object;
		 * not implemented, always false
		 * 
		 * @param pRhs
		 * @return boolean
		 */
	private boolean _isBroader(final CommonEvent pRhs) {
		return false;
	}

	/**
	 * Returns if this object is narrower than the passed CommonEvent object;
	 * not implemented, always false
	 * 
	 * @param pRhs
	 * @return boolean
	 */
	private boolean _isNarrower(final CommonEvent pRhs) {
		return false;
	}

	/**
	 * Missing parts print empty, e.g. "header=;body=" when both are null.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("header=");
		if (m_header != null) {
			sb.append(m_header.toString());
		}
		sb.append(";body=");
		if (m_body != null) {
			sb.append(m_body.toString());
		}
		return sb.toString();
	}

	/**
	 * report true if rhs is a CommonEvent with an equal header and body.
	 */
	public boolean equals(Object rhs) {
		// Header and body each compare with their own equals; two nulls count as equal.
		if ((rhs != null) && (rhs instanceof CommonEvent)) {
			if (rhs == this)
				return true;
			else
				{
					CommonEvent ce = (CommonEvent)rhs;
					boolean headerEqual = (m_header == null) ? (ce.getHeader() == null) : m_header.equals(ce.getHeader());
					boolean bodyEqual = (m_body == null) ? (ce.getBody() == null) : m_body.equals(ce.getBody());
					return headerEqual && bodyEqual;
				}
		} else {
			return false;
		}
	}

	/**
	 * Hash code consistent with equals, based on header and body.
	 */
	public int hashCode() {
		int result = (m_header == null) ? 0 : m_header.hashCode();
		return 31 * result + ((m_body == null) ? 0 : m_body.hashCode());
	}

	/**
	 * This static method is used to simplify Class.forName usage. The method
	 * converts ClassNotFoundException exception to NoClassDefFoundError error and
	 * includes the message from the original exception.
	 * 
	 */
	 static Class classForName(String className) {
		// Turns the checked exception into an Error, so callers need no throws clause.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
	/**
	 * Cache for getPrimaryFieldType(), shared by all instances.
	 */
	static Class eventHeaderClass;
}
