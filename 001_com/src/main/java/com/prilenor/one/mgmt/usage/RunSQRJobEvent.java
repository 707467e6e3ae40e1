/*
 * Adds nothing to RunJobBaseEvent except FQN, which holds this interface's fully qualified class
 * name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The RunSQRJobEvent usage event; info/RunSQRJobEventInfo holds its data.
 */
public interface RunSQRJobEvent extends RunJobBaseEvent {
	public static final String FQN = RunSQRJobEvent.class.getName();
}
