/*
 * Adds nothing to ViewOutputCollection except FQN, which holds this interface's fully qualified
 * class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The ViewGenericOutputEvent usage event; info/ViewGenericOutputEventInfo holds its data.
 */
public interface ViewGenericOutputEvent extends ViewOutputCollection {
	public static final String FQN = ViewGenericOutputEvent.class.getName();
}
