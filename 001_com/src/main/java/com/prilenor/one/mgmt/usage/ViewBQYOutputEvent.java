/*
 * Adds nothing to BQYViewerType except FQN, which holds this interface's fully qualified class
 * name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The ViewBQYOutputEvent usage event; info/ViewBQYOutputEventInfo holds its data.
 */
public interface ViewBQYOutputEvent extends BQYViewerType {
	public static final String FQN = ViewBQYOutputEvent.class.getName();
}
