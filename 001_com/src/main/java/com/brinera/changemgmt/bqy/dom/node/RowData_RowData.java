/*
 * Typed node for a row-data block that exposes three DWord properties (chunk size, data size and
 * data blob count) as int getters and setters, with newInstance returning this same type for the
 * generic node code.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class RowData_RowData extends BqyNode {
	
    public RowData_RowData(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        return new RowData_RowData(name, children, properties);
    }

    /**
     * Values pass straight through, so nothing here keeps DataSize, ChunkSize and NumDataBlobs
     * consistent with each other.
     */
    public int get_ChunkSize() {
        return getDWordPropertyValue("ChunkSize");
    }

    public void set_ChunkSize(int value) {
        setDWordProperty("ChunkSize", value);
    }

    public int get_DataSize() {
        return getDWordPropertyValue("DataSize");
    }

    public void set_DataSize(int value) {
        setDWordProperty("DataSize", value);
    }

    public int get_NumDataBlobs() {
        return getDWordPropertyValue("NumDataBlobs");
    }

    public void set_NumDataBlobs(int value) {
        setDWordProperty("NumDataBlobs", value);
    }
}
