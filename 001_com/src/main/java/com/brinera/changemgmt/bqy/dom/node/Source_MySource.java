/*
 * Typed view of a node with a text LastProcessedTime, a DWord SieveCount and a byte-sized Sync
 * property, plus lookups of array-shaped child nodes. getLongArray and getStringArray walk the
 * direct children in order and wrap the first one whose name matches. Each named array getter
 * passes a fixed child name, such as "StrArr.SortSortColumns", to one of those helpers. Property
 * accessors read and write the inherited store by name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.LongArray;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Source_MySource extends BqyNode {
	public Source_MySource(String name, BaseNode[] children, BaseProperty[] props) {
		super(name, children, props);
	}

	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
		return new Source_MySource(name, children, props);
	}

	public String get_LastProcessedTime() {
		return getStringPropertyValue("LastProcessedTime");
	}

	public void set_LastProcessedTime(String newValue) {
		setStringProperty("LastProcessedTime", newValue);
	}

    /**
     * Searches direct children only, and the first exact, case-sensitive name match wins. Returns
     * null when no child matches or the node has no children. Every child visited is cast to
     * BqyNode, so a child of another type throws ClassCastException.
     */
    public LongArray getLongArray(String name) throws DomException {
        BaseNode[] children = this.getChildren();
        for (int i = 0; i < children.length; i++) {
            BqyNode childNode = (BqyNode) children[i];
            if (childNode.getNodeName().equals(name)) {
                return new LongArray(childNode);
            }
        }
        return null;
    }

    public LongArray get_LongArr_OutputMap() throws DomException {
        return getLongArray("LongArr.OutputMap");
    }

	public int get_SieveCount() {
		return getDWordPropertyValue("SieveCount");
	}

	public void set_SieveCount(int newValue) {
		setDWordProperty("SieveCount", newValue);
	}

    /**
     * Same scan as getLongArray, but wraps the match in a StringArray.
     */
    public StringArray getStringArray(String name) throws DomException {
        BaseNode[] children = this.getChildren();
        for (int i = 0; i < children.length; i++) {
            BqyNode childNode = (BqyNode) children[i];
            if (childNode.getNodeName().equals(name)) {
                return new StringArray(childNode);
            }
        }
        return null;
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
		// Sync is stored as a byte property and comes back widened to int.
		return getBytePropertyValue("Sync");
	}

	public void set_Sync(int newValue) {
		setByteProperty("Sync", newValue);
	}
}
