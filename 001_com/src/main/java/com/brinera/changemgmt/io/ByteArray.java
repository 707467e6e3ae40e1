package com.brinera.changemgmt.io;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/***
 * Methods to set and get data regardless of the internal representation of the
 * data, such as whether written as big-endian or little-endian.
 * 
 */
public abstract class ByteArray {

	/** File access level. Read only. */
	public static final int READ_ONLY = 0;

	/** File access level. Read and write. */
	public static final int READ_WRITE = 1;

	/** Endianness. Big Endian. */
	public static final int BIG_ENDIAN = 0;

	/** Endianness. Little Endian. */
	public static final int LITTLE_ENDIAN = 1;

	/** The endianness of the data. */
	protected int endianness;

	/** The encoding of the strings within the data. */
	protected String encoding;

	/**
	 * Creates a new instance of <code>ByteArray</code>.
	 */
	protected ByteArray() {
	}

	/**
	 * Sets the endianness used to read the data.
	 * 
	 * @param endianness New endianness.
	 */
	public void setEndianness(int endianness) {
		// Any int is accepted. Only LITTLE_ENDIAN selects little-endian; every other value,
		// including the default 0, reads as big-endian.
		this.endianness = endianness;
	}

	/**
	 * Returns the endianness used to read the data.
	 * 
	 * @return The current endianness.
	 */
	public int getEndianness() {
		return this.endianness;
	}

	public String getEndiannessString() {
		// Any value other than LITTLE_ENDIAN is reported as big-endian.
		if (this.endianness == LITTLE_ENDIAN) {
			return "Little Endian";
		} else {
			return "Big Endian";
		}
	}

	public final void setStringEncoding(String encoding) {
		// A null encoding makes BufferedFileByteArray decode strings with the platform default
		// charset.
		this.encoding = encoding;
	}

	public final String getStringEncoding() {
		return this.encoding;
	}

	/**
	 * Positions are absolute offsets from the start of the data.
	 */
	public abstract long getPosition();

	public abstract void setPosition(long pos);

	public abstract long readAddress();

	public abstract long readAddress(long pos);

	public abstract int readByte();

	public abstract int readByte(long pos);

	public abstract int readWord();

	public abstract int readWord(long pos);

	public abstract int readDWord();

	public abstract int readDWord(long pos);

	public abstract long readLong();

	public abstract long readLong(long pos);

	public abstract String readString() throws UnsupportedEncodingException;

	public abstract String readString(long pos)
			throws UnsupportedEncodingException;

	public abstract byte[] readStruct();

	public abstract byte[] readStruct(long pos);

	public abstract void close() throws IOException;
}
