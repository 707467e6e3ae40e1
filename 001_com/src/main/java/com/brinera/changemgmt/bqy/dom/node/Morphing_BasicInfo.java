/*
 * Typed accessor view over the basic document information node of the bqy tree: document name,
 * identifier, version and modification date, logon and authentication settings, and processing
 * counters. Each getter and setter pair maps one property name onto BqyNode's string, byte or
 * DWord helper, so reading and writing the same property always go through the same storage width.
 * The node holds no state beyond what BqyNode stores, and new copies are created through
 * newInstance.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Morphing_BasicInfo extends BqyNode {

  public Morphing_BasicInfo(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    super(name, subNodes, properties);
  }

  /**
   * Creates another Morphing_BasicInfo from the given parts, so that copying through the base type
   * keeps this subtype.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    return new Morphing_BasicInfo(name, subNodes, properties);
  }

  public int get_AuthMode() {
    return getDWordPropertyValue("AuthMode");
  }

  public void set_AuthMode(int value) {
    setDWordProperty("AuthMode", value);
  }

  /**
   * ChangeDBPwd is byte-wide, unlike AuthMode above, yet it is still handed to callers as an int.
   */
  public int get_ChangeDBPwd() {
    return getBytePropertyValue("ChangeDBPwd");
  }

  public void set_ChangeDBPwd(int value) {
    setByteProperty("ChangeDBPwd", value);
  }

  /**
   * The modification date is read and written as a plain string property; nothing here parses it
   * or checks its format.
   */
  public String get_DocModifDate() {
    return getStringPropertyValue("DocModifDate");
  }

  public void set_DocModifDate(String value) {
    setStringProperty("DocModifDate", value);
  }

  public String get_DocName() {
    return getStringPropertyValue("DocName");
  }

  public void set_DocName(String value) {
    setStringProperty("DocName", value);
  }

  public String get_DocUUID() {
    return getStringPropertyValue("DocUUID");
  }

  public void set_DocUUID(String value) {
    setStringProperty("DocUUID", value);
  }

  public String get_DocVersion() {
    return getStringPropertyValue("DocVersion");
  }

  public void set_DocVersion(String value) {
    setStringProperty("DocVersion", value);
  }

  public String get_ExecPath() {
    return getStringPropertyValue("ExecPath");
  }

  public void set_ExecPath(String value) {
    setStringProperty("ExecPath", value);
  }

  public String get_GSM() {
    return getStringPropertyValue("GSM");
  }

  public void set_GSM(String value) {
    setStringProperty("GSM", value);
  }

  public int get_HeaderType() {
    return getDWordPropertyValue("HeaderType");
  }

  public void set_HeaderType(int value) {
    setDWordProperty("HeaderType", value);
  }

  public String get_INSIGHT_SERIES() {
    return getStringPropertyValue("INSIGHT_SERIES");
  }

  public void set_INSIGHT_SERIES(String value) {
    setStringProperty("INSIGHT_SERIES", value);
  }

  /**
   * LocalDocRLSPresent and PassThru are byte-wide, while needsReLogon, OCECount and Token below
   * are DWord-wide. Keep each new setter on its getter's width when adding properties.
   */
  public int get_LocalDocRLSPresent() {
    return getBytePropertyValue("LocalDocRLSPresent");
  }

  public void set_LocalDocRLSPresent(int value) {
    setByteProperty("LocalDocRLSPresent", value);
  }

  public int get_needsReLogon() {
    return getDWordPropertyValue("needsReLogon");
  }

  public void set_needsReLogon(int value) {
    setDWordProperty("needsReLogon", value);
  }

  public int get_OCECount() {
    return getDWordPropertyValue("OCECount");
  }

  public void set_OCECount(int value) {
    setDWordProperty("OCECount", value);
  }

  public int get_PassThru() {
    return getBytePropertyValue("PassThru");
  }

  public void set_PassThru(int value) {
    setByteProperty("PassThru", value);
  }

  public String get_ProcessingOCE() {
    return getStringPropertyValue("ProcessingOCE");
  }

  public void set_ProcessingOCE(String value) {
    setStringProperty("ProcessingOCE", value);
  }

  public int get_Token() {
    return getDWordPropertyValue("Token");
  }

  public void set_Token(int value) {
    setDWordProperty("Token", value);
  }

  /**
   * Version is a separate property from DocVersion above; the two keys are read and written
   * independently.
   */
  public String get_Version() {
    return getStringPropertyValue("Version");
  }

  public void set_Version(String value) {
    setStringProperty("Version", value);
  }

  public String get_WebLogon() {
    return getStringPropertyValue("WebLogon");
  }

  public void set_WebLogon(String value) {
    setStringProperty("WebLogon", value);
  }
}
