/*
 * Adds nothing to ViewOutputCollection except FQN, which holds this interface's fully qualified
 * class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The ViewSQROutputEvent usage event; info/ViewSQROutputEventInfo holds its data.
 */
public interface ViewSQROutputEvent extends ViewOutputCollection {
	public static final String FQN = ViewSQROutputEvent.class.getName();
}
