/*
 * Writes integers with the most significant byte first, one byte at a time through the file.
 */
package com.brinera.changemgmt.bqy.writer;

import java.io.IOException;
import java.io.RandomAccessFile;

public class BigEndianWriter extends AbstractWriter {

    public BigEndianWriter(RandomAccessFile aRaf, String encoding) {
        super(aRaf, encoding);
    }

    /**
     * Only the low 16 bits are written: 0x1234 gives bytes 12 34, and 0x12345 gives 23 45.
     */
    public void writeWord(int value) throws IOException {
        byte byte1 = (byte) ((value >> 8) & 0xFF);
        byte byte0 = (byte) (value & 0xFF);
        raf.writeByte(byte1);
        raf.writeByte(byte0);
    }

    /**
     * 0x01020304 gives bytes 01 02 03 04. The mask keeps each byte correct even for negative
     * values, where >> carries the sign bit.
     */
    public void writeDWord(int value) throws IOException {
        byte byte3 = (byte) ((value >> 24) & 0xFF);
        byte byte2 = (byte) ((value >> 16) & 0xFF);
        byte byte1 = (byte) ((value >> 8) & 0xFF);
        byte byte0 = (byte) (value & 0xFF);
        raf.writeByte(byte3);
        raf.writeByte(byte2);
        raf.writeByte(byte1);
        raf.writeByte(byte0);
    }

    /**
     * Eight bytes from bit 56 down to bit 0, so 1L gives seven zero bytes followed by 01.
     */
    public void writeLong(long value) throws IOException {

        byte byte7 = (byte) ((value >> 56) & 0xFF);
        byte byte6 = (byte) ((value >> 48) & 0xFF);
        byte byte5 = (byte) ((value >> 40) & 0xFF);
        byte byte4 = (byte) ((value >> 32) & 0xFF);
        byte byte3 = (byte) ((value >> 24) & 0xFF);
        byte byte2 = (byte) ((value >> 16) & 0xFF);
        byte byte1 = (byte) ((value >> 8) & 0xFF);
        byte byte0 = (byte) (value & 0xFF);

        raf.writeByte(byte7);
        raf.writeByte(byte6);
        raf.writeByte(byte5);
        raf.writeByte(byte4);
        raf.writeByte(byte3);
        raf.writeByte(byte2);
        raf.writeByte(byte1);
        raf.writeByte(byte0);
    }
}
