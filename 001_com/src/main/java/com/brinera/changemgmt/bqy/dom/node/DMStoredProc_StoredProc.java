/*
 * Gives typed access to the DBName and Name strings of a DMStoredProc_StoredProc node. Each is
 * read and written through the inherited BqyNode string helpers under its exact property name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
DMStoredProc_StoredProc
.DBName String
.Name String
}</pre>*/
public class DMStoredProc_StoredProc extends BqyNode {
	public DMStoredProc_StoredProc(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Returns a fresh DMStoredProc_StoredProc built from the given name, children and properties.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new DMStoredProc_StoredProc(nodeName, children, properties);
	}

	public String get_DBName() { return getStringPropertyValue("DBName"); }
	public void set_DBName(String v) { setStringProperty("DBName", v); }

	public String get_Name() { return getStringPropertyValue("Name"); }
	public void set_Name(String v) { setStringProperty("Name", v); }

}
