/*
 * Annotation node for repository details that maps nine named properties onto getter and setter
 * pairs. The four DM names, the description and the class name are strings. DMType and DMVersion
 * are DWord values read as int, and DMSyncFlag and LockedRepObject are byte-sized values that are
 * also surfaced as int. Each pair shares one literal key, and RuntimeClassName doubles as the
 * node's associative-array key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Doc_Annotation_RepositoryInfo extends Doc_Annotation {

	public Doc_Annotation_RepositoryInfo(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Doc_Annotation_RepositoryInfo(name, nodes, properties);
	}

	/**
	 * Looked up by RuntimeClassName, like the other annotation nodes, so set_RuntimeClassName also
	 * changes this key.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("RuntimeClassName");
	}
	public String get_DMCatName() {
		return getStringPropertyValue("DMCatName");
	}

	public void set_DMCatName(String value) {
		setStringProperty("DMCatName", value);
	}

	public String get_DMDescription() {
		return getStringPropertyValue("DMDescription");
	}

	public void set_DMDescription(String value) {
		setStringProperty("DMDescription", value);
	}

	public String get_DMGroupName() {
		return getStringPropertyValue("DMGroupName");
	}

	public void set_DMGroupName(String value) {
		setStringProperty("DMGroupName", value);
	}

	public String get_DMName() {
		return getStringPropertyValue("DMName");
	}

	public void set_DMName(String value) {
		setStringProperty("DMName", value);
	}

	/**
	 * A byte property passed as int, and the int signature itself places no limit on the range.
	 */
	public int get_DMSyncFlag() {
		return getBytePropertyValue("DMSyncFlag");
	}

	public void set_DMSyncFlag(int value) {
		setByteProperty("DMSyncFlag", value);
	}

	public int get_DMType() {
		return getDWordPropertyValue("DMType");
	}

	public void set_DMType(int value) {
		setDWordProperty("DMType", value);
	}

	public int get_DMVersion() {
		return getDWordPropertyValue("DMVersion");
	}

	public void set_DMVersion(int value) {
		setDWordProperty("DMVersion", value);
	}

	/**
	 * LockedRepObject follows the same byte-as-int pattern as DMSyncFlag.
	 */
	public int get_LockedRepObject() {
		return getBytePropertyValue("LockedRepObject");
	}

	public void set_LockedRepObject(int value) {
		setByteProperty("LockedRepObject", value);
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String value) {
		setStringProperty("RuntimeClassName", value);
	}

}
