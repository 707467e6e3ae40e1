/*
 * Exposes the single Byte property, Collapsible, of a ContainerSection_Collapse node through the
 * inherited BqyNode byte helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
ContainerSection_Collapse
.Collapsible Byte
}</pre>*/
public class ContainerSection_Collapse extends BqyNode {
	public ContainerSection_Collapse(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new ContainerSection_Collapse(nodeName, children, properties);
	}

	/**
	 * The stored Byte is handled as a Java int in both directions, so callers pass and receive
	 * plain ints and the helper does any narrowing.
	 */
	public int get_Collapsible() { return getBytePropertyValue("Collapsible"); }
	public void set_Collapsible(int v) { setByteProperty("Collapsible", v); }

}
