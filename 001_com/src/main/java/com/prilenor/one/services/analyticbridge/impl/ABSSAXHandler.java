/*
 * Turns a tabular result XML document into a VRDupByteArray for its ResultImpl, acting as a SAX
 * callback handler. It expects the hrow element before any row. Each cell inside hrow records a
 * column type under its idx attribute and gives its text as a header name, and closing hrow builds
 * the VRDupByteArray from those names and the result's code page. Cells inside later row elements
 * have their text converted by the type stored for their idx and written to that array, or written
 * as null when isNull is true. endDocument hands the finished array back to the result, and a
 * stack of element markers decides which text belongs to a cell.
 */
package com.prilenor.one.services.analyticbridge.impl;

import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ABSSAXHandler extends DefaultHandler {

    private static Log log = Log.getLog(ABSSAXHandler.class);

    /** Element in XML document */
    public static final String ABSXML_ELEMENT_HEADER = "hrow";
    public static final String ABSXML_ELEMENT_ROW = "row";
    public static final String ABSXML_ELEMENT_CELL = "cell";

    /**
     * Markers pushed on myElementStack, one per open element; characters() compares the top entry
     * by identity, which works because only these exact instances are ever pushed.
     */
    private static final Character ABSXML_ELEMENT_UNKNOWN_TYPE = new Character('U');
    private static final Character ABSXML_ELEMENT_HEADER_TYPE = new Character('H');
    private static final Character ABSXML_ELEMENT_ROW_TYPE = new Character('R');
    private static final Character ABSXML_ELEMENT_CELL_TYPE = new Character('C');

    /** Attribute in XML document */
    public static final String ABSXML_ATTRIBUTE_COLUMNTYPE = "coltype";

    public static final String ABSXML_ATTRIBUTE_INDEX = "idx";

    public static final String ABSXML_ATTRIBUTE_ISNULL = "isNull";

    private ResultImpl myResult;

    /**
     * Header cell texts in document order; closing hrow passes this list to the VRDupByteArray
     * constructor.
     */
    private ArrayList myHeaders;

    /**
     * Maps each header cell's idx string to its Integer type code; row cells look up their own idx
     * here, so row idx values must match header idx values.
     */
    private HashMap myHeaderTypes;

    private ArrayList myElementStack = new ArrayList();

    boolean myIsWritingHeader;

    /**
     * idx of the cell most recently opened, read again when that cell closes to choose its type.
     */
    String myCurrentColIndex;

    VRDupByteArray m_vrDupByteArray;

    /**
     * Text of the current cell, built up across characters() calls and cleared when each cell
     * closes.
     */
    String myLastPCData = "";

    boolean myLastElemIsNull = false;

    ABSSAXHandler(ResultImpl result) {
        myResult = result;
    }

    public void startDocument() throws SAXException {
        myHeaders = new ArrayList();
        myHeaderTypes = new HashMap();
    }

    public void endDocument() throws SAXException {
        myResult.setVRDupByteArray(m_vrDupByteArray);
    }

    public void startElement(String namespaceURI, String localName,
            String qualifiedName, Attributes attrs) throws SAXException {

        // A parser that is not namespace-aware, the SAXParserFactory default, reports an empty
        // localName, so the qualified name is used instead.
        if ("".equals(localName)) {
            localName = qualifiedName;
        }

        if (localName.compareTo(ABSXML_ELEMENT_HEADER) == 0) {

            // Stays true until hrow closes; it routes cell text to the header list rather than to
            // the data array.
            myIsWritingHeader = true;

            myElementStack.add(ABSXML_ELEMENT_HEADER_TYPE);

        } else if (localName.compareTo(ABSXML_ELEMENT_ROW) == 0) {

            myElementStack.add(ABSXML_ELEMENT_ROW_TYPE);

        } else if (localName.compareTo(ABSXML_ELEMENT_CELL) == 0) {

            myElementStack.add(ABSXML_ELEMENT_CELL_TYPE);

            try {
                // cache the column index
                myCurrentColIndex = attrs.getValue(ABSXML_ATTRIBUTE_INDEX);
            } catch (Throwable ex) {

                log.error("Exception thrown while parsing the startElement : "
                        + ex.getMessage());
                if (log.isDebugEnabled()) {
                    StringWriter sw = new StringWriter();
                    ex.printStackTrace(new PrintWriter(sw, true));
                    log.error("Exception stack trace=\n"
                            + sw.getBuffer().toString());
                }

                throw new SAXException(ResourceBroker.getInstance(null).getText(
                        "analyticbridge", "ABS_err_invalid_xml"));
            }

            if (myIsWritingHeader) {
                String coltype = attrs.getValue(ABSXML_ATTRIBUTE_COLUMNTYPE);

                // cache the column data type
                int nType = ABSXML_COLTYPE.STRING;
                // Exact, case-sensitive match; any other value, "string" included, keeps the
                // STRING code. For example coltype "integer" stores 2 under the cell's idx, and a
                // repeated idx replaces the earlier type.
                if (coltype.compareTo(ABSXML_COLTYPE.STR_TIMESTAMP) == 0) {
                    nType = ABSXML_COLTYPE.TIMESTAMP;
                } else if (coltype.compareTo(ABSXML_COLTYPE.STR_INTEGER) == 0) {
                    nType = ABSXML_COLTYPE.INTEGER;
                } else if (coltype.compareTo(ABSXML_COLTYPE.STR_REAL) == 0) {
                    nType = ABSXML_COLTYPE.REAL;
                }

                myHeaderTypes.put(myCurrentColIndex,
                        new Integer(nType));

            }

            try {
                // A missing isNull attribute gives false, since the Boolean string constructor
                // treats null and anything but "true" (ignoring case) as false.
                myLastElemIsNull = new Boolean(attrs.getValue(ABSXML_ATTRIBUTE_ISNULL))
                        .booleanValue();
            } catch (Throwable ex) {

                log.info("Exception thrown while parsing the startElement : "
                        + ex.getMessage());
                if (log.isDebugEnabled()) {
                    StringWriter sw = new StringWriter();
                    ex.printStackTrace(new PrintWriter(sw, true));
                    log.info("Exception stack trace=\n"
                            + sw.getBuffer().toString());
                }
            }

        } else {
            // Other elements still get a marker so pops stay balanced and their text, even inside
            // a cell, is not collected.
            myElementStack.add(ABSXML_ELEMENT_UNKNOWN_TYPE);
        }
    }

    public void endElement(String namespaceURI, String localName,
            String qualifiedName) throws SAXException {

        // Pops for every element before the name check, matching the one push made in
        // startElement.
        myElementStack.remove(myElementStack.size() - 1);

        if ("".equals(localName)) {
            localName = qualifiedName;
        }

        if (localName.compareTo(ABSXML_ELEMENT_HEADER) == 0) {

            myIsWritingHeader = false;

            // An hrow whose cells set no types is rejected; otherwise the header names and the
            // result's code page build the array that row cells are written into.
            if (myHeaderTypes.isEmpty()) {
                throw new SAXException(ResourceBroker.getInstance(null).getText(
                        "analyticbridge", "ABS_err_hrow_is_empty"));
            }

            // initialize very row value array
            m_vrDupByteArray = new VRDupByteArray(myHeaders, myResult.getCodePage(), true);

        } else if (localName.compareTo(ABSXML_ELEMENT_ROW) == 0) {
            // do nothing
        } else if (localName.compareTo(ABSXML_ELEMENT_CELL) == 0) {

            if (myIsWritingHeader) {
                // In header mode the cell text becomes a column name instead of data.
                myHeaders.add(myLastPCData);
            } else {

                try {
                    // Null cells ignore their text and write a null marker, then clear the flag.
                    if (myLastElemIsNull) {
                        m_vrDupByteArray.writeNull();
                        myLastElemIsNull = false;
                    } else
                        switch (((Integer) myHeaderTypes.get(myCurrentColIndex))
                                .intValue()) {
                            // Text is read as milliseconds since the epoch: "1000" becomes a Date
                            // one second after it.
                            case ABSXML_COLTYPE.TIMESTAMP: {
                                Date dateValue = new Date(Long
                                        .parseLong(myLastPCData));

                                m_vrDupByteArray.write(dateValue);
                            }
                                break;
                            case ABSXML_COLTYPE.INTEGER: {
                                // Text such as "3.5" does not parse as an int and ends in the
                                // invalid-xml SAXException below.
                                int intValue = Integer.parseInt(myLastPCData);

                                m_vrDupByteArray.write(intValue);
                            }
                                break;
                            case ABSXML_COLTYPE.REAL: {
                                double doubleValue = Double
                                        .parseDouble(myLastPCData);

                                m_vrDupByteArray.write(doubleValue);
                            }
                                break;
                            case ABSXML_COLTYPE.STRING:
                            default:
                                // STRING and any unknown code write the raw text.
                                m_vrDupByteArray.write(myLastPCData);
                        }
                } catch (Throwable ex) {

                    log.error("Exception thrown while parsing the endElement : "
                            + ex.getMessage());
                    if (log.isDebugEnabled()) {
                        StringWriter sw = new StringWriter();
                        ex.printStackTrace(new PrintWriter(sw, true));
                        log.error("Exception stack trace=\n"
                                + sw.getBuffer().toString());
                    }

                    // Any failure in a data cell, including an idx never seen in the header, is
                    // logged and rethrown as one localized invalid-xml SAXException, which stops
                    // the parse.
                    throw new SAXException(ResourceBroker.getInstance(null).getText(
                            "analyticbridge", "ABS_err_invalid_xml"));
                }

            }

            // Cleared after header and data cells alike so the next cell starts with empty text.
            myLastPCData = "";
        }
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException {

        // Text is kept only when the innermost open element is a cell; SAX may split one cell's
        // text across several calls, hence the append.
        if (myElementStack.size() > 0
                && myElementStack.get(myElementStack.size() - 1) == ABSXML_ELEMENT_CELL_TYPE) {

            String tmpStr = new String(ch, start, length);
            myLastPCData += tmpStr;
        }
    }

    /**
     * Pairs the coltype attribute strings with the int codes stored in myHeaderTypes and switched
     * on in endElement.
     */
    public final static class ABSXML_COLTYPE {
        public final static String STR_STRING = "string";

        public final static String STR_TIMESTAMP = "datetime";

        public final static String STR_INTEGER = "integer";

        public final static String STR_REAL = "real";

        public final static int STRING = 0;

        public final static int TIMESTAMP = 1;

        public final static int INTEGER = 2;

        public final static int REAL = 3;
    }
}
