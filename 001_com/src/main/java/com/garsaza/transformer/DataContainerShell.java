/*
 * Carries the id, version number and file URL of a data container version, plus whether that URL
 * is extended; the longer constructor also records zipped state and client file name.
 */
package com.garsaza.transformer;

/**
 * DataContainerShell
 * <p>
 */

class DataContainerShell {

  boolean m_extended;
  int m_ver_num;
  String m_id, m_file_url;
  private boolean m_isZipped;
  private String m_client_file_name;

  /**
   * Used when only the location is known: the client file name stays null and zipped stays false.
   */
  DataContainerShell(String id, int ver, String url, boolean extendedURL) {
    m_id = id;
    m_ver_num = ver;
    m_file_url = url;
    m_extended = extendedURL;
    m_isZipped = false;
  }

  DataContainerShell(String id, int ver, String url, 
		     boolean extendedURL, boolean isZipped,
		     String clientFileName) {
    m_id = id;
    m_ver_num = ver;
    m_file_url = url;
    m_extended = extendedURL;
    m_isZipped = isZipped;
    m_client_file_name = clientFileName;
  }

  boolean isZipped() {
    return m_isZipped;
  }

  String getClientFilename() {
    return m_client_file_name;
  }

  String getId() {
    return m_id;
  }

  int getVersionNumber() {
    return m_ver_num;
  }
  
  String getFileURL() {
    return m_file_url;
  }

  boolean isFileURLExtended() {
    return m_extended;
  }
  
}
