package com.prilenor.one.testdriver.common;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.Active;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Menu for the behavior of an Active object: isActive(), 
 * deactivate(), and activate().
 */
public class ActiveMenu extends BaseMenu {
  /**
   * activeObject is an object on which you want to perform operations
   * defined in the Active interface.
   */
  private Active activeObject;

  /**
   * Shared by both constructors and all instances. It is filled once by the static block.
   */
  private static Vector menu = new Vector();

  // defaults
  private static String menuHeading = "\nActive Menu";

  static {
    // A label's position is the choice number in doChoice, e.g. activate() sits at 3. Index 0 has
    // no case there.
    menu.addElement("Exit");
    menu.addElement("isActive()");
    menu.addElement("deactivate()");
    menu.addElement("activate()");
  }

  /**
   * constructor for ActiveMenu
   * @param session the current session
   * @param activeObject the active object
   * @param io input/output interface
   */
  public ActiveMenu(Session session, Active activeObject, InputOutput io) 
                       throws BaseException {
    // Java requires super() first, so the null check runs after BaseMenu is set up. A null object
    // fails construction with BaseException.
    super(session, io, menu, menuHeading);

    if (activeObject == null) {
      throw new BaseException("Error: No object specified.");
    }

    this.activeObject = activeObject;
  }

  /**
   * constructor for ActiveMenu without a session
   * @param activeObject the active object
   * @param io input/output interface
   */
  public ActiveMenu(Active activeObject, InputOutput io)
                      throws BaseException {

    // Session-less variant. The actions in this menu use only the active object.
    super(io, menu, menuHeading);

    if (activeObject == null) {
      throw new BaseException("Error: No object specified.");
    }
    
    this.activeObject = activeObject;

  }


  protected void doChoice(int choice) throws BaseException {
    switch (choice) {
      case 1 : isActive(); break;
      case 2 : deactivate(); break;
      case 3 : activate(); break;
      default:
        System.out.println("Option "+choice+" not implemented");
    }
  }

  private void isActive() throws BaseException {
    boolean active = activeObject.isActive();
    if (active) {
      System.out.println("Object is active");
    } else {
      System.out.println("Object is not active");
    }
  }

  private void deactivate() throws BaseException {
    // The message prints only if deactivate() returns without throwing.
    activeObject.deactivate();
    System.out.println("Object has been deactivated");      
  }

  private void activate() throws BaseException {
    activeObject.activate();
    System.out.println("Object has been activated");      
  }
}
