/*
 * Writes each log4j logging event as one XML event element, either to a Writer or into a returned
 * string, and can turn XML text back into an event through a shared decoder. The start tag holds
 * logger, optional method, timestamp, level, thread and sequence number, in that order. Time,
 * context, message, throwable and properties follow as children. The context and the properties
 * both read the event's property key set. If the event has no sequence number, one is set on it
 * before it is written. Every line ends in CRLF, and a blank line follows each event.
 */
package com.prilenor.one.mgmt.logging.xml;

import com.prilenor.one.services.mgmt.log4jservice.Log4jServiceUtility;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.FieldPosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Layout;
import org.apache.log4j.helpers.DateTimeDateFormat;
import org.apache.log4j.helpers.Transform;
import org.apache.log4j.spi.LoggingEvent;

/**
 * A layout that writes each logging event as an XML <code>event</code> element
 * holding the time, the context, the message, the throwable and the properties
 * of the event.
 */
public class XMLFileLayout extends Layout {

    /**
     * Initial capacity of the StringWriter in format(LoggingEvent); the writer grows past it as
     * needed.
     */
    private final int DEFAULT_SIZE = 256;
    private final int UPPER_LIMIT = 2048;

    /**
     * Reused by every format call on this layout together with fieldPosition, so both are state
     * shared across events rather than built per call.
     */
    private DateTimeDateFormat dateFormat = new DateTimeDateFormat();
    private FieldPosition fieldPosition = new FieldPosition(0);

    /**
     * One decoder for all instances, reached only through the static fromXML.
     */
    static private XMLFileDecoder xmlDecoder = new XMLFileDecoder();

    public XMLFileLayout() {}

    /**
     * Set by log4j configuration through the bean setter; format does not branch on it.
     */
    private boolean locationInfo = false;

    public void setLocationInfo(boolean flag) {
        locationInfo = flag;
    }

    /**
     * Returns the value of the <b>LocationInfo</b> option.
     */
    public boolean getLocationInfo() {
        return locationInfo;
    }

    /**
     * Nothing to prepare once options are set, since format reads no configured option.
     */
    public void activateOptions() {}

    // format the event as an XML element
    public void format(Writer writer, LoggingEvent event) throws IOException {

        // Each later attribute write starts with the closing quote of the previous value, so the
        // attribute order here and below must stay as written.
        writer.write("<event logger=\"");
        writer.write(Transform.escapeTags(event.getLoggerName()));

        // add the method if one is provided
        Object objMethod = event.getMDC("METHOD");
        // METHOD comes from the MDC and becomes an attribute only when present; it is also kept
        // out of the context info elements further down.
        if (objMethod != null) {
            writer.write("\" method=\"");
            writer.write(Transform.escapeTags(objMethod.toString()));
        }

        writer.write("\" timestamp=\"");
        // Raw milliseconds since the epoch; the readable form goes into the time child.
        writer.write(Long.toString(event.timeStamp));
        writer.write("\" level=\"");
        // Level text is written without escaping, unlike the logger and thread names.
        writer.write(event.getLevel().toString());
        writer.write("\" thread=\"");
        writer.write(Transform.escapeTags(event.getThreadName()));

        // set the sequence number in case it's not yet set
        String strSeqNo = event.getProperty("SEQUENCE_NO");
        // The utility sets SEQUENCE_NO on the event itself, so the property must be read again
        // afterwards.
        if (strSeqNo == null) {
            Log4jServiceUtility.setSequenceNumber(event);
            strSeqNo = event.getProperty("SEQUENCE_NO");
        }
        writer.write("\" sequence_no=\"");
        writer.write(Transform.escapeTags(strSeqNo));

        // Closes the start tag; the children follow.
        writer.write("\">\r\n");

        // add the time
        writer.write("<time>");
        StringBuffer dateBuf = new StringBuffer();
        // The date is formatted into a fresh buffer each time, and only that text is written.
        writer.write(dateFormat.format(new Date(event.timeStamp), dateBuf, fieldPosition).toString());
        writer.write("</time>\r\n");

        // now write all of the contextual information in a layout
        Set setMdc = event.getPropertyKeySet();
        // The context element is written only when the event has at least one key; otherwise it is
        // left out entirely.
        if (setMdc != null && setMdc.size() > 0) {
            List lstMdc = new ArrayList(setMdc);
            // Sorting makes the info elements come out in key order; it needs keys that compare
            // with each other, and the cast below needs them to be strings.
            Collections.sort(lstMdc);

            writer.write("<context");

            Object objMdc;
            Iterator iterMdc = lstMdc.iterator();
            String strKey = null;
            String strSubject = null;
            String strSessId = null;
            String strOrigType = null;
            String strOrigName = null;
            String strHost = null;

            // First pass: the five known keys are gathered up front because XML attributes must be
            // written before any child element.
            while (iterMdc.hasNext()) {
                strKey = (String) iterMdc.next();
                objMdc = event.getMDC(strKey);

                if (objMdc != null) {
                    if (strKey.equals("SUBJECT")) {
                        strSubject = objMdc.toString();
                    } else if (strKey.equals("SESSION_ID")) {
                        strSessId = objMdc.toString();
                    } else if (strKey.equals("ORIGINATOR_TYPE")) {
                        strOrigType = objMdc.toString();
                    } else if (strKey.equals("ORIGINATOR_NAME")) {
                        strOrigName = objMdc.toString();
                    } else if (strKey.equals("HOST")) {
                        strHost = objMdc.toString();
                    }
                }
            }

            // These attributes always appear in this fixed order, whatever the sort order of the
            // keys.
            if (strSubject != null) {
                writer.write(" subject=\"");
                writer.write(Transform.escapeTags(strSubject));
                writer.write("\"");
            }
            if (strSessId != null) {
                writer.write(" session_id=\"");
                writer.write(Transform.escapeTags(strSessId));
                writer.write("\"");
            }
            if (strOrigType != null) {
                writer.write(" originator_type=\"");
                writer.write(Transform.escapeTags(strOrigType));
                writer.write("\"");
            }
            if (strOrigName != null) {
                writer.write(" originator_name=\"");
                writer.write(Transform.escapeTags(strOrigName));
                writer.write("\"");
            }
            if (strHost != null) {
                writer.write(" host=\"");
                writer.write(Transform.escapeTags(strHost));
                writer.write("\"");
            }

            // handle the rest of the context; GSM and METHOD are left out
            boolean bClosed = false;
            // Second pass: every remaining key with a non-null value becomes an info element, in
            // sorted order. For example, keys HOST, SESSION_ID and user give session_id and host
            // attributes and a single info element for user.
            iterMdc = lstMdc.iterator();
            while (iterMdc.hasNext()) {
                strKey = (String) iterMdc.next();
                objMdc = event.getMDC(strKey);

                if (objMdc != null && !strKey.equals("SUBJECT") && !strKey.equals("SESSION_ID") && !strKey.equals("ORIGINATOR_TYPE") && !strKey.equals("ORIGINATOR_NAME") && !strKey.equals("HOST") && !strKey.equals("GSM") && !strKey.equals("METHOD")) {
                    // close the start of the context tag before the first info element
                    if (!bClosed) {
                        // The start tag stays open until the first info element, so a context with
                        // only attributes can still close itself.
                        bClosed = true;
                        writer.write(">\r\n");
                    }
                    writer.write("    <info type=\"");
                    writer.write(Transform.escapeTags(strKey));
                    writer.write("\">");
                    writer.write(Transform.escapeTags(objMdc.toString()));
                    writer.write("</info>\r\n");
                }
            }

            // If no info element was written, the still-open tag is closed as an empty element.
            if (!bClosed) {
                writer.write("/>\r\n");
            } else {
                writer.write("</context>\r\n");
            }
        }

        // write the message
        writer.write("<message><![CDATA[");
        StringBuffer cdata = new StringBuffer();
        // The log4j helper escapes any "]]>" in the message so it cannot end the CDATA section
        // early.
        Transform.appendEscapingCDATA(cdata, event.getRenderedMessage());
        writer.write(cdata.toString());
        writer.write("]]></message>\r\n");

        // Holds one string per stack-trace line; it is null when the event has no throwable, and
        // then no throwable element is written.
        String[] strArrThrowable = event.getThrowableStrRep();

        // Append exception info
        if (strArrThrowable != null) {
            writer.write("<throwable><![CDATA[");

            for (int i = 0; i < strArrThrowable.length; i++) {
                // A null line is written as an empty line; every entry is followed by CRLF.
                if (strArrThrowable[i] != null) {
                    StringBuffer line = new StringBuffer();
                    Transform.appendEscapingCDATA(line, strArrThrowable[i]);
                    writer.write(line.toString());
                } else {
                    writer.write("");
                }
                writer.write("\r\n");
            }

            writer.write("]]></throwable>\r\n");
        }

        // now add all of the parameters
        Set setProperties = event.getPropertyKeySet();
        // Reads the same key set as the context, unsorted, and uses getProperty for the values.
        if (setProperties != null && setProperties.size() > 0) {
            Iterator iter = setProperties.iterator();
            String strName;
            String strValue;
            boolean bOpen = false;

            while (iter.hasNext()) {
                strName = iter.next().toString();

                // no need for the sequence number here
                if (!(strName.equals("SEQUENCE_NO"))) {
                    // The properties element is opened on the first key other than SEQUENCE_NO. An
                    // event whose only key is SEQUENCE_NO therefore gets no properties element.
                    if (bOpen == false) {
                        bOpen = true;
                        writer.write("<properties>\r\n");
                    }
                    writer.write("    <brio:data name=\"" + Transform.escapeTags(strName));
                    strValue = event.getProperty(strName);
                    writer.write("\" value=\"" + Transform.escapeTags(strValue));
                    writer.write("\"/>\r\n");
                }
            }

            if (bOpen) {
                writer.write("</properties>\r\n");
            }
        }

        // The extra CRLF leaves a blank line between consecutive events.
        writer.write("</event>\r\n\r\n");
    }

    /**
     * The log4j 1.2 form of format: the same XML, returned as a string.
     */
    public String format(LoggingEvent event) {
        StringWriter writer = new StringWriter(DEFAULT_SIZE);
        try {
            // A StringWriter never throws, so the catch is never reached and the string always
            // holds the full element.
            format(writer, event);
        } catch (IOException e) {
            // a StringWriter does not throw
        }
        return writer.toString();
    }

    public boolean ignoresThrowable() {
        // Returning false tells log4j appenders that this layout writes the throwable itself, so
        // they do not print it again.
        return false;
    }

    public static LoggingEvent fromXML(String xml) {
        // Passes the text to the shared static decoder and returns whatever event it builds.
        return xmlDecoder.decode(xml);
    }
}
