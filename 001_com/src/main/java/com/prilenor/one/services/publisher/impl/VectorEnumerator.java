package com.prilenor.one.services.publisher.impl;

import java.util.Vector;

class VectorEnumerator extends Enumerator {
  Vector m_vector;

  public VectorEnumerator(Vector v) {
    // IMPORTANT NOTE: we expect the internal Vector v to be unchanged
    //                 over the life of the enumeration.
    m_vector = v;
  }

  public boolean hasMoreElements() {
    return m_idx < m_vector.size();
  }

  public Object nextElement() {
    // Returns null when exhausted instead of throwing NoSuchElementException.
    return m_idx < m_vector.size() ? m_vector.elementAt(m_idx++) : null;
  }
}
