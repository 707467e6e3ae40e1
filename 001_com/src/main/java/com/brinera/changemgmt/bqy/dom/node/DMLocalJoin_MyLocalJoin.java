/*
 * Wraps a DMLocalJoin_MyLocalJoin node. Each end of the join is named by an object name, a column
 * name and a Dword object type, and a join name and Dword join type complete it. All eight
 * properties are read and written through the inherited BqyNode helpers under fixed names.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
DMLocalJoin_MyLocalJoin
.FromColName String
.FromObjectName String
.FromObjectType Dword
.JoinName String
.JoinType Dword
.ToColName String
.ToObjectName String
.ToObjectType Dword
}</pre>*/
public class DMLocalJoin_MyLocalJoin extends BqyNode {
	public DMLocalJoin_MyLocalJoin(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Creates another DMLocalJoin_MyLocalJoin from the given parts, so generic node code keeps the
	 * concrete type.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new DMLocalJoin_MyLocalJoin(nodeName, children, properties);
	}

	/**
	 * The from and to names are plain strings set one at a time, so a caller moving one end of the
	 * join must update its object name, column and type together.
	 */
	public String get_FromColName() { return getStringPropertyValue("FromColName"); }
	public void set_FromColName(String v) { setStringProperty("FromColName", v); }

	public String get_FromObjectName() { return getStringPropertyValue("FromObjectName"); }
	public void set_FromObjectName(String v) { setStringProperty("FromObjectName", v); }

	public int get_FromObjectType() { return getDWordPropertyValue("FromObjectType"); }
	public void set_FromObjectType(int v) { setDWordProperty("FromObjectType", v); }

	public String get_JoinName() { return getStringPropertyValue("JoinName"); }
	public void set_JoinName(String v) { setStringProperty("JoinName", v); }

	/**
	 * JoinType and both object types pass through as raw ints with no range check here.
	 */
	public int get_JoinType() { return getDWordPropertyValue("JoinType"); }
	public void set_JoinType(int v) { setDWordProperty("JoinType", v); }

	public String get_ToColName() { return getStringPropertyValue("ToColName"); }
	public void set_ToColName(String v) { setStringProperty("ToColName", v); }

	public String get_ToObjectName() { return getStringPropertyValue("ToObjectName"); }
	public void set_ToObjectName(String v) { setStringProperty("ToObjectName", v); }

	public int get_ToObjectType() { return getDWordPropertyValue("ToObjectType"); }
	public void set_ToObjectType(int v) { setDWordProperty("ToObjectType", v); }

}
