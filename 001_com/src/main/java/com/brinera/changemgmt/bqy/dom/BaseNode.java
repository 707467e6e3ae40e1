package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.io.ByteArray;

import java.io.PrintStream;
import java.io.Serializable;

/**
 * Base node and tree structure
 * All nodes except root should reference their parent for faster processing
 */
public abstract class BaseNode
    implements Serializable
{
  protected final static Log log = Log.getLog(BaseNode.class);

  private String  name;
  private BaseNode parent;

  // When reading the RPTEDITOR data sections of the BQY DOM object,
  // record the start and finish byte offsets in the ByteArray/data
  // source, so object encapsulation can be realized later
  private boolean hasDataSection;
  /**
   * Offsets into dataSectionByteArray. They mean something only while hasDataSection is true.
   */
  private long    dataSectionStart;
  private long    dataSectionFinish;
  private ByteArray dataSectionByteArray;

  /**
   * Leaves no data section; the name and parent start null.
   */
  public BaseNode ()
  {
    name = null;
    parent = null;
  }

  /**
   * The parent is not set here and is assigned only through setParent or setBaseNodeProperties.
   */
  public BaseNode(String name)
  {
    this.name = name;
  }

  /**
   * Returns the same value as getNodeName.
   */
  public String nodeType()
  {
    return name;
  }

  public String getNodeName()
  {
    return name;
  }

  public BaseNode getParent()
  {
    return parent;
  }

  /**
   * The body never throws; the throws clause lets overriding methods throw DomException.
   */
  public void setName(String name)
      throws DomException
  {
    this.name = name;
  }

  public void setParent(BaseNode parent)
  {
    this.parent = parent;
  }

  public boolean hasDataSection()
  {
    return hasDataSection;
  }

  public long getDataSectionStart ()
  {
    return (dataSectionStart);
  }

  public long getDataSectionFinish ()
  {
    return (dataSectionFinish);
  }

  public ByteArray getDataSectionByteArray ()
  {
    return (dataSectionByteArray);
  }

  public void setDataSection (long newStart, long newFinish, ByteArray newArray)
  {
    // Finish must be strictly greater than start: (10,10) is rejected, (10,11) accepted. The
    // ByteArray is not checked. After this call hasDataSection stays true unless
    // setBaseNodeProperties clears it.
    if (newFinish <= newStart) {
      throw new IllegalArgumentException("The end address must be greater than the start address");
    }

    hasDataSection      = true;
    dataSectionStart    = newStart;
    dataSectionFinish   = newFinish;
    dataSectionByteArray = newArray;
  }

  protected void setBaseNodeProperties(String    name,
                                       BaseNode  parent,
                                       boolean   hasDataSection,
                                       long      dataSectionStart,
                                       long      dataSectionFinish,
                                       ByteArray dataSectionByteArray)
  {
    // Copies every base field at once without the range check of setDataSection. This is the only
    // way to set hasDataSection back to false.
    this.name                 = name;
    this.parent               = parent;
    this.hasDataSection       = hasDataSection;
    this.dataSectionStart     = dataSectionStart;
    this.dataSectionFinish    = dataSectionFinish;
    this.dataSectionByteArray = dataSectionByteArray;
  }

  /**
   * Return the number of nodes below this one (not including this node).
   * This is a deep count.
   *
   * @return the number of nodes below this node.
   * @throws com.brinera.changemgmt.bqy.dom.DomException
   *          the DOM is corrupted.
   */
  public abstract long countNodes()
      throws DomException;

  /**
   * Clone the node. The clone is NOT a shallow copy, it is a full and
   * complete clone.
   */
  public abstract BaseNode cloneNode()
      throws DomException;

  /**
   * Dump BQY DOM to PrintStream
   * @param out PrintStream
   * @param verbose True if more verbose dump is required
   * @param indent Amount of indent
   * @throws com.brinera.changemgmt.bqy.dom.DomException
   */
  public abstract void dump(PrintStream out, boolean verbose, String indent)
      throws DomException;
}
