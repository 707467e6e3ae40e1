/*
 * Menu for checking the services registered with one GSM. Specify GSM Address connects to the
 * given host and port and only then records the address. List Services requires that address; it
 * fetches the registration list and prints it, with an optional pulse check and property dump.
 * Test Service picks an entry from the most recently fetched list and runs simple checks on its
 * proxy in a loop.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.utils.GSMHelper;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Menu for interacting with a single GSM
 */
public class GSMContextMenu extends BaseMenu {
  private static String mMenuHeading = "\nGSM Context Menu";
  private static Vector mMenu = new Vector();
  
  protected NetAddress gsmAddress = null;
  /**
   * Starts empty and is only refilled by listServices, so Test Service has nothing to choose until
   * services have been listed.
   */
  protected ServiceRegInfo[] serviceList = ServiceRegInfo.EMPTY_LIST;
  
  static {
    mMenu.addElement("Exit");
    mMenu.addElement("Specify GSM Address");
    mMenu.addElement("List Services");
    mMenu.addElement("Test Service");
  }
  
  public GSMContextMenu(InputOutput io) throws BaseException {
    super(io, mMenu, mMenuHeading);
  }
  
  /**
   * Errors from any item are printed, not thrown, so the menu stays open after a failed connect or
   * call.
   */
  protected void doChoice(int item) throws BaseException {
    try {
      switch (item) {
        case 1  : getGSMInfo();
                  break;
        case 2  : listServices();
                  break;
        case 3  : testService();
                  break;        
        default : System.out.println("Option " + item + " not implemented");
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
  
  void getGSMInfo() throws BaseException {
    System.out.println("\n\nPlease enter the Information to connect to the GSM\n\n");
    String hostLabel = "Enter the hostname or ip address of the GSM (default: localhost)";
    String host = io.getString(hostLabel, "localhost");
    String portLabel = "Enter the port of the GSM (default: 1800)";
    int port = io.getInt(portLabel, 1800);
    // Cleared before connecting, so if connect throws, the old address is not kept and
    // listServices will refuse to run.
    gsmAddress = null;
    
    // create GSM NetAddress
    NetAddress netAddr = new NetAddress(host, port);
    
    // the address is only kept once a connection to it succeeded
    ClientFactory.connect(netAddr);  
    gsmAddress = netAddr;
  }  
   
  void listServices() throws BaseException {
    if (gsmAddress == null) {
      System.out.println("Please specify a valid GSM Address");
      return;
    }
 
    boolean probeServices = io.getBoolean("Check service Pulse?", false);
    boolean dumpProps = io.getBoolean("List service Properties?", false);
    
    serviceList = GSMHelper.getServiceList(gsmAddress);
    System.out.println(GSMHelper.dumpServiceList(serviceList, 
                                                 probeServices, 
                                                 dumpProps));
  }
  
  void testService() throws BaseException {
    // The name list and serviceList run in parallel; the selected object is the ServiceRegInfo at
    // the chosen name's position, or null if nothing was picked.
    Object selectedService = selectObject("Select a Service", 
                                          GSMHelper.getNameList(serviceList),
                                          serviceList);
    
    if (selectedService != null)
      testService(((ServiceRegInfo)selectedService).mBusinessServiceProxy);
  }
  
  /**
   * Repeats until the chooser returns 0, the extra "Exit" entry. Choices 1 and 2 run the two
   * listed tests, and each test's exceptions are printed so the loop continues.
   */
  void testService(BusinessServiceProxy service) throws BaseException {    
    int serviceMenuItem = 1;
    
    do {        
      serviceMenuItem = getListChoice("Enter a Test", 
                                      new String[] {"Check if Service is Valid",
                                                    "Call getUuid on IBusinessService"},
                                      new String[] {"Exit"},
                                      null);
      
      try {
        switch (serviceMenuItem) {
          case 1  : System.out.println("Service isValid = " + service.isValid());
                    break;
                  
          // A null info counts as a failed lookup and is reported, not dereferenced.
          case 2  : BusinessServiceInfo info = service.initializeServiceInfo();
                    if (info != null) {
                      System.out.println("Service Info Retrieved");
                      System.out.println(info.getFederatedName().toString());
                    } else {
                      System.out.println("Unable to retrieve Service Info");
                    }     
                    break;        
                    
          default : break;
        } 
      } catch (Throwable t) {
        t.printStackTrace();
      }
    } while (serviceMenuItem != 0);
  }
}
