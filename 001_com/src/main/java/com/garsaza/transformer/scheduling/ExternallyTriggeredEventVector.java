/*
 * Wraps a java.util.Vector of ExternallyTriggeredEvent objects in a Transferable so that a whole
 * list can be sent over a TRCP stream. Typed add, set and get methods guard the element type on
 * the way in and cast on the way out. marshal writes the superclass state and then the vector, and
 * unmarshal reads them back in the same order and replaces the wrapped vector with the one
 * received. Only append is synchronized; the other operations delegate directly to the Vector.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

public class ExternallyTriggeredEventVector extends Transferable {
  /**
   * Replaced wholesale by unmarshal, so an Enumeration taken from elements() before unmarshal
   * still walks the old contents.
   */
  private java.util.Vector m_vector;

  /**
   * default constructor.  Note that these are vectors of
   * Transferable's which are marshaled and unmarshaled based on
   * polymorphism.  This means that any objects contained in the
   * vector.  This is why it is important that all subclasses
   * overriding <CODE>marshal</CODE> pass through the call to super,
   * otherwise multilevel hierarchies of description objects will not work.
   */
  public ExternallyTriggeredEventVector (){
    super();
    m_vector = new java.util.Vector();
  }

  /**
   * add a ExternallyTriggeredEvent object to the vector.
   * @param s Description object to be added
   */
  public void addElement(ExternallyTriggeredEvent s)
  {
    // Appends at the end; the element is sent by the next marshal call.
    m_vector.addElement(s);
  }

  /**
   * set a ExternallyTriggeredEvent object at a specified location in the vector.
   * Based on routines in <code>java.util.Vector</code>.
   * @param s Description object to be set
   * @param index index of where to place the ExternallyTriggeredEvent object
   * in the vector.
   */

  public void setElementAt(ExternallyTriggeredEvent s, int index)
    throws BadParameterException{
    // The index must be within 0 to size-1, otherwise Vector throws ArrayIndexOutOfBoundsException
    // rather than the declared BadParameterException.
    m_vector.setElementAt(s,index);
  }

  /**
   * return a ExternallyTriggeredEvent object at a specified location in the vector.
   * Based on routines in <code>java.util.Vector</code>.
   * @param index index of where the ExternallyTriggeredEvent object resides
   * in the vector.
   */
  public ExternallyTriggeredEvent elementAt(int index)
    throws  BadParameterException{
    // Elements that arrived through unmarshal are checked only by this cast, so a non-event
    // element fails here with ClassCastException.
    return (ExternallyTriggeredEvent)(m_vector.elementAt(index));
  }

  /**
   * append a ExternallyTriggeredEventVector object to the
   * contents of the bigger ExternallyTriggeredEventVector
   * It is thread safe.
   * @param subv ExternallyTriggeredEventVector objects to be appended
   */
  public synchronized void append(ExternallyTriggeredEventVector subv )
  {
    // A null argument appends nothing.
    if (subv != null) {
      java.util.Enumeration subList = subv.elements();
      while (subList.hasMoreElements())
      {
        // Copies references in the source vector's order; the appended events are shared with
        // subv, not duplicated.
        m_vector.addElement(subList.nextElement());
      }
    }
  }


  //These methods delegate to the wrapped vector
  public boolean isEmpty() {
    return m_vector.isEmpty();
  };
  public void removeAllElements() {
    m_vector.removeAllElements();
  };
  public int size() {
    return m_vector.size();
  };
  public java.util.Enumeration elements() {
    return m_vector.elements();
  };

  /**
   * Send class over stream.  See <CODE>Transferable.marshal</CODE>
   * @param trcp IO stream to marshal description to.
   */
  public void marshal (TRCP trcp) throws Exception
  {
    // The superclass state must be written before the vector, because unmarshal reads in that
    // order.
    super.marshal(trcp);
    trcp.sendVector(m_vector);
  }

  /**
   * Get class from  stream.  See <CODE>Transferable.marshal</CODE>
   * @param trcp IO stream to unmarshal description from.
   */
  public void unmarshal (TRCP trcp, java.io.File tmpdir) throws Exception
  {
    super.unmarshal(trcp,tmpdir);
    // The received vector replaces the current contents rather than being merged with them.
    m_vector = trcp.receiveVector(tmpdir);
  }

  /**
   * print the contents of the object to an output stream
   * See <CODE>Transferable.print</CODE>
   * @param iLevel the current level of the indentation
   */
  public void print(int iLevel)
  {
    super.print(iLevel);
    // The contents are printed one indentation level deeper than this object's own header.
    printVector(iLevel+1, m_vector, "m_vector");

  }
}
