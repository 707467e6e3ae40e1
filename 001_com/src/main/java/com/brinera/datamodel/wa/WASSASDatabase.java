/*
 * Describes one database by server name, database name and cube. Each value is kept as a string in
 * the property store inherited from WACommonContainer, under a key drawn from the shared static
 * counter when the class initializes.
 */
package com.brinera.datamodel.wa;

public class WASSASDatabase extends WACommonContainer {
  public static final Integer TYPE = new Integer(propertyIndex++);
  public static final Integer SERVER_NAME = new Integer(propertyIndex++);
  public static final Integer DB = new Integer(propertyIndex++);
  public static final Integer CUBE = new Integer(propertyIndex++);

  
  public String getServerName() {
    return this.getStrProperty(SERVER_NAME);
  }

  public void setServerName(String value) {
    this.setStrProperty(SERVER_NAME, value);
  }

  /**
   * The accessor is called DatabaseName but reads and writes the key DB.
   */
  public String getDatabaseName() {
    return this.getStrProperty(DB);
  }

  public void setDatabaseName(String value) {
    this.setStrProperty(DB, value);
  }

  public String getCube() {
    return this.getStrProperty(CUBE);
  }
  
  public void setCube(String value) {
    this.setStrProperty(CUBE, value);
  }
}
