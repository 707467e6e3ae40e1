/*
 * Node with one DWord key, Count, plus the usual forwarding constructor and a newInstance that
 * returns this subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DaOlapMemberSelectorPtrArr_MemberSelectors extends BqyNode {
    
    public DaOlapMemberSelectorPtrArr_MemberSelectors(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        super(name, children, properties);
    }


    @Override
    public BqyNode newInstance(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        return new DaOlapMemberSelectorPtrArr_MemberSelectors(name, children,
                properties);
    }

    
    /**
     * The stored Count is not derived from the children array. Setting it changes only the
     * property, so callers must keep it in step themselves.
     */
    public int get_Count() {
        return getDWordPropertyValue("Count");
    }

    public void set_Count(final int propValue) {
        setDWordProperty("Count", propValue);
    }

}
