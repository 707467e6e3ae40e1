/*
 * Signals that a requested custom calendar does not exist. Each constructor passes its arguments
 * unchanged to ObjectNotFoundException: a message bundle with a template key and data, a plain
 * description, or nothing.
 */
package com.garsaza.transformer;

/**
 * CustomCalendarNotFoundException signals that the specified CustomCalendar
 * does not exist.
 */

public class CustomCalendarNotFoundException extends ObjectNotFoundException {

    /**
     * Constructor.
     */

    public CustomCalendarNotFoundException(String bundle_name,
                                     String template_key,
                                     Object[] data_array) {
        super(bundle_name, template_key, data_array);
    }


    public CustomCalendarNotFoundException(String description) {
        super(description);
    }

    public CustomCalendarNotFoundException() {
        super();
    }
}
