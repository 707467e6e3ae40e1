/*
 * Opens a BQY file for buffered reading. newInstance first scans the leading bytes for one of two
 * 12-byte signatures, which may be preceded by a run of other bytes kept as the insight header.
 * For the compressed signature, it inflates everything after the signature into a temporary file
 * and reads from that instead. The endianness flag is taken from a byte just past the header area
 * of whichever file is read. close deletes the file only when it came from decompression, so the
 * original document is never deleted here.
 */
package com.brinera.changemgmt.bqy.reader;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.io.BufferedFileByteArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.InflaterInputStream;

/**
 * Read data from a bqy file.
 * <p/>
 * This class buffers data reads from the file.
 */
public class BqyByteArray extends BufferedFileByteArray {

    private static final Log log = Log.getLog(BqyByteArray.class);

    /**
     * Both signatures are 12 ASCII characters, matching HEADER_LENGTH. From their second character
     * on they are compared byte by byte while the file is scanned for the boundary.
     */
    public static final byte[] HEADER_UNCOMPRESSED = "#BRIF BIN001".getBytes();
    public static final byte[] HEADER_COMPRESSED = "#BRIF zLib00".getBytes();

    private static final int HEADER_LENGTH = 12; // The length of each header
    /**
     * A buffer of this size is allocated anew on each decompressDocument call that uses the
     * default size.
     */
    private static final int INFLATION_BUFFER = 10 * 1024 * 1024; // The size of the buffer used to uncompress BQY files

    private boolean isCompressed;
    private File sourceFile;
    /**
     * Zero-terminated chunks of the bytes found before the signature. This is an empty array when
     * the file starts directly with a signature.
     */
    private String insightHeader[];

    private BqyByteArray(File file) throws IOException {
        super(file);
        this.sourceFile = file;
    }

    @Override
    public void close() throws IOException {
        super.close();

        if (this.isCompressed) {
            // In the compressed case sourceFile is the inflated temporary file, so only that copy
            // is removed; the result of delete is ignored.
            this.sourceFile.delete();
        }
    }

    public static BqyByteArray newInstance(File file) throws DomException, IOException {

        BqyHeader header = readHeader(file);
        boolean isCompressed = header.isCompressed();
        String[] insightHeader = parseInsightHeader(header.getInsightHeader());

        File dataFile;
        if (isCompressed) {
            dataFile = decompressDocument(file, header);
        } else {
            dataFile = file;
        }

        BqyByteArray ba = new BqyByteArray(dataFile);
        ba.isCompressed = isCompressed;
        ba.insightHeader = insightHeader;
        // For a compressed document the byte read sits HEADER_LENGTH bytes into the inflated
        // temporary file. For an uncompressed one it sits after the insight header plus the
        // signature: with a 30-byte insight header, that is offset 42.
        ba.endianness = getEndianness(dataFile,
                isCompressed ? HEADER_LENGTH : header.getInsightHeader().length + HEADER_LENGTH);
        return ba;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    /**
     * Returns the constant signature text for the detected kind, not bytes read from the file.
     */
    public String getHeader() {
        String header;
        if (this.isCompressed) {
            header = new String(HEADER_COMPRESSED);
        } else {
            header = new String(HEADER_UNCOMPRESSED);
        }
        return header;
    }

    public String[] getInsightHeader() {
        return insightHeader;
    }

    private static BqyHeader readHeader(File file) throws DomException, IOException {
        BqyHeader header = null;
        byte[] header_bytes = new byte[HEADER_LENGTH];

        FileInputStream bqyIn = new FileInputStream(file);
        try {
            // The first 12 bytes are compared with both signatures. If neither matches, they
            // become the start of the insight header and the rest of the file is scanned one byte
            // at a time for a '#' that begins a complete signature.
            int count = bqyIn.read(header_bytes, 0, HEADER_LENGTH);
            if (count != HEADER_LENGTH) {
                throw new DomException("Unable to read entire BQY header.");
            }
            if (Arrays.equals(header_bytes, HEADER_COMPRESSED)) {
                header = new BqyHeader(new byte[0], HEADER_COMPRESSED, true);
            } else if (Arrays.equals(header_bytes, HEADER_UNCOMPRESSED)) {
                header = new BqyHeader(new byte[0], HEADER_UNCOMPRESSED, false);
            } else {
                // ISO-8859-1 maps each byte to exactly one char, so calling getBytes with the same
                // charset later recovers the original bytes unchanged.
                String insightHeader = new String(header_bytes, "ISO-8859-1");
                byte value;
                int read;
                // Holds a byte that the lookahead below read but that did not continue a
                // signature, so the outer loop handles it next instead of losing it. A value of -1
                // means nothing is held.
                int pending = -1;
                boolean foundEnd = false;
                while ((read = (pending >= 0 ? pending : bqyIn.read())) != -1) {
                    value = (byte) read;
                    pending = -1;
                    String valueStr = new String(new byte[]{value}, "ISO-8859-1");
                    if (valueStr.equals("#")) {
						/*
						 * At this point we might be in the middle of the Insight header/BQY header boundary. #BRIF BIN001 or
						 * #BRIF zLib00 are the types of BQY headers. Check whether the following characters
						 * match one of them.
						 */
                        String temp = valueStr;
                        int next = bqyIn.read();

                        int c2 = 1;

                        // A byte extends the candidate if it matches either signature at position
                        // c2. A mixed run such as "#BRIF zIN001" therefore passes this loop but
                        // fails the full comparison below.
                        while ((c2 < HEADER_LENGTH)
                                && (next == HEADER_COMPRESSED[c2] || next == HEADER_UNCOMPRESSED[c2])) {
                            temp += new String(new byte[]{(byte) next});
                            next = bqyIn.read();
                            c2++;
                        }

                        if (temp.equals(new String(HEADER_UNCOMPRESSED)) || temp.equals(new String(HEADER_COMPRESSED))) {
                            // The insight header ends just before the '#'. The stream has already
                            // read one byte past the signature, which is harmless because the
                            // stream is closed right after and later offsets are computed from
                            // lengths.
                            header = new BqyHeader(insightHeader.getBytes("ISO-8859-1"), temp.getBytes(),
                                    temp.equals(new String(HEADER_COMPRESSED)));
                            foundEnd = true;
                            break;
                        }

                        // On a failed candidate, the matched prefix joins the insight header and
                        // the byte that broke the match is replayed. For example, "#BRX" adds
                        // "#BR" and then handles 'X', and a breaking '#' starts a new candidate.
                        insightHeader += temp;
                        pending = next;
                    } else {
                        insightHeader += valueStr;
                    }

                }
                // Reached when the file ends without any complete signature. A file shorter than
                // 12 bytes has already failed at the first read.
                if (!foundEnd) {
                    throw new DomException("No header found in document: " + file.getAbsolutePath());
                }
            }
        } finally {
            bqyIn.close();
        }

        return header;
    }

    /**
     * Each chunk keeps its terminating zero byte. Bytes after the last zero are dropped: for
     * example, "AB\0C\0D" yields "AB\0" and "C\0", and "D" is discarded. The bytes are turned into
     * strings with the platform default charset.
     */
    private static String[] parseInsightHeader(byte[] insightHeaderBytes) {

        // Zero-terminated strings, each kept with its terminator
        ArrayList allHeaderStrings = new ArrayList();

        byte[] value = insightHeaderBytes;
        String valueStr = "";
        for (int i = 0; i < value.length; i++) {
            if (value[i] == 0) {
                allHeaderStrings.add(valueStr + new String(new byte[]{value[i]}));
                valueStr = "";
            } else {
                valueStr = valueStr + new String(new byte[]{value[i]});
            }
        }

        String[] rtrnValue = new String[allHeaderStrings.size()];

        rtrnValue = (String[]) allHeaderStrings.toArray(rtrnValue);

        return rtrnValue;
    }

    /**
     * This method may return 0 or 1. A return value of 0 means little endian, and 1 means big endian.
     */
    public static int getEndianness(File aFile) throws IOException {
        return getEndianness(aFile, HEADER_LENGTH);
    }

    /**
     * Throws if the file is shorter than headerEnd. If the file ends exactly at headerEnd, read
     * returns -1, which is non-zero, so the result is 0.
     */
    private static int getEndianness(File aFile, long headerEnd) throws IOException {
        FileInputStream fileIn = new FileInputStream(aFile);
        try {
            if (fileIn.skip(headerEnd) != headerEnd) {
                throw new IOException("skip(int) did not skip the entire header.");
            }
            // A zero byte right after the header means big endian, anything else little endian.
            return fileIn.read() != 0 ? 0 : 1;
        } finally {
            fileIn.close();
        }
    }

    public static File decompressDocument(File document_file, BqyHeader header) throws IOException {
        return decompressDocument(document_file, header, INFLATION_BUFFER);
    }

    /**
     * Skips the insight header and the signature, then inflates the rest of the file as a zlib
     * stream into a new temporary file. The returned file belongs to the caller;
     * BqyByteArray.close deletes it.
     */
    public static File decompressDocument(File document_file, BqyHeader header, int bufferSize) throws IOException {

        File outputFile = null;
        FileInputStream bqy_in = new FileInputStream(document_file);

        try {
            int skip_no;
            skip_no = header.getInsightHeader().length + HEADER_LENGTH;
            long skipped = bqy_in.skip(skip_no);
            if (skipped != skip_no) {
                throw new IOException("Invalid document length");
            }

            // The temporary file gets the prefix "doc" and the default ".tmp" suffix in the
            // default temporary directory.
            outputFile = File.createTempFile("doc", null);
            FileOutputStream fout = new FileOutputStream(outputFile);
            InflaterInputStream in = new InflaterInputStream(bqy_in);

            int amt = 0;
            byte[] buffer = new byte[bufferSize];
            while ((amt = in.read(buffer)) != -1) {
                fout.write(buffer, 0, amt);
            }

            fout.flush();
            fout.close();
        } finally {
            bqy_in.close();
        }

        return outputFile;
    }

}
