package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.xml.XMLParser;
import com.prilenor.one.utils.xml.XMLUtility;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Base class for all usage events which defines summary information about the
 * event. All usage events should extend this class when defining events.
 *
 */
public class UsageEventInfo implements UsageEvent {

  /**
   * Both times are epoch milliseconds, and 0 means not yet stamped.
   */
  private long m_startTime = 0;
  private long m_endTime = 0;
  private Uuid m_originator = null;
  /**
   * Null in this class. Every concrete event sets it in its constructor, and print dereferences
   * it.
   */
  protected UsageEventType m_type = null;
  private Uuid m_sessionID = null;

  /**
   * Holds the runtime class name so that fromXML can tell which class to rebuild.
   */
  private String classname = null;
  private static final String CLASSNAME_FN = "classname";

  public UsageEventInfo()
  {
    // getClass gives the subclass actually being built, so a DatabaseLoginEventInfo records its
    // own name rather than this base class.
    classname = getClass().getName();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#getStartTime()
   */
  public long getStartTime()
  {
    return m_startTime;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#setStartTime(long)
   */
  public void setStartTime(long startTime)
  {
    m_startTime = startTime;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#setStartTime()
   */
  public void setStartTime()
  {
    // Stamps the current time in milliseconds since the epoch.
    m_startTime = new Date().getTime();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#setEndTime(long)
   */
  public void setEndTime(long endTime)
  {
    m_endTime = endTime;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#setEndTime()
   */
  public void setEndTime()
  {
    m_endTime = new Date().getTime();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#getEndTime()
   */
  public long getEndTime()
  {
    return m_endTime;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#getDuration()
   */
  public long getDuration()
  {
    // Milliseconds between the two stamps. For example, start 1000 and end 1500 give 500. The
    // result is negative if only the start was stamped.
    return m_endTime - m_startTime;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#getOriginatorType()
   */
  public Uuid getOriginatorType()
  {
    return m_originator;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#setOriginatorType(com.prilenor.one.common.Uuid)
   */
  public void setOriginatorType(Uuid originator)
  {
    m_originator = originator;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#getOriginatorId()
   */
  public Uuid getOriginatorId()
  {
    // The originator id and originator type share one field, so setting either one changes both.
    return getOriginatorType();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent#setOriginatorId(com.prilenor.one.common.Uuid)
   */
  public void setOriginatorId(Uuid id)
  {
    setOriginatorType(id);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageEvent
   *                                         #print(java.lang.StringBuffer,
   *      int)
   */
  public void print(StringBuffer buffer, int indent)
  {
    addPrintLine(buffer, indent, "start time", Long.toString(m_startTime));
    addPrintLine(buffer, indent, "end time", Long.toString(m_endTime));
    addPrintLine(buffer, indent, "originator", m_originator);
    // Throws NullPointerException if no event type was set.
    addPrintLine(buffer, indent, "type", getType().toString());
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    print(buffer, 0);
    return buffer.toString();
  }

  /**
   * Utility method to add a line to the print buffer consisting of the suppled
   * label and value
   *
   * @param buffer -
   *            buffer to add line to
   * @param indent -
   *            indent level of line
   * @param label -
   *            label for element (i.e. startTime:)
   * @param value -
   *            value of element (i.e. xx:xx:00:00)
   */
  protected void addPrintLine(StringBuffer buffer, int indent, String label, String value)
  {
    // Every label gets a colon appended here before the line is written.
    PrintUtility.addLine(buffer, indent, label + ":", value);
  }

  /**
   * Utility method to add a line to the print buffer consisting of the suppled
   * label and value
   *
   * @param buffer -
   *            buffer to add line to
   * @param indent -
   *            indent level of line
   * @param label -
   *            label for element (i.e. startTime:)
   * @param value -
   *            value of element (i.e. xx:xx:00:00)
   */
  protected void addPrintLine(StringBuffer buffer, int indent, String label, Uuid value)
  {
    // A null id prints as the text "null" instead of failing on toString.
    if (value != null)
      addPrintLine(buffer, indent, label, value.toString());
    else
      addPrintLine(buffer, indent, label, "null");
  }

  /**
   * Utility method to add a line to the print buffer consisting of the suppled
   * label and value
   *
   * @param buffer -
   *            buffer to add line to
   * @param indent -
   *            indent level of line
   * @param label -
   *            label for element (i.e. startTime:)
   * @param value -
   *            value of element (i.e. xx:xx:00:00)
   */
  protected void addPrintLine(StringBuffer buffer, int indent, String label, int value)
  {
    addPrintLine(buffer, indent, label, Integer.toString(value));
  }

  /**
   * Utility method to add a line to the print buffer consisting of the suppled
   * label and value
   *
   * @param buffer -
   *            buffer to add line to
   * @param indent -
   *            indent level of line
   * @param label -
   *            label for element (i.e. startTime:)
   * @param value -
   *            value of element (i.e. xx:xx:00:00)
   */
  protected void addPrintLine(StringBuffer buffer, int indent, String label, boolean value)
  {
    // The boolean is boxed because the line helper is called with an object value.
    PrintUtility.addLine(buffer, indent, label + ":", new Boolean(value));
  }

  /**
   * Get the UsageEventType
   *
   * @return UsageEventType
   */
  public UsageEventType getType()
  {
    return m_type;
  }

  /**
   * Get classname
   *
   * @return the name of the instance class
   */
  public String getClassname()
  {
    return classname;
  }

  /**
   * Overwrites the name taken from the constructor, e.g. when a value read from XML is restored.
   */
  public void setClassname(String classname)
  {
    this.classname = classname;
  }

  /**
   * Create xml from this object
   *
   * @return the xml string
   * @throws BaseException an error occurred
   */
  public String toXML() throws BaseException
  {
    try {
      StringWriter sw = new StringWriter();
      // Marshals through the getters, including getClassname, so the output names the concrete
      // class.
      Marshaller.marshal(this, sw);
      return sw.toString();
    }
    catch (Exception e) {
      // Any marshalling failure reaches the caller as a BaseException.
      throw new BaseException(e);
    }
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.UsageEvent#getSessionId()
   */
  public Uuid getSessionId()
  {
    return m_sessionID;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.UsageEvent#setSessionId(com.prilenor.one.common.Uuid)
   */
  public void setSessionId(Uuid sessionID)
  {
    m_sessionID = sessionID;
  }

  /**
   * Create an instance from the supplied xml
   *
   * @param xml the xml string, naming the instance class in its classname element
   * @return a new instance
   * @throws BaseException an error occurred
   */
  public static UsageEventInfo fromXML(String xml) throws BaseException
  {
    try {
      StringReader sr = new StringReader(xml);
      // The class name must be read from the first node before unmarshalling, because the target
      // class has to be known first.
      String cn = XMLUtility.getChildValue(XMLParser.parseString(xml,null).getFirstChild(),CLASSNAME_FN);
      // Loads the class without initialising it, so no static code runs before the type check.
      Class c = Class.forName(cn, false, UsageEventInfo.class.getClassLoader());
      // only usage event classes may be created from the document
      if (!UsageEventInfo.class.isAssignableFrom(c))
        throw new IllegalArgumentException("not a usage event class: " + cn);
      // Unmarshals into the class named in the document, so the result is that concrete subclass.
      return (UsageEventInfo)Unmarshaller.unmarshal(c,sr);
    }
    catch (Exception e) {
      // Parse errors, unknown class names and a failed type check all surface as a BaseException.
      throw new BaseException(e);
    }
  }
}
