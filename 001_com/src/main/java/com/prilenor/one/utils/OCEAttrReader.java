/*
 * Loads an OCE document once at construction, then reads database settings from it through four
 * getters.
 */
package com.prilenor.one.utils;

import com.brinera.changemgmt.bqy.dom.DocumentFactory;
import com.brinera.changemgmt.bqy.dom.OceDocument;

public class OCEAttrReader {
  OceDocument m_oceFile = null;

  public OCEAttrReader(String oceFileName) throws Exception {
    DocumentFactory documentFactory = new DocumentFactory();
    try {
      // Loading uses the static method, yet the factory created above is still closed in the
      // finally block, even if loading throws.
      m_oceFile = DocumentFactory.loadOceDocument(oceFileName);
    } finally {
      documentFactory.close();
    }
  }

  public int getDBServerCode() {
    return m_oceFile.get_SvrCode();
  }

  public int getDBConnectionType() {
    return m_oceFile.get_ConnType();
  }

  public int getDBAPICode() {
    return m_oceFile.get_ApiCode();
  }

  public String getDBHost() {
    return m_oceFile.get_Name1();
  }
}
