/*
 * Adds nothing to UsageObject but FQN, which holds this interface's fully qualified class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The OpenStandardDocumentEvent usage event; info/OpenStandardDocumentEventInfo holds its data.
 */
public interface OpenStandardDocumentEvent extends UsageObject {
	public static final String FQN = OpenStandardDocumentEvent.class.getName();
}
