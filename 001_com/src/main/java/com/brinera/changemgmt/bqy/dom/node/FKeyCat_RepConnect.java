/*
 * Gives typed access to the same eleven string properties as the MyDaConn variant, on a separate
 * BqyNode subclass. Every getter calls getStringPropertyValue and every setter calls
 * setStringProperty with a key equal to the method suffix. The constructor forwards to BqyNode,
 * and newInstance keeps the subclass type when nodes are rebuilt generically.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * 外键节点
 *
 */
public class FKeyCat_RepConnect extends BqyNode {
    /**
     * Hands name, children and properties directly to BqyNode without validation.
     */
    public FKeyCat_RepConnect(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        super(name, nodes, propertys);
    }

    /**
     * Overridden so that factory-style creation from a BqyNode reference yields an
     * FKeyCat_RepConnect and not the base type.
     */
    @Override
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        return new FKeyCat_RepConnect(name, nodes, propertys);
    }
    
    /**
     * Keys are case-sensitive string literals; a setter and its getter must use the same literal
     * or a written value would not be read back.
     */
    public String get_FColName() {
        return getStringPropertyValue("FColName");
    }
    
    public void set_FColName(String value) {
        setStringProperty("FColName", value);
    }
    
    public String get_FDBName() {
        return getStringPropertyValue("FDBName");
    }
    
    public void set_FDBName(String value) {
        setStringProperty("FDBName", value);
    }
    
    public String get_FOwner() {
        return getStringPropertyValue("FOwner");
    }
    
    public void set_FOwner(String value) {
        setStringProperty("FOwner", value);
    }
    
    public String get_FTable() {
        return getStringPropertyValue("FTable");
    }
    
    public void set_FTable(String value) {
        setStringProperty("FTable", value);
    }
    
    public String get_PColName() {
        return getStringPropertyValue("PColName");
    }
    
    public void set_PColName(String value) {
        setStringProperty("PColName", value);
    }
    
    public String get_PDBName() {
        return getStringPropertyValue("PDBName");
    }
    
    public void set_PDBName(String value) {
        setStringProperty("PDBName", value);
    }
    
    public String get_POwner() {
        return getStringPropertyValue("POwner");
    }
    
    public void set_POwner(String value) {
        setStringProperty("POwner", value);
    }
    
    public String get_PTable() {
        return getStringPropertyValue("PTable");
    }
    
    public void set_PTable(String value) {
        setStringProperty("PTable", value);
    }
    
    public String get_SeqKey() {
        return getStringPropertyValue("SeqKey");
    }
    
    public void set_SeqKey(String value) {
        setStringProperty("SeqKey", value);
    }
    
    public String get_Source() {
        return getStringPropertyValue("Source");
    }
    
    public void set_Source(String value) {
        setStringProperty("Source", value);
    }
    
    /**
     * Stored as a plain string property; the text is passed through untouched in both directions.
     */
    public String get_Where() {
        return getStringPropertyValue("Where");
    }
    
    public void set_Where(String value) {
        setStringProperty("Where", value);
    }
}
