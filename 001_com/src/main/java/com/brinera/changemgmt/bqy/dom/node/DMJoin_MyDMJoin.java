/*
 * Wraps a DMJoin_MyDMJoin node that links two tables by column. It holds numbered table and column
 * name strings for each end, a Dword object type for each end, and a join name with a Dword join
 * type. Every accessor forwards one fixed property name to the inherited BqyNode helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
DMJoin_MyDMJoin
.ColName1 String
.ColName2 String
.FromObjectType Dword
.JoinName String
.JoinType Dword
.TabName1 String
.TabName2 String
.ToObjectType Dword
}</pre>*/
public class DMJoin_MyDMJoin extends BqyNode {
	public DMJoin_MyDMJoin(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Builds a fresh DMJoin_MyDMJoin from the given name, children and properties.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new DMJoin_MyDMJoin(nodeName, children, properties);
	}

	/**
	 * The four numbered names are separate string properties. Nothing here keeps TabName1 in step
	 * with ColName1 or TabName2 with ColName2, so a caller changing one end must set both.
	 */
	public String get_ColName1() { return getStringPropertyValue("ColName1"); }
	public void set_ColName1(String v) { setStringProperty("ColName1", v); }

	public String get_ColName2() { return getStringPropertyValue("ColName2"); }
	public void set_ColName2(String v) { setStringProperty("ColName2", v); }

	/**
	 * The from and to object types are independent Dwords handled as ints; their meaning is not
	 * checked here.
	 */
	public int get_FromObjectType() { return getDWordPropertyValue("FromObjectType"); }
	public void set_FromObjectType(int v) { setDWordProperty("FromObjectType", v); }

	public String get_JoinName() { return getStringPropertyValue("JoinName"); }
	public void set_JoinName(String v) { setStringProperty("JoinName", v); }

	public int get_JoinType() { return getDWordPropertyValue("JoinType"); }
	public void set_JoinType(int v) { setDWordProperty("JoinType", v); }

	public String get_TabName1() { return getStringPropertyValue("TabName1"); }
	public void set_TabName1(String v) { setStringProperty("TabName1", v); }

	public String get_TabName2() { return getStringPropertyValue("TabName2"); }
	public void set_TabName2(String v) { setStringProperty("TabName2", v); }

	public int get_ToObjectType() { return getDWordPropertyValue("ToObjectType"); }
	public void set_ToObjectType(int v) { setDWordProperty("ToObjectType", v); }

}
