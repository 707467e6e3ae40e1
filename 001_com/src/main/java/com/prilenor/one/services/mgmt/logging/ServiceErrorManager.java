/*
 * Saves log records to a backup file as one-line XML elements and later replays them to a service
 * in batches. error() appends one record per line while holding the lock it is given. load() wraps
 * the whole file in a root element, parses it with StAX and passes batches of
 * ServiceHandler.DEFAULT_BUNCH_SIZE records to serviceHandler.sendBackupFiles. It keeps a count of
 * records already sent in a .dat file beside the backup, so a later load after a failed send skips
 * them. ServiceHandler.doLogRecovery calls load while holding the same lock it passes to error, so
 * appending and replaying never overlap.
 */
package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.utils.RandomString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

public class ServiceErrorManager {

    /**
     * Values held in ServiceHandler.state; isAvailableState compares against this one.
     */
    public static final int SERVICE_AVAILABLE_STATE = 1;

    public static final int SERVICE_UNAVAILABLE_STATE = 2;

    /*
     * XML Tags.
     */
    private static final String LOG_RECORD = "logRecord";

    /**
     * Name of the root element that load() wraps around the backup contents; the parser skips it
     * so it is not stored as a record property.
     */
    private static final String LOG = "log";

    private static final String LEVEL = "level";

    private static final String MESSAGE = "message";

    private static final String LOGGER_NAME = "loggerName";

    private static final String BUNDLE_NAME = "bundleName";

    /**
     * The writer and the parser both use this exact spelling, so changing it would make records in
     * existing backup files reload without their sequence numbers, because the parse of the
     * missing attribute throws and is ignored.
     */
    private static final String SEQUENCE_NUMBER = "sequenseNumber";

    private static final String SOURCE_CLASS_NAME = "sourceClassName";

    private static final String SOURCE_METHOD_NAME = "sourceMethodName";

    private static final String THREAD_ID = "threadId";

    private static final String TIME = "time";

    private static final String OPEN_TAG = "<";

    private static final String CLOSE_TAG = ">";

    private static final String SEPARATOR = "/";

    private static final String PROPERTIES = "properties";

    private static final String EMPTY_STRING = "";

    private static final String SPACE = " ";

    private static final String FILE_ENCODING = "UTF-8";

    /**
     * These bytes go around the raw backup contents so that the many top-level logRecord elements
     * sit under one root and form a single document.
     */
    private static final byte[] openTagBytes = "<log>".getBytes();

    private static final byte[] closeTagBytes = "</log>".getBytes();

    /**
     * Size of the chunks used to copy the backup file into the temp document.
     */
    private static final int BUFFER = 4096;

    private static final String LOG_EXTENSION = ".log";

    /**
     * The progress file shares the backup's path with this extension in place of .log.
     */
    private static final String DAT_EXTENSION = ".dat";

    // The standard out logger
    private static Log log = Log.getLog("stdout");

    /**
     * Writes out the <code>ODLLogRecord</code> to <code>backupFile</code>.
     * 
     * @param record
     *            The data to backup
     */
    public static void error(ODLLogRecord record, File backupFile, ReentrantLock lock) {

        // A null record or file drops the record silently, without taking the lock.
        if (record == null || backupFile == null) { return; }
        String xmlTags = createODLStringRecord(record);
        PrintWriter out = null;
        try {
            // If the thread is interrupted while waiting, the exception is logged and the record
            // is not written; the finally block unlocks only when the lock was actually acquired.
            lock.lockInterruptibly();
            // for saving into backup log file each entry in new line
            out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(backupFile, true),
                    FILE_ENCODING), true);
            // Values escape tab, newline and carriage return as numeric references, e.g. a newline
            // becomes &#10;. This keeps each record on one line of the file.
            out.println(xmlTags);
        } catch (Exception ioe) {
            // Failures such as an unwritable file are only logged, so the caller cannot tell the
            // record was lost.
            log.error(ioe);
        } finally {
            if (out != null) {
                out.close();
            }
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Builds one element, for example <logRecord level="INFO" message="a&amp;b" ...
     * time="1000"><properties><k>v</k></properties></logRecord>. Attributes are in the order the
     * parser in load() reads them by name, so order does not matter there, but the names must
     * match.
     */
    private static String createODLStringRecord(ODLLogRecord record) {
        StringBuffer result = new StringBuffer();
        // The opening tag is started without its closing bracket so the attributes can be appended
        // before CLOSE_TAG ends it.
        result.append(appendTagChars(LOG_RECORD, EMPTY_STRING, true, false)).append(
                appendAttribute(LEVEL, record.getLevel().getName())).append(
                appendAttribute(MESSAGE, record.getMessage())).append(
                appendAttribute(LOGGER_NAME, record.getLoggerName())).append(
                appendAttribute(BUNDLE_NAME, record.getResourceBundleName())).append(
                appendAttribute(SEQUENCE_NUMBER, String.valueOf(record.getSequenceNumber()))).append(
                appendAttribute(SOURCE_CLASS_NAME, record.getSourceClassName())).append(
                appendAttribute(SOURCE_METHOD_NAME, record.getSourceMethodName())).append(
                appendAttribute(THREAD_ID, String.valueOf(record.getThreadID()))).append(
                appendAttribute(TIME, String.valueOf(record.getMillis()))).append(CLOSE_TAG);
        result.append(appendTagChars(PROPERTIES));
        result.append(appendProperties(record.getProperties()));
        result.append(appendTagChars(PROPERTIES, SEPARATOR));
        result.append(appendTagChars(LOG_RECORD, SEPARATOR));
        return result.toString();
    }

    /**
     * Joins the optional "<", the separator and the tag name, and an optional ">"; with separator
     * "/" this yields a closing tag such as </properties>.
     */
    private static String appendTagChars(String tag, String separator, boolean addOpen,
            boolean addClose) {
        StringBuffer result = new StringBuffer();
        if (addOpen) result.append(OPEN_TAG);
        result.append(separator).append(tag);
        if (addClose) result.append(CLOSE_TAG);
        return result.toString();
    }

    private static String appendTagChars(String tag, String separator) {
        return appendTagChars(tag, separator, true, true);
    }

    private static String appendTagChars(String tag) {
        return appendTagChars(tag, EMPTY_STRING, true, true);
    }

    /**
     * A null value is written as an empty attribute, so on reload it comes back as an empty string
     * rather than null.
     */
    private static String appendAttribute(String name, String value) {
        StringBuffer result = new StringBuffer();
        if (value == null) value = EMPTY_STRING;
        result.append(SPACE + name + "=\"" + appendHTMLCharacterEntities(value) + "\"");
        return result.toString();
    }

    /**
     * Each property becomes a child element named after its key, with the escaped value as text,
     * e.g. <k>v</k>; the parser turns any such element back into a property.
     */
    private static String appendProperty(String name, String value) {
        StringBuffer result = new StringBuffer();
        if (value == null) value = EMPTY_STRING;
        result.append(appendTagChars(name) + appendHTMLCharacterEntities(value)
                + appendTagChars(name, SEPARATOR));
        return result.toString();
    }

    /**
     * Entries come out in the map's iteration order; load() sets them back by name, so order is
     * not preserved or needed.
     */
    private static String appendProperties(HashMap<String,String> props) {
        StringBuffer result = new StringBuffer();
        Set<Map.Entry<String,String>> entrySet = props.entrySet();
        Map.Entry<String,String> entry = null;
        for (Iterator<Map.Entry<String,String>> it = entrySet.iterator(); it.hasNext();) {
            entry = it.next();
            result.append(appendProperty(entry.getKey(), entry.getValue()));
        }
        return result.toString();
    }

    /**
     * Used on every exit path of load() after the temp file may exist, so no temp document is left
     * beside the backup.
     */
    private static void clearTempFiles(File tempFile) {
        if (tempFile.exists()) tempFile.delete();
    }

    /**
     * Restore logs from backup after service became available. And does logging
     * restored logs to GSM.
     * 
     * @param backup
     *            The file used for storing the backup.
     * 
     * @param serviceHandler
     *            A handler which implement methods for loggingBackupRecovery.
     * 
     * @return True if successful, false if not able to backup the file.
     */
    public static boolean load(File backup, ServiceHandler serviceHandler) {

        // indicate no errors is backup is null
        if (backup == null || !backup.exists() || !backup.canRead()) {
            log.warn("Unable to work with backup file: it is null or doesn't exist");
            // Returning true tells doLogRecovery there is nothing to recover, which lets the
            // worker mark the service available.
            return true;
        }

        List<ODLLogRecord> ODLLogRecordBunch = new ArrayList<ODLLogRecord>();
        BufferedReader datReader = null;
        ODLLogRecord currentLogRecord = null;
        FileInputStream fisTmpFile = null;
        FileOutputStream tmpFos = null;

        byte[] buffer = new byte[BUFFER];
        // The temp document is created next to the backup, with a random name so it cannot be
        // mistaken for the backup itself.
        File tmpFile = new File(backup.getParentFile(), RandomString.getRandomString()
                + LOG_EXTENSION);

        try {
            fisTmpFile = new FileInputStream(backup);
            // Build a well-formatted XML document from backup records
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            tmpFile.createNewFile();
            tmpFos = new FileOutputStream(tmpFile);
            tmpFos.write(openTagBytes);
            int i = 0;

            // The backup bytes are copied unchanged between the opening and closing root tags.
            while ((i = fisTmpFile.read(buffer)) != -1) {
                tmpFos.write(buffer, 0, i);
            }
            tmpFos.write(closeTagBytes);
        } catch (IOException ioe) {
            log
                    .error("Unable to create required temp file for loading of backup log files",
                            ioe);
            clearTempFiles(tmpFile);
            // On a copy failure the backup is left untouched and true is still returned, so the
            // records stay on disk until a later load.
            return true;
        } finally {
            try {
                if (fisTmpFile != null) fisTmpFile.close();
            } catch (IOException e) {}
            try {
                if (tmpFos != null) tmpFos.close();
            } catch (Exception e) {}
        }

        // Get recovered records number from the .dat file next to the backup
        long numberOfRecoveredRecords = 0;
        String absoluteBkupFilePath = backup.getAbsolutePath();
        // Example: /tmp/servletsBackup.log gives /tmp/servletsBackup.dat; a path without .log
        // simply gets .dat appended.
        int extensionIndex = absoluteBkupFilePath.lastIndexOf(LOG_EXTENSION);
        String datFilePath = (extensionIndex >= 0
                ? absoluteBkupFilePath.substring(0, extensionIndex)
                : absoluteBkupFilePath)
                + DAT_EXTENSION;
        File datFile = new File(datFilePath);
        if (datFile.exists()) {
            try {
                datReader = new BufferedReader(new FileReader(datFile));
                String readString = datReader.readLine();
                if (readString != null) {
                    // The first line of the .dat file holds how many records earlier loads already
                    // sent successfully.
                    numberOfRecoveredRecords = SimpleUtility.parseLong(readString, 0L);
                }
            } catch (Exception e) {
                // Ignore it; if the stored number is lost we cannot make smarter.
            } finally {
                try {
                    if (datReader != null) datReader.close();
                } catch (Exception e) {}
            }
        }
        // Process every record from the Backup files
        long receivedRecordsCount = 0;
        // Create the StAX stream reader
        XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
        // With these two settings the parser does not process DTDs or resolve external entities
        // that appear in backup contents.
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        XMLStreamReader xmlEventReader = null;
        try {
            // Read all backup records into a bunch array
            fisTmpFile = new FileInputStream(tmpFile);
            xmlEventReader = xmlInputFactory.createXMLStreamReader(fisTmpFile);

            while (xmlEventReader.hasNext()) {
                int next = xmlEventReader.next();
                switch (next) {
                    case (XMLEvent.START_ELEMENT):
                        // A new record starts at each logRecord start tag; numeric attributes that
                        // are missing or unparsable are skipped by the empty catch blocks, leaving
                        // whatever the constructor set.
                        if (LOG_RECORD.equals(xmlEventReader.getLocalName())) {
                            // Create new empty Log record
                            currentLogRecord = new ODLLogRecord(LogLevel.toLevel(xmlEventReader
                                    .getAttributeValue(null, LEVEL)), xmlEventReader
                                    .getAttributeValue(null, MESSAGE));
                            currentLogRecord.setResourceBundleName(xmlEventReader.getAttributeValue(
                                    null, BUNDLE_NAME));
                            try {
                                long seqnumber = Long.parseLong(xmlEventReader.getAttributeValue(
                                        null, SEQUENCE_NUMBER));
                                currentLogRecord.setSequenceNumber(seqnumber);
                            } catch (Exception e) {
                            }
                            currentLogRecord
                                    .setLoggerName(xmlEventReader.getAttributeValue(null,
                                            LOGGER_NAME));
                            currentLogRecord.setSourceClassName(xmlEventReader.getAttributeValue(
                                    null, SOURCE_CLASS_NAME));
                            currentLogRecord.setSourceMethodName(xmlEventReader.getAttributeValue(
                                    null, SOURCE_METHOD_NAME));
                            try {
                                currentLogRecord.setThreadID(Integer.parseInt(xmlEventReader
                                        .getAttributeValue(null, THREAD_ID)));
                            } catch (Exception e) {
                            }
                            try {
                                long millis = Long.parseLong(xmlEventReader.getAttributeValue(null,
                                        TIME));
                                currentLogRecord.setMillis(millis);
                            } catch (Exception e) {
                            }
                        } else if (!PROPERTIES.equals(xmlEventReader.getLocalName())
                                && !LOG.equals(xmlEventReader.getLocalName())) {
                            // getElementText reads the element's text and moves the reader onto
                            // that element's end tag, so the END_ELEMENT case below only ever acts
                            // on logRecord ends; property elements outside a record are ignored.
                            if (currentLogRecord != null) {
                                currentLogRecord.setProperty(xmlEventReader.getLocalName(),
                                        xmlEventReader.getElementText());
                            }
                        }
                        break;
                    case (XMLEvent.END_ELEMENT):
                        if (LOG_RECORD.equals(xmlEventReader.getLocalName())) {
                            if (currentLogRecord != null) {
                                ODLLogRecordBunch.add(currentLogRecord);
                                receivedRecordsCount++;
                                // Reaching the stored count drops the batch because those records
                                // were sent earlier. Example: stored 50000, batch size 25000; at
                                // count 25000 the full batch is cleared unsent because 25000 is
                                // not above 50000, and at count 50000 the next 25000 are cleared
                                // here.
                                if (receivedRecordsCount == numberOfRecoveredRecords) {
                                    ODLLogRecordBunch.clear();
                                }
                                // A batch is sent only when it reaches a multiple of
                                // DEFAULT_BUNCH_SIZE and lies entirely past the stored count;
                                // otherwise a full batch of already-sent records is just
                                // discarded.
                                if (ODLLogRecordBunch.size() > 0
                                        && ODLLogRecordBunch.size()
                                                % ServiceHandler.DEFAULT_BUNCH_SIZE.intValue() == 0) {
                                    if (receivedRecordsCount > numberOfRecoveredRecords) {
                                        try {
                                            // Now we have bunch of
                                            // ODLLogRecord-s, so we can send
                                            // them
                                            serviceHandler.sendBackupFiles(ODLLogRecordBunch);
                                            // And must store this sended
                                            // records number
                                            storeRecoveredNumber(datFile, receivedRecordsCount);
                                        } catch (Exception e) {
                                            log.error("Unable to send backup files", e);
                                            // Returning false keeps the backup and .dat file, so
                                            // the worker sleeps and the next load resumes after
                                            // the stored count.
                                            return false;
                                        }
                                    }
                                    // In either case the current bunch is cleared
                                    ODLLogRecordBunch.clear();
                                }
                            }
                            // Reset so that property elements arriving before the next logRecord
                            // start tag are not attached to a finished record.
                            currentLogRecord = null;
                        }
                        break;
                }
            }
        } catch (XMLStreamException ioe) {
            log.error("Unable to parse xml document for loading of required backup log messages",
                    ioe);
            // On a parse error true is returned and the backup file stays in place; records parsed
            // so far are not sent.
            return true; // no errors recovering
        } catch (FileNotFoundException fnfe) {
            log.error(fnfe);
            return true;
        } catch (Exception e) {
            log.error("Unable to parse xml document for loading of required backup log messages", e);
            return true; // no errors recovering
        } finally {
            // clean up
            if (xmlEventReader != null) {
                try {
                    xmlEventReader.close();
                } catch (XMLStreamException x) {
                }
            }
            try {
                if (fisTmpFile != null) fisTmpFile.close();
            } catch (IOException e1) {
            }
            
            // The temp document is removed here on every path out of the parse, including the
            // early returns above.
            clearTempFiles(tmpFile);
        }
        // And we must pass the rest of ODLLogRecords for storing
        try {
            // Sends whatever is left after the last full batch, which may be an empty list when
            // the record total is an exact multiple of the batch size or everything was already
            // sent.
            serviceHandler.sendBackupFiles(ODLLogRecordBunch);
            ODLLogRecordBunch = new ArrayList<ODLLogRecord>();
        } catch (Exception e) {
            log.error("Unable to send backup files", e);
            return false;
        }
        // Done restoring logs, lets clear it up
        if (backup.delete()) {
            datFile.delete();
        }
        return true;
    } // load

    /**
     * This method store number of recovered records, saved in the .dat file
     * next to the backup file
     * 
     * @param datFile
     * @param receivedRecordsCount
     */
    private static void storeRecoveredNumber(File datFile, long receivedRecordsCount) {
        // Overwrites the file with the count as decimal text on one line; a write failure only
        // logs a warning, so a later load may resend the records of batches sent since the last
        // stored count.
        FileWriter datWriter = null;
        try {
            datWriter = new FileWriter(datFile);
            datWriter.write(String.valueOf(receivedRecordsCount));
            datWriter.close();
        } catch (IOException ioe) {
            log.warn("Unable to write to file " + datFile, ioe);
        }
    }

    /**
     * The five XML special characters become entities. Printable ASCII 32-126 and characters above
     * 255 pass through. Other characters below 32, which XML does not allow, become U+FFFD.
     * Everything else becomes a numeric reference, e.g. tab becomes &#9; and character 233
     * becomes &#233;.
     */
    private static void appendHTMLCharacterEntity(char character, StringBuffer result) {
        if (character == '&') {
            result.append("&amp;");
        } else if (character == '<') {
            result.append("&lt;");
        } else if (character == '>') {
            result.append("&gt;");
        } else if (character == '"') {
            result.append("&quot;");
        } else if (character == '\'') {
            result.append("&#39;");
        } else if ((character > 31 && character < 127) || character > 255) {
            result.append(character);
        } else if (character < 32 && character != '\t' && character != '\n' && character != '\r') {
            result.append('\uFFFD');
        } else {
            result.append("&#").append((int)character).append(";");
        }
    }

    private static String appendHTMLCharacterEntities(String text) {
        // Null and empty strings are returned as given; both callers replace null with an empty
        // string first.
        if (text == null || text.length() == 0) return text;
        StringBuffer result = new StringBuffer(text.length());
        for (int index = 0; index < text.length(); index++) {
            appendHTMLCharacterEntity(text.charAt(index), result);
        }
        return result.toString();
    }
}
