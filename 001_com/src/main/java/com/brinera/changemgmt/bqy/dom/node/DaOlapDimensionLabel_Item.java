/*
 * Typed accessors for one item node. DataType, Id and Index are DWord keys, KeyFlags is a byte key
 * and Name is a string key, each read and written through the inherited BqyNode helpers by its
 * literal name. No fields are held here, and newInstance returns this subclass so copies keep
 * these accessors.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DaOlapDimensionLabel_Item extends BqyNode {
    
    public DaOlapDimensionLabel_Item(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        super(name, children, properties);
    }


    @Override
    public BqyNode newInstance(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        return new DaOlapDimensionLabel_Item(name, children, properties);
    }

    
    public int get_DataType() {
        return getDWordPropertyValue("DataType");
    }

    public void set_DataType(final int propValue) {
        setDWordProperty("DataType", propValue);
    }

    public int get_Id() {
        return getDWordPropertyValue("Id");
    }

    public void set_Id(final int propValue) {
        setDWordProperty("Id", propValue);
    }

    public int get_Index() {
        return getDWordPropertyValue("Index");
    }

    public void set_Index(final int propValue) {
        setDWordProperty("Index", propValue);
    }

    /**
     * KeyFlags is the only byte key here; its setter passes the int on without any range check.
     */
    public int get_KeyFlags() {
        return getBytePropertyValue("KeyFlags");
    }

    public void set_KeyFlags(final int propValue) {
        setByteProperty("KeyFlags", propValue);
    }

    /**
     * Read through the string helper, with no default applied in this class.
     */
    public java.lang.String get_Name() {
        return getStringPropertyValue("Name");
    }

    public void set_Name(final java.lang.String propValue) {
        setStringProperty("Name", propValue);
    }

}
