/*
 * Wraps a source node whose scalar settings are properties and whose array data sit in child nodes
 * with fixed names. Two lookups scan the children by node name, wrap the first match as a
 * LongArray or StringArray, and return null when nothing matches. The named array getters only
 * pass a fixed child name to one of those lookups.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.LongArray;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Source_ChtEESource extends BqyNode {

	public Source_ChtEESource(String nodeName, BaseNode[] childNodes, BaseProperty[] properties) {
		super(nodeName, childNodes, properties);
	}

	public BqyNode newInstance(String nodeName, BaseNode[] childNodes, BaseProperty[] properties) {
		return new Source_ChtEESource(nodeName, childNodes, properties);
	}

	public String get_LastProcessedTime() {
		return getStringPropertyValue("LastProcessedTime");
	}

	public void set_LastProcessedTime(String value) {
		setStringProperty("LastProcessedTime", value);
	}

	/**
	 * Linear scan over the children that stops at the first child whose name equals the given one.
	 * Every child is cast to BqyNode, so a child of another type throws ClassCastException before
	 * the match is reached.
	 */
	public LongArray getLongArray(String name) throws DomException {
		BqyNode result = null;
		BaseNode[] nodes = getChildren();
		for (int i=0; i<nodes.length; i++) {
			result = (BqyNode) nodes[i];
			if (result.getNodeName().equals(name)) {
				break;
			}
			// Resetting after each miss leaves result null when the loop ends without a match,
			// which the check below relies on.
			result = null;
		}
		if (result == null) {
			return null;
		}
		// Wraps the matching child; building the wrapper may throw DomException.
		return new LongArray(result);
	}

	public LongArray get_LongArr_OutputMap() throws DomException {
		return getLongArray("LongArr.OutputMap");
	}

	public int get_SieveCount() {
		return getDWordPropertyValue("SieveCount");
	}

	public void set_SieveCount(int value) {
		setDWordProperty("SieveCount", value);
	}

	/**
	 * Same first-match scan as getLongArray, wrapping the child as a StringArray and returning
	 * null when no child has the given name.
	 */
	public StringArray getStringArray(String name) throws DomException {
		BqyNode result = null;
		BaseNode[] nodes = getChildren();
		for (int i=0; i<nodes.length; i++) {
			result = (BqyNode) nodes[i];
			if (result.getNodeName().equals(name)) {
				break;
			}
			result = null;
		}
		if (result == null) {
			return null;
		}
		return new StringArray(result);
	}

	public StringArray get_StrArr_GroupbySortColumns() throws DomException {
		return getStringArray("StrArr.GroupbySortColumns");
	}

	public StringArray get_StrArr_GroupbySortDescColumns() throws DomException {
		return getStringArray("StrArr.GroupbySortDescColumns");
	}

	public StringArray get_StrArr_SortSortColumns() throws DomException {
		return getStringArray("StrArr.SortSortColumns");
	}

	public StringArray get_StrArr_SortSortDescColumns() throws DomException {
		return getStringArray("StrArr.SortSortDescColumns");
	}

	public int get_Sync() {
		return getBytePropertyValue("Sync");
	}

	public void set_Sync(int value) {
		setByteProperty("Sync", value);
	}

}
