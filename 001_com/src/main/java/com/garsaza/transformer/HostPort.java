/*
 * Holds a host string and a port number that can be sent over TRCP and printed. marshal writes the
 * host and then the port after the inherited fields, and unmarshal must read them back in that
 * same order.
 */
package com.garsaza.transformer;

import java.io.File;

public class HostPort extends Transferable
{
  private String m_host;
  private int m_port;

  /**
   * Leaves the host null and the port 0 until they are set or unmarshalled.
   */
  public HostPort()
  {
  }

  public HostPort (String host, int port)
  {
    m_host = host;
    m_port = port;
  }

  public String getHost()
  {
    return m_host;
  }

  public void setHost(String host)
  {
    m_host = host;
  }

  public int getPort()
  {
    return m_port;
  }

  public void setPort(int port)
  {
    m_port = port;
  }

  // ---------------- Externalization Methods ----------
  public void marshal (TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    trcp.sendString(m_host);
    trcp.sendinteger(m_port);
  }

  public void unmarshal (TRCP trcp, File file) throws Exception
  {
    super.unmarshal(trcp, file);
    m_host = trcp.receiveString();
    m_port = trcp.receiveinteger();
  }

  public void print (int depth)
  {
    super.print(depth);
    Transferable.printLine(depth, "m_host", m_host);
    Transferable.printLine(depth, "m_port", Integer.toString(m_port) );
  }

}
