/*
 * Reads a binary document into a node tree by walking nested sections from a fixed start address
 * and feeding each node's properties to a Handler, which builds the nodes. The static entry points
 * load the file into a BqyByteArray, parse the single root node, then copy file-level details such
 * as header and endianness onto the resulting document. parse reads each section's child and
 * property metadata, then the property values, and either recurses into children at once or
 * registers them with the handler so parseGetChildren can load them later. One byte-array position
 * and one handler are shared by every read of a Parser instance, and encoding and encryption flags
 * set while reading earlier nodes change how later strings are read or reported.
 */
package com.brinera.changemgmt.bqy.reader;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.BqyEncodingException;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.OceDocument;
import com.brinera.changemgmt.bqy.dom.PasswordException;
import com.brinera.changemgmt.io.ByteArray;
import com.brinera.changemgmt.util.CodePageUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Parser
{
    private static final Log log = Log.getLog(Parser.class);
    
    /**
     * Guards nextIndex so documents parsed on different threads get distinct indexes; the counter
     * is pre-incremented, so the first document parsed gets 1.
     */
    private static final Object INDEX_LOCK = new Object();
    private static int nextIndex = 0;
    
    /**
     * Position in the byte array of the root node's address slot; parse reads a relative address
     * there and adds 16 to it to locate the root section.
     */
    private static final int DATA_START_ADDRESS = 16;
    /**
     * Upper bound on how many entries any count read from the file may put into one array; entries
     * past it are still read and discarded so the position ends where the full list would.
     */
    private static final int MAX_VALUE_ARRAY_SIZE = 3000;

    private static final String BQY_DOCUMENT_NODE_NAME = "BQY";
    private static final String OCE_DOCUMENT_NODE_NAME = "OCE";
    
    /**
     * Names compared against node, class and property names in processProperties to detect a
     * protected document and its design flag.
     */
    private static final String PASSWORD_NODE            = "Doc.Annotation";
    private static final String PASSWORD_CLASS           = "DocProtectionInfo";
    private static final String PASSWORD_PROPERTY        = "UserP";
    private static final String RUNTIME_CLASS_NAME       = "RuntimeClassName";

    /**
     * Names the node whose EnctScpt byte property, when its first value is 1, marks the document's
     * scripts as encrypted.
     */
    private static final String ENC_SCRIPT_NODE             = "Root.MyDocument";
    private static final String ENC_SCRIPT_PROPERTY         = "EnctScpt";
    private static final String DESIGN_P_PROPERTY           = "DesignP";

    /**
     * Set once a Doc.Annotation node of class DocProtectionInfo carries a string property DesignP;
     * together with hasEncryptedScript it makes every later string property read by this parser go
     * to the handler as encrypted. Neither flag is ever cleared.
     */
    private boolean hasDesignP = false;
    private boolean hasEncryptedScript = false;

    //For encoding ------------------------------------------------------- ------------
    private static final String UTF_ENCODING = "UTF-8";
    /**
     * Properties of this node choose the string encoding: IsUTF8 as a byte flag and StdCodePage2
     * as a dword code page number.
     */
    private static final String ENCODING_NODE = "Root.MyDocument";
    private static final String ENCODING_UTF = "IsUTF8";
    private static final String ENCODING_CODEPAGE = "StdCodePage2";
    //For encoding ------------------------------------------------------- ------------
    
    private ByteArray byteArray;
    /**
     * Receives begin and end node events and property values; its target node is what the static
     * methods and parseGetChildren return.
     */
    private Handler handler;
    
    /**
     * In lazy mode addDataNodeChild is given this parser along with child offsets, so the instance
     * and its byte array stay in use after the initial parse.
     */
    public Parser(ByteArray byteArray, Handler handler)
    {
        this.byteArray = byteArray;
        this.handler = handler;
    }
    
    /**
     * Parses a whole file as a BQY document; an IOException while loading is wrapped in
     * DomException, and with parseChildrenNow false only the root is read and its child sections
     * are registered for later loading.
     */
    public static BqyDocument parseBqyDocument(File file, boolean parseChildrenNow) throws DomException
    {
        Handler handler = new Handler();
        BqyByteArray byteArray;
        try
        {
            byteArray = BqyByteArray.newInstance(file);
        }
        catch (IOException e)
        {
            throw new DomException(e);
        }
        new Parser(byteArray, handler).parseBqy(parseChildrenNow);
        
        BqyDocument bqyDocument = (BqyDocument) handler.getTargetNode();
        
        bqyDocument.findNodeByPattern("/BQY/Root.MyDocument/Doc.Annotation[UserP]");

        // The pre-increment and the assignment happen under the static lock so two threads cannot
        // read the same counter value.
        synchronized(INDEX_LOCK)
        {
            bqyDocument.setUniqueIndex(++nextIndex);
        }
        // Copies file-level details held by the byte array onto the document, which also keeps the
        // byte array itself.
        bqyDocument.setByteArray(byteArray);
        bqyDocument.setCompressed(byteArray.isCompressed());
        bqyDocument.setHeader(byteArray.getHeader());
        bqyDocument.setSource(byteArray.getSrcFile());
        bqyDocument.setEndianness(byteArray.getEndiannessString());
        bqyDocument.setInsightHeader(byteArray.getInsightHeader());
        
        return bqyDocument;
    }
    
    /**
     * Same steps as parseBqyDocument but with OCE as the root node name and without copying an
     * insight header.
     */
    public static OceDocument parseOceDocument(File file, boolean parseChildrenNow) throws DomException
    {
        Handler handler = new Handler();
        BqyByteArray byteArray;
        try
        {
            byteArray = BqyByteArray.newInstance(file);
        }
        catch (IOException e)
        {
            throw new DomException(e);
        }
        new Parser(byteArray, handler).parseOce(parseChildrenNow);
        
        OceDocument oceDocument = (OceDocument) handler.getTargetNode();
        
        oceDocument.findNodeByPattern("/BQY/Root.MyDocument/Doc.Annotation[UserP]");

        synchronized(INDEX_LOCK)
        {
            oceDocument.setUniqueIndex(++nextIndex);
        }
        oceDocument.setByteArray(byteArray);
        oceDocument.setCompressed(byteArray.isCompressed());
        oceDocument.setHeader(byteArray.getHeader());
        oceDocument.setSource(byteArray.getSrcFile());
        oceDocument.setEndianness(byteArray.getEndiannessString());
        
        return oceDocument;
    }

    /**
     * Both document kinds start with exactly one root node whose address slot sits at
     * DATA_START_ADDRESS.
     */
    private void parseBqy(boolean parseChildrenNow) throws DomException
    {
        parse(BQY_DOCUMENT_NODE_NAME, DATA_START_ADDRESS, 1, parseChildrenNow);
    }

    private void parseOce(boolean parseChildrenNow) throws DomException
    {
        parse(OCE_DOCUMENT_NODE_NAME, DATA_START_ADDRESS, 1, parseChildrenNow);
    }

    /**
     * Loads numNodes sibling sections of type nodeType from an absolute startOffset and attaches
     * them under parent by first resetting the handler to it. It moves the shared byte-array
     * position and handler target, so calls on one Parser must not overlap.
     */
    public BqyNode parseGetChildren(BqyNode parent, String nodeType, long startOffset, int numNodes, boolean parseChildrenNow) throws DomException
    {
        handler.resetHandler(parent);
        parse(nodeType, startOffset, numNodes, parseChildrenNow);
        return handler.getTargetNode();
    }

    /**
     * Reads numNodes consecutive sibling nodes. Each sibling's base address holds a relative
     * address of its section; the section begins with the child table, then the property table,
     * and all offsets in both are relative to that same base. Example: with base 16 and a relative
     * address of 100 the section is read at 116, and a child offset of 40 points at 56.
     */
    private void parse(String nodeName, long baseAddress, int numNodes, boolean parseChildrenNow) throws DomException
    {
        long startAddress = baseAddress;
        ChildMetaData[] childMetaData;
        PropertyMetaData[] metaData;
        long relativeSectionAddress;
        long sectionAddress;
        long dataSectionOffset;
        long dataSectionStart;
        
        for (int ii = 0; ii < numNodes; ii++)
        {
            relativeSectionAddress = byteArray.readAddress(baseAddress);
            sectionAddress = relativeSectionAddress + baseAddress;
            
            // A negative result means the relative address was corrupt or overflowed, so parsing
            // stops before seeking there.
            if (sectionAddress < 0)
                throw new DomException("Negative offset value of " + sectionAddress + " encountered.");
            byteArray.setPosition(sectionAddress);
            
            childMetaData = readChildrenMetaData();
            metaData = readPropertyMetaData();
            
            // Captured before property values are read, because those reads seek elsewhere; the
            // next sibling's address slot starts here.
            dataSectionStart = byteArray.getPosition();
            handler.beginNode();
            
            // Lazy mode: the handler gets each child's type, absolute offset and count together
            // with this parser, and nothing more is read for the children now.
            if (!parseChildrenNow)
            {
                for (int i = 0; i < childMetaData.length; i++)
                    handler.addDataNodeChild(childMetaData[i].nodeType, childMetaData[i].internalOffset + baseAddress, childMetaData[i].numberOfNodes, this);
            }
            
            // Runs before any child is parsed, so encoding and encryption flags set by this node
            // are already in effect when its descendants' strings are read.
            processProperties(nodeName, metaData, baseAddress);
            // Where the last property read left the position marks the start of any raw data; with
            // no properties it defaults to four bytes past the base address.
            dataSectionOffset = (metaData.length > 0 ? byteArray.getPosition() : baseAddress + 4);
            // A leaf node may carry raw bytes between its property values and its section
            // metadata; if that gap is non-empty, the range ending at the byte before
            // sectionAddress goes to the handler. Example: base 16, section at 116 and properties
            // ending at 80 gives 100 != 64, so bytes 80 through 115 become the data section;
            // properties ending at 116 give no data section.
            if (childMetaData.length == 0)
            {
                if (relativeSectionAddress != dataSectionOffset - baseAddress)
                handler.setDataSection(dataSectionOffset, sectionAddress - 1, byteArray);
            }
    
            if (parseChildrenNow)
            {
                for (int i = 0; i < childMetaData.length; i++)
                {
                    // An offset of zero would point the child back at this node's own address slot
                    // and recurse forever, and a negative one points before the base, so both are
                    // rejected.
                    if (childMetaData[i].internalOffset > 0)
                    {
                        parse(childMetaData[i].nodeType, childMetaData[i].internalOffset + baseAddress, childMetaData[i].numberOfNodes, true);
                    }
                    else
                    {
                        throw new DomException("Invalid Child Node Offset: " + childMetaData[i].internalOffset);
                    }
                }
            }
            
            handler.endNode(nodeName);
            
            // The next sibling's address slot immediately follows this node's metadata tables, not
            // the end of its property values or data.
            startAddress = dataSectionStart;
            baseAddress = startAddress;
        }
    }
    
    /**
     * Looks only at byte and dword properties named IsUTF8 and StdCodePage2 and sets the encoding
     * if either is present; a nonzero first IsUTF8 value selects UTF-8, otherwise the code page
     * number is translated by CodePageUtil. Example: IsUTF8 = 0 with StdCodePage2 = 1252
     * translates "1252", while IsUTF8 = 0 alone translates "0". These values are read again by
     * processProperties, which is harmless because each reader seeks to its own offset.
     */
    private void setEncoding(PropertyMetaData[] properties, long baseAddress) throws DomException
    {
        boolean foundEncoding = false;
        boolean isUtf = false;
        int stdCodePage = 0;
        for (int i = 0; i < properties.length; i++)
        {
            switch (properties[i].propertyType)
            {
                case 1: // byte
                    int[] byteValue = readByteProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues);
                    if (ENCODING_UTF.equals(properties[i].propertyName))
                    {
                        isUtf = (byteValue.length > 0 && byteValue[0] > 0);
                        foundEncoding = true;
                    }
                    break;
                case 3: // dword
                    int[] dwordValue = readDWordProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues);
                    if (ENCODING_CODEPAGE.equals(properties[i].propertyName))
                    {
                        stdCodePage = dwordValue.length > 0? dwordValue[0] : 0;
                        foundEncoding = true;
                    }
                    break;
            }
        }
        if (foundEncoding)
        {
            String encoding = isUtf ? UTF_ENCODING : CodePageUtil.translateCodePage(String.valueOf(stdCodePage));
            byteArray.setStringEncoding(encoding);
            handler.setEncoding(encoding);
        }
    }

    /**
     * Reads every property value by its type code and hands it to the handler; codes other than 1,
     * 2, 3, 4, 5 and 7 are skipped without reading. It also updates the parser-wide flags and can
     * abort the whole parse for a protected document.
     */
    private void processProperties(String nodeName, PropertyMetaData[] properties, long baseAddress) throws DomException
    {
        boolean isAnnotationNode = PASSWORD_NODE.equals(nodeName);
        boolean isPasswordClass = false;
        boolean isPasswordProperty = false;
        boolean isDesignPProperty = false;
        boolean isEncryptionScriptNode = ENC_SCRIPT_NODE.equals(nodeName);

        // Setting the encoding before the loop means this node's own string values are already
        // decoded with it.
        if (ENCODING_NODE.equals(nodeName))
            setEncoding( properties, baseAddress);

        for (int i = 0; i < properties.length; i++)
        {
            switch (properties[i].propertyType)
            {
                case 1: // byte
                    int[] byteValue = readByteProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues);
                    // Only a first value of exactly 1 marks scripts as encrypted, and the flag is
                    // overwritten each time this node is processed.
                    if (isEncryptionScriptNode && ENC_SCRIPT_PROPERTY.equals(properties[i].propertyName))
                        hasEncryptedScript = (byteValue.length > 0 && byteValue[0] == 1);
                    handler.setByteProperty(properties[i].propertyName, byteValue);
                    break;                    
                case 2: // word
                    handler.setWordProperty(properties[i].propertyName, readWordProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues));
                    break;
                case 3: // dword
                    handler.setDWordProperty(properties[i].propertyName, readDWordProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues));
                    break;
                case 4: // double
                    // Type 4 values reach the handler as the 64-bit values readLong returns.
                    handler.setDoubleProperty(properties[i].propertyName, readLongProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues));
                    break;
                case 5: // string
                    String[] stringValue;
                    try
                    {
                       stringValue = readStringProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues);
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        throw new BqyEncodingException(e);
                    }
                    // The protection properties are recognized only when stored as strings; their
                    // order within the node doesn't matter because the decision is made after the
                    // loop.
                    if (isAnnotationNode)
                    {
                        if (RUNTIME_CLASS_NAME.equals(properties[i].propertyName))
                            isPasswordClass = (stringValue.length > 0 && PASSWORD_CLASS.equals(stringValue[0]));
                        else if (PASSWORD_PROPERTY.equals(properties[i].propertyName))
                            isPasswordProperty = true;
                        else if (DESIGN_P_PROPERTY.equals(properties[i].propertyName))
                            isDesignPProperty = true;
                    }
                    // The design flag can only come from an earlier node, so strings read before
                    // both flags are set take the plain path.
                    if (hasDesignP && hasEncryptedScript)
                        handler.setEncryptedStringProperty(properties[i].propertyName, stringValue, true);
                    else
                        handler.setStringProperty(properties[i].propertyName, stringValue);
                    break;
                case 7: // struct
                    handler.setStructProperty(properties[i].propertyName, readStructProperties(properties[i].internalOffset + baseAddress, properties[i].numberOfValues));
                    break;
            }
        }
        
        // Evaluated only after the handler has received all of this node's properties: a
        // DocProtectionInfo annotation with DesignP sets the design flag, and one with UserP stops
        // the parse with PasswordException.
        if (isAnnotationNode && isPasswordClass && isDesignPProperty)
            hasDesignP = true;
        if (isAnnotationNode && isPasswordClass && isPasswordProperty)
            throw new PasswordException("Attempt to load a password protected document.");
    }
    
    /**
     * Seeks to the value list and reads numberOfValues bytes, keeping at most
     * MAX_VALUE_ARRAY_SIZE. Example: 3500 reported values give a 3000-entry array, and the other
     * 500 are read and dropped so the position ends after all 3500, which parse relies on to find
     * the data section. A negative count makes the array allocation throw
     * NegativeArraySizeException.
     */
    private int[] readByteProperties(long startAddress, int numberOfValues)
    {
        byteArray.setPosition(startAddress);
        int valuesToRead = numberOfValues;
        if (numberOfValues > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfValues + " values. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " values.");
            valuesToRead = MAX_VALUE_ARRAY_SIZE;
        }
        int[] values = new int[valuesToRead];

        for (int i = 0; i < values.length; i++)
            values[i] = byteArray.readByte();
        
        for (int i = valuesToRead; i < numberOfValues; i++) // skip all values that are dropped because they exceed the limit
            byteArray.readByte();
        
        return values;
    }
    
    /**
     * Same capping and skipping as readByteProperties, reading each value with readWord.
     */
    private int[] readWordProperties(long startAddress, int numberOfValues)
    {
        byteArray.setPosition(startAddress);
        int valuesToRead = numberOfValues;
        if (numberOfValues > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfValues + " values. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " values.");
            valuesToRead = MAX_VALUE_ARRAY_SIZE;
        }
        int[] values = new int[valuesToRead];

        for (int i = 0; i < values.length; i++)
            values[i] = byteArray.readWord();
        
        for (int i = valuesToRead; i < numberOfValues; i++) // skip all values that are dropped because they exceed the limit
            byteArray.readWord();
        
        return values;
    }
    
    /**
     * Same capping and skipping as readByteProperties, reading each value with readDWord.
     */
    private int[] readDWordProperties(long startAddress, int numberOfValues)
    {
        byteArray.setPosition(startAddress);
        int valuesToRead = numberOfValues;
        if (numberOfValues > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfValues + " values. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " values.");
            valuesToRead = MAX_VALUE_ARRAY_SIZE;
        }
        int[] values = new int[valuesToRead];

        for (int i = 0; i < values.length; i++)
            values[i] = byteArray.readDWord();
        
        for (int i = valuesToRead; i < numberOfValues; i++) // skip all values that are dropped because they exceed the limit
            byteArray.readDWord();
        
        return values;
    }
    
    /**
     * Same capping and skipping as readByteProperties, reading each value with readLong into a
     * long array.
     */
    private long[] readLongProperties(long startAddress, int numberOfValues)
    {
        byteArray.setPosition(startAddress);
        int valuesToRead = numberOfValues;
        if (numberOfValues > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfValues + " values. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " values.");
            valuesToRead = MAX_VALUE_ARRAY_SIZE;
        }
        long[] values = new long[valuesToRead];

        for (int i = 0; i < values.length; i++)
            values[i] = byteArray.readLong();
        
        for (int i = valuesToRead; i < numberOfValues; i++) // skip all values that are dropped because they exceed the limit
            byteArray.readLong();
        
        return values;
    }
    
    /**
     * Same capping and skipping as readByteProperties; strings are decoded with the byte array's
     * current encoding, and a decoding failure propagates as UnsupportedEncodingException for the
     * caller to wrap.
     */
    private String[] readStringProperties(long startAddress, int numberOfValues) throws UnsupportedEncodingException
    {
        byteArray.setPosition(startAddress);
        int valuesToRead = numberOfValues;
        if (numberOfValues > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfValues + " values. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " values.");
            valuesToRead = MAX_VALUE_ARRAY_SIZE;
        }
        String[] values = new String[valuesToRead];

        for (int i = 0; i < values.length; i++)
            values[i] = byteArray.readString();

        for (int i = valuesToRead; i < numberOfValues; i++) // skip all values that are dropped because they exceed the limit
            byteArray.readString();
        
        return values;
    }
    
    /**
     * Same capping and skipping as readByteProperties, each value being one byte array from
     * readStruct.
     */
    private byte[][] readStructProperties(long startAddress, int numberOfValues)
    {
        byteArray.setPosition(startAddress);
        int valuesToRead = numberOfValues;
        if (numberOfValues > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfValues + " values. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " values.");
            valuesToRead = MAX_VALUE_ARRAY_SIZE;
        }
        byte[][] values = new byte[valuesToRead][];

        for (int i = 0; i < values.length; i++)
            values[i] = byteArray.readStruct();

        for (int i = valuesToRead; i < numberOfValues; i++) // skip all values that are dropped because they exceed the limit
            byteArray.readStruct();
        
        return values;
    }

    /**
     * Reads the child table at the current position: a dword count, then per entry a type name, a
     * node count and a relative address. Entries beyond the cap are still read field by field so
     * the property table that follows starts at the right place.
     */
    private ChildMetaData[] readChildrenMetaData() throws DomException
    {
        int numberOfDataSectionTypes = byteArray.readDWord();
        int dataSectionTypesToRead = numberOfDataSectionTypes;
        if (numberOfDataSectionTypes > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfDataSectionTypes + " different types. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " types.");
            dataSectionTypesToRead = MAX_VALUE_ARRAY_SIZE;
        }
        
        ChildMetaData[] childMetaData = new ChildMetaData[dataSectionTypesToRead];
        for (int i = 0; i < childMetaData.length; i++)
        {
            childMetaData[i] = new ChildMetaData();
            
            try
            {
                childMetaData[i].nodeType = byteArray.readString();
            }
            catch (UnsupportedEncodingException e)
            {
                throw new BqyEncodingException(e);
            }
            childMetaData[i].numberOfNodes = byteArray.readDWord();
            childMetaData[i].internalOffset = byteArray.readAddress();
        }
        
        for (int i = dataSectionTypesToRead; i < numberOfDataSectionTypes; i++) // skip all data sections that are dropped because they exceed the limit
        {
            try
            {
                byteArray.readString();
            }
            catch (UnsupportedEncodingException e)
            {
                throw new BqyEncodingException(e);
            }
            byteArray.readDWord();
            byteArray.readAddress();
        }
        
        return childMetaData;
    }

    /**
     * Reads the property table that directly follows the child table: a dword count, then per
     * entry a name, a value count, a type code and a relative address, in that order.
     */
    private PropertyMetaData[] readPropertyMetaData() throws DomException
    {
        int numberOfMetadata = byteArray.readDWord();
        int metadataToRead = numberOfMetadata;
        if (numberOfMetadata > MAX_VALUE_ARRAY_SIZE)
        {
            log.error("BQY document reports " + numberOfMetadata + " metadata. It could be a corrupted document, only reading first " + MAX_VALUE_ARRAY_SIZE + " metadata.");
            metadataToRead = MAX_VALUE_ARRAY_SIZE;
        }

        PropertyMetaData[] metaData = new PropertyMetaData[metadataToRead];
        for (int i = 0; i < metaData.length; i++)
        {
            metaData[i] = new PropertyMetaData();

            try
            {
                metaData[i].propertyName = byteArray.readString();
            }
            catch (UnsupportedEncodingException e)
            {
                throw new BqyEncodingException(e);
            }
            metaData[i].numberOfValues = byteArray.readDWord();
            metaData[i].propertyType = byteArray.readDWord();
            metaData[i].internalOffset = byteArray.readAddress();
        }
        
        for (int i = metadataToRead; i < numberOfMetadata; i++) // skip all metadata that are dropped because they exceed the limit
        {
            try
            {
                byteArray.readString();
            }
            catch (UnsupportedEncodingException e)
            {
                throw new BqyEncodingException(e);
            }
            byteArray.readDWord();
            byteArray.readDWord();
            byteArray.readAddress();
        }
        
        return metaData;
    }
    
    /**
     * One property-table entry; internalOffset is relative to the base address of the node that
     * owns it.
     */
    private class PropertyMetaData
    {
        protected String propertyName;
        protected int propertyType;
        protected int numberOfValues;
        protected long internalOffset;
        
        public String toString()
        {
            return "PropertyMetaData(" + propertyName + ", " + numberOfValues + ", " + propertyType + ", " + internalOffset + ")";
        }
    }
    
    /**
     * One child-table entry: numberOfNodes sibling sections of nodeType whose first address slot
     * lies internalOffset past the owning node's base.
     */
    private class ChildMetaData
    {
        protected String nodeType;
        protected int numberOfNodes;
        protected long internalOffset;
    }
}
