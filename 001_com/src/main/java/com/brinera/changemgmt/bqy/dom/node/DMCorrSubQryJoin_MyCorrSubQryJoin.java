/*
 * Wraps a DMCorrSubQryJoin_MyCorrSubQryJoin node that describes a join into a query by name. The
 * from side is named by a table and a column string plus a Dword object type, and the to side by a
 * query name plus its object type. A join name, a Dword join type and a limit name complete the
 * properties. All access goes through the inherited BqyNode helpers under fixed property names.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
DMCorrSubQryJoin_MyCorrSubQryJoin
.FromColName String
.FromObjectType Dword
.FromTableName String
.JoinName String
.JoinType Dword
.LimitName String
.ToObjectType Dword
.ToQryName String
}</pre>*/
public class DMCorrSubQryJoin_MyCorrSubQryJoin extends BqyNode {
	public DMCorrSubQryJoin_MyCorrSubQryJoin(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Creates another node of this class from the given parts, keeping the concrete type for
	 * generic node code.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new DMCorrSubQryJoin_MyCorrSubQryJoin(nodeName, children, properties);
	}

	public String get_FromColName() { return getStringPropertyValue("FromColName"); }
	public void set_FromColName(String v) { setStringProperty("FromColName", v); }

	/**
	 * FromObjectType, JoinType and ToObjectType are Dwords passed through as plain ints; their
	 * values are not checked or interpreted here.
	 */
	public int get_FromObjectType() { return getDWordPropertyValue("FromObjectType"); }
	public void set_FromObjectType(int v) { setDWordProperty("FromObjectType", v); }

	public String get_FromTableName() { return getStringPropertyValue("FromTableName"); }
	public void set_FromTableName(String v) { setStringProperty("FromTableName", v); }

	public String get_JoinName() { return getStringPropertyValue("JoinName"); }
	public void set_JoinName(String v) { setStringProperty("JoinName", v); }

	public int get_JoinType() { return getDWordPropertyValue("JoinType"); }
	public void set_JoinType(int v) { setDWordProperty("JoinType", v); }

	/**
	 * LimitName is stored as its own string, with no link checked to the other join properties.
	 */
	public String get_LimitName() { return getStringPropertyValue("LimitName"); }
	public void set_LimitName(String v) { setStringProperty("LimitName", v); }

	public int get_ToObjectType() { return getDWordPropertyValue("ToObjectType"); }
	public void set_ToObjectType(int v) { setDWordProperty("ToObjectType", v); }

	public String get_ToQryName() { return getStringPropertyValue("ToQryName"); }
	public void set_ToQryName(String v) { setStringProperty("ToQryName", v); }

}
