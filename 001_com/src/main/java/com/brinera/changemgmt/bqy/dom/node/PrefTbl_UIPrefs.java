/*
 * Gives typed access to a node's two string properties, IconLeft and IconTop, which are read and
 * written by name through the inherited property helpers. newInstance builds another node of this
 * same class from a name, children and properties, so code holding only a BqyNode can create one
 * without naming the class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_UIPrefs extends BqyNode {
    
    public PrefTbl_UIPrefs(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }
    
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PrefTbl_UIPrefs(nodeName, children, properties);
    }

    public String get_IconLeft() {
        return this.getStringPropertyValue("IconLeft");
    }

    public void set_IconLeft(String newValue) {
        this.setStringProperty("IconLeft", newValue);
    }

    public String get_IconTop() {
        return this.getStringPropertyValue("IconTop");
    }

    public void set_IconTop(String newValue) {
        this.setStringProperty("IconTop", newValue);
    }

}
