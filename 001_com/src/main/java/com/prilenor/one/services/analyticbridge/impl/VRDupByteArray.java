/*
 * Builds a table row by row and serializes it into one byte array. Callers write one value per
 * column in order, row after row; each write appends a fixed-width cell to the tuple stream, while
 * strings and byte arrays also append their bytes to a separate variable-data stream and store an
 * offset and a length in the cell. The first row fixes each column's type, width and offset, and
 * after each row one flag byte per column records which cells were null. toByteArray then prepends
 * a header with column descriptors, adds an extra column covering those flag bytes, and can
 * deflate the result behind a small size prefix.
 */
package com.prilenor.one.services.analyticbridge.impl;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class VRDupByteArray {
    /**
     * Written into every serialized table in ISO-8859-1, whatever encoding the caller chose.
     */
    private static final String VRDUP_VERSION = new String("VRDup File 981124");
    private static final String DEFAULT_ENCODING = new String("ISO-8859-1");
    private static final boolean COMPRESS = true;

    private static final int DATATYPE_Undefined = 0;
    private static final int DATATYPE_Byte = 1;
    private static final int DATATYPE_Short = 2;
    private static final int DATATYPE_Long = 3;
    private static final int DATATYPE_Real = 4;
    private static final int DATATYPE_Str = 5;
    private static final int DATATYPE_Blob = 7;
    private static final int DATATYPE_Null = 8;
    private static final int DATATYPE_Date = 260;
    private static final int DATATYPE_Time = 516;
    private static final int DATATYPE_Timestamp = 772;

    private static final int LITTLE_ENDIAN = 0;
    private static final int BIG_ENDIAN = 1;
    private static final int ULONG_SIZE = 4;

    private List m_columnNames = null;
    /**
     * These column arrays have one extra slot, the last, for the flag-byte column that toByteArray
     * adds.
     */
    private int[] m_columnTypes = null;
    private int[] m_columnOffsets = null;
    private int[] m_columnWidths = null;

    /**
     * Bytes per row for the data columns, summed from the first-row widths; toByteArray adds one
     * byte per column for the flags.
     */
    private int m_tupleLength = 0;
    /**
     * Count of completed rows, written into the header as the row count.
     */
    private int m_rowIndex = 0;
    /**
     * Column the next write fills; wraps back to 0 after each full row.
     */
    private int m_columnIndex = 0;
    private String m_encoding = DEFAULT_ENCODING;
    private boolean m_compress = COMPRESS;
    private ByteArrayOutputStream m_tupleDataBaos = null;
    private ByteArrayOutputStream m_varDataBaos = null;
    /**
     * One flag per column for the current row: 1 for null or untyped cells, 0 otherwise. The array
     * is reused across rows, so every write must set its own slot.
     */
    private byte[] m_hiddenCellBytes = null;

    public VRDupByteArray(List columnNames, String encoding, boolean compress) {
        int colSize = columnNames.size();
        m_rowIndex = 0;
        m_columnIndex = 0;
        m_tupleLength = 0;
        m_columnNames = columnNames;
        m_encoding = encoding;
        m_compress = compress;
        m_columnTypes = new int[colSize + 1];
        m_columnWidths = new int[colSize + 1];
        m_columnOffsets = new int[colSize + 1];
        m_tupleDataBaos = new ByteArrayOutputStream();
        m_varDataBaos = new ByteArrayOutputStream();
        m_hiddenCellBytes = new byte[colSize];
    }

    /**
     * In the first row the stored width is still 0, so a column whose first value is null records
     * type Null with width 0 and writes no bytes.
     */
    public void writeNull() {
        writeFixedLengthData(DATATYPE_Null, 0L);
    }


    public void write(byte b) {
        writeFixedLengthData(DATATYPE_Byte, b);
    }

    public void write(byte[] b) {
        this.write(b, 0, b.length);
    }

    /**
     * The cell holds a 4-byte offset into the variable-data stream, taken before appending,
     * followed by a 4-byte length; writing 3 bytes after 10 earlier variable bytes stores 10 and
     * 3.
     */
    public void write(byte[] b, int off, int len) {
        writeLEndianIntToOutputStream(m_tupleDataBaos, m_varDataBaos.size());
        writeLEndianIntToOutputStream(m_tupleDataBaos, len);
        m_varDataBaos.write(b, off, len);
        this.m_hiddenCellBytes[m_columnIndex] = 0;
        updateCounts(DATATYPE_Blob, ULONG_SIZE + ULONG_SIZE);
    }

    /**
     * Stored as a two-byte Short cell holding 1 or 0.
     */
    public void write(boolean value) {
        writeFixedLengthData(DATATYPE_Short, (short) (value ? 1 : 0 ));
    }

    public void write(short value) {
        writeFixedLengthData(DATATYPE_Short, value);
    }

    public void write(int value) {
        writeFixedLengthData(DATATYPE_Long, value);
    }

    /**
     * Shares the four-byte Long type with int, so only the low 32 bits are kept: 0x100000005L is
     * stored as 5.
     */
    public void write(long value) {
        writeFixedLengthData(DATATYPE_Long, value);
    }

    /**
     * The stored length counts the terminating zero: "ab" stores length 3 and appends 'a', 'b', 0
     * to the variable data.
     */
    public void write(String s) throws UnsupportedEncodingException {
        writeLEndianIntToOutputStream(m_tupleDataBaos, m_varDataBaos.size());
        byte[] b = s.getBytes(m_encoding);
        writeLEndianIntToOutputStream(m_tupleDataBaos, b.length + 1);
        m_varDataBaos.write(b, 0, b.length);
        m_varDataBaos.write(0);   // null terminate the string
        this.m_hiddenCellBytes[m_columnIndex] = 0;
        updateCounts(DATATYPE_Str, ULONG_SIZE + ULONG_SIZE);
    }

    public void write(char c) throws UnsupportedEncodingException {
        this.write(String.valueOf(c));
    }

    /**
     * Stores the IEEE 754 bit pattern as eight little-endian bytes.
     */
    public void write(double value) {
        writeFixedLengthData(DATATYPE_Real, Double.doubleToRawLongBits(value));
    }

    /**
     * The float is widened to double first, so it takes the same eight-byte Real layout.
     */
    public void write(float value) {
        writeFixedLengthData(DATATYPE_Real, Double.doubleToRawLongBits(value));
    }

    /**
     * Stores milliseconds since the epoch from getTime in eight bytes, typed as Timestamp.
     */
    public void write(Date date) {
        writeFixedLengthData(DATATYPE_Timestamp, date.getTime());
    }

    /**
     * Terminates this stream and returns the byte array containing the stream contents.
     * After closing, this stream cannot be used unless reinitialized.<BR>
     *
     * @return a byte array
     */
    public byte[] toByteArray() {
        // Throws if a row is only partly written, because that row's flag bytes would be missing.
        if (m_columnIndex != 0) {
            throw new IllegalStateException();
        }
        byte[] byteArray = null;

        ByteArrayOutputStream baos1 = null;

        try {
            int isNotAvailableColumnNo = m_columnNames.size();

            // Both buffers are set to null here, so the writer cannot be used again after this
            // call.
            m_tupleDataBaos.flush();
            m_tupleDataBaos.close();
            byte[] tupleDataBytes = m_tupleDataBaos.toByteArray();
            m_tupleDataBaos = null;

            m_varDataBaos.flush();
            m_varDataBaos.close();
            byte[] varDataBytes = m_varDataBaos.toByteArray();
            m_varDataBaos = null;

            // Describes the flag bytes as one extra trailing column in each row, with its offset
            // at the end of the data columns; the tuple length then grows by one byte per data
            // column. For columns Long and Str the offsets are 0 and 4, the data width is 12, the
            // flag column starts at 12, and the tuple length becomes 14.
            m_columnTypes[isNotAvailableColumnNo] = DATATYPE_Blob;
            m_columnWidths[isNotAvailableColumnNo] = ULONG_SIZE + ULONG_SIZE;
            m_columnOffsets[isNotAvailableColumnNo] = m_tupleLength;
            m_tupleLength += isNotAvailableColumnNo;

            baos1 = new ByteArrayOutputStream();
            // Uncompressed output starts with byte 1 and then byte 0; the stream passed to the
            // compressor starts with byte 0 only.
            if (!m_compress) {
                baos1.write(BIG_ENDIAN);   // big endian
            }
            baos1.write(LITTLE_ENDIAN);   // little endian
            byte[] b = VRDUP_VERSION.getBytes(DEFAULT_ENCODING);
            baos1.write(b, 0, b.length);
            baos1.write(0);   // null terminate version string
            // Header integers follow in little-endian order: tuple length, data column count
            // without the flag column, row count, then variable-data size.
            writeLEndianIntToOutputStream(baos1, m_tupleLength);
            writeLEndianIntToOutputStream(baos1, isNotAvailableColumnNo);
            writeLEndianIntToOutputStream(baos1, m_rowIndex);

            //write VARIABLE LENGTH DATA size int
            writeLEndianIntToOutputStream(baos1, varDataBytes.length);
            b = null;
            // Each column gets its type, width, name length including the terminator, the name
            // bytes, a zero, and its offset.
            for (int i = 0; i < isNotAvailableColumnNo; i++) {
                writeLEndianIntToOutputStream(baos1, m_columnTypes[i]);
                writeLEndianIntToOutputStream(baos1, m_columnWidths[i]);
                b = ((String) m_columnNames.get(i)).getBytes(m_encoding);
                writeLEndianIntToOutputStream(baos1, b.length + 1);
                baos1.write(b, 0, b.length);
                baos1.write(0);   // null terminate column name string
                writeLEndianIntToOutputStream(baos1, m_columnOffsets[i]);
            }

            writeLEndianIntToOutputStream(baos1, m_columnTypes[isNotAvailableColumnNo]);
            writeLEndianIntToOutputStream(baos1, m_columnWidths[isNotAvailableColumnNo]);
            // The flag column gets a fixed name, encoded like the other column names.
            b = new String("(Private) Is N/A Array").getBytes(m_encoding);
            writeLEndianIntToOutputStream(baos1, b.length + 1);
            baos1.write(b, 0, b.length);
            baos1.write(0);   // null terminate column name string
            writeLEndianIntToOutputStream(baos1, m_columnOffsets[isNotAvailableColumnNo]);

            // Tuple rows follow the descriptors and the variable data comes last, so stored
            // offsets count from the start of the variable section.
            baos1.write(tupleDataBytes, 0, tupleDataBytes.length);
            baos1.write(varDataBytes, 0, varDataBytes.length);

            baos1.flush();
            baos1.close();
            byte[] uncompressedBytes = baos1.toByteArray();
            baos1 = null;

            // Compressed layout is a zero byte, the uncompressed length big-endian, then 8 plus
            // the compressed length big-endian, then the deflated bytes; 500 bytes deflating to
            // 100 give a 109-byte array whose fields read 500 and 108.
            if (m_compress) {
                byte[] compressedBytes = compressData(uncompressedBytes);
                // magic byte 1, numOfUncompressedBytes 4, numOfClientBytes 4
                byteArray = new byte[1 + ULONG_SIZE + ULONG_SIZE
                        + compressedBytes.length];
                byteArray[0] = (byte) 0;

                // write the number of uncompressed bytes
                // nums are always writen BEDIAN
                writeBEndianIntToBytes(uncompressedBytes.length, byteArray, 1);

                // write the number of compressed bytes plus the two size fields
                writeBEndianIntToBytes(ULONG_SIZE + ULONG_SIZE + compressedBytes.length, byteArray, 1 + ULONG_SIZE);
                System.arraycopy(compressedBytes, 0, byteArray, 1+ ULONG_SIZE + ULONG_SIZE,
                            compressedBytes.length);
            } else {
                byteArray = uncompressedBytes;
            }

        } catch (IOException e) {
            // An unknown encoding raises UnsupportedEncodingException, which is an IOException, so
            // the error is printed and null is returned.
            System.err.println("err: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closes whatever the try block left open if it stopped early.
            if(baos1 != null){
                try {
                    baos1.close();
                    baos1 = null;
                } catch (IOException e) {
                    System.err.println("err: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            if (m_tupleDataBaos != null) {
                try {
                    m_tupleDataBaos.close();
                    m_tupleDataBaos = null;
                } catch (IOException e) {
                    System.err.println("err: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            if (m_varDataBaos != null) {
                try {
                    m_varDataBaos.close();
                    m_varDataBaos = null;
                } catch (IOException e) {
                    System.err.println("err: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return byteArray;
    }

    /**
     * Only row 0 defines the layout; later rows write cells without checking their type or width,
     * so every row must write the same types in column order.
     */
    private void updateCounts(int typeId, int width){

        //if we're writing the first row update stat info - assumes data is consistent and first row has all types
        if (m_rowIndex == 0) {
            m_columnTypes[m_columnIndex] = typeId;
            m_columnOffsets[m_columnIndex] = m_tupleLength;
            m_columnWidths[m_columnIndex] = width;
            m_tupleLength += m_columnWidths[m_columnIndex];
        }
        m_columnIndex++;
        // After the last column the row's flag bytes are appended and the column index wraps to 0.
        if (m_columnIndex == m_columnNames.size()) {
            m_tupleDataBaos.write(m_hiddenCellBytes, 0, m_hiddenCellBytes.length);
            m_rowIndex++;
            m_columnIndex = 0;
        }
    }

    /**
     * Writes the cell and sets its null flag; the chosen width is passed to updateCounts, which
     * uses it only for the first row.
     */
    private void writeFixedLengthData(int typeId, long value) {
        int width = 0;

        switch (typeId) {
            case DATATYPE_Null:
                              // Zero bytes that fill the column's width, which is 0 in the first row.
                              width = m_columnWidths[m_columnIndex];
                              // In later rows this pads with as many zero bytes as the column's
                              // first-row width, so rows stay aligned: a four-byte Long column
                              // gets four zeros.
                              m_tupleDataBaos.write(new byte[width], 0, width);
                              this.m_hiddenCellBytes[m_columnIndex] = 1;
                              break;
            case DATATYPE_Byte:
                              width = 1;
                              m_tupleDataBaos.write((byte)value);
                              this.m_hiddenCellBytes[m_columnIndex] = 0;
                              break;
            case DATATYPE_Short:
                              width = 2;
                              writeLEndianShortToOutputStream(m_tupleDataBaos, (short)value);
                              this.m_hiddenCellBytes[m_columnIndex] = 0;
                              break;
            case DATATYPE_Long:
                              width = 4;
                              writeLEndianIntToOutputStream(m_tupleDataBaos, (int)value);
                              this.m_hiddenCellBytes[m_columnIndex] = 0;
                              break;
            case DATATYPE_Timestamp:
            case DATATYPE_Real:
                              width = 8;
                              writeLEndianLongToOutputStream(m_tupleDataBaos, value);
                              this.m_hiddenCellBytes[m_columnIndex] = 0;
                              break;
            // Any other type id writes nothing and is flagged as null.
            default :
                              width = 0;
                              this.m_hiddenCellBytes[m_columnIndex] = 1;
                              break;
        }
        updateCounts(typeId, width);
    }

    /**
     * Write a native 'long' to the output stream in little endian order.<BR>
     */
    private static void writeLEndianLongToOutputStream(ByteArrayOutputStream os, long v) {
        // Least significant byte first: 0x0102030405060708L is written as 08 07 06 05 04 03 02 01.
        byte[] b = new byte[8];
        b[0] = (byte) ((v) & 0xFF);
        b[1] = (byte) ((v >>> 8) & 0xFF);
        b[2] = (byte) ((v >>> 16) & 0xFF);
        b[3] = (byte) ((v >>> 24) & 0xFF);
        b[4] = (byte) ((v >>> 32) & 0xFF);
        b[5] = (byte) ((v >>> 40) & 0xFF);
        b[6] = (byte) ((v >>> 48) & 0xFF);
        b[7] = (byte) ((v >>> 56) & 0xFF);
        os.write(b, 0, b.length);
    }


    /**
     * Write a native 'int' to the output stream in little endian order.<BR>
     */
    private static void writeLEndianIntToOutputStream(ByteArrayOutputStream os, int v) {
        // Unsigned shifts with masks take bytes from least significant up, so 0x01020304 becomes
        // 04 03 02 01.
        byte[] b = new byte[4];
        b[0] = (byte) ((v) & 0xFF);
        b[1] = (byte) ((v >>> 8) & 0xFF);
        b[2] = (byte) ((v >>> 16) & 0xFF);
        b[3] = (byte) ((v >>> 24) & 0xFF);
        os.write(b, 0, b.length);
    }

    /**
         * Write a native 'short' to the output stream in little endian order.<BR>
         */
    private static void writeLEndianShortToOutputStream(ByteArrayOutputStream os, short v) {
        // Low byte first: 0x0102 becomes 02 01.
        byte[] b = new byte[2];
        b[0] = (byte) ((v) & 0xFF);
        b[1] = (byte) ((v >>> 8) & 0xFF);
        os.write(b, 0, b.length);
    }


    /**
     * Write a native 'int' to the byte buffer in little endian order.<BR>
     */
    private static void writeLEndianIntToBytes(int v, byte[] array, int start) {
        // Same byte order as the stream version, written in place from start to start + 3, so the
        // array must have room for all four.
        array[start + 0] = (byte) ((v) & 0xFF);
        array[start + 1] = (byte) ((v >>> 8) & 0xFF);
        array[start + 2] = (byte) ((v >>> 16) & 0xFF);
        array[start + 3] = (byte) ((v >>> 24) & 0xFF);
    }

    /**
     * Write a native 'int' to the byte buffer in big endian order.<BR>
     */
    private static void writeBEndianIntToBytes(int v, byte[] array, int start) {
        // Most significant byte first: 0x01020304 placed at start reads 01 02 03 04.
        array[start + 3] = (byte) ((v) & 0xFF);  // reverse
        array[start + 2] = (byte) ((v >>> 8) & 0xFF);  // reverse
        array[start + 1] = (byte) ((v >>> 16) & 0xFF);  // reverse
        array[start + 0] = (byte) ((v >>> 24) & 0xFF);  // reverse
    }

    private static byte[] compressData(byte[] data) {
        byte[] dbytes = null;

        BufferedInputStream bis = null;
        DeflaterOutputStream dos = null;

        try {
            // Highest compression level; a Deflater made this way produces zlib-wrapped output.
            Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION);

            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            bis = new BufferedInputStream(bais);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // Compress data into the underlying byte array
            compressor.reset();
            dos = new DeflaterOutputStream(baos, compressor);

            byte[] buf = new byte[4096];
            int i = 0;
            // Copies the input in 4096-byte chunks until read returns -1.
            while ((i = bis.read(buf, 0, buf.length)) > -1) {
                dos.write(buf, 0, i);
            }
            bis.close();
            bis = null;

            dos.flush();
            // Closing finishes the deflate stream and flushes its final block into baos before the
            // bytes are taken.
            dos.close();
            dos = null;

            // This byte array is now considered compressed
            dbytes = baos.toByteArray();
        } catch (IOException e) {
            // On failure the error is printed and null is returned.
            System.err.println("err: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                    bis = null;
                } catch (IOException e) {
                    System.err.println("err: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                    dos = null;
                } catch (IOException e) {
                    System.err.println("err: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return dbytes;
    }
}
