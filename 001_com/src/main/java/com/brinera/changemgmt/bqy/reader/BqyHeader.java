/*
 * Result of scanning the start of a BQY file. It holds the raw bytes that preceded the signature
 * (empty when the file starts with one), the 12 signature bytes, and whether the signature was the
 * compressed one.
 */
package com.brinera.changemgmt.bqy.reader;

/**
 * Contains information about the header of a BQY file.
 */
public class BqyHeader {

    private byte[] insightHeader;
    private byte[] bqyHeader;
    private boolean isCompressed;

    public BqyHeader(byte[] insightHeader, byte[] bqyHeader, boolean isCompressed) {
        this.insightHeader = insightHeader;
        this.bqyHeader = bqyHeader;
        this.isCompressed = isCompressed;
    }

    public byte[] getInsightHeader() {
        return insightHeader;
    }

    public byte[] getBqyHeader() {
        return bqyHeader;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

}
