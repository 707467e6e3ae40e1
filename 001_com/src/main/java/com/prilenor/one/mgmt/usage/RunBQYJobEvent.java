/*
 * Adds nothing to RunJobBaseEvent but FQN, which holds this interface's qualified class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The RunBQYJobEvent usage event; info/RunBQYJobEventInfo holds its data.
 */
public interface RunBQYJobEvent extends RunJobBaseEvent {
	public static final String FQN = RunBQYJobEvent.class.getName();
}
