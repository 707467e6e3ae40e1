/*
 * A CommonEvent that also carries an optional EventExtraBody, held alongside the header and body
 * kept by the base class. Its toString adds the extra body's text after the base text, and equals
 * also requires the extra bodies to match.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

public class ExtendedEvent extends CommonEvent implements Mergeable {
    /**
     * ExtendedEvent extra data.
     */
    private EventExtraBody m_extraBody;

    /**
     * Constructor.
     */
    public ExtendedEvent() {
        // The header-only and the header-and-body constructors also leave the extra body null.
        m_extraBody = null;
    }

    /**
     * Constructor.
     */
    public ExtendedEvent(EventHeader header) {
        super(header);
    }

    /**
     * Constructor.
     */
    public ExtendedEvent(EventHeader header, EventBody body) {
        super(header, body);
    }

    /**
     * Constructor.
     */
    public ExtendedEvent(EventHeader header, EventBody body, EventExtraBody extraBody) {
        super(header, body);
        // Stores the given extra body as it is; null is allowed and means there is no extra body.
        m_extraBody = extraBody;
    }

    /**
     * Returns an extra information of the CommonEvent.
     */
    public EventExtraBody getExtraBody() {
        return m_extraBody;
    }

    /**
     * Sets an extra information to the CommonEvent
     */
    public void setExtraBody(EventExtraBody extraBody) {
        m_extraBody = extraBody;
    }

    /**
     * Any argument that is not an ExtendedEvent, null included, is rejected with
     * ObjectNotMergeableException; subtract does the same.
     */
    public boolean merge(Object mergeable) throws BaseException {
        if (!(mergeable instanceof ExtendedEvent))
            throw new ObjectNotMergeableException("Object is not a type of ExtendedEvent");

        return mergeExtendedEvent((ExtendedEvent) mergeable);
    }

    public boolean subtract(Object mergeable) throws BaseException {
        if (!(mergeable instanceof ExtendedEvent))
            throw new ObjectNotMergeableException("Object is not a type of ExtendedEvent");

        return subtractExtendedEvent((ExtendedEvent) mergeable);
    }

    /**
     * An argument that is not an ExtendedEvent, null included, gives false instead of an
     * exception; isNarrower behaves the same way.
     */
    public boolean isBroader(Object mergeable) {
        if (!(mergeable instanceof ExtendedEvent))
            return false;

        return _isBroader((ExtendedEvent) mergeable);
    }

    public boolean isNarrower(Object mergeable) {
        if (!(mergeable instanceof ExtendedEvent))
            return false;

        return _isNarrower((ExtendedEvent) mergeable);
    }

    private boolean mergeExtendedEvent(ExtendedEvent ce) {
        return false;
    }

    private boolean subtractExtendedEvent(ExtendedEvent ce) {
        return false;
    }

    private boolean _isBroader(ExtendedEvent ce) {
        return false;
    }

    private boolean _isNarrower(ExtendedEvent ce) {
        return false;
    }

    public String  toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(super.toString());
        // When there is no extra body, the text ends with ";extraBody=".
        sbuf.append(";extraBody=");
        if (m_extraBody != null)
            sbuf.append(m_extraBody.toString());

        return sbuf.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        // An instance of a subclass also passes this test, so two events can be equal without
        // being of exactly the same class.
        if (obj instanceof ExtendedEvent) {
            ExtendedEvent ce = (ExtendedEvent) obj;
            // Equality requires header, body and extra body all to be equal; two null parts are equal.
            return (super.equals(ce)
                    && (getExtraBody() == null ? ce.getExtraBody() == null : getExtraBody().equals(ce.getExtraBody())));
        }
        return false;
    }
}
