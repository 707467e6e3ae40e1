/*
 * Wraps a DMSubQuery_DMSubQry node holding a subquery name string and four Dword positions (top,
 * left, right and bottom). Each value is read and written through the inherited BqyNode helpers
 * under a fixed property name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
DMSubQuery_DMSubQry
.BottomPos Dword
.DMSubQueryName String
.LeftPos Dword
.RightPos Dword
.TopPos Dword
}</pre>*/
public class DMSubQuery_DMSubQry extends BqyNode {
	public DMSubQuery_DMSubQry(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Builds another DMSubQuery_DMSubQry from the given parts so generic code keeps the concrete
	 * type.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new DMSubQuery_DMSubQry(nodeName, children, properties);
	}

	/**
	 * The four positions are independent ints; nothing here checks that LeftPos is at most
	 * RightPos or TopPos at most BottomPos, so moving the box means setting each edge.
	 */
	public int get_BottomPos() { return getDWordPropertyValue("BottomPos"); }
	public void set_BottomPos(int v) { setDWordProperty("BottomPos", v); }

	public String get_DMSubQueryName() { return getStringPropertyValue("DMSubQueryName"); }
	public void set_DMSubQueryName(String v) { setStringProperty("DMSubQueryName", v); }

	public int get_LeftPos() { return getDWordPropertyValue("LeftPos"); }
	public void set_LeftPos(int v) { setDWordProperty("LeftPos", v); }

	public int get_RightPos() { return getDWordPropertyValue("RightPos"); }
	public void set_RightPos(int v) { setDWordProperty("RightPos", v); }

	public int get_TopPos() { return getDWordPropertyValue("TopPos"); }
	public void set_TopPos(int v) { setDWordProperty("TopPos", v); }

}
