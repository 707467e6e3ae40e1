/*
 * Provides a console menu for manager-wide session operations: releasing the current session or
 * client, counting managed sessions, listing the server sessions table, and working with the CSS
 * token. Static labels and a heading go to BaseMenu. The constructor acquires the SessionManager
 * once from the session's client, and doChoice sends numbered choices to action methods that print
 * their results. Only returnSessionContextInfo catches exceptions; the release, count and token
 * actions let theirs propagate out of doChoice.
 */
package com.prilenor.one.testdriver.services.sessionmanager;

import com.prilenor.one.client.Session;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.sessionmanager.SessionManager;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class SessionManagementMenu extends BaseMenu {

  //---------------------
  // Class data 
  //---------------------
    private static String menuHeading = "\nSession Management Menu";
    /**
     * Position in the vector matches the case number in doChoice; position 0, Exit, has no case.
     */
    private static Vector menu = new Vector();


  //---------------------
  // Class Initializer.
  //---------------------
    static {
        menu.addElement( "Exit" );
        menu.addElement( "Release Session" );
        menu.addElement( "Release Client" );
        menu.addElement( "Get Number of Sessions" );
        menu.addElement( "Get SessionContextInfo" );
        menu.addElement( "Get CSS Token" );
        menu.addElement( "Get IsSameSubject ");

    }


  //---------------------
  // Class data.
  //---------------------
    private SessionManager smgr = null;


  //======================
  // Constructor.
  //======================
    public SessionManagementMenu( Session session, InputOutput io) throws BaseException {
        super( session, io, menu, menuHeading );

        // Stops construction with a readable error before getClient() below could throw a
        // NullPointerException on a null session.
        if ( session == null ) {
            throw new BaseException( "Error: No session created. You " +
                                                  "must create a session through the ConnectionMenu" );
        }
        smgr = (SessionManager)session.getClient().acquireService (SessionManager.type);
    }



  //========================
  // doChoice
  //========================
  protected void doChoice( int i ) throws BaseException {
    // Numbers without a case, such as 0 or 7, fall through the switch and do nothing.
    switch( i ) {
      case  1:  releaseThisSession();
                break;
                
      case  2:  releaseThisClient();
                break;
                
      case  3:  returnNumberSessions();
                break;
                
      case  4:  returnSessionContextInfo();
                break;                
                
      case  5:  returnCSSToken();
                break;                

      case  6: returnIsSameSubject();
                break;
    }
  }
 
 

    //===========================
    // Test releaseThisSession
    //===========================
    void releaseThisSession() throws BaseException {
        // The identifier is read before the release and later printed from this local, not read
        // again from the session.
        Uuid id = getSession().getIdentifier();
        smgr.releaseSession( id );

        String temp = "\nSession ";
        temp += id.toString();
        temp += " was released.";
        System.out.println( temp );
    }



    //===========================
    // Test releaseThisClient
    //===========================
    void releaseThisClient() throws BaseException {
        Uuid id =  getSession().getClient().getIdentifier(); 
        smgr.releaseClient( id );

        String temp = "\nClient ";
        temp += id.toString();
        temp += " was released.";
        System.out.println( temp );
    }



    //===========================
    // Test getNumberSessions
    //===========================
    void returnNumberSessions() throws BaseException {
      long num = smgr.getNumberSessions();
      String mesg =  "\nNumber sessions being managed: ";
      mesg += String.valueOf(num);
      System.out.println( mesg );
    }



     //===========================
    // Test CSS TOKEN
    //===========================
     void returnCSSToken() throws BaseException {

      System.out.println("CSS Token "+smgr.getCSSToken());
    }

  //===========================
    // Test isSameSubject
    //===========================
    void returnIsSameSubject() throws BaseException {

      // The current token becomes the prompt default, so accepting it compares the caller's own
      // token with itself.
      String cssToken = smgr.getCSSToken();

      String tempToken = io.getString("Enter a CSS Token, default is current CSS token if any",cssToken);
      System.out.println("Is Same Subject:: "+ smgr.isSameSubject(tempToken));

    }


  //===========================
  // Test getSessionContextInfo
  //===========================
    void returnSessionContextInfo() throws BaseException {

    	try {
			

		    // Each element of the table is cast to SessionContextInfo below, so an element of any
		    // other type would throw ClassCastException.
		    Enumeration enumOfServerSessions = smgr.getServerSessionsTable().elements();
		
		    SessionContextInfo sessionContextInfo=null;
		    Uuid identifier=null;
		    Uuid referenceToken=null;
		    long sessionStartTime;
		
		    StringBuffer stbuffer = new StringBuffer();     
		
		    stbuffer.append("SessionContextInfo of Managed Sessions:\n\n");
		    
		    while (enumOfServerSessions.hasMoreElements())
		    {
		        sessionContextInfo = (SessionContextInfo)enumOfServerSessions.nextElement();
		        identifier = sessionContextInfo.getIdentifier();                        
		        referenceToken = sessionContextInfo.getSessionToken().getSessionManagerId();
		        // Holds the last-accessed time, printed under lastTimeAccessed; new Date reads it
		        // as milliseconds since the epoch.
		        sessionStartTime =  sessionContextInfo.getLastAccessedTime();
		            
		        stbuffer.append("SessionID").append("\t").append(identifier.toString()).append("\n");
		        stbuffer.append("SessionMGRID").append("\t").append(referenceToken.toString()).append("\n");
		        stbuffer.append("lastTimeAccessed").append("\t").append(new Date(sessionStartTime).toString()).append("\n");
		        stbuffer.append("\n");              
		    } 
		      // The buffer is printed only after the loop ends, so a caught exception leaves no
		      // partial listing on screen.
		      System.out.println(stbuffer.toString());
    	} catch (UnauthorizedException e) {
    		// Reported when the caller is not allowed to read the server sessions table.
    		System.out.println("\nUnAuthorized Exception:  You are not authorized to get the serverSessions table.");
    	} catch (SessionException e) {
    		System.out.println("\nSession exception thrown; null session");
    	}
    }


}    // End class.
