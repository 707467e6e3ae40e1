/*
 * Gives typed access to a ContainerSection_Body node's Name string and SCount Dword, reading and
 * writing them through the inherited BqyNode helpers under those exact property names.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
ContainerSection_Body
.Name String
.SCount Dword
}</pre>*/
public class ContainerSection_Body extends BqyNode {
	public ContainerSection_Body(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Returns a fresh ContainerSection_Body built from the given parts, keeping the concrete type
	 * for generic node code.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new ContainerSection_Body(nodeName, children, properties);
	}

	public String get_Name() { return getStringPropertyValue("Name"); }
	public void set_Name(String v) { setStringProperty("Name", v); }

	public int get_SCount() { return getDWordPropertyValue("SCount"); }
	public void set_SCount(int v) { setDWordProperty("SCount", v); }

}
