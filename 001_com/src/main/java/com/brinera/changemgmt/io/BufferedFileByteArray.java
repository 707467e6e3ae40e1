package com.brinera.changemgmt.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

/**
 * Reads typed values from a file through one fixed-size page held in memory. Positions passed in
 * and returned are absolute file offsets.
 */
public class BufferedFileByteArray extends ByteArray {
	/** The default size of the page. */
	private static final int DEFAULT_PAGE_SIZE = 2048;

	/** The size of the page. */
	private final int pageSize;

	/** The source file. */
	private final File sourceFile;

	/** The size of the source file. */
	private final long fileSize;

	/** Random access to the source file. */
	private RandomAccessFile raf;

	/** The current page. */
	private byte[] currentPage;

	/** The start of the current page. */
	private long currentPageStart;

	/** The end of the current page. */
	private long currentPageEnd;

	/** The cursor position inside the current page. */
	private int pagePosition;

	/**
	 * Creates a new instance of <code>BufferedFileByteArray</code> and
	 * initializes the cache to 2048 bytes by default.
	 * 
	 * @param sourceFile The source file.
	 */
	public BufferedFileByteArray(File sourceFile) throws IOException {
		this(sourceFile, DEFAULT_PAGE_SIZE);
	}

	private BufferedFileByteArray(File sourceFile, int pageSize)
			throws IOException {
		this.pageSize = pageSize;

		this.sourceFile = sourceFile;
		// The file length is read once here. Later growth or shrinking of the file is not seen by
		// page loads.
		this.fileSize = this.sourceFile.length();
		this.raf = new RandomAccessFile(this.sourceFile, "r");

		// Loads the first page of data.
		this.currentPage = new byte[pageSize];
		loadPage(0);
	}

	public String getSrcFile() {
		return sourceFile.getAbsolutePath();
	}

	/**
	 * Loads a page of data starting at the specified position.
	 */
	private void loadPage(long start) {
		try {
			raf.seek(start);

			// Near the end of the file only the remaining bytes are read. For example, a 5000-byte
			// file with start 4096 reads 904 bytes and sets currentPageEnd to 5000.
			if (start + pageSize > fileSize) {
				// If the pageSize goes beyond the end of the file, we will only
				// read the data on the end of the file & the current page is
				// that much smaller.
				raf.read(currentPage, 0, (int) (fileSize - start));
				currentPageEnd = fileSize;
			} else {
				// A full page is available.
				raf.read(currentPage);
				// With a full page the end offset is inclusive. For example, start 0 with a
				// 2048-byte page gives currentPageEnd 2047.
				currentPageEnd = start + pageSize - 1;
			}

			currentPageStart = start;
			pagePosition = 0;
		} catch (IOException ioex) {
			// The error is printed and not rethrown. If seek or read fails, the page start and
			// cursor keep their previous values.
			ioex.printStackTrace();
		}
	}

	/**
	 * Determines whether the offset <code>pos</code> is in memory or needs to
	 * be reloaded from disk.
	 */
	private boolean inCurrentPage(long pos) {
		// Both bounds are inclusive.
		return pos >= currentPageStart && pos <= currentPageEnd;
	}

	/**
	 * Reads a byte from the current page of cached data and increases the
	 * cursor.
	 */
	private byte get() {
		// When the cursor reaches the end of the current page, a new page
		// starting at the cursor is loaded.
		if (pagePosition + currentPageStart >= currentPageEnd) {
			// The new page starts at the cursor's absolute offset. For example, with a page of
			// 0..2047 and the cursor at 2047, the call is loadPage(2047).
			loadPage(currentPageStart + pagePosition);
		}

		byte b = currentPage[pagePosition];
		pagePosition++;

		return b;
	}

	public long getPosition() {
		// This is the absolute file offset of the next byte that get() returns.
		return currentPageStart + pagePosition;
	}

	public void setPosition(long pos) {
		if (inCurrentPage(pos)) {
			// No "out of range" checks.
			pagePosition = (int) (pos - currentPageStart);
		} else {
			// The reloaded page starts exactly at pos, so pagePosition becomes 0.
			loadPage(pos);
		}
	}

	public long readAddress() {
		byte b0 = get();
		byte b1 = get();
		byte b2 = get();
		byte b3 = get();

		int word = 0;

		if (endianness == ByteArray.LITTLE_ENDIAN) {
			// The int is signed before it is widened to long. Bytes 01 00 00 80 in little-endian
			// give 0x80000001, which is returned as a negative long.
			word = ((b3 & 0xFF) << 24) | ((b2 & 0xFF) << 16)
					| ((b1 & 0xFF) << 8) | (b0 & 0xFF);
		} else {
			word = ((b0 & 0xFF) << 24) | ((b1 & 0xFF) << 16)
					| ((b2 & 0xFF) << 8) | (b3 & 0xFF);
		}

		return word;
	}

	public long readAddress(long pos) {
		// The positional overloads restore the previous cursor afterwards, so they do not disturb
		// sequential reads.
		long oldPos = getPosition();
		setPosition(pos);
		long word = readAddress();
		setPosition(oldPos);

		return word;
	}

	public int readByte() {
		// The byte is sign-extended, so 0xFF returns -1.
		return get();
	}

	public int readByte(long pos) {
		long oldPos = getPosition();
		setPosition(pos);
		byte b = get();
		setPosition(oldPos);

		return b;
	}

	public int readWord() {
		byte[] data = new byte[2];

		if (endianness == ByteArray.LITTLE_ENDIAN) {
			data[1] = get();
			data[0] = get();
		} else {
			data[0] = get();
			data[1] = get();
		}

		// BigInteger reads the array as big-endian two's complement, which is why little-endian
		// bytes are stored reversed first. The result is signed, so FF FE gives -2.
		return new BigInteger(data).intValue();
	}

	public int readWord(long pos) {
		long oldPos = getPosition();
		setPosition(pos);
		int word = readWord();
		setPosition(oldPos);

		return word;
	}

	public int readDWord() {
		byte[] data = new byte[4];

		if (endianness == ByteArray.LITTLE_ENDIAN) {
			data[3] = get();
			data[2] = get();
			data[1] = get();
			data[0] = get();
		} else {
			data[0] = get();
			data[1] = get();
			data[2] = get();
			data[3] = get();
		}

		return new BigInteger(data).intValue();
	}

	public int readDWord(long pos) {
		long oldPos = getPosition();
		setPosition(pos);
		int dword = readDWord();
		setPosition(oldPos);

		return dword;
	}

	public long readLong() {
		byte[] data = new byte[8];

		if (endianness == ByteArray.LITTLE_ENDIAN) {
			data[7] = get();
			data[6] = get();
			data[5] = get();
			data[4] = get();
			data[3] = get();
			data[2] = get();
			data[1] = get();
			data[0] = get();
		} else {
			data[0] = get();
			data[1] = get();
			data[2] = get();
			data[3] = get();
			data[4] = get();
			data[5] = get();
			data[6] = get();
			data[7] = get();
		}

		return new BigInteger(data).longValue();
	}

	public long readLong(long pos) {
		long oldPos = getPosition();
		setPosition(pos);
		long dword = readLong();
		setPosition(oldPos);

		return dword;
	}

	public String readString() throws UnsupportedEncodingException {
		// The length prefix is a 4-byte dword in the current endianness. A negative value makes
		// the array allocation throw.
		int strlen = readDWord();
		byte[] data = new byte[strlen];

		for (int i = 0; i < strlen; i++) {
			data[i] = get();
		}

		if (encoding != null) {
			// With no encoding set, the platform default charset is used. The result is interned
			// in both cases.
			return new String(data, encoding).intern();
		} else {
			return new String(data).intern();
		}
	}

	public String readString(long pos) throws UnsupportedEncodingException {
		long oldPos = getPosition();
		setPosition(pos);
		String str = readString();
		setPosition(oldPos);

		return str;
	}

	public byte[] readStruct() {
		// The size is a 4-byte dword prefix, read the same way as in readString.
		int size = readDWord();
		byte[] struct = new byte[size];

		for (int i = 0; i < size; i++) {
			struct[i] = get();
		}

		return struct;
	}

	public byte[] readStruct(long pos) {
		long oldPos = getPosition();
		setPosition(pos);
		byte[] tmp_struct = readStruct();
		setPosition(oldPos);

		return tmp_struct;
	}

	public void close() throws IOException {
		raf.close();
	}
}
