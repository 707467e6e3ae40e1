/*
 * Adds nothing to BQYViewerType but FQN, which holds this interface's fully qualified class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The OpenBQYDocumentEvent usage event; info/OpenBQYDocumentEventInfo holds its data.
 */
public interface OpenBQYDocumentEvent extends BQYViewerType {
	public static final String FQN = OpenBQYDocumentEvent.class.getName();
}
