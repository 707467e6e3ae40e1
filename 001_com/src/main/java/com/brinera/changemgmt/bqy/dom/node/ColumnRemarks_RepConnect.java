/*
 * Wraps a ColumnRemarks_RepConnect node with typed get and set methods. Each method passes a fixed
 * property name to the inherited BqyNode helpers, so the node's own property list is the only
 * state: one Dword tab count and four tab-name strings.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
ColumnRemarks_RepConnect
.NumColumnTabs Dword
.TabName0 String
.TabName1 String
.TabName2 String
.TabName3 String
}</pre>*/
public class ColumnRemarks_RepConnect extends BqyNode {
	public ColumnRemarks_RepConnect(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Builds a new node of this same concrete class from the given name, children and properties,
	 * so code that holds only a BqyNode can still produce the right subtype.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new ColumnRemarks_RepConnect(nodeName, children, properties);
	}

	/**
	 * The count and the four TabName slots are stored apart; setting NumColumnTabs never clears or
	 * adds tab names, and a name can be set while the count stays at zero.
	 */
	public int get_NumColumnTabs() { return getDWordPropertyValue("NumColumnTabs"); }
	public void set_NumColumnTabs(int v) { setDWordProperty("NumColumnTabs", v); }

	public String get_TabName0() { return getStringPropertyValue("TabName0"); }
	public void set_TabName0(String v) { setStringProperty("TabName0", v); }

	public String get_TabName1() { return getStringPropertyValue("TabName1"); }
	public void set_TabName1(String v) { setStringProperty("TabName1", v); }

	public String get_TabName2() { return getStringPropertyValue("TabName2"); }
	public void set_TabName2(String v) { setStringProperty("TabName2", v); }

	public String get_TabName3() { return getStringPropertyValue("TabName3"); }
	public void set_TabName3(String v) { setStringProperty("TabName3", v); }

}
