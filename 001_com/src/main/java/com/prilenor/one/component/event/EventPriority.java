/*
 * Fixed set of event priorities, each held as an int where 0 is high, 1 is medium and 2 is low.
 * Instances come only from the constants or from from_int, and equality and hashing use the int
 * alone.
 */
package com.prilenor.one.component.event;

import java.io.Serializable;

public final class EventPriority implements Serializable {

    private static final int _V_HIGH = 0;
    private static final int _V_MEDIUM = 1;
    private static final int _V_LOW = 2;

    public static final EventPriority EP_HIGH = new EventPriority(_V_HIGH);
    public static final EventPriority EP_MEDIUM = new EventPriority(_V_MEDIUM);
    public static final EventPriority EP_LOW = new EventPriority(_V_LOW);
    /**
     * A separate instance that holds the medium value, so it equals EP_MEDIUM and prints as
     * "EP_MEDIUM".
     */
    public static final EventPriority EP_DEFAULT = new EventPriority(_V_MEDIUM);

    private int m_value;

    private EventPriority(int value) {
        m_value = value;
    }

    public int value() {
        return m_value;
    }

    /**
     * Values outside 0 to 2 fall back to EP_DEFAULT; for example, from_int(7) returns the medium
     * priority.
     */
    public static EventPriority from_int(int value) {

        switch(value) {
            case _V_HIGH:
                return EP_HIGH;

            case _V_MEDIUM:
                return EP_MEDIUM;

            case _V_LOW:
                return EP_LOW;

            default:
                return EP_DEFAULT;
        }
    }

    public String toString() {
        String value = null;

        switch(m_value) {
            case _V_HIGH:
                value = "EP_HIGH";
            break;

            case _V_MEDIUM:
                value = "EP_MEDIUM";
            break;

            case _V_LOW:
                value = "EP_LOW";
            break;
        }

        return value;
    }

    /**
     * Compares by value, not identity, which matters because deserializing a priority yields a new
     * instance.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof EventPriority)) {
            return false;
        }

        EventPriority target = (EventPriority) obj;

        return (m_value == target.value());
    }

    public int hashCode() {
        return m_value;
    }
}
