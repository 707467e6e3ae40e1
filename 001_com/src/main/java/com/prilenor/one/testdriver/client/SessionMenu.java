/*
 * Presents a numbered test menu over one client Session. doChoice either prints a value read from
 * the session or opens a nested menu built from the same session, client and io: client, subject,
 * client context or session context. The menu entries live in one static list, filled once when
 * the class loads and shared by every instance. The authentication service that the subject
 * sub-menu needs is fetched from the client on first use and kept for later openings.
 */
package com.prilenor.one.testdriver.client;

import com.prilenor.one.client.ClientContext;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.SessionContext;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.testdriver.services.authentication.SubjectMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SessionMenu extends BaseMenu {
  /**
   * Position 0 is Exit, and each later position matches its case number in doChoice, so a new
   * entry needs a case with the same number.
   */
  private static Vector menu = new Vector();
  private static String menuHeading = "\nSession Menu";

  /**
   * Stays null until the subject sub-menu is first opened; after that, getAuthenticationService
   * returns this cached value.
   */
  private AuthenticationService service = null;

  public SessionMenu(Session session, InputOutput io) throws BaseException {
    super(session, io, menu, menuHeading);

    // The check can only follow the base constructor, because super must come first; a null
    // session is rejected before any choice can call getSession().
    if (session == null) {
      throw new BaseException("null session");
    }
  }

  static {
    menu.addElement("Exit");
    menu.addElement("getClient()");
    menu.addElement("getSubject()");
    menu.addElement("ClientMenu  (for getClient())");
    menu.addElement("SubjectMenu (for getSubject())");
    menu.addElement("getClientContext()");
    menu.addElement("getSessionContext()");
    menu.addElement("getToken()");
    menu.addElement("getIdentifier()");
    menu.addElement("getAuthenticationSystem()");
    menu.addElement("getTimeToLive()");
    menu.addElement("getMaxIdleTime()");
    menu.addElement("getCSSToken()");
    menu.addElement("isSameSubject(CSSToken)");
  }

  protected void doChoice(int choice) throws BaseException {
    switch (choice) {
      case 1 : getClient(); break;
      case 2 : getSubject(); break;
      case 3 : doClientMenu(); break;
      case 4 : doSubjectMenu(); break;
      case 5 : getClientContext(); break;
      case 6 : getSessionContext(); break;
      case 7 : getToken(); break;
      case 8 : getIdentifier(); break;
      case 9 : getAuthenticationSystem(); break;
      case 10 : getTimeToLive(); break;
      case 11 : getMaxIdleTime(); break;
      case 12 : doGetCSSToken(); break;
      case 13 : doIsSameSubject(); break;
      // Numbers past 13 print a message instead of throwing, so the menu keeps running.
      default:
        System.out.println("Option "+choice+" not implemented");
    }
  }

  private Subject getSubject() {
    return getSession().getSubject();
  }

  private AuthenticationService getAuthenticationService()
                                throws BaseException {
    // The service is acquired from the client only once, so later visits to the subject menu reuse
    // the same service object.
    if (service == null) {
      service = (AuthenticationService)getClient().acquireService(
                                                   AuthenticationService.type);
    }

    return service;
  }

  private void getClientContext() throws BaseException {
    ClientContext context = getSession().getClientContext();
    doClientContextMenu(context);
  }

  private void getSessionContext() throws BaseException {
    SessionContext context = getSession().getSessionContext();
    doSessionContextMenu(context);
  }

  private void doSessionContextMenu(SessionContext context)
                                    throws BaseException {
    // The nested menu gets the client as well as the context; control() runs it, and this method
    // returns once control() returns.
    SessionContextMenu scm = new SessionContextMenu(context, getClient(), io);
    scm.control();
  }

  private void doClientContextMenu(ClientContext context)
                                   throws BaseException {
    ClientContextMenu ccm = new ClientContextMenu(context, getClient(), io);
    ccm.control();
  }

  private void getToken() {
    SessionToken st = getSession().getToken();
    System.out.println("Token is "+st.toString());
  }

  private void getIdentifier() {
    Uuid i = getSession().getIdentifier();
    System.out.println("identifier is "+i.toString());
  }

  private void getAuthenticationSystem() {
    // Exceptions are caught here rather than passed back to doChoice, so a failure prints a
    // message and leaves this menu usable; anything the first two catches do not match prints its
    // stack trace.
    try {
      AuthenticationSystem as = getSession().getAuthenticationSystem();
      if (as != null) {
        System.out.println("AuthenticationSystem is "+as.toString());
      } else {
        System.out.println("AuthenticationSystem is null.");
      }
    } catch (SessionException sE) {
      System.out.println("A SessionException was caught.");
    } catch (BaseException bE) {
      System.out.println("A BaseException was caught.");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void getTimeToLive() {
    long time = getSession().getTimeToLive();
    System.out.println("Session time to live is "+time);
  }

  private void getMaxIdleTime() {
    long time = getSession().getMaxIdleTime();
    System.out.println("Session MaxIdleTime is "+time);
  }

  void doGetCSSToken() throws BaseException {
    System.out.println("CSS Token "+getSession().getCSSToken());
  }

  void doIsSameSubject () throws BaseException {
    // The session's current token is offered as the default, so accepting it checks the session's
    // subject against its own token.
    String cssToken = getSession().getCSSToken();
    cssToken = io.getString(
               "Enter a CSS Token, default is current CSS token if any",
               cssToken);
    System.out.println("Is Same Subject:: " +
                       getSession().isSameSubject(cssToken));
  }

  private void doClientMenu() throws BaseException {

    ClientMenu cm = new ClientMenu(getClient(), io);
    cm.control();
  }

  private void doSubjectMenu() throws BaseException {

    // getAuthenticationService() runs before SubjectMenu is built, so a failure to acquire the
    // service throws before the sub-menu opens.
    SubjectMenu sm = new SubjectMenu(getSession(), getAuthenticationService(),
                                     getSubject(), io);
    sm.control();
  }
}
