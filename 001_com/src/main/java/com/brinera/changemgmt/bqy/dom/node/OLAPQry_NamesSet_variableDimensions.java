/*
 * Gives a typed view over a generic node with a single dword-kind Count property. It is read and
 * written by literal key through inherited BqyNode helpers, and nothing is stored in this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPQry_NamesSet_variableDimensions extends BqyNode {

    public OLAPQry_NamesSet_variableDimensions(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        super(name,nodes,properties);
    }

    /**
     * Returns a new node of this class, so the copy keeps the typed Count accessors.
     */
    public BqyNode newInstance(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        return new OLAPQry_NamesSet_variableDimensions(name,nodes,properties);
    }

    public int get_Count(){
        return getDWordPropertyValue("Count");
    }

    public void set_Count(final int i_Value){
        setDWordProperty("Count",i_Value);
    }

}
