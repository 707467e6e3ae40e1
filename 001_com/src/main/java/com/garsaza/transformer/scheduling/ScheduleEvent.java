/*
 * Defines a contract for reading and writing an event's boolean hold flag.
 */
package com.garsaza.transformer.scheduling;

public interface ScheduleEvent {
	public boolean getHold();

	public void setHold(boolean b);
}
