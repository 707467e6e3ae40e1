/*
 * Adds nothing to UsageObject except FQN, which holds this interface's fully qualified class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The ViewOutputCollection usage event; info/ViewOutputCollectionInfo holds its data.
 */
public interface ViewOutputCollection extends UsageObject {
	public static final String FQN = ViewOutputCollection.class.getName();
}
