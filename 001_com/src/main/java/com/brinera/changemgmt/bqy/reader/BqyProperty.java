package com.brinera.changemgmt.bqy.reader;

import java.util.ArrayList;

/**
 * Holds a property when read from a BQY file. The values of the property may be of mixed types.
 */
public class BqyProperty {

    private String name;
    private int type;
    private Object[] values;
    private BqyStructure structure;

    /*
     * When a property is read from the file before all of its values are known, the second constructor is used and
     * values are collected here; the list is turned into values[] on first access.
     */
    private ArrayList valueList;

    public BqyProperty(String name, int type, Object[] values) {
        // Names are interned so equal names share one String instance.
        this.name = name.intern();
        this.type = type;
        this.valueList = null;
        this.values = values;
    }

    /**
     * addValue works only for properties built with this constructor, and only before the first
     * getValues call, because that call sets valueList to null.
     */
    public BqyProperty(String name, int type) {
        this.name = name.intern();
        this.type = type;
        this.values = null;
        this.valueList = new ArrayList();
        this.structure = null;
    }

    public void addValue(String value) {
        this.valueList.add(value);
    }

    public String getName() {
        return name;
    }

    /**
     * The first call turns the collected list into the array. Later calls return that same array.
     */
    public Object[] getValues() {

        if (values == null) {
            values = new Object[valueList.size()];
            valueList.toArray(values);
            valueList.clear();
            valueList = null;
        }

        return values;
    }

    public BqyStructure getStructure() {
        return structure;
    }

    public void setStructure(BqyStructure structure) {
        this.structure = structure;
    }

    /*
     * Replaces the value at the given index.
     */
    public void setValue(int index, Object newValue) {
        values[index] = newValue;
    }

    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("Property{");
        sb.append("name='").append(name).append('\'');
        sb.append(", values=[");
        // toString also converts collected values to the array, which ends addValue.
        Object[] vals = this.getValues();
        for (int i = 0; i < vals.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append("'");
            sb.append(vals[i].toString());
            sb.append("'");
        }
        sb.append("]}");

        return sb.toString();
    }

}
