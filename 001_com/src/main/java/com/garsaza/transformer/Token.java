/*
 * Holds a named, described token with a hidden flag, and carries it between peers by writing and
 * reading its three fields in a fixed order.
 */
package com.garsaza.transformer;

import java.io.File;

public class Token extends Transferable
{
  private String  m_name;
  private String  m_description;
  private boolean m_hidden;

  Token()
{}

  Token(String name, String description)
  {
      m_name = name;
      m_description = description;
      // The two-argument form always makes a visible token.
      m_hidden = false;
  }

  Token(String name, String description, boolean hidden)
  {
      m_name = name;
      m_description = description;
      m_hidden = hidden;
  }

 /**
  * Getter method for name.
  * @return java.lang.String
  */
  public String getName()
  {
      return m_name;
  }

 /**
  * Getter method for description.
  * @return java.lang.String
  */
  public String getDescription()
  {
      return m_description;
  }

 /**
  * Getter method for hidden.
  * @return boolean
  */
  public boolean isHidden()
  {
      return m_hidden;
  }

  /**
   * No superclass data is sent, unlike in TransException and ThrowableCommand, and unmarshal
   * matches that.
   */
  public void marshal(TRCP trcp)
    throws Exception
  {
    trcp.sendString(m_name);
    // unmarshal reads the name, the description and then the hidden flag, so this order must not
    // change.
    trcp.sendString(m_description);
    trcp.sendboolean(m_hidden);
  }

  public void unmarshal(TRCP trcp, File tmpdir)
    throws Exception
  {
    m_name = trcp.receiveString();
    m_description = trcp.receiveString();
    m_hidden = trcp.receiveboolean();
  }

  public void print(int level)
  {
    printLine(level, "Token name:", m_name);
    printLine(level, "Token description:", m_description);
    printObject(level, "Hidden:", new Boolean(m_hidden));
  }
};
