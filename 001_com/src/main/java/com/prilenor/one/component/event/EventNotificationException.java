/*
 * Exception for event-notification failures that can carry the Uuid of the notification involved;
 * each constructor that takes a Uuid passes that Uuid's text to the base class as a parameter, and
 * a null Uuid adds no parameter.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

public class EventNotificationException extends BaseException {

    static final String DEFAULT_MESSAGE = "EventNotificationException";

    static {
        // Runs once, when this class is first initialized, and assigns the inherited s_type field.
        s_type = 0x11;
    }

    /**
     * Uses the same message text as DEFAULT_MESSAGE but does not read that constant.
     */
    public EventNotificationException(Uuid notification) {
        this(notification, "EventNotificationException");
    }

    public EventNotificationException(String s) {
        super(s);
    }

    public EventNotificationException(Uuid notification, String s) {
        super(s);
        addBusinessId(notification);
    }

    public EventNotificationException(String s, Throwable t) {
        super(s, t);
    }

    public EventNotificationException(Uuid notification, Throwable t) {
        super("EventNotificationException", t);
        addBusinessId(notification);
    }

    public EventNotificationException(Uuid notification, String s, Throwable t) {
        super(s, t);
        addBusinessId(notification);
    }

    private void addBusinessId(Uuid notification) {
        if (notification != null)
            addParameter(notification.toString());
    }
}
