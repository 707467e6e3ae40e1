/*
 * Carries no accessors of its own. It passes construction straight to BqyNode and overrides
 * newInstance, so nodes created through a BqyNode reference stay this subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DaOlapDimensionLabelCollection_RowsLabels extends BqyNode {
    
    public DaOlapDimensionLabelCollection_RowsLabels(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        super(name, children, properties);
    }


    @Override
    public BqyNode newInstance(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        return new DaOlapDimensionLabelCollection_RowsLabels(name, children,
                properties);
    }

}
