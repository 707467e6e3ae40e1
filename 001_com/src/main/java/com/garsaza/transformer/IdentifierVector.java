/*
 * Wraps a Vector of Identifier objects so the whole list can be sent over TRCP as one transferable
 * and printed. The accessors pass straight through to the vector.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class IdentifierVector extends Transferable
{
  private Vector m_vector;

  public IdentifierVector()
  {
    m_vector = new Vector();
  }

  public void addElement(Identifier id)
  {
    m_vector.addElement(id);
  }

  public void setElementAt(Identifier id, int index) throws BadParameterException
  {
    // An index outside 0 to size-1 raises the Vector's ArrayIndexOutOfBoundsException rather than
    // the declared BadParameterException.
    m_vector.setElementAt(id, index);
  }

  public Identifier elementAt(int index) throws BadParameterException
  {
    // The cast requires every element to be an Identifier. A received element of another type
    // fails here with ClassCastException.
    return (Identifier)m_vector.elementAt(index);
  }

  public boolean isEmpty()
  {
    return m_vector.isEmpty();
  }

  public void removeAllElements()
  {
    m_vector.removeAllElements();
  }

  public int size()
  {
    return m_vector.size();
  }

  public Enumeration elements()
  {
    return m_vector.elements();
  }

  // ---------------- Externalization Methods ----------
  public void marshal (TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    trcp.sendVector(m_vector);
  }

  public void unmarshal (TRCP trcp, File file) throws Exception
  {
    super.unmarshal(trcp, file);
    // Replaces the whole vector with the received one instead of adding to it.
    m_vector = trcp.receiveVector (file);
  }

  public void print (int depth)
  {
    super.print(depth);
    printVector (depth+1, m_vector, "m_vector");
  }
}
