/*
 * Typed accessors for one item node that mixes three kinds of keys: ClassName and MemberName are
 * strings, Enabled and SubstMemberName are bytes, and Operation and Type are DWords. Each pair
 * reads and writes its own key through the inherited BqyNode helpers, and the class holds no
 * fields. newInstance returns this subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DaOlapMemberSelectorDerived_Item extends BqyNode {
    
    public DaOlapMemberSelectorDerived_Item(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        super(name, children, properties);
    }


    @Override
    public BqyNode newInstance(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        return new DaOlapMemberSelectorDerived_Item(name, children, properties);
    }

    
    public java.lang.String get_ClassName() {
        return getStringPropertyValue("ClassName");
    }

    public void set_ClassName(final java.lang.String propValue) {
        setStringProperty("ClassName", propValue);
    }

    /**
     * Enabled is held as a byte value and returned as int; nothing here limits it to particular
     * values.
     */
    public int get_Enabled() {
        return getBytePropertyValue("Enabled");
    }

    public void set_Enabled(final int propValue) {
        setByteProperty("Enabled", propValue);
    }

    public java.lang.String get_MemberName() {
        return getStringPropertyValue("MemberName");
    }

    public void set_MemberName(final java.lang.String propValue) {
        setStringProperty("MemberName", propValue);
    }

    public int get_Operation() {
        return getDWordPropertyValue("Operation");
    }

    public void set_Operation(final int propValue) {
        setDWordProperty("Operation", propValue);
    }

    /**
     * SubstMemberName uses the byte helper, so it yields an int, not a member name string;
     * MemberName above is the string key.
     */
    public int get_SubstMemberName() {
        return getBytePropertyValue("SubstMemberName");
    }

    public void set_SubstMemberName(final int propValue) {
        setByteProperty("SubstMemberName", propValue);
    }

    /**
     * Type and Operation are raw DWord ints, with no mapping to named values in this class.
     */
    public int get_Type() {
        return getDWordPropertyValue("Type");
    }

    public void set_Type(final int propValue) {
        setDWordProperty("Type", propValue);
    }

}
