/*
 * Writes integers with the least significant byte first, one byte at a time through the file,
 * matching the endianness marker 0 written after the header.
 */
package com.brinera.changemgmt.bqy.writer;

import java.io.IOException;
import java.io.RandomAccessFile;

public class LittleEndianWriter extends AbstractWriter {

    public LittleEndianWriter(RandomAccessFile aRaf, String encoding) {
        super(aRaf, encoding);
    }

    /**
     * Only the low 16 bits are written: 0x1234 gives bytes 34 12, and 0x12345 gives 45 23.
     */
    public void writeWord(int value) throws IOException {
        byte byte1 = (byte) ((value >> 8) & 0xFF);
        byte byte0 = (byte) (value & 0xFF);
        raf.writeByte(byte0);
        raf.writeByte(byte1);
    }

    /**
     * 0x01020304 gives bytes 04 03 02 01. Masking each shifted value keeps negative inputs
     * correct.
     */
    public void writeDWord(int value) throws IOException {
        byte byte3 = (byte) ((value >> 24) & 0xFF);
        byte byte2 = (byte) ((value >> 16) & 0xFF);
        byte byte1 = (byte) ((value >> 8) & 0xFF);
        byte byte0 = (byte) (value & 0xFF);

        raf.writeByte(byte0);
        raf.writeByte(byte1);
        raf.writeByte(byte2);
        raf.writeByte(byte3);
    }

    /**
     * Eight bytes from bit 0 up to bit 56, so 1L gives 01 followed by seven zero bytes.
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

        raf.writeByte(byte0);
        raf.writeByte(byte1);
        raf.writeByte(byte2);
        raf.writeByte(byte3);
        raf.writeByte(byte4);
        raf.writeByte(byte5);
        raf.writeByte(byte6);
        raf.writeByte(byte7);
    }
}
