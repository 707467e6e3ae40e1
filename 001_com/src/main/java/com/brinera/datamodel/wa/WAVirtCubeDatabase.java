/*
 * Keeps a cube name and a connection-info string for a virtual cube database in the inherited
 * property store, under keys drawn from the shared static counter. Both values pass through the
 * accessors unchanged.
 */
package com.brinera.datamodel.wa;

public class WAVirtCubeDatabase extends WACommonContainer {
  public static final Integer TYPE = new Integer(propertyIndex++);
  public static final Integer CUBE = new Integer(propertyIndex++);
  public static final Integer CONNECT_INFO = new Integer(propertyIndex++);
  
  
  public String getCube() {
    return this.getStrProperty(CUBE);
  }

  public void setCube(String val) {
    this.setStrProperty(CUBE, val);
  }
  
  /**
   * Returns the connection info as one string; nothing here splits or parses it.
   */
  public String getConnectInfo() {
    return this.getStrProperty(CONNECT_INFO);
  }

  public void setConnectInfo(String val) {
    this.setStrProperty(CONNECT_INFO, val);
  }
}
