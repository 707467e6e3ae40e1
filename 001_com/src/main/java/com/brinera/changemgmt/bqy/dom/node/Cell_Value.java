/*
 * Holds one cell's value, with separate properties for integer, real, string, date and timestamp
 * values plus a Type property. At construction, DateVal or TimestampVal properties that arrive as
 * DoubleProperty objects are swapped in place for DateProperty objects built from the same raw
 * long values. The date getters and setters then use the long-property helpers on those names,
 * while RealVal goes through the DoubleProperty object itself.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DateProperty;
import com.brinera.changemgmt.bqy.dom.property.DoubleProperty;

import java.util.Set;
import java.util.TreeSet;

/**
 * Cell_Value is responsible for storing data value
 */
public class Cell_Value extends BqyNode {
    /** names of the date properties stored in Cell_Value node */
    private static Set dateProperties = new TreeSet();
    
    static {
        // Membership is checked by exact name, so only these two spellings are converted.
        dateProperties.add("TimestampVal");
        dateProperties.add("DateVal");
    }
    
    public Cell_Value(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    
        // With a null array there is nothing to convert; the superclass has already been given
        // that null.
        if (properties == null) {
            return;    
        }
        
        // search for date properties and replace them with date property objects
        for (int i = 0; i < properties.length; ++i) {
            String pname = properties[i].getName();
            if (dateProperties.contains(pname)) {
                // Only DoubleProperty instances are replaced; a date-named property of any other
                // type is left unchanged.
                if (properties[i] instanceof DoubleProperty) {
                    DoubleProperty dprop = (DoubleProperty) properties[i];
                    // The stored long values are passed on unchanged, so the DateProperty carries
                    // the same values the DoubleProperty held.
                    long[] values = dprop.getValues();
                    // The replacement goes into the inherited properties array at the same index
                    // i, so that array must hold the constructor's properties in the same order.
                    this.properties[i] = new DateProperty(dprop.getName(), values);
                }
            }
        }
    }

    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new Cell_Value(name, nodes, properties);
    }

    /**
     * Returned as a long through the long-property helper, which works on the property under this
     * name after the constructor's conversion.
     */
    public long get_DateVal() {
        return getLongPropertyValue("DateVal");
    }

    public void set_DateVal(long value) {
        setLongProperty("DateVal", value);
    }

    public int get_LongVal() {
        return getDWordPropertyValue("LongVal");
    }

    public void set_LongVal(int value) {
        setDWordProperty("LongVal", value);
    }

    /**
     * Unlike DateVal and TimestampVal, RealVal is not converted and is read through the
     * DoubleProperty object found by name.
     */
    public double get_RealVal() {
        return getDoubleProperty("RealVal").getDoubleValue();
    }

    public void set_RealVal(double value) {
        getDoubleProperty("RealVal").setDoubleValue(value);
    }

    public String get_StrVal() {
        return getStringPropertyValue("StrVal");
    }

    public void set_StrVal(String value) {
        setStringProperty("StrVal", value);
    }

    public long get_TimestampVal() {
        return getLongPropertyValue("TimestampVal");
    }

    public void set_TimestampVal(long value) {
        setLongProperty("TimestampVal", value);
    }

    /**
     * Type is a plain DWord property; this class does not check it against the value property that
     * is actually set.
     */
    public int get_Type() {
        return getDWordPropertyValue("Type");
    }

    public void set_Type(int value) {
        setDWordProperty("Type", value);
    }

}
