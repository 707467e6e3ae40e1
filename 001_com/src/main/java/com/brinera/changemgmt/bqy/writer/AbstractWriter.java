/*
 * Base for the byte-order-specific writers, all writing at the shared RandomAccessFile's current
 * pointer. Single bytes, length-prefixed strings and structures go out here, while subclasses
 * supply the byte order for 2-, 4- and 8-byte integers.
 */
package com.brinera.changemgmt.bqy.writer;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class AbstractWriter {
    protected RandomAccessFile raf;
    protected String encoding;

    protected AbstractWriter(RandomAccessFile aRaf, String encoding) {
        raf = aRaf;
        this.encoding = encoding;
    }

    public void writeByte(int value) throws IOException {
        raf.writeByte(value);
    }

    /**
     * Encodes with the configured charset and writes the byte length as a DWord before the bytes.
     * It returns the character count plus one, e.g. "abc" returns 4.
     */
    public int writeString(String value) throws IOException {
        byte[] buffer = value.getBytes(encoding);
        writeDWord(buffer.length);
        raf.write(buffer);
        return (value.length() + 1);
    }

    /**
     * Same length-prefixed layout as writeString. It returns the buffer length plus one.
     */
    public int writeStruct(byte[] buffer) throws IOException {
        writeDWord(buffer.length);
        raf.write(buffer);
        return (buffer.length + 1);
    }

    public abstract void writeWord(int value) throws IOException;

    public abstract void writeDWord(int value) throws IOException;

    public abstract void writeLong(long value) throws IOException;
}
