/*
 * Holds shared test fixtures for the event menus: event types, field UUIDs and event fields, built
 * once when the interface initializes and inherited with EventConstants by any implementing menu
 * such as EventQueueMenu.
 */
package com.prilenor.one.testdriver.component.event;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventType;

/**
 * The interface provides defines for the data used in testing.
 */
public interface EventData extends EventConstants {

	// Event Type
	static final EventType TEST_EVENT_TYPE_1 = new EventType(new Uuid(true));
	/**
	 * Type 2 is the header type of every sample event that EventQueueMenu builds.
	 */
	static final EventType TEST_EVENT_TYPE_2 = new EventType(new Uuid(true));
	static final EventType TEST_EVENT_TYPE_3 = new EventType(new Uuid(true));
	static final EventType TEST_EVENT_TYPE_4 = new EventType(new Uuid(true));
	static final EventType TEST_EVENT_TYPE_5 = new EventType(new Uuid(true));
	static final EventType TEST_EVENT_TYPE_6 = new EventType(new Uuid(true));
	static final EventType TEST_EVENT_TYPE_7 = new EventType(new Uuid(true));
	static final EventType TEST_EVENT_TYPE_8 = new EventType(new Uuid(true));

	// Event Field UUID
	static final Uuid TEST_EVENT_FIELD_UUID_1 = new Uuid(true);
	/**
	 * Each field UUID is shared by two fields below, so one field id appears with different change
	 * types.
	 */
	static final Uuid TEST_EVENT_FIELD_UUID_2 = new Uuid(true);
	static final Uuid TEST_EVENT_FIELD_UUID_3 = new Uuid(true);

	// Event Field
	static final EventField TEST_EVENT_FIELD_1 = new EventField(TEST_EVENT_FIELD_UUID_1, EventFieldChangeType.EF_ADDED);
	/**
	 * Same UUID as field 1 but EF_DELETED; EventQueueMenu's third event pairs fields 2 and 4,
	 * while the others use field 1.
	 */
	static final EventField TEST_EVENT_FIELD_2 = new EventField(TEST_EVENT_FIELD_UUID_1, EventFieldChangeType.EF_DELETED);
	static final EventField TEST_EVENT_FIELD_3 = new EventField(TEST_EVENT_FIELD_UUID_2, EventFieldChangeType.EF_ADDED);
	static final EventField TEST_EVENT_FIELD_4 = new EventField(TEST_EVENT_FIELD_UUID_2, EventFieldChangeType.EF_MODIFIED);
	/**
	 * EF_ANY field, paired with field 1 in the fourth and fifth sample events.
	 */
	static final EventField TEST_EVENT_FIELD_5 = new EventField(TEST_EVENT_FIELD_UUID_3, EventFieldChangeType.EF_ANY);
}
