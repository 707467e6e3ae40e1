/*
 * Serializes a Document tree to a file: an optional insight header, the fixed header, a 4-byte
 * endianness marker, then the root node and its descendants. Byte order and string charset come
 * from the document's byte array and code page when the writer is built. Each node is written with
 * a placeholder length that is filled in once its contents are done, followed by tables that
 * locate its children and properties by offset from the node start. write can be called after
 * construction, and close releases the file.
 */
package com.brinera.changemgmt.bqy.writer;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.Document;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.BaseStructureValue;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.DateProperty;
import com.brinera.changemgmt.bqy.dom.property.DoubleProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.bqy.dom.property.StructureProperty;
import com.brinera.changemgmt.bqy.dom.property.WordProperty;
import com.brinera.changemgmt.bqy.reader.BqyByteArray;
import com.brinera.changemgmt.io.ByteArray;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;

public class BqyDocumentWriter {

    private static final Log log = Log.getLog(BqyDocumentWriter.class);

    private Document doc;
    private RandomAccessFile raf;
    /**
     * 1 selects the little-endian writer and any other value the big-endian one. writeEndianness
     * accepts only 0 or 1, so any other value makes write throw.
     */
    private int endianness;

    AbstractWriter writer;

    public BqyDocumentWriter(Document aDoc, File file) throws IOException {
        super();

        this.doc = aDoc;
        this.endianness = doc.getByteArray().getEndianness();

        // Rejected before opening. Mode "rw" creates the file if it does not exist.
        if (file.isDirectory()) {
            throw new IllegalStateException("The file: "
                + file.getAbsolutePath() + " is a directory...");
        }

        raf = new RandomAccessFile(file, "rw");

        // 1 = little endian
        if (endianness == 1) {
            writer = new LittleEndianWriter(raf, aDoc.getCodePage());
        } else {
            writer = new BigEndianWriter(raf, aDoc.getCodePage());
        }

    }

    /**
     * The steps must run in this order because they append one after another from offset 0.
     * setLength then cuts off any older content past the new end.
     */
    public void write() throws IOException, DomException {
        raf.seek(0);
        writeInsightData();
        writeHeader();
        writeEndianness();
        writeNode(doc);
        raf.setLength(raf.getFilePointer());

    }

    /**
     * A failure to close is logged, not thrown.
     */
    public void close() {
        try {
            raf.close();
        } catch (IOException ex) {
            log.error("Error closing RandomAccessFile: " + ex.toString());
        }
    }

    private void writeInsightData() throws IOException {
        // if the insight header length or header is set (i.e. > 0), then we
        // need to write it
        if (doc.getInsightHeaderLength() > 0) {
            // The buffer size comes from the document, and elements are packed back to back. Bytes
            // past their combined length stay zero, while a combined length larger than the buffer
            // makes arraycopy throw IndexOutOfBoundsException.
            byte[] header = new byte[doc.getInsightHeaderLength()];
            String[] headerElements = doc.getInsightHeader();

            // copy the header elements into the "buffer"
            int index = 0;
            for (int i = 0; i < headerElements.length; i++) {
                System.arraycopy(headerElements[i].getBytes(), 0, header,
                    index, headerElements[i].length());
                index += headerElements[i].length();
            }

            // write the insight header to the file
            raf.write(header);

        }

    }

    private void writeHeader() throws IOException {
        raf.write(BqyByteArray.HEADER_UNCOMPRESSED);
    }

    private void writeEndianness() throws DomException, IOException {
        // 1 = little endian, 0 = big endian
        if (endianness == 1) {
            raf.write(new byte[] {
                    0x00, 0x00, 0x00, 0x00
                });
        } else if (endianness == 0) {
            raf.write(new byte[] {
                    0x01, 0x00, 0x00, 0x00
                });
        } else {
            throw new DomException("Unknown Endianness Value");
        }
    }

    /**
     * Example: a node starting at 100 reserves bytes 100 to 103 for its length, and its first
     * child or property sits at offset 4. If the content ends at 180, 80 is written at 100. That
     * length counts the length field and the content but not the tables after it, while the return
     * value includes those tables.
     */
    private int writeNode(BqyNode node) throws IOException, DomException {

        long nodeBegin = raf.getFilePointer();

        // skip the 4 bytes where the length of this node in bytes will be
        // written
        long headerBegin = nodeBegin + 4;
        raf.seek(headerBegin);

        // Create a list which will contain our meta-data on all child nodes
        // of this node
        ArrayList childList = new ArrayList();

        // A node with a data section writes no children, only its properties and the raw data.
        if (!node.hasDataSection()) {
            // write the child nodes
            ChildMetaData lastChild = new ChildMetaData();
            BaseNode[] children = node.getChildren();
            for (int i = 0; i < children.length; i++) {
                // Every child must be a BqyNode, or the cast throws ClassCastException.
                BqyNode child = (BqyNode) children[i];
                if (!child.getNodeType().equals(lastChild.type)) {
                    // start a new child set
                    lastChild = new ChildMetaData();
                    lastChild.type = child.getNodeType();
                    lastChild.count = 1;
                    lastChild.offset = (int) (raf.getFilePointer() - nodeBegin);
                    childList.add(lastChild);
                } else {
                    // increment the number of instances count
                    lastChild.count++;
                }
                // write the child node
                writeNode(child);
            }
        }

        // Create a list of property meta-data, and write the properties
        ArrayList propList = new ArrayList();
        BaseProperty[] props = node.getProperties();
        for (int i = 0; i < props.length; i++) {
            BaseProperty property = props[i];
            // gather meta-data
            PropertyMetaData propData = new PropertyMetaData();
            propData.name = property.getName();
            propData.count = property.getValueCount();
            propData.type = property.getType();
            // The offset is taken before the values are written, so it points at their first byte.
            propData.offset = (int) (raf.getFilePointer() - nodeBegin);
            // write the property
            propList.add(propData);
            writeProperty(property);
        }

        // write the data section
        if (node.hasDataSection()) {
            writeNodeDataSection(node.getDataSectionStart(), node
                .getDataSectionFinish(), node.getDataSectionByteArray());
        }

        // Get the length of the node.
        long nodeEnd = raf.getFilePointer();
        int contentLength = (int) (nodeEnd - nodeBegin);

        // ... and write the content length, then return to the end of the
        // content.
        raf.seek(nodeBegin);
        writer.writeDWord(contentLength);
        raf.seek(nodeEnd);

        // Write all the child node meta-data
        writer.writeDWord(childList.size());
        for (Iterator iter = childList.iterator(); iter.hasNext();) {
            ChildMetaData childData = (ChildMetaData) iter.next();
            writer.writeString(childData.type);
            writer.writeDWord(childData.count);
            writer.writeDWord(childData.offset);
        }

        // Write all the property meta-data
        writer.writeDWord(propList.size());
        for (Iterator iter = propList.iterator(); iter.hasNext();) {
            PropertyMetaData propData = (PropertyMetaData) iter.next();
            writer.writeString(propData.name);
            writer.writeDWord(propData.count);
            writer.writeDWord(propData.type);
            writer.writeDWord(propData.offset);
        }

        return (int) (raf.getFilePointer() - nodeBegin);
    }

    /**
     * Copies bytes begin through end inclusive, one at a time, so begin 10 and end 19 copies 10
     * bytes.
     */
    private int writeNodeDataSection(long begin, long end, ByteArray buffer)
        throws IOException {
        long added = 0;

        buffer.setPosition(begin);

        for (long i = 0; i <= (end - begin); i++) {
            raf.write(buffer.readByte());
            added += 1;

        }
        return (int) (added);
    }

    /**
     * The type code picks the value layout. Codes not handled here, such as 6, write nothing,
     * though writeNode still lists the property. writeNode ignores the returned count and uses the
     * file pointer for offsets.
     */
    private int writeProperty(BaseProperty property) throws IOException {
        int added = 0;

        switch (property.getType()) {
        case 1: {
            int[] values = ((ByteProperty) property).getValues();
            for (int i = 0; i < values.length; i++) {
                writer.writeByte(values[i]);
                added++;
            }
            break;
        }

        case 2: {
            int[] values = ((WordProperty) property).getValues();
            for (int i = 0; i < values.length; i++) {
                writer.writeWord(values[i]);
                added += 2;
            }
            break;
        }

        case 3: {
            int[] values = ((DWordProperty) property).getValues();
            for (int i = 0; i < values.length; i++) {
                writer.writeDWord(values[i]);
                added += 4;
            }
            break;
        }

        // Dates and doubles are both held as longs and written as 8 bytes in the chosen byte
        // order.
        case 4: {
            long[] values;

            if (property instanceof DateProperty) {
                values = ((DateProperty) property).getValues();
            } else {
                values = ((DoubleProperty) property).getValues();
            }

            for (int i = 0; i < values.length; i++) {
                writer.writeLong(values[i]);
                added += 8;
            }
            break;
        }

        case 5: {
            String[] values = ((StringProperty) property).getValues();
            for (int i = 0; i < values.length; i++) {
                added += writer.writeString(values[i]);
            }
            break;
        }

        case 7: {
            BaseStructureValue[] values = ((StructureProperty) property)
                .getValues();
            for (int i = 0; i < values.length; i++) {
                added += writer.writeStruct(values[i].getData());
            }
            break;
        }
        }

        return added;
    }

    /**
     * One entry for each run of consecutive children that share a node type.
     */
    private class ChildMetaData {
        protected String type;
        protected int count;
        protected int offset;
    }

    /**
     * One entry per property, filled before its values are written.
     */
    private class PropertyMetaData {
        protected String name;
        protected int count;
        protected int type;
        protected int offset;
    }
}
