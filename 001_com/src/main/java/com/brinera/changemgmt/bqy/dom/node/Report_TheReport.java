package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * This class extends BqyNode to provide for convenience methods for attribute manipulation
 */
public class Report_TheReport extends BqyNode {

    /**
     * Constructor
     */
    public Report_TheReport(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        return new Report_TheReport(name, children, properties);
    }

    /**
     * @return ZoomDen property value as int
     */
    public int get_ZoomDen() {
        // ZoomDen and ZoomNum are separate DWord properties. Nothing here relates them, so setting
        // one leaves the other unchanged, and a zero ZoomDen is not rejected.
        return getDWordPropertyValue("ZoomDen");
    }

    /**
     * Set ZoomDen property
     */
    public void set_ZoomDen(int value) {
        setDWordProperty("ZoomDen", value);
    }

    /**
     * @return ZoomNum property value as int
     */
    public int get_ZoomNum() {
        return getDWordPropertyValue("ZoomNum");
    }

    /**
     * Set ZoomNum property
     */
    public void set_ZoomNum(int value) {
        setDWordProperty("ZoomNum", value);
    }

}
