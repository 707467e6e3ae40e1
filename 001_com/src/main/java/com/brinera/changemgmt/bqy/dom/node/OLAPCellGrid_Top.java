/*
 * Gives a typed view over a generic node with two dword-kind properties, ColumnsCount and
 * RowsCount. They are read and written by literal key through inherited BqyNode helpers, and the
 * class holds nothing itself.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPCellGrid_Top extends BqyNode {

    public OLAPCellGrid_Top(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        super(name,nodes,properties);
    }

    /**
     * Returns a new OLAPCellGrid_Top from the given parts, so the node keeps its concrete type.
     */
    public BqyNode newInstance(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        return new OLAPCellGrid_Top(name,nodes,properties);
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
