/*
 * Menu for managing license activation and the row-level security flag, which talks to the
 * database through two install-time managers. The constructor prompts for the connection settings
 * and creates both managers from them. Before each menu item, doChoice checks that the license
 * manager and all five settings are present and prompts again if they are not. License items list
 * Uuid keys filtered by a Boolean argument and activate or deactivate the chosen key. The
 * row-level security items read the stored info and, when setting, write it back with the new
 * flag.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.install.LicenseConfigManager;
import com.prilenor.one.services.authorization.install.RowLevelSecurityInfo;
import com.prilenor.one.services.authorization.install.RowLevelSecurityManager;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.InputOutput;

import java.io.IOException;
import java.util.Vector;

public class LicenseConfigMenu extends BaseMenu {
  private static String mMenuHeading = "\nLicense Configuration Menu";
  private static Vector mMenu = new Vector();
  
  private String dbUserName = null;
  private String dbPassword = null;
  private String dbURL = null;
  private String dbDriver = null;
  private String logName = null;  
  private LicenseConfigManager saManager = null;
  private RowLevelSecurityManager rlsManager = null;
  
  static {
    mMenu.addElement("Exit");
    mMenu.addElement("Add License");
    mMenu.addElement("Remove License");
    mMenu.addElement("List Licenses");
    mMenu.addElement("List Row Level Security Value");    
    mMenu.addElement("Set Row Level Security Value");
  }
  
  public LicenseConfigMenu(InputOutput io) throws BaseException {
    super(io, mMenu, mMenuHeading);
    // A failure here is only printed, which leaves saManager null, so the first menu choice
    // prompts for the settings again.
    try {
      getDatabaseInfo();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  protected void doChoice(int item) throws BaseException {
    try {
      // Re-prompting happens before every item, so a missing or failed manager is rebuilt before
      // the switch uses it.
      if (!validateDatabaseInfo())
        getDatabaseInfo();
      
      switch (item) {
        case 1  : addLicense();
                  break;
        case 2  : removeLicense();
                  break;        
        case 3  : listLicenses();
                  break;        
        case 4  : getRowLevelSecurityValue();
                  break;             
        case 5  : setRowLevelSecurityValue();
                  break;              
        default : System.out.println("Option " + item + " not implemented"); 
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Returns true only when saManager exists and each of the five settings is not equal to null by
   * SimpleUtility.equals.
   */
  boolean validateDatabaseInfo() {
    if (saManager == null)
      return false;
    
    if (!SimpleUtility.equals(dbUserName, null) && 
        !SimpleUtility.equals(dbPassword, null) && 
        !SimpleUtility.equals(dbURL, null) && 
        !SimpleUtility.equals(logName, null) && 
        !SimpleUtility.equals(dbDriver, null))
      return true;
    else
      return false;
  }
  
  void getDatabaseInfo() throws BaseException, InstantiationException, IOException {
    System.out.println("\n\nPlease enter the Information to connect to the database\n\n");
    String unLabel = "Enter database user name for ASR (default: bp652)";
    dbUserName = io.getString(unLabel, "bp652");
    String pwdLabel = "Enter database password (default: empty)"; 
    dbPassword = io.getString(pwdLabel, "");
    String URLLabel = "Enter database URL (default: jdbc:oracle:thin:@dbhost.example:1521:orcl)";
    dbURL = io.getString(URLLabel, "jdbc:oracle:thin:@dbhost.example:1521:orcl");
    String driverLabel = "Enter database driver (default: oracle.jdbc.driver.OracleDriver)";
    dbDriver = io.getString(driverLabel, "oracle.jdbc.driver.OracleDriver");
    String logLabel = "Name of the Log File (default: stdout)";    
    logName = io.getString(logLabel, "stdout");
    createServiceAccessConfigManager();    
  }
  
  void createServiceAccessConfigManager() throws BaseException, InstantiationException, IOException {
    // Setting each manager to null first means a failing constructor leaves it null, not pointing
    // at an old connection. validateDatabaseInfo then sees this for saManager.
    saManager = null;
    saManager = new LicenseConfigManager(dbUserName, 
                                      dbPassword, 
                                      dbURL, 
                                      dbDriver, 
                                      LogWriterFactory.getInstance("props", logName));
    rlsManager = null;
    rlsManager = new RowLevelSecurityManager(dbUserName, 
                                      dbPassword, 
                                      dbURL, 
                                      dbDriver, 
                                      LogWriterFactory.getInstance("props", logName));
  }  
     
  void addLicense() throws BaseException {
    // Candidates for adding are the keys returned for a false filter; removeLicense uses true
    // instead, and activate and deactivate are called on the chosen key.
    Uuid[] licKeys = saManager.getLicenses(new Boolean(false));    
    
    Object selectedObject = selectObject("Select the License Key to Add", 
                                         ReflectiveUuidCache.getSafeVariableName(licKeys), 
                                         licKeys);
    if (selectedObject != null)
      saManager.activateLicense(((Uuid)selectedObject));
  }
  
  void removeLicense() throws BaseException {
    Uuid[] licKeys = saManager.getLicenses(new Boolean(true));    
    
    Object selectedObject = selectObject("Select the License Key to remove", 
                                         ReflectiveUuidCache.getSafeVariableName(licKeys), 
                                         licKeys);
    if (selectedObject != null)
      saManager.deactivateLicense(((Uuid)selectedObject));
  }  
  
  void listLicenses() throws BaseException {
    System.out.println();
    Boolean filterValue = new Boolean(true);
    
    int filterIndex = getListChoice("What Kind of Licenses to List", 
                                    new String[] {"Active", "Inactive", "All"},
                                    null,
                                    null);
    // The filter starts as true and is changed only for choice 1, which gives false, or choice 2,
    // which gives null. Any other result leaves it true.
    switch (filterIndex) {
      case 1  : filterValue = new Boolean(false);
                break;
              
      case 2  : filterValue = null;
                break;
    }
    
    Uuid[] licenses = saManager.getLicenses(filterValue);
    // A null or empty result prints "No Licenses Found", not an empty list.
    if (licenses != null && licenses.length > 0) {
      for (int i=0; i<licenses.length; i++) {
        System.out.println(ReflectiveUuidCache.getSafeVariableName(licenses[i]));
      }
    } else {
      System.out.println("No Licenses Found");
    }
  }    
  
  void getRowLevelSecurityValue() throws BaseException {    
    RowLevelSecurityInfo info = rlsManager.getRLSInfo();
    // If nothing is stored, a default RowLevelSecurityInfo is reported, so the flag shown is that
    // object's default.
    if (info == null)
      info = new RowLevelSecurityInfo();
    boolean enabled = info.isEnabled();
    System.out.println("\nThe Value of ENABLE ROW LEVEL SECURITY FLAG IS " + enabled);
    System.out.println();
  }  
  
  void setRowLevelSecurityValue() throws BaseException {
    boolean enabled = io.getBoolean("Enable Row Level Security", true);
    // The stored info is read and only its enabled flag is changed before it is written back. When
    // nothing is stored, a new object is created with its DB password set to "NONE".
    RowLevelSecurityInfo info = rlsManager.getRLSInfo();
    if (info == null) {
      info = new RowLevelSecurityInfo();
      info.setDBPassword("NONE");
    }
    info.setEnabled(enabled);
    rlsManager.changeRLSProperty(info);    
  }  
}
