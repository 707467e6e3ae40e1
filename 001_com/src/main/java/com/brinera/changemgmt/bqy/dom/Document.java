/*
 * Abstract root of a parsed BQY document tree. It keeps file-level metadata (header text, source,
 * endianness, compression flag) next to the node's properties and children, along with the
 * ByteArray the document was read from and the DocumentFactory that loaded it. Saving runs in two
 * stages: BqyDocumentWriter writes the tree uncompressed to the target file, and then, if asked,
 * compressDocument deflates that file into a sibling ".cpr" file that replaces it. Closing
 * releases the ByteArray and then lets the factory delete any temporary copy it made for this
 * document.
 */
package com.brinera.changemgmt.bqy.dom;

import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.writer.BqyDocumentWriter;
import com.brinera.changemgmt.io.ByteArray;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public abstract class Document extends BqyNode implements Closeable
{
    /**
     * Compression modes for save: 1 follows isCompressed(), 2 always compresses, and 3 leaves the
     * writer's output as it is.
     */
    public static final int COMPRESSION_AS_PER_HEADER = 1;
    public static final int COMPRESSION_COMPRESSED = 2;
    public static final int COMPRESSION_UNCOMPRESSED = 3;

    /**
     * DocumentFactory sets this when it loads a document. It stays null for documents parsed by
     * the static load helpers, and then close skips the factory callback.
     */
    protected DocumentFactory factory;

    protected ByteArray byteArray;

    protected String header;
    protected String source;
    protected String endianness;

    protected boolean isCompressed;

    protected int uniqueIndex;

    /**
     * Both markers are 12 characters long, so the compressed marker takes exactly the slot of the
     * uncompressed one, right after any Insight header.
     */
    private static final String HEADER_COMPRESSED = "#BRIF zLib00";
    private static final String HEADER_UNCOMPRESSED = "#BRIF BIN001";

    /**
     * Read buffer size for compressDocument: 1 MiB (1048576 bytes).
     */
    private static int compressionBufferSize = 1048576;

    protected Document(String nodeName, BaseNode[] children, BaseProperty[] properties)
    {
        super(nodeName, children, properties);
    }

    public DocumentFactory getFactory()
    {
        return factory;
    }

    public ByteArray getByteArray()
    {
        return byteArray;
    }

    public String getHeader()
    {
        return header;
    }

    public String getSource()
    {
        return source;
    }

    public String getEndianness()
    {
        return endianness;
    }

    public int getUniqueIndex()
    {
        return uniqueIndex;
    }

    public boolean isCompressed()
    {
        return isCompressed;
    }

    public void setFactory(DocumentFactory factory)
    {
        this.factory = factory;
    }

    public void setByteArray(ByteArray array)
    {
        byteArray = array;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public void setEndianness(String endianness)
    {
        this.endianness = endianness;
    }

    public void setCompressed(boolean compressed)
    {
        isCompressed = compressed;
    }

    public void setUniqueIndex(int index)
    {
        uniqueIndex = index;
    }

    public void close() throws IOException
    {
        // The ByteArray is closed first. The factory call then deletes a temporary file only if
        // this document was loaded with copy set; otherwise it does nothing.
        byteArray.close();
        if (factory != null)
            factory.closeDocument(this);
    }

    public void save(String fileName, int compression) throws IOException,
        DomException
    {
        save(new File(fileName), compression);
    }

    public void save(File file, int compression) throws IOException,
        DomException
    {
        // Writing always produces an uncompressed file first, and compression is a second pass
        // over that written file.
        log.info("Saving temp document to '" + file.getAbsolutePath() + "' ...");

        BqyDocumentWriter document =
            new BqyDocumentWriter(this, file);

        document.write();

        document.close();

        // compress if needed
        if (compression == COMPRESSION_COMPRESSED
            || (compression == COMPRESSION_AS_PER_HEADER && isCompressed()))
        {
            // Example: compression 1 with isCompressed() false skips this block, so the file stays
            // as written; compression 2 compresses whatever the flag says.
            File compressedFile =
                new File(file.getAbsolutePath() + ".cpr");

            // Removes a leftover .cpr from an earlier run, so the output stream starts on a fresh
            // file.
            compressedFile.delete();

            try
            {
                String hcp = compressedFile.getCanonicalPath();

                log.debug("Compressing to file: " + hcp);

                // compress the file and create the header.
                if (!compressDocument(file.getAbsolutePath(), hcp,
                    getInsightHeaderLength()))
                {
                    // compressDocument returns false when the file is too short or lacks the
                    // uncompressed marker after the Insight header, and that result becomes an
                    // IOException here.
                    throw new IOException("Compression of BQY '"
                        + file.getAbsolutePath() + "' failed");
                }

                log.debug("Replacing '" + file.getAbsolutePath()
                    + "' with compressed version in '" + hcp + "'");

                // The original is deleted before renameTo, because File.renameTo can fail on some
                // platforms while the target still exists.
                if (!file.delete())
                {
                    throw new IOException("Deletion of uncompressed BQY '"
                        + file.getAbsolutePath() + "' failed");
                }
                
                if (!compressedFile.renameTo(file))
                {
                    throw new IOException("Renaming of compressed BQY '" + hcp
                        + "' to " + file.getAbsolutePath() + " failed");
                }
            }
            finally
            {
                // After a successful rename the .cpr path no longer exists and this delete does
                // nothing; after a failure it removes the partial compressed file.
                compressedFile.delete();
            }
        }
    }

    /**
     * The output holds the Insight header bytes copied unchanged, then the compressed marker in
     * plain ASCII, then a zlib stream containing the uncompressed marker followed by the rest of
     * the input. Inflating that stream rebuilds the original file minus the Insight header. The
     * method returns false before creating any output when the header bytes can't be read or the
     * marker differs.
     */
    public boolean compressDocument(String fileName, String compressedFileName,
        int insightHeaderLength) throws IOException
    {
        log.debug("compressing " + fileName);

        FileInputStream original = new FileInputStream(fileName);

        try
        {
            byte[] header;

            // A length of zero or less means there is no Insight header. In that case the empty
            // array is never written.
            if (insightHeaderLength > 0)
            {
                header = new byte[insightHeaderLength];

                if (original.read(header) != insightHeaderLength)
                {
                    log.debug("Could not read Document Insight header, returning false.");
                    return false;
                }
            }
            else header = new byte[0];

            byte[] buffer = new byte[HEADER_UNCOMPRESSED.length()];
            if (original.read(buffer) != HEADER_UNCOMPRESSED.length())
            {
                log.debug("Could not read BQY header, returning false.");
                return false;
            }

            // Decoded with the platform default charset, which is enough for comparing against
            // this ASCII marker.
            String currentHeader = new String(buffer);
            if (!HEADER_UNCOMPRESSED.equals(currentHeader))
            {
                log.debug("BQY does not have an uncompressed header, returning false.");
                return false;
            }

            FileOutputStream output =
                new FileOutputStream(compressedFileName);

            try
            {
                if (insightHeaderLength > 0)
                    output.write(header);

                output.write(HEADER_COMPRESSED.getBytes("ASCII"));

                // Uses level 3 on zlib's 0 to 9 scale.
                Deflater def = new Deflater(3);
                DeflaterOutputStream deflater =
                    new DeflaterOutputStream(output, def);

                try
                {
                    // The uncompressed marker was consumed by the check above, so it is written
                    // back into the stream to make the inflated data start with it.
                    deflater.write(HEADER_UNCOMPRESSED.getBytes("ASCII"));

                    int length;
                    byte[] tmp = new byte[compressionBufferSize];

                    while ((length = original.read(tmp)) != -1)
                    {
                        deflater.write(tmp, 0, length);
                    }
                }
                finally
                {
                    log.debug("Closing DeflaterInputStream to " +
                        compressedFileName);

                    // Closing the deflater finishes the zlib stream and also closes output, so the
                    // outer close runs on a stream that is already closed.
                    deflater.close();
                }
            }
            finally
            {
                log.debug("Closing FileOutputStream to " + fileName);
                output.close();
            }
        }
        finally
        {
            log.debug("Closing FileInputStream to " + fileName);
            original.close();
        }

        log.debug("finished compression");

        return true;
    }

    /**
     * Number of leading bytes before the BQY marker that compression copies unchanged; zero or
     * less means there are none.
     */
    public abstract int getInsightHeaderLength();
    public abstract String[] getInsightHeader();

    public abstract String getCodePage();

    /**
     * Prints the node name, the document fields and, for a BqyDocument, its code page and Unicode
     * flag. It then prints one line per property, followed by each child's own dump with the same
     * prefix.
     */
    public void dump(PrintStream out, String prefix) throws DomException
    {
        // dump doc level props
        out.println("+ " + getNodeName());
        out.println(prefix + "= header: " + header);
        out.println(prefix + "= source: " + source);
        out.println(prefix + "= endianness: " + endianness);
        if (this instanceof BqyDocument)
        {
            out.println(prefix + "= codepage: " +
                ((BqyDocument) this).getCodePage());

            out.println(prefix + "= isUnicode: " +
                ((BqyDocument) this).get_Unicode());
        }
        out.println(prefix + "--------");

        BaseProperty[] props = getProperties();
        for (int i = 0; i < props.length; i++)
        {
            BaseProperty prop = props[i];
            out.println(prefix + "= " + prop);
        }

        BaseNode[] nodes = getChildren();
        for (int i = 0; i < nodes.length; i++)
        {
            BaseNode node = nodes[i];
            node.dump(out, true, prefix);
        }
    }
}
