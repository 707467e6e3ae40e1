/*
 * Stores one string, the path a shortcut points to, in the property store inherited from
 * WACommonContainer; nothing here checks or resolves the path.
 */
package com.brinera.datamodel.wa;

public class WAShortcut extends WACommonContainer {
  public static final Integer TYPE = new Integer(propertyIndex++);
  public static final Integer TARGET_PATH = new Integer(propertyIndex++); // string: path of the target
  
  public String getTargetPath() {
    return this.getStrProperty(TARGET_PATH);
  }

  public void setTargetPath(String value) {
    this.setStrProperty(TARGET_PATH, value);
  }
}
