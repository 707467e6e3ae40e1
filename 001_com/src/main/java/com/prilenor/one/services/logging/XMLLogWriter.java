package com.prilenor.one.services.logging;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.xml.XMLOutputStreamFilter;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.URL;
import java.util.Date;
import java.util.Locale;

/**
 * This class is the implementation of LogWriter for an XML data stream.
 */
public class XMLLogWriter extends BaseLogWriter
{
  /**
   * Markup is built from the filter's VIRT_ markers rather than literal angle brackets and quotes.
   * The stream constructors and writer factories here wrap their output in XMLOutputStreamFilter.
   */
  static final String VIRT_LT = XMLOutputStreamFilter.VIRT_LT;
  static final String VIRT_GT = XMLOutputStreamFilter.VIRT_GT;
  static final String VIRT_QUOTE = XMLOutputStreamFilter.VIRT_QUOTE;
  static final String VIRT_SQUOTE = XMLOutputStreamFilter.VIRT_SQUOTE;

  static final String MSG_START = VIRT_LT + "msg" + VIRT_GT + NL;
  static final String MSG_END = VIRT_LT + "/msg" + VIRT_GT;

  static final String MSGLVL_START = VIRT_LT + "msglvl" + VIRT_GT;
  static final String MSGLVL_END =  VIRT_LT + "/msglvl" + VIRT_GT + NL;

  static final String MSGTOD_START = VIRT_LT + "msgtod" + VIRT_GT;
  static final String MSGTOD_END =  VIRT_LT + "/msgtod" + VIRT_GT + NL;

  static final String MSGTHREAD_START = VIRT_LT + "msgthread" + VIRT_GT;
  static final String MSGTHREAD_END =  VIRT_LT + "/msgthread" + VIRT_GT + NL;

  static final String MSGNUM_START = VIRT_LT + "msgnum" + VIRT_GT;
  static final String MSGNUM_END =  VIRT_LT + "/msgnum" + VIRT_GT + NL;

  static final String MSGID_START = VIRT_LT + "msgid" + VIRT_GT;
  static final String MSGID_END =  VIRT_LT + "/msgid" + VIRT_GT + NL;

  static final String MSGTEXT_START = VIRT_LT + "msgtext" + VIRT_GT;
  static final String MSGTEXT_END =  VIRT_LT + "/msgtext" + VIRT_GT + NL;

  /**
   * Only a property value of true, in any case, selects UTF8; anything else gives 8859_1. These
   * are Java charset names, and writeHeader maps them to their XML names.
   */
  protected static String s_encoding =
      (new Boolean(System.getProperty("com.prilenor.one.common.utf8", "false"))).booleanValue() ?
      "UTF8" : "8859_1";

  /**
   * Number of leading spaces. indent and undent change it by two.
   */
  private int m_indent = 0;

  public XMLLogWriter(String resourceBundleName, Locale locale, OutputStream os) throws IOException {
    super(new String[]{resourceBundleName}, locale,
          new OutputStreamWriter(new XMLOutputStreamFilter(os), s_encoding));
  }

  public XMLLogWriter(String[] resourceNameArr, Locale locale, OutputStream os)
      throws IOException {
    super(resourceNameArr, locale,
          new OutputStreamWriter(new XMLOutputStreamFilter(os), s_encoding));
  }

  public XMLLogWriter(String resourceBundleName, Locale locale, String logFileName) throws IOException {
    super(new String[]{resourceBundleName}, locale, logFileName);
  }

  public XMLLogWriter(String[] resourceNameArr, Locale locale, String logFileName)
      throws IOException {
    super(resourceNameArr, locale, logFileName);
  }

  public Writer generateWriterWithURL(URL url) throws Exception {
    return new OutputStreamWriter(new XMLOutputStreamFilter
                                  (new BufferedOutputStream(url.openConnection()
                                                            .getOutputStream(), 512)),
                                  s_encoding);
  }

  public Writer generateWriterWithPath(String path) throws Exception {
    return new OutputStreamWriter(new XMLOutputStreamFilter(new FileOutputStream(path)),
                                  s_encoding);
  }

  /**
   * increase the indent level
   */
  protected void indent() {
    m_indent += 2;
  }

  /**
   * descrease the indent level
   */
  protected void undent() {
    m_indent -= 2;
  }

  /**
   * Get the fully formatted message for the locale
   * @param msgLevel the message level
   * @param messageId the message id
   * @param messageDetail the message text
   * @return the formatted message
   */
  public String formatMessage(int msgLevel, String messageId, String messageDetail) {
    // Counted for every formatted message, even when the number field is not written.
    synchronized (this) {
      ++m_count;
    }

    String dateString = null;
    // Format flag bits used below: 1 time, 2 thread name, 4 level, 8 message number, 16 generated
    // id attribute on msg, 32 message id.
    String threadString = (m_flags.isSet(THREAD))
      ? Thread.currentThread().getName() : null;
    String msgnumString = null;
    String msgidString = messageId;
    String msgtext = messageDetail;

    if (m_flags.isSet(TOD)) {
      dateString = m_resManager.normalizeDate(new Date());
    }
    if (m_flags.isSet(COUNT)) {
      // Left-pads to eight digits, so count 42 gives "00000042". Counts above 99999999 keep only
      // the low eight digits, so 123456789 gives "23456789".
      String ss = "0000000"+ m_count;
      msgnumString = ss.substring(ss.length()-8);
    }

    StringBuffer rc = new StringBuffer();

    /*
      be careful here with the m_indent, we need to make sure that it will
      be reset to where it originally in the finally block, otherwise the
      m_indent could be messed up forever
    */
    int oldIndent = m_indent;
    try {
      // write the <MSG> start
      writeIndent(rc);

      if (m_flags.isSet(UUID)) {
        // generate a uuid and wrape the log into msg tag.
        Uuid uuid = new Uuid(true);
        rc.append(VIRT_LT);
        rc.append("msg id=");
        rc.append(VIRT_QUOTE);
        rc.append(uuid.toString());
        rc.append(VIRT_QUOTE);
        rc.append(VIRT_GT);
        rc.append(NL);
      }
      else {
        rc.append(MSG_START);
      }

      // increase the indent level after start of the MSG
      indent();

      if (m_flags.isSet(CRITLEVEL)) {
        // if we want to write this field, we will write a <MSGLVL>
        writeIndent(rc);
        // msgLevel must be a valid index into s_levNames.
        rc.append(MSGLVL_START).append(BaseLogWriter.s_levNames[msgLevel]).append(MSGLVL_END);
      }

      if (m_flags.isSet(TOD)) {
        // if we want to write this field, we will write a <MSGTOD>
        writeIndent(rc);
        rc.append(MSGTOD_START).append(dateString).append(MSGTOD_END);
      }

      if (m_flags.isSet(THREAD)) {
        // if we want to write this field, we will write a <MSGTHREAD>
        writeIndent(rc);
        rc.append(MSGTHREAD_START).append(threadString).append(MSGTHREAD_END);
      }

      if (m_flags.isSet(COUNT)) {
        // if we want to write this field, we will write a <MSGNUM>
        writeIndent(rc);
        rc.append(MSGNUM_START).append(msgnumString).append(MSGNUM_END);
      }

      // With this flag set, messageId must be non-null. The element is written only for ids
      // containing an underscore, and it is left empty when the text equals the id.
      if (m_flags.isSet(MSGID)) {
        // if we want to write this field, we will write a <MSGID>
        if (msgidString.indexOf("_") != -1) {
          writeIndent(rc);

          if (! SimpleUtility.equals(messageId, msgtext)) {
            rc.append(MSGID_START).append(msgidString).append(MSGID_END);
          }
          else {
            rc.append(MSGID_START).append(MSGID_END);
          }
        }
      }

      // if the message contains multiple lines, we cannot write it as a single
      // line.
      if ((msgtext.indexOf(NL) == -1) && (msgtext.indexOf('\n') == -1)) {
        // write a <MSGTEXT> node
        writeIndent(rc);
        rc.append(MSGTEXT_START).append(msgtext).append(MSGTEXT_END);
      }
      else {
        // multiple line messages are written out line by line, each line
        // in its own <MSGTEXT> node
        rc.append(writeMultiLineMessage(MSGTEXT_START, msgtext, MSGTEXT_END));
      }

      // undent after the message text
      undent();

      // write the </MSG>
      writeIndent(rc);
      rc.append(MSG_END);

      return rc.toString();
    }
    finally {
      m_indent = oldIndent;
    }
  }

  private void writeIndent(StringBuffer sb)
  {
    for (int i = 0; i < m_indent; i++)
      sb.append(" ");
  }

  protected String writeMultiLineMessage(String start, String txtline, String end) {
    StringBuffer rc = new StringBuffer();
    try {
      BufferedReader br = new BufferedReader(
          new InputStreamReader(
          new ByteArrayInputStream(txtline.getBytes())));

      int lineCtr = 0;
      String line = null;
      while ( (line = br.readLine()) != null) {
        lineCtr++;
        writeIndent(rc);
        rc.append(start).append(line).append(end);
      }
      br.close();
    }
    catch (Throwable ignore) {
      // On failure, the lines gathered so far are returned and the error is only printed.
      ignore.printStackTrace(System.err);
    }
    return rc.toString();
  }

  /**
   * Get information about this instance
   * @return class info
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("class: ");
    sb.append(getClass().getName());
    sb.append(NL);

    sb.append("flush: ");
    sb.append(getFlushWrites());
    sb.append(NL);

    sb.append("count: ");
    sb.append(getMessageCount());
    sb.append(NL);

    sb.append("mask: ");
    sb.append(getFormatMask());
    sb.append(NL);

    sb.append("msglevel: ");
    sb.append(getMessageLevel());
    sb.append(NL);

    String[] bundles = m_resManager.getBundleNames();
    for (int ii = 0; ii < bundles.length; ii++) {
      sb.append("bundles[").append(ii).append("]: ");
      sb.append(bundles[ii]);
      sb.append(NL);
    }

    Locale loc = m_resManager.getLocale();
    sb.append("locale: ");
    sb.append(loc.toString());
    sb.append(NL);

    sb.append("writer: ");
    sb.append(m_writer);
    sb.append(NL);

    return sb.toString();
  }

  /**
   * The superclass header is written first. The XML declaration and the msglog root follow, then
   * indent() places every message two spaces inside the root; writeTrailer undoes it.
   */
  protected void writeHeader() throws IOException {
    super.writeHeader();

    String encoding = s_encoding.equals("UTF8") ?
        "UTF-8" : "ISO-8859-1";

    // getLocalHost can throw UnknownHostException, an IOException, which propagates to the caller.
    InetAddress inetAddress = InetAddress.getLocalHost();
    String hostName = inetAddress.getHostName();
    String ipAddress= inetAddress.getHostAddress();

    String headText = VIRT_LT + "msglog" +
                      " host=" + VIRT_QUOTE + hostName + VIRT_QUOTE +
                      " addr=" + VIRT_QUOTE + ipAddress + VIRT_QUOTE +
                      " version=" + VIRT_QUOTE + "1.0" + VIRT_QUOTE +
                      VIRT_GT;

    println(VIRT_LT + "?xml" + // the header line
            " version=" + VIRT_SQUOTE + "1.0" + VIRT_SQUOTE +
            " encoding=" + VIRT_SQUOTE + encoding + VIRT_SQUOTE +
            " standalone=" + VIRT_SQUOTE + "yes" + VIRT_SQUOTE + "?" + VIRT_GT);
    println();
    println(headText);
    indent();
  }

  protected void writeTrailer() throws IOException {
    // Undent first so the closing msglog tag lines up with its opening tag.
    undent();
    println(VIRT_LT + "/msglog" + VIRT_GT);
  }
}
