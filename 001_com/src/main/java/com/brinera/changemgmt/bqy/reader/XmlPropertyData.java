/*
 * Immutable holder for one property's name, type code, value count and offset relative to its
 * node.
 */
package com.brinera.changemgmt.bqy.reader;

public class XmlPropertyData {
    private String name;
    private int type;
    private int numberOfValues;
    private long relativeOffset;

    /**
     * The constructor takes the offset before the value count, which is the reverse of the field
     * order.
     */
    public XmlPropertyData(String name, int type, long relativeOffset,
        int numberOfValues) {
        this.name = name;
        this.type = type;
        this.relativeOffset = relativeOffset;
        this.numberOfValues = numberOfValues;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getNumberOfValues() {
        return numberOfValues;
    }

    public long getRelativeOffset() {
        return relativeOffset;
    }
}
