/*
 * Interactive test menu that drives the client factory API from a console. The connect item
 * resolves a host and port and stores the resulting ClientFactory in the static clientFactory
 * field. Most other items read that shared field and print "Must invoke connect first" while it is
 * still null. Client, AppClient and authentication system items hand off to nested menus, which
 * run until they return here. The current authentication systems are kept through inherited
 * BaseMenu methods, so item 9 must run before items 10 to 13 have anything to use.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.GlobalProperties;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.client.app.AppClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.services.globalservicemanager.LicenseManager;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.testdriver.client.AppClientMenu;
import com.prilenor.one.testdriver.client.ClientMenu;
import com.prilenor.one.testdriver.services.authentication.AuthenticationSystemMenu;
import com.garsaza.transformer.InputOutput;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Vector;

public class ClientFactoryMenu extends BaseMenu {
  /**
   * Menu labels in display order; the position of each label is the item number that doChoice
   * receives, with Exit at position 0.
   */
  private static Vector m_menu = new Vector();
  private static String m_menu_heading = "\nClientFactory Commands Menu";
  static {
    m_menu.addElement("Exit");
    m_menu.addElement("getDefaultGSM() -- Not Implemented");
    m_menu.addElement("setDefaultGSM() -- Not Implemented");
    m_menu.addElement("connect()");
    m_menu.addElement("ClientMenu for createClient()");
    m_menu.addElement("ClientMenu for createClient(SessionToken)");
    m_menu.addElement("AppClientMenu for getAppClient()");
    m_menu.addElement("getRootDomain() -- Not Implemented");
    m_menu.addElement("setLogWriter()");
    m_menu.addElement("getAuthenticationSystems()");
    m_menu.addElement("Set current AuthenticationSystem");
    m_menu.addElement("toString() of current AuthenticationSystem");
    m_menu.addElement("toString() of current AuthenticationSystems");
    m_menu.addElement("AuthenticationSystem Menu");
    m_menu.addElement("getDefaultLocale()");
    m_menu.addElement("getLocales()");
    m_menu.addElement("getDefaultBQCountryCode");
    m_menu.addElement("isLicensePerpetual()");
    m_menu.addElement("getDaysToExpiration()");
    m_menu.addElement("getExpirationTime()");
  }

  /**
   * Public and static, so every ClientFactoryMenu instance shares one connection; it stays null
   * until connect() succeeds.
   */
  public static ClientFactory clientFactory = null;
  private static LicenseManager licenseMGR = null;

  public ClientFactoryMenu(InputOutput io) throws BaseException {
    super(io, m_menu, m_menu_heading);
  }

  /**
   * Each case number equals the label's position in m_menu, so adding a label means adding a
   * matching case here. Any unlisted number, including 0, throws BaseException.
   */
  protected void doChoice(int item) throws BaseException {
    switch (item) {
      case 1: getDefaultGSM();
          break;
      case 2: setDefaultGSM();
          break;
      case 3: connect();
          break;
      case 4: createClient();
          break;
      case 5: createClientwithSessionToken();
          break;
      case 6: getAppClient();
          break;
      case 7: getRootDomain();
          break;
      case 8: setLogWriter();
          break;
      case 9: getAuthenticationSystems();
          break;
      case 10: setCurrentAuthenticationSystem();
          break;
      case 11: currentAuthenticationSystemToString();
          break;
      case 12: currentAuthenticationSystemsToString();
          break;
      case 13: doAuthenticationSystemMenu();
          break;
      case 14: getDefaultLocale();
          break;
      case 15: getLocales();
          break;
      case 16: getDefaultBQCountryCode();
          break;
      case 17: isLicensePerpetual();
          break;
      case 18: getDaysToExpiration();
          break;
      case 19: getExpirationTime();
          break;
      default: throw new BaseException("Selection out of range!");
    }
  }

  void getDefaultGSM() throws BaseException {}

  void setDefaultGSM() throws BaseException {}

  /**
   * Prompts for the GSM host and port, resolves the host, and replaces the shared clientFactory
   * with a fresh connection.
   */
  void connect() throws BaseException {
    // get connection info
    String hostName = io.getString("GSM Host");
    int port = io.getInt("GSM Port");

    // create GSM NetAddress
    NetAddress netAddr = null;

    try {
      // Resolving the name here lets an unknown host end the method early with a message. In that
      // case any clientFactory from an earlier connect is left unchanged.
      InetAddress addr = InetAddress.getByName(hostName);
      netAddr = new NetAddress(addr, port);
    } catch (UnknownHostException e) {
      System.out.println("UnknownHostException occurred creating NetAddress");
      return;
    }

    // call ClientFactory connect

    clientFactory = ClientFactory.connect(netAddr);

    System.out.println("ClientFactory was created");
  }

  void createClient() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      Client client = clientFactory.createClient();
      new ClientMenu(client, io).control();
    }
  }

  /**
   * Unlike the other client items, this needs no prior connect, because it calls the static
   * ClientFactory.createClient with a token built from the typed text.
   */
  void createClientwithSessionToken() throws BaseException {
    String session = io.getString("enter session token:");
    SessionToken st = SessionToken.createSessionToken(session);
    Client client = ClientFactory.createClient(st);
    // Blocks in the nested client menu until the user leaves it, then returns to this menu.
    new ClientMenu(client, io).control();
  }

  void getAppClient() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      AppClient appClient = clientFactory.getAppClient();
      new AppClientMenu(appClient, io).control();
    }
  }

  void getRootDomain() throws BaseException {}

  /**
   * The typed resource bundle name is paired with the "stdout" target, so log output from the
   * factory goes to the console.
   */
  void setLogWriter() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      try {
        String rasName =
            io.getString("Enter name of resource bundle");
        System.out.println("setting log to stdout");
        LogWriter lw = LogWriterFactory.getInstance(rasName, "stdout");
        clientFactory.setLogWriter(lw);
      } catch (Exception e) {
        System.out.println(e);

      }
    }
  }

  void getAuthenticationSystems() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      // Stores the fetched systems through the inherited setter; the set, toString and
      // AuthenticationSystem Menu items read from that stored state.
      setCurrentAuthenticationSystems(clientFactory.getAuthenticationSystems());
    }
  }

  protected void doAuthenticationSystemMenu() throws BaseException {
    // Opens the nested menu on whichever system was last chosen as current, so a system must be
    // selected first.
    AuthenticationSystemMenu menu =
        new AuthenticationSystemMenu(getCurrentAuthenticationSystem(), io);
    menu.control();
  }


  void getDefaultLocale() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      GlobalProperties gp = clientFactory.getGlobalProperties();
      Locale l = gp.getDefaultLocale();
      System.out.println(l.toString());
    }
  }

  /**
   * Prints each locale from the global properties on its own line; an empty array prints nothing.
   */
  void getLocales() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      GlobalProperties gp = clientFactory.getGlobalProperties();
      Locale[] l = gp.getLocales();
      for (int i = 0; i < l.length; i++) {
        System.out.println(l[i].toString());
      }
    }
  }

  void getDefaultBQCountryCode() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      GlobalProperties gp = clientFactory.getGlobalProperties();
      System.out.println(gp.getDefaultBQCountryCode());
    }
  }

  /**
   * Each of the three license items fetches the LicenseManager from the factory on every call and
   * prints one value from it.
   */
  void isLicensePerpetual() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      LicenseManager licM = clientFactory.getLicenseManager();
      boolean c = licM.isLicensePerpetual();
      System.out.println("is License Perpetual = " + c);
    }
  }

  void getDaysToExpiration() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      LicenseManager licM = clientFactory.getLicenseManager();
      short days = licM.getDaysToExpiration();
      System.out.println("License Days To Expiration = " + days);
    }
  }

  void getExpirationTime() throws BaseException {
    if (clientFactory == null) {
      System.out.println("Must invoke connect first");
    } else {
      LicenseManager licM = clientFactory.getLicenseManager();
      long time = licM.getExpirationTime();
      System.out.println("License Expiration Time = " + time);
    }
  }


}
