/*
 * Singleton holding resource types in a list and in two maps keyed by type name.
 */
package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.services.ResourceType;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

public class ResourceTypeFactory {

    /**
     * Created when the class loads. The constructor also stores each new instance here, so a later
     * subclass instance replaces the one getInstance returns.
     */
    private static ResourceTypeFactory m_instance = new ResourceTypeFactory();
 private HashMap m_federatedNameTable;
 private HashMap m_resourceNameTable;
 private ArrayList m_resourceList;
 
	protected ResourceTypeFactory() {
		m_instance = this;
	}

	public static ResourceTypeFactory getInstance() {
		return m_instance;
	}
	private void loadResources() {
	}
	private void loadResource(Connection conn, FederatedName name) {
	}
	/**
	 * Adds the type to the list and to both name maps; a second type with the same name replaces
	 * the first in the maps.
	 */
	private void insertResourceType(ResourceType type) throws BaseException {
		m_resourceList.add(type);
		m_federatedNameTable.put(type.getName(), type);
		m_resourceNameTable.put(type.getName(), type);
	}
	public ResourceType getResourceTypeFor(FederatedName name) {
		return null;
	}
}
