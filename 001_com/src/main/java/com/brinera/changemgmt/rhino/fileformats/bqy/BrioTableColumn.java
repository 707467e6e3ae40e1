package com.brinera.changemgmt.rhino.fileformats.bqy;

import org.w3c.dom.Node;

public class BrioTableColumn extends BrioSection {

    public BrioTableColumn(Node node) {
        super(node);
    }

    /** @return returns true if the column can be null */
    public boolean canBeNull() {
        // CanNull is read as an integer where only 1 means true. Non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(getPropertyValue("CanNull")) == 1;
    }

    public String getName() {
        return getPropertyValue("Name");
    }

    public String getNativeDataType() {
        return getPropertyValue("NativeDataType");
    }

    public int getNumberOfSieves() {
        // NumSieve must hold integer text, or NumberFormatException is thrown.
        return Integer.parseInt(getPropertyValue("NumSieve"));
    }

    /** @return returns the SQL value of a column */
    public String getSql() {
        return getPropertyValue("Sql");
    }

    /** @return returns the width of the column */
    public String getWidth() {
        // Width is returned as raw text and is not parsed.
        return getPropertyValue("Width");
    }

    /** @return returns true if the column is a fact column */
    public boolean isFact() {
        return Integer.parseInt(getPropertyValue("IsFact")) == 1;
    }
}
