/*
 * Adds nothing to UsageObject but FQN, which holds this interface's fully qualified class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The CloseBQYDocumentEvent usage event; info/CloseBQYDocumentEventInfo holds its data.
 */
public interface CloseBQYDocumentEvent extends UsageObject {
	public static final String FQN = CloseBQYDocumentEvent.class.getName();
}
