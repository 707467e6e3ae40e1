/*
 * Declares setup, run and shutdown steps for event-client test routines. It also provides shared
 * event-type and event-field constants, which are static and final as interface fields.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventType;

public interface EventClientTestRoutines { 

	public void setupEventClients();


	public void runTestRoutines();


	public void shutdownEventClients();


	public static EventType ECTR_EVENT_TYPE_ONE = new EventType(new Uuid(true));
	public static EventType ECTR_EVENT_TYPE_TWO = new EventType(new Uuid(true));
	public static Uuid ECTR_EVENT_FIELD_UUID_1  = new Uuid(true);
	public static Uuid ECTR_EVENT_FIELD_UUID_2  = new Uuid(true);

	/**
	 * A and B share field UUID 1 and differ in change type, while C pairs UUID 2 with an added
	 * change.
	 */
	public static EventField ECTR_EVENT_FIELD_A = new EventField(ECTR_EVENT_FIELD_UUID_1, EventFieldChangeType.EF_ADDED);
	public static EventField ECTR_EVENT_FIELD_B = new EventField(ECTR_EVENT_FIELD_UUID_1, EventFieldChangeType.EF_MODIFIED);
	public static EventField ECTR_EVENT_FIELD_C = new EventField(ECTR_EVENT_FIELD_UUID_2, EventFieldChangeType.EF_ADDED);

}
