/*
 * Provides the top console menu for session manager tests, which only opens two submenus. doChoice
 * builds a new SessionManagementMenu or SessionDataMenu from the same session and io and hands
 * control to it. Each submenu acquires its own SessionManager when it is constructed.
 */
package com.prilenor.one.testdriver.services.sessionmanager;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SessionManagerMenu extends BaseMenu {


  //---------------------
  // Class data 
  //---------------------
    private static String menuHeading = "\nSession Manager Menu";
    private static Vector menu = new Vector();


  //---------------------
  // Class Initializer.
  //---------------------
    static {
        menu.addElement( "Exit" );
        menu.addElement( "Session Management Menu" );
        menu.addElement( "Current Session Data" );
    }


  //======================
  // Constructor.
  //======================
    public SessionManagerMenu( Session session, InputOutput io) throws BaseException {
        super( session, io, menu, menuHeading );

        // Checked here so the user is stopped before reaching either submenu, whose constructors
        // would raise the same error.
        if ( session == null ) {
            throw new BaseException( "Error: No session created. You " +
                                                  "must create a session through the ConnectionMenu" );
        }
    }



  //========================
  // doChoice
  //========================
  protected void doChoice( int i ) throws BaseException {
  	
    switch( i ) {
      case  1: doSessionManagementMenu();
               break;
               
      case  2:  doSessionDataMenu();
                break;
    }
  }// end do choice
  
   

      //-----------------------
      // Open the session management submenu
      //-----------------------
      void doSessionManagementMenu() throws BaseException {
          // A new submenu is built on each selection, and this method returns only when its
          // control() returns. Inside this method, the local name menu hides the static label
          // vector.
          SessionManagementMenu menu = new 
                             SessionManagementMenu( getSession(), io );
          menu.control();
      }

      //-----------------------
      // Open the current session data submenu
      //-----------------------
      void doSessionDataMenu() throws BaseException {
          // Built fresh each time, so the data shown comes from a newly acquired SessionManager
          // for the same session.
          SessionDataMenu menu = new 
                             SessionDataMenu( getSession(), io );
          menu.control();
      }

}    // End class.
