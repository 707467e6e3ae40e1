/*
 * Node with a single DWord key, Count, read and written through the inherited helpers. newInstance
 * keeps copies typed as this subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DaOlapLongMemberNameObjArr_Slicer extends BqyNode {
    
    public DaOlapLongMemberNameObjArr_Slicer(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        super(name, children, properties);
    }


    @Override
    public BqyNode newInstance(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        return new DaOlapLongMemberNameObjArr_Slicer(name, children, properties);
    }

    
    /**
     * Count is only a stored value: set_Count does not add or remove children, and nothing here
     * checks it against the children array.
     */
    public int get_Count() {
        return getDWordPropertyValue("Count");
    }

    public void set_Count(final int propValue) {
        setDWordProperty("Count", propValue);
    }

}
