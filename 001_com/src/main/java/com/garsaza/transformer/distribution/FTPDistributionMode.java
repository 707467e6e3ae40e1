package com.garsaza.transformer.distribution;

import com.garsaza.comutil.Msg;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * FTPDistributionMode
 */
public class FTPDistributionMode
{
  /**
   * Resource keys with this prefix name a transfer mode. The text after the prefix is the
   * extension.
   */
  public static final String PREFACE_STRING = "ftpTransfer_";
  public static final int ASCII = 0;
  public static final int BINARY = 1;

  /**
   * Returns the transfer mode configured for the extension.
   * @return String
   * @param attachmentExtension java.lang.String
   */
  public String getTransferMode(String attachmentExtension)
  {
    String transferMode = null;

    // The bundle is read once, on the first call for this instance.
    if(m_transfModes == null)
    {
      readModes();
    }

    // The extension must match the key suffix exactly, including case.
    transferMode = (String)m_transfModes.get(attachmentExtension);

    //If no value defined, then use BINARY
    if(transferMode == null)
    {
      // The default is the string "BINARY", not the int constant BINARY.
      transferMode = "BINARY";
    }

    return transferMode;
  }

  /**
   * Reads the transfer modes from the notification resource bundle.
   */
  private void readModes()
  {
    Msg msg = new Msg();
    ResourceBundle rb = ResourceBundle.getBundle(msg.composeResourcePathName("notification"), Locale.getDefault());
    Enumeration e = rb.getKeys();

    m_transfModes = new Hashtable();

    String key = null;
    while(e.hasMoreElements())
    {
      key = e.nextElement().toString();
      // substring(12) drops the 12-character prefix "ftpTransfer_", so "ftpTransfer_txt" is stored
      // under "txt".
      if(key.startsWith(PREFACE_STRING))
        m_transfModes.put(key.substring(12),rb.getString(key));
    }
  }

  private Hashtable m_transfModes = null;
}
