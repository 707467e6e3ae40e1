/*
 * Presents the top-level authorization menu and routes each numbered choice to a submenu or to a
 * permission-type listing. The static mMenu list supplies the entry text, and doChoice switches on
 * the chosen entry's position, so the case numbers and the list order must change together. The
 * resource-type, role-locator, role-factory and role-manager submenus each get their manager
 * object from one AuthorizationService, which is fetched on first use and then cached in mService.
 * The access-control and publishing-mask submenus are built from the session and io alone. Each
 * submenu is constructed fresh, and its control() call runs before this method returns to the
 * menu.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceTypeManager;
import com.prilenor.one.services.authorization.RoleFactory;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.services.authorization.RoleManager;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class AuthorizationServiceMenu extends BaseMenu {

  /**
   * Cached service; it stays null until getService() first fetches it, and after that every
   * submenu opened from this instance reuses the same object.
   */
  private AuthorizationService mService = null; // To avoid extra, unnecessary
                                                // service accesss
  private static Vector mMenu = new Vector();
  private static String mMenuHeading = "\nAuthorization Service Menu";

  /*
   * Because these indexes are used with a switch statement, these indexes must
   * remain stable. All newly added menu options must be given indexes that are
   * greater than all other currently defined menu option indexes.
   */

  static {
    // Position 0 is the exit entry, so doChoice has no case for it; positions 1 to 7 map
    // one-to-one onto the switch cases.
    mMenu.addElement("Exit"); // 0
    mMenu.addElement("ResourceTypeManager Menu");
    mMenu.addElement("RoleLocator Menu");
    mMenu.addElement("RoleFactory Menu");
    mMenu.addElement("RoleManager Menu");
    mMenu.addElement("Access Control Menu");
    mMenu.addElement("Publishing Mask Menu");
    mMenu.addElement("Permission Types Menu");
  }

  public AuthorizationServiceMenu(Session session, InputOutput io)
      throws BaseException {
    super(session, io, AuthorizationServiceMenu.mMenu,
        AuthorizationServiceMenu.mMenuHeading);
  }

  protected void doChoice(int menuChoice) throws BaseException {
    switch (menuChoice) {
    case 1:
      doResourceTypeManagerMenu();
      break;

    case 2:
      doRoleLocatorMenu();
      break;

    case 3:
      doRoleFactoryMenu();
      break;

    case 4:
      doRoleManagerMenu();
      break;

    case 5:
      doAccessControlMenu();
      break;

    case 6:
      doPublishingMaskMenu();
      break;

    case 7:
      doPermissionTypesMenu();
      break;

    // Any index that matches no case, meaning anything other than 1 to 7 for this list, only
    // prints a notice and opens no submenu.
    default:
      System.out.println("Option " + menuChoice + " not implemented");

    }
  }

  /**
   * Asks the helper for the service on every call; getService() wraps this with caching so that
   * repeated submenu visits reuse one result.
   */
  AuthorizationService getAuthorizationService() throws BaseException {
    return AuthorizationHelper.getService(getClient());
  }

  private AuthorizationService getService() throws BaseException {
    if (mService == null) {
      mService = getAuthorizationService();
    }
    return mService;
  }

  private void doResourceTypeManagerMenu() throws BaseException {
    ResourceTypeManager manager = getService().getResourceTypeManager();
    ResourceTypeManagerMenu menu = new ResourceTypeManagerMenu(getSession(), io,
        manager);
    menu.control();

  }

  private void doAccessControlMenu() throws BaseException {
    new AccessControlMenu(this.getSession(), this.io).control();

  }

  private void doPublishingMaskMenu() throws BaseException {
    new RoleMaskMenu(this.getSession(), this.io).control();
  }

  private void doRoleManagerMenu() throws BaseException {
    // Force Preseach of rolelist.

    this.getSession().getSubject().getRoles(PrefetchAdvice.FULL);
    RoleManager manager = getService().getRoleManager();
    RoleManagerMenu menu = new RoleManagerMenu(getSession(), io, manager);
    menu.control();

  }

  private void doRoleFactoryMenu() throws BaseException {
    RoleFactory manager = getService().getRoleFactory();
    RoleFactoryMenu menu = new RoleFactoryMenu(getSession(), io, manager);
    menu.control();

  }

  private void doRoleLocatorMenu() throws BaseException {
    RoleLocator locator = getService().getRoleLocator();

    RoleLocatorMenu menu = new RoleLocatorMenu(getSession(), io, locator);
    menu.control();
  }

  private void doGetFederatedName() throws BaseException {
    String uuidString = io.getString("Enter the Uuid:");

    Uuid uuid = Uuid.createUuid(uuidString);

    System.out.println(getService().getFederatedName(uuid));
  }

  public void doPermissionTypesMenu() throws BaseException {

    // getListChoice puts the options after the list entries. With 3 types, indices 0 to 2 pick one
    // type, 3 means All and 4 means Exit.
    PermissionType[] pts = AuthorizationHelper.getPermissionTypeList();

    String[] options = new String[] { "All", "Exit" };
    final int choice = getListChoice("Select a Permission Type.",
        AuthorizationServiceMenu.getStringList(pts), null, options);

    // Exit, or any other index outside 0 to pts.length, falls through to the final branch and
    // prints the no-selection notice.
    if (choice >= 0 && choice < pts.length) {
      System.out.println(AuthPrintHelper.print(this.getClient(), pts[choice]));
    } else if (choice == pts.length) {
      // The All option prints the whole array in one call instead of one type at a time.
      System.out.println(AuthPrintHelper.print(this.getClient(), pts));
    } else {
      System.out.println("No Permission Type Selected");
    }

  }

  /**
   * Maps each permission type to its internal name, keeping the same order. A null element becomes
   * the literal text null, so the indexes still line up with pts. A null or empty array yields
   * null rather than an empty array.
   */
  public static String[] getStringList(PermissionType[] pts) {
    String[] ss = null;
    if (pts != null && pts.length > 0) {
      ss = new String[pts.length];
      for (int i = 0; i < pts.length; i++) {
        if (pts[i] != null) {
          ss[i] = pts[i].getInternalName();
        } else {
          ss[i] = "null";
        }
      }
      return ss;
    } else {
      return ss;
    }
  }
}
