package com.brinera.changemgmt.bqy.reader;

/**
 * Location of a section's data: its source, offset and length.
 */
public class BqyStructure {

    public String source;
    public long offset;
    public int length;

    public BqyStructure(String source, long offset, int length) {

        this.source = source;
        this.offset = offset;
        this.length = length;
    }

}
