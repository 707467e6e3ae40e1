/*
 * Interactive test menu for a NativeAuthenticationSystem. A static list of menu labels is built
 * once by copying the base authentication-system menu and appending seven native-only entries.
 * doChoice maps a chosen position back to either the inherited handler or one of this class's
 * operations. Each operation prompts through the shared InputOutput, calls the system obtained
 * through getNative, and prints the outcome to standard output. The list shown to the user and the
 * switch in doChoice must stay in the same order, because positions are the only link between
 * them.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.NativeAuthenticationSystem;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class NativeAuthenticationSystemMenu extends AuthenticationSystemMenu {
    /**
     * Shared by every instance and filled once by the static block.
     * getNativeAuthenticationSystemMenu hands out this same Vector, not a copy, so any change to
     * it reaches every menu.
     */
    private static Vector menu      = new Vector();
    private static String menuHeading = "\nNativeAuthenticationSystem Menu";

    static {
        Vector base = AuthenticationSystemMenu.getMenu();
        // all AuthenticationSystem entries come first, followed by the
        // native-only operations
        for(int i = 0; i < base.size(); ++i)
          menu.addElement(base.elementAt(i));
        menu.addElement("setAuthenticationScheme");
        menu.addElement("getTrustedPasswordIdentifiers");
        menu.addElement("removeTrustedPassword(index)");
        menu.addElement("changeTrustedPassword(index)");
        menu.addElement("addTrustedPassword(index)");
        menu.addElement("update()");
        menu.addElement("delete()");
    }

    /**
     * Lets a subclass start its own list from this one and pass it through the protected
     * constructor below.
     */
    protected static Vector getNativeAuthenticationSystemMenu() {
      return menu;
    }

    public NativeAuthenticationSystemMenu(NativeAuthenticationSystem system, 
                                          InputOutput io) 
         throws BaseException {
      super(system, io, menu, menuHeading);
    }
    /**
     * Used by subclasses that extend the menu: they supply their own list and heading, and their
     * doChoice has to handle the extra positions.
     */
    protected NativeAuthenticationSystemMenu(NativeAuthenticationSystem system, 
                                          InputOutput io,
                                          Vector        menu,
                                          String        menuHeading) 
         throws BaseException {
      super(system, io, menu, menuHeading);
    }

  protected void doChoice(int choice) throws BaseException {
    // Positions below the base menu's size go to AuthenticationSystemMenu; the rest are shifted
    // down by that size. With a base of 10 entries, choice 12 becomes case 2 and runs
    // removeTrustedPassword.
    int inherited = AuthenticationSystemMenu.getMenu().size();
    if(choice < inherited) 
        super.doChoice(choice);
    else
      switch(choice - inherited) {
        case 0:
          setAuthenticationScheme();
          break;
        case 1:
          getTrustedPasswordIdentifiers();
          break;
        case 2:
          removeTrustedPassword();
          break;
        case 3:
          changeTrustedPassword();
          break;
        case 4:
          addTrustedPassword();
          break;
        case 5:
          update();
          break;
        case 6:
          delete();
          break;
        default:
          System.out.println("Option " + choice + " not implemented");
      }
  }

  public void setAuthenticationScheme() throws BaseException {
    String prompt = "Choose AuthenticationScheme";
    Vector v = new Vector();
    v.addElement("INVALID");
    v.addElement("NAME_PASSWORD");
    v.addElement("TOKEN");
    v.addElement("NONE");
    v.addElement("OTHER");
    // The int from getMenuChoice is passed to the system unchanged, so the order of these five
    // names decides which value each label sends.
    int scheme = io.getMenuChoice(prompt,v);
    getNative().setAuthenticationScheme(scheme);
  }

    public void getTrustedPasswordIdentifiers() throws BaseException {
      String[] values = getNative().getTrustedPasswordIdentifiers();
      // Null and an empty array are reported the same way. Otherwise each identifier is printed
      // with its array position, so two values give the lines "[0] - first" and "[1] - second".
      if(values == null || values.length == 0)
        System.out.println("there are no trusted passwords set");
      else {      
        String valueStr = "The trusted password identifiers are as follows: \n";
        for(int i = 0; i < values.length; ++i)
          valueStr = valueStr + "[" + i + "] - " + values[i] + "\n";
        System.out.println(valueStr);
      }
    }

    public void removeTrustedPassword() throws BaseException {
      int index = io.getInt("enter index of trusted password to remove");
      String identifier = getNative().removeTrustedPassword(index);
      // A null identifier is treated as the failure case and reported as an invalid index.
      if(identifier == null)
        System.out.println("invalidIndex - null identifier returned");
      else
        System.out.println("removed trusted password for identifier " + identifier);
    }

    public void changeTrustedPassword() throws BaseException {
      int index = io.getInt("enter index of trusted password to change");
      String newPassword = io.getString("enter new password");
      String identifier = getNative().changeTrustedPassword(index,newPassword);
      if(identifier == null)
        System.out.println("invalidIndex - null identifier returned");
      else
        System.out.println("changed trusted password for identifier " + identifier);
    }

    public void addTrustedPassword() throws BaseException {
      String newId = io.getString("enter new identifier");
      String newPassword = io.getString("enter new password");
      getNative().addTrustedPassword(newId,newPassword);
    }

  public void update() throws BaseException {
    getNative().update();
    System.out.println("AuthenticationSystem has been updated");
  }
  public void delete() throws BaseException {
    getNative().delete();
    System.out.println("AuthenticationSystem has been deleted");
  }

  public NativeAuthenticationSystem getNative() {
    // The cast relies on the system passed to super, which both constructors take as a
    // NativeAuthenticationSystem; any other object would raise ClassCastException.
    return (NativeAuthenticationSystem)getSystem();
  }
}
