/*
 * Wraps a DMPath_MyDMPath node with a PathName string property and a child node named
 * StrArr.TableNameList. That child is found by scanning the children and is returned wrapped in a
 * StringArray view.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
DMPath_MyDMPath
.PathName String
StrArr.TableNameList
}</pre>*/
public class DMPath_MyDMPath extends BqyNode {
	public DMPath_MyDMPath(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new DMPath_MyDMPath(nodeName, children, properties);
	}

	public String get_PathName() { return getStringPropertyValue("PathName"); }
	public void set_PathName(String v) { setStringProperty("PathName", v); }

	/**
	 * Scans the direct children in order and wraps the first whose name equals nodeName exactly.
	 * Each child is cast to BqyNode, so a child of another BaseNode type would raise
	 * ClassCastException.
	 */
	public StringArray getStringArray(String nodeName) throws DomException {
		BaseNode[] list = this.getChildren();
		for (int i = 0; i < list.length; i++) {
			BqyNode node = (BqyNode) list[i];
			// Stops at the first match, so if two children share the name the later one is never
			// returned.
			if (node.getNodeName().equals(nodeName)) return new StringArray(node);
		}
		// Returns null when no child matches, including when there are no children, so callers
		// must check before use.
		return null;
	}
	/**
	 * Looks up the table-name list child by its fixed node name; the result is null if the child
	 * is absent.
	 */
	public StringArray get_StrArr_TableNameList() throws DomException { return getStringArray("StrArr.TableNameList"); }
}
