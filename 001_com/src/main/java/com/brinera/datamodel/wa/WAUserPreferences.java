/*
 * Holds one user's display switches, drill behaviour, row suppression, XML settings blobs and
 * folder paths as typed entries in the property store inherited from WACommonContainer. Each
 * constant is a key, and each getter and setter pair reads or writes one key through the base
 * class's typed helpers. Values pass through unchanged, with no checks, defaults or parsing here.
 * The list of per-database preferences lives in the same store under WADatabasePrefs.TYPE.
 */
package com.brinera.datamodel.wa;

import java.util.List;

public class WAUserPreferences extends WACommonContainer {
  /**
   * Like every key below, this takes the current value of the inherited static counter
   * propertyIndex and then advances it. Keys within this class are therefore consecutive and
   * distinct, but their actual numbers depend on which classes sharing the counter were
   * initialized first.
   */
  public static final Integer TYPE = new Integer(propertyIndex++);
  
  /**
   * Declaration order fixes the key numbers: inserting a constant here shifts the number of every
   * key declared after it, so the order matters to anything that depends on those numbers.
   */
  public static final Integer IMAGE_MODE = new Integer(propertyIndex++); // int
  public static final Integer IMAGE_STRING = new Integer(propertyIndex++);
  public static final Integer NATIVE_ENCODE = new Integer(propertyIndex++); // boolean
  public static final Integer STARTUP_OPTION = new Integer(propertyIndex++); // int
  public static final Integer STARTUP_URI = new Integer(propertyIndex++); // string: startup page
  public static final Integer HOMEPAGE_URI = new Integer(propertyIndex++); // string  
  public static final Integer SHOW_REPORT_TABS = new Integer(propertyIndex++); // boolean
  public static final Integer SHOW_MAIN_MENU = new Integer(propertyIndex++); // boolean
  public static final Integer SHOW_TOOLBAR = new Integer(propertyIndex++); // boolean
  public static final Integer SHOW_FILTER_PANEL = new Integer(propertyIndex++); // boolean
  public static final Integer SHOW_INFO_PANEL = new Integer(propertyIndex++); // boolean
  public static final Integer SHOW_STATUS_BAR = new Integer(propertyIndex++); // boolean
  public static final Integer SHOW_MULTIPAGE = new Integer(propertyIndex++); // boolean
  public static final Integer USE_CUBE_NAV = new Integer(propertyIndex++); // boolean
  /**
   * The int is stored as given; no range or allowed set of values is checked here.
   */
  public static final Integer DRILL_METHOD = new Integer(propertyIndex++); // int
  public static final Integer PASS_PAGES = new Integer(propertyIndex++); // boolean
  public static final Integer PASS_FILTERS = new Integer(propertyIndex++); // boolean
  public static final Integer EXPAND_ON_DRILL = new Integer(propertyIndex++); // boolean
  /**
   * These three XML settings are stored as opaque strings; nothing in this class parses or
   * validates them.
   */
  public static final Integer SPREAD_SETTINGS = new Integer(propertyIndex++); // string: spreadsheet settings XML
  public static final Integer CHART_SETTINGS = new Integer(propertyIndex++); // string: chart settings XML
  public static final Integer FORMATTING = new Integer(propertyIndex++); // string: formatting settings XML
  public static final Integer SUPPRESS_MISSING_ROWS = new Integer(propertyIndex++); // boolean
  public static final Integer SUPPRESS_SHARED_MEMBERS = new Integer(propertyIndex++); // boolean
  public static final Integer SUPPRESS_ZERO_ROWS = new Integer(propertyIndex++); // boolean
  public static final Integer USE_GRID_API = new Integer(propertyIndex++); // boolean
  public static final Integer SHOW_CURRENCY = new Integer(propertyIndex++); // boolean
  /**
   * Only the group's name is stored, not a reference to a group object, so renaming a group does
   * not update this value.
   */
  public static final Integer DEFAULT_GROUP = new Integer(propertyIndex++); // string: name of the default group
  /**
   * The four folder paths are plain strings with no existence or format check.
   */
  public static final Integer DESKTOP_DIR = new Integer(propertyIndex++); // string: desktop dir
  public static final Integer FAVORITES_DIR = new Integer(propertyIndex++); // string: favorites dir
  public static final Integer REPORTS_DIR = new Integer(propertyIndex++); // string: reports dir
  public static final Integer DATABASES_DIR = new Integer(propertyIndex++); // string: databases dir

  
  /**
   * Returns whatever getIntProperty gives for IMAGE_MODE; the value for a key that was never set
   * is decided by the base class.
   */
  public int getImageMode() {
    return this.getIntProperty(IMAGE_MODE);
  }

  public void setImageMode(int value) {
    this.setIntProperty(IMAGE_MODE, value);
  }
  
  public String getImageString() {
    return this.getStrProperty(IMAGE_STRING);
  }

  public void setImageString(String value) {
    this.setStrProperty(IMAGE_STRING, value);
  }
  
  /**
   * Boolean flags read through getBooleanProperty, so an unset flag yields whatever default the
   * base class uses.
   */
  public boolean isNativeEncode() {
    return this.getBooleanProperty(NATIVE_ENCODE);
  }

  public void setNativeEncode(boolean value) {
    this.setBooleanProperty(NATIVE_ENCODE, value);
  }
  
  public int getStartupOption() {
    return this.getIntProperty(STARTUP_OPTION);
  }

  public void setStartupOption(int value) {
    this.setIntProperty(STARTUP_OPTION, value);
  }
  
  /**
   * The startup URI and home page URI are separate keys, so setting one leaves the other
   * unchanged.
   */
  public String getStartupURI() {
    return this.getStrProperty(STARTUP_URI);
  }

  public void setStartupURI(String value) {
    this.setStrProperty(STARTUP_URI, value);
  }
  
  public String getHomePageURI() {
    return this.getStrProperty(HOMEPAGE_URI);
  }
  
  public void setHomePageURI(String value) {
    this.setStrProperty(HOMEPAGE_URI, value);
  }

  /**
   * Each of the following show switches maps to its own boolean key, so the switches can be
   * toggled independently.
   */
  public boolean isShowReportTabs() {
    return this.getBooleanProperty(SHOW_REPORT_TABS);
  }
  
  public void setShowReportTabs(boolean value) {
    this.setBooleanProperty(SHOW_REPORT_TABS, value);
  }

  public boolean isShowMainMenu() {
    return this.getBooleanProperty(SHOW_MAIN_MENU);
  }
  
  public void setShowMainMenu(boolean value) {
    this.setBooleanProperty(SHOW_MAIN_MENU, value);
  }
  
  public boolean isShowToolbar() {
    return this.getBooleanProperty(SHOW_TOOLBAR);
  }
  
  public void setShowToolbar(boolean value) {
    this.setBooleanProperty(SHOW_TOOLBAR, value);
  }
  
  public boolean isShowFilterPanel() {
    return this.getBooleanProperty(SHOW_FILTER_PANEL);
  }
  
  public void setShowFilterPanel(boolean value) {
    this.setBooleanProperty(SHOW_FILTER_PANEL, value);
  }
  
  public boolean isShowInfoPanel() {
    return this.getBooleanProperty(SHOW_INFO_PANEL);
  }
  
  public void setShowInfoPanel(boolean value) {
    this.setBooleanProperty(SHOW_INFO_PANEL, value);
  }
  
  public boolean isShowStatusBar() {
    return this.getBooleanProperty(SHOW_STATUS_BAR);
  }
  
  public void setShowStatusBar(boolean value) {
    this.setBooleanProperty(SHOW_STATUS_BAR, value);
  }
  
  public boolean isShowMultiPage() {
    return this.getBooleanProperty(SHOW_MULTIPAGE);
  }
  
  public void setShowMultiPage(boolean value) {
    this.setBooleanProperty(SHOW_MULTIPAGE, value);
  }
  
  public boolean isUseCubeNav() {
    return this.getBooleanProperty(USE_CUBE_NAV);
  }

  public void setUseCubeNav(boolean val) {
    this.setBooleanProperty(USE_CUBE_NAV, val);
  }
  
  /**
   * Returns the int stored under DRILL_METHOD unchanged; any value the setter accepted comes back
   * as is.
   */
  public int getDrillMethod() {
    return this.getIntProperty(DRILL_METHOD);
  }
  
  public void setDrillMethod(int val) {
    this.setIntProperty(DRILL_METHOD, val);
  }
  
  /**
   * The accessor name adds OnDrill, but the key is PASS_PAGES; the same holds for PASS_FILTERS
   * below.
   */
  public boolean isPassPagesOnDrill() {
    return this.getBooleanProperty(PASS_PAGES);
  }
  
  public void setPassPagesOnDrill(boolean val) {
    this.setBooleanProperty(PASS_PAGES, val);
  }
  
  public boolean isPassFiltersOnDrill() {
    return this.getBooleanProperty(PASS_FILTERS);
  }
  
  public void setPassFiltersOnDrill(boolean val) {
    this.setBooleanProperty(PASS_FILTERS, val);    
  }
  
  public boolean isExpandOnDrill() {
    return this.getBooleanProperty(EXPAND_ON_DRILL);
  }
  
  public void setExpandOnDrill(boolean val) {
    this.setBooleanProperty(EXPAND_ON_DRILL, val);    
  }
  
  /**
   * Returns the raw XML text under SPREAD_SETTINGS; callers parse it themselves.
   */
  public String getSpreadsheetSettingsXml() {
    return this.getStrProperty(SPREAD_SETTINGS);
  }
  
  public void setSpreadsheetSettingsXml(String val) {
    this.setStrProperty(SPREAD_SETTINGS, val);      
  }
  
  public String getChartSettingsXml() {
    return this.getStrProperty(CHART_SETTINGS);
  }
  
  public void setChartSettingsXml(String val) {
    this.setStrProperty(CHART_SETTINGS, val);    
  }
  
  public String getFormattingXml() {
    return this.getStrProperty(FORMATTING);
  }
  
  public void setFormattingXml(String val) {
    this.setStrProperty(FORMATTING, val);    
  }
  
  /**
   * The three suppression flags are stored separately, so any combination of them can be on at
   * once.
   */
  public boolean isSuppressMissingRows() {
    return this.getBooleanProperty(SUPPRESS_MISSING_ROWS);
  }
  
  public void setSuppressMissingRows(boolean val) {
    this.setBooleanProperty(SUPPRESS_MISSING_ROWS, val);    
  }
  
  public boolean isSuppressSharedMembers() {
    return this.getBooleanProperty(SUPPRESS_SHARED_MEMBERS);
  }
  
  public void setSuppressSharedMembers(boolean val) {
    this.setBooleanProperty(SUPPRESS_SHARED_MEMBERS, val);    
  }
  
  public boolean isSuppressZeroRows() {
    return this.getBooleanProperty(SUPPRESS_ZERO_ROWS);
  }
  
  public void setSuppressZeroRows(boolean val) {
    this.setBooleanProperty(SUPPRESS_ZERO_ROWS, val);    
  }
  
  /**
   * A boolean under USE_GRID_API; nothing here acts on it.
   */
  public boolean isUseGridAPI() {
    return this.getBooleanProperty(USE_GRID_API);
  }
  
  public void setUseGridAPI(boolean val) {
    this.setBooleanProperty(USE_GRID_API, val);    
  }
  
  public boolean isShowCurrency() {
    return this.getBooleanProperty(SHOW_CURRENCY);
  }
  
  public void setShowCurrency(boolean val) {
    this.setBooleanProperty(SHOW_CURRENCY, val);
  }
  
  /**
   * Reads the stored group name; no lookup of the group happens here.
   */
  public String getDefaultGroupName() {
    return this.getStrProperty(DEFAULT_GROUP);    
  }
  
  public void setDefaultGroupName(String val) {
    this.setStrProperty(DEFAULT_GROUP, val);    
  }
  
  /**
   * Returns the stored desktop folder string as given to the setter.
   */
  public String getDesktopDir() {
    return this.getStrProperty(DESKTOP_DIR);
  }
  
  public void setDesktopDir(String val) {
    this.setStrProperty(DESKTOP_DIR, val);    
  }
  
  public String getFavoritesDir() {
    return this.getStrProperty(FAVORITES_DIR);
  }
  
  public void setFavoritesDir(String val) {
    this.setStrProperty(FAVORITES_DIR, val);    
  }
  
  public String getReportsDir() {
    return this.getStrProperty(REPORTS_DIR);
  }
  
  public void setReportsDir(String val) {
    this.setStrProperty(REPORTS_DIR, val);    
  }
  
  public String getDatabasesDir() {
    return this.getStrProperty(DATABASES_DIR);
  }
  
  public void setDatabasesDir(String val) {
    this.setStrProperty(DATABASES_DIR, val);    
  }
  

  /**
   * Reads the entry stored under another class's key, WADatabasePrefs.TYPE, and casts it to a raw
   * List. A non-List value stored under that key makes the cast throw ClassCastException, while a
   * null passes through the cast.
   */
  public List getDbPrefsList() {
    return (List) this.getProperty(WADatabasePrefs.TYPE);
  }

  /**
   * Stores the given list under WADatabasePrefs.TYPE, replacing any earlier entry for that key.
   * Because the List is raw, element types are not checked at compile time.
   */
  public void setDbPrefsList(List list) {
    this.setProperty(WADatabasePrefs.TYPE, list);
  }



}
