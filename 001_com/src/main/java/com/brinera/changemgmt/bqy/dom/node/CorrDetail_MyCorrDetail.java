/*
 * Wraps a CorrDetail_MyCorrDetail node that names a query, a DM table and a column of it. It reads
 * and writes these three strings through the inherited BqyNode string helpers under fixed property
 * names.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**<pre>{@code
CorrDetail_MyCorrDetail
.DMTableColName String
.DMTableName String
.QueryName String
}</pre>*/
public class CorrDetail_MyCorrDetail extends BqyNode {
	public CorrDetail_MyCorrDetail(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}
	/**
	 * Builds a new CorrDetail_MyCorrDetail from the given name, children and properties, so
	 * generic code can produce this subtype.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new CorrDetail_MyCorrDetail(nodeName, children, properties);
	}

	/**
	 * The table and column names are separate properties; nothing here checks that the column
	 * belongs to the table.
	 */
	public String get_DMTableColName() { return getStringPropertyValue("DMTableColName"); }
	public void set_DMTableColName(String v) { setStringProperty("DMTableColName", v); }

	public String get_DMTableName() { return getStringPropertyValue("DMTableName"); }
	public void set_DMTableName(String v) { setStringProperty("DMTableName", v); }

	public String get_QueryName() { return getStringPropertyValue("QueryName"); }
	public void set_QueryName(String v) { setStringProperty("QueryName", v); }

}
