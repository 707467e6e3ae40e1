/*
 * Read-only pair of a metatype name and its indexable flag, built by
 * WSearchDatabase.getWorkspaceMetaTypes.
 */
package com.brinera.wsearch.monitor.database;

public class MetaTypeView {
	private String name;
	private boolean indexable;
	
	public MetaTypeView(String name, boolean indexable) {
		this.name = name;
		this.indexable = indexable;
	}

	public String getName() {
		return name;
	}

	public boolean isIndexable() {
		return indexable;
	}

}
