/*
 * Adds nothing to RunJobBaseEvent but FQN, which holds this interface's fully qualified class
 * name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The RunGenericJobEvent usage event; info/RunGenericJobEventInfo holds its data.
 */
public interface RunGenericJobEvent extends RunJobBaseEvent {
	public static final String FQN = RunGenericJobEvent.class.getName();
}
