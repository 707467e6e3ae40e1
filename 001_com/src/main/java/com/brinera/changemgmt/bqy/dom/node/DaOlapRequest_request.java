/*
 * Node exposing two DWord keys, Flags and Modification, through the inherited BqyNode helpers. It
 * holds no fields, and newInstance keeps copies typed as this subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DaOlapRequest_request extends BqyNode {
    
    public DaOlapRequest_request(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        super(name, children, properties);
    }


    @Override
    public BqyNode newInstance(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        return new DaOlapRequest_request(name, children, properties);
    }

    
    /**
     * Flags is returned as one raw int. No bit masks are defined or tested here, so reading
     * individual bits is up to callers.
     */
    public int get_Flags() {
        return getDWordPropertyValue("Flags");
    }

    public void set_Flags(final int propValue) {
        setDWordProperty("Flags", propValue);
    }

    public int get_Modification() {
        return getDWordPropertyValue("Modification");
    }

    public void set_Modification(final int propValue) {
        setDWordProperty("Modification", propValue);
    }

}
