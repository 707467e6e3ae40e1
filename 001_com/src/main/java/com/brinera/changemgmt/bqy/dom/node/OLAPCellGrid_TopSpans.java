/*
 * Gives a typed view over a generic node with dword-kind ColumnsCount and RowsCount properties.
 * Each accessor pair shares data only through its key string, and storage stays in the inherited
 * BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPCellGrid_TopSpans extends BqyNode {

    public OLAPCellGrid_TopSpans(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        super(name,nodes,properties);
    }

    /**
     * Returns a new OLAPCellGrid_TopSpans built from the given parts, so the node keeps this
     * concrete type.
     */
    public BqyNode newInstance(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        return new OLAPCellGrid_TopSpans(name,nodes,properties);
    }

    public int get_ColumnsCount(){
        return getDWordPropertyValue("ColumnsCount");
    }

    public void set_ColumnsCount(final int i_Value){
        setDWordProperty("ColumnsCount",i_Value);
    }

    public int get_RowsCount(){
        return getDWordPropertyValue("RowsCount");
    }

    public void set_RowsCount(final int i_Value){
        setDWordProperty("RowsCount",i_Value);
    }

}
