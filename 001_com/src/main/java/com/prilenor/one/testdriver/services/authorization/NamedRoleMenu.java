/*
 * Drives interactive edits of one named role. doChoice forwards each chosen entry to doChoice2,
 * whose switch calls methods that read or change mRole. Membership edits pick the other role
 * through a RoleLocatorMenu that the constructor builds from the client's role locator. Depending
 * on the entry, that pick comes from a fresh search or from this role's current container or
 * contained roles. mRole may also be a model that is not yet stored; the create() entry stores it
 * through the role factory and replaces mRole with the result, so later entries act on the stored
 * role.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.NamedRoleModel;
import com.prilenor.one.services.authorization.proxy.RoleProxy;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class NamedRoleMenu extends RoleMenu {

  private static String mMenuHeading = "\nNamed Role Menu";
  /**
   * Entry positions are the case numbers in doChoice2: Print is 1, create() is 15 and Access
   * Control Menu is 17.
   */
  private static Vector mMenu = new Vector();

  static {
    mMenu.addElement("Exit");
    mMenu.addElement("Print");
    mMenu.addElement("Set Name");
    mMenu.addElement("Set Description");
    mMenu.addElement("addContainerRole()");
    mMenu.addElement("removeContainerRole()");
    mMenu.addElement("addRole()");
    mMenu.addElement("removeRole()");
    mMenu.addElement("addUser()");
    mMenu.addElement("removeUser()");
    mMenu.addElement("update()");
    mMenu.addElement("delete()");
    mMenu.addElement("activate()");
    mMenu.addElement("deactivate()");
    mMenu.addElement("clone()");
    mMenu.addElement("create()");
    mMenu.addElement("List Objects this Role provides access to");
    mMenu.addElement("Access Control Menu");

  }

  /**
   * The role being edited. The constructor sets it, and only doCreateRole replaces it.
   */
  private NamedRole mRole = null;
  /**
   * Built once per menu, so every add and remove entry shares the same locator.
   */
  private RoleLocatorMenu locMenu;

  public NamedRoleMenu(Session session, InputOutput io, NamedRole role)
      throws BaseException {
    super(session, io, NamedRoleMenu.mMenu, NamedRoleMenu.mMenuHeading, role);
    this.locMenu = new RoleLocatorMenu(session, io, AuthorizationHelper
        .getRoleLocator(this.getClient()));
    mRole = role;
  }

  /**
   * Prints any Throwable, errors included, so a failed action does not propagate out of this
   * method.
   */
  protected void doChoice(int menuChoice) throws BaseException {
    try {
      doChoice2(menuChoice);
    } catch (Throwable b) {
      b.printStackTrace();
    }
  }

  protected void doChoice2(int menuChoice) throws BaseException {
    // This inner catch already handles every Exception, so the outer catch in doChoice only ever
    // sees throwables that are not Exceptions.
    try {
      switch (menuChoice) {
      case 1:
        doPrint();
        break;

      case 2:
        setName();
        break;

      case 3:
        setDescription();
        break;

      case 4:
        this.addContainerRole();

        break;

      case 5:
        this.removeContainerRole();
        break;

      case 6:
        this.addRole();
        break;

      case 7:
        this.removeRole();
        break;

      case 8:
        doAddUser();
        break;

      case 9:
        doRemoveUser();
        break;

      case 10:
        update();
        break;

      case 11:
        delete();
        break;

      case 12:
        activate();
        break;

      case 13:
        deactivate();
        break;

      case 14:
        cloneRole();
        break;
      case 15:
        doCreateRole();
        break;
      case 16:
        getAdminAccessedObjects();
        break;
      case 17:
        doAccessControlMenu();
        break;
      default:
        System.out.println("Option " + menuChoice + " not implemented");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  void doCreateRole() throws BaseException {
    // Only a NamedRoleModel can be created; a role that was already fetched from the service gets
    // a notice instead.
    if (this.mRole instanceof NamedRoleModel) {

      // mRole is reassigned to the returned role, so later Print, update and other entries act on
      // the created role instead of the model.
      this.mRole = AuthorizationHelper.getService(this.getClient())
          .getRoleFactory().createRole((NamedRoleModel) this.mRole);
    } else {
      System.out.println("You are not working with a Model object");
    }
  }

  void doAccessControlMenu() {
    AccessControlMenu.createAccessMenu(this.session, this.io, this.mRole);

  }

  void doPrint() throws BaseException {
    System.out.println(AuthPrintHelper.print(this.mRole));
  }

  void addContainerRole() throws BaseException {
    // The target comes from a fresh search through locMenu, and this role is added into the chosen
    // role as a member.
    NamedRole selectedRole = this.locMenu
        .selectRole("Add this role to which Role");
    mRole.addContainerRole(selectedRole);
  }

  public void removeContainerRole() throws BaseException {
    // The choices are limited to the roles that currently contain this one, instead of running a
    // new search.
    NamedRole selectedRole = this.locMenu
        .selectRole("Remove which Container Role",
            this.mRole.getContainerRoles());
    mRole.removeContainerRole(selectedRole);
  }

  public void addRole() throws BaseException {
    NamedRole selectedRole = this.locMenu
        .selectRole("Add which Role to this Role");
    mRole.addRole(selectedRole);
  }

  public void removeRole() throws BaseException {
    // The choices are limited to this role's current contained roles, so only an existing member
    // can be picked for removal.
    NamedRole selectedRole = this.locMenu
        .selectRole("Remove which Contained Role", this.mRole
            .getContainedRoles());
    mRole.removeRole(selectedRole);
  }

  public void delete() throws BaseException {
    mRole.delete();
  }

  public void update() throws BaseException {
    // mRole must be a RoleProxy here, or the cast throws ClassCastException, which doChoice2
    // catches and prints. The dirty flag only decides whether the notice is printed; update() runs
    // either way.
    if (!((RoleProxy) this.mRole).getDirty()) {
      System.out
          .println("Role object indicating it is not dirty.  Forcing Update Regardless.");
    }
    mRole.update();
  }

  public void cloneRole() throws CloneNotSupportedException, Exception {

    // The clone gets its own nested NamedRoleMenu, which runs to completion before this menu shows
    // its next prompt.
    new NamedRoleMenu(this.getSession(), this.io, (NamedRole) this.mRole
        .clone()).control();

  }

  /**
   * Prints all objects accessible by this particular Role
   * 
   * @throws BaseException
   */
  public void getAdminAccessedObjects() throws BaseException {
    AuthorizationService service = AuthorizationHelper.getService(this
        .getClient());
    // Looks up, by this role's identifier, the resources that the role can administer, and prints
    // the returned accessors between header and footer lines.
    Accessor[] temp = service.getAdminResourcesAccess(mRole.getIdentifier());
    System.out
        .println("List of Subjects, Groups, Roles that can be accessed by the Role and the type of Access.");
    System.out.println(AuthPrintHelper.print(this.getClient(), temp));
    System.out.println("End of List");

  }

}
