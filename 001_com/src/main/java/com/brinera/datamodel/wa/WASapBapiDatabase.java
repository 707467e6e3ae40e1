/*
 * Adds a router string and a system number to the settings inherited from WAAdmSapDatabase, both
 * kept as strings under keys drawn from the shared counter.
 */
package com.brinera.datamodel.wa;

public class WASapBapiDatabase extends WAAdmSapDatabase {
  public static final Integer TYPE = new Integer(propertyIndex++);
  public static final Integer ROUTER = new Integer(propertyIndex++);
  public static final Integer SYS_NUM = new Integer(propertyIndex++);

  
  public String getRouter() {
    return this.getStrProperty(ROUTER);
  }

  public void setRouter(String value) {
    this.setStrProperty(ROUTER, value);
  }

  /**
   * The system number is held as a string, so no number conversion happens here.
   */
  public String getSysNum() {
    return this.getStrProperty(SYS_NUM);
  }
  
  public void setSysNum(String value) {
    this.setStrProperty(SYS_NUM, value);
  }
}
