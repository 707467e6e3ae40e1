/*
 * Adds nothing to UsageObject but FQN, which holds this interface's fully qualified class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The ProcessBQYDocumentEvent usage event; info/ProcessBQYDocumentEventInfo holds its data.
 */
public interface ProcessBQYDocumentEvent extends UsageObject {
	public static final String FQN = ProcessBQYDocumentEvent.class.getName();
}
