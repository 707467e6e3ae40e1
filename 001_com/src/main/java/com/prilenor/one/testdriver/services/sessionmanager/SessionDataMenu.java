/*
 * Provides a console menu that reads and changes data about the current session through a
 * SessionManager service. The static menu vector supplies the labels and heading to BaseMenu, and
 * doChoice maps each numbered choice to one show or set method. The constructor acquires the
 * SessionManager from the session's client once, and every action method uses that field along
 * with getSession() and io from BaseMenu. Each action builds its results into a string and prints
 * it to standard output. Each action also catches SessionException and prints a fixed message
 * instead of letting it propagate.
 */
package com.prilenor.one.testdriver.services.sessionmanager;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectUtility;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.SessionManager;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SessionDataMenu extends BaseMenu {

  //---------------------
  // Class data 
  //---------------------
    private static String menuHeading = "\nSession Data Menu";
    /**
     * Shared by all instances and filled once in the static block. A label's position in the
     * vector equals the case number doChoice handles for it, and position 0, Exit, has no case.
     */
    private static Vector menu = new Vector();


  //---------------------
  // Class Initializer.
  //---------------------
    static {
        menu.addElement( "Exit" );
        menu.addElement( "Get Request Context" );
        menu.addElement( "Get Number of Clients" );
        menu.addElement( "Get Session Info" );
        menu.addElement( "Get Client Info" );
        menu.addElement( "Check Client isValid" );
        menu.addElement( "Check Session isValid" );
        menu.addElement( "Set Session Max Idle Time" );
        menu.addElement( "Get SSO Info" );
        // A label added here needs a case with the same position number in doChoice, since the
        // switch has no default and an unmatched choice does nothing.
        menu.addElement( "Set User Specified SSO"); 
    }


  //---------------------
  // Class data.
  //---------------------
    private SessionManager smgr = null;



  //======================
  // Constructor.
  //======================
    public SessionDataMenu( Session session, InputOutput io) throws BaseException {
        // Java requires the super call first, so the null check below runs only after BaseMenu has
        // received the session.
        super( session, io, menu, menuHeading );

        // Without this check, the getClient() call below would throw a NullPointerException on a
        // null session; the BaseException gives the user a readable reason instead.
        if ( session == null ) {
            throw new BaseException( "Error: No session created. You " +
                                                  "must create a session through the ConnectionMenu" );
        }

        // Acquired once per menu instance. Every action below calls through this field, so it must
        // be set before doChoice runs.
        smgr = (SessionManager)session.getClient().acquireService (SessionManager.type);
    }



  //========================                                                                       
  // doChoice
  //========================
  
  protected void doChoice(int i) throws BaseException {
    // Choices outside 1 to 9, including 0, match no case and return without doing anything.
    switch( i ) {
      case  1:  showRequestContext();
                break;
                
      case  2:  showNumberClients();
                break;
                
      case  3:  showSessionInfo(); 
                break;
                
      case  4:  showClientInfo(); 
                break;                

      case  5:  returnIsValidClient(); 
                break; 

      case  6:  returnIsValidSession(); 
                break; 
                
      case  7:  setMaxIdleTime();
                break; 
                
      case  8:  showSSOInfo();
                break;
                
      case  9:  setUserSpecSSO();
            break;

    }
  }
  
  
    //========================
    // Test getRequestContext
    //========================
    void showRequestContext() throws BaseException {
    	try {
	      // The request context is looked up by the client's identifier, not the session's, unlike
	      // showNumberClients and showSessionInfo, which pass the session identifier.
	      Uuid id = getSession().getClient().getIdentifier();
	      RequestContext context = smgr.getRequestContext(id);
	
	      String mesg= "\nRequest Context:\n\tSession Manager ID: ";
	      mesg += context.getSessionManagerId().toString();
	      mesg += "\n\tSession ID: ";            
	      mesg += context.getSessionId().toString();
	      mesg += "\n\tClient ID: ";              
	      mesg += context.getClientId().toString();
	      mesg += "\n\tDirty Count: ";             
	      mesg += String.valueOf( context.getDirtyCount() );

	      System.out.println(mesg);

      } catch (SessionException e) {
            System.out.println("\nSessionException thrown -- null session.");
      }
    }



    //========================
    // Test getNumberClients
    //========================
    void showNumberClients() throws BaseException {
    	
    	try {
	      // Counts the clients attached to this session, keyed by the session identifier rather
	      // than the client identifier.
	      long num = smgr.getNumberClients( getSession().getIdentifier() );
	      String mesg = "\nNumber of clients in this session:   ";
	      mesg += String.valueOf(num);
	      System.out.println( mesg );

      } catch (SessionException e) {
          System.out.println("\nSessionException thrown -- null session.");    	
      }
    }


    //========================
    // Test getSessionInfo
    //========================
    void showSessionInfo() throws BaseException {
    	
    	try {
			
	      Uuid id = getSession().getIdentifier();
	      SessionContextInfo info = smgr.getSessionInfo( id );
	
	      Property[] props = info.getProperties();
	      int length = props.length;
	      // The first flag puts a newline between properties but not before the first one. For
	      // example, three properties print as three lines with no blank line at the top.
	      boolean first = true;
	      StringBuffer temp = new StringBuffer();
	
	      if (length > 0) {
	        
	          for (int i = 0; i < length; i++) {
	              if ( first ) {
	                  temp.append( props[i].toString() );
	                  first = false;
	              } else {
	                  temp.append( "\n" ).append( props[i].toString() );
	              }
	          }
	
	      } else {
	          // An empty array gets a placeholder line, so the Properties heading is always
	          // followed by text.
	          temp.append("Properties list is empty.");
	      }
	
	     
	      String mesg= "\nSession Context Info:\n\t";
	      mesg += "Session Token ID: ";
	      mesg += info.getIdentifier().toString();
	      mesg += "\n\tSubject ID: ";            
	      mesg += info.getSubjectId().toString();
	      mesg += "\n\tProperties: \n";              
	      mesg += temp.toString();
	      mesg += "\n\tReference Count: ";             
	      mesg += String.valueOf( info.getReferenceCount() );
	      System.out.println( mesg);

    	} catch (SessionException e) {
    		System.out.println("\nSessionException thrown -- null session.");
    	}
    }
    
    //========================
    // Test getClientInfo
    //========================
    void showClientInfo() throws BaseException {
    	
    	try {
			
	      Uuid id =  getSession().getClient().getIdentifier(); 
	      ClientContextInfo info = smgr.getClientInfo( id );
	
	      String mesg= "\nClient Context Info:\n\t";
	      mesg += "Session ID: ";
	      mesg += info.getSessionId().toString();
	      mesg += "\n\tClient ID: ";            
	      mesg += info.getClientId().toString();
	      
	      System.out.println( mesg);

    	} catch (SessionException e) {
    		System.out.println("\nSessionException thrown -- null session.");    	    		
    	}
    }


    //========================
    //Test setUserSpecSSO
    //========================
  
   void setUserSpecSSO() throws BaseException {
    	
    	try {
			
	      Uuid id = getSession().getIdentifier();
	      Subject subject = smgr.getSessionInfo( id ).getSubject();
	      // The two-element array is replaced by the utility's result. Index 0 is printed as the
	      // username and index 1 as the password.
	      String[] credInfo = {"",""};
	      String temp = "";
	      credInfo = SubjectUtility.getUserSpecifiedCredInfo(subject);
	
	      temp = "\nCurrent User Specified Username is ";
	      temp += credInfo[0];
	      temp += ".";
	      System.out.println(temp);
	
	      temp = "\nCurrent User Specified Password is ";
	      temp += credInfo[1];
	      temp += ".";
	      System.out.println(temp);
	
	      // Java evaluates arguments left to right, so the username prompt always appears before
	      // the password prompt. The final true is passed straight through to setSSOProperties.
	      SubjectUtility.setSSOProperties(subject, 
	                             io.getString("\nEnter new Username:"), 
	                             io.getString("\nEnter new Password:"), true);
	      
	      // Fetches the session info again and reads the credentials from that subject. The output
	      // therefore shows what the manager now reports rather than echoing the typed input.
	      credInfo = SubjectUtility.getUserSpecifiedCredInfo(smgr.getSessionInfo(id).getSubject());
	      
	      temp = "\nNew User Specified Username has been set to ";
	      temp += credInfo[0];
	      temp += ".";
	      System.out.println(temp);
	
	      temp = "\nNew User Specified Password has been set to ";
	      temp += credInfo[1];
	      temp += ".";
	      System.out.println(temp);


    	} catch (SessionException e) {
    		System.out.println("\nSessionException thrown -- null session.");    	
    	}
    }

    //========================
    //Test showSSOInfo
    //========================

    void showSSOInfo() throws BaseException {
    	
    	try {
	      Client client =  getSession().getClient();
	      SSOInfo info = smgr.getSingleSignOnInformation(client );
	
	      StringBuffer s = new StringBuffer("\nClient SSO Info: ");
	      s.append("\n\tUser Login Username: ");
	      s.append( info.loginUsername.getName() );
	
	      // The cast requires loginPassword to be a StringCredential. Any other credential type
	      // throws ClassCastException, which the SessionException handler does not catch.
	      String password = ((StringCredential)(info.loginPassword)).getCredential();
	      s.append("\n\tUser Login Password: ");
	      s.append( password );
	
	      // The null branches still print the label with an empty value, so every field line
	      // appears in the same order whether or not a specified credential exists.
	      if (info.specifiedUsername != null) {
	          s.append( "\n\tUser Specified Username: " );
	          s.append( info.specifiedUsername.getName() );
	      } else {
	          s.append( "\n\tUser Specified Username: " );
	          s.append( "" );
	      }
	
	      if (info.specifiedPassword != null) {
	          password = ((StringCredential)(info.specifiedPassword)).getCredential();
	          s.append("\n\tUser Specified Password: ");
	          s.append( password);
	      } else {
	          s.append( "\n\tUser Specified Password: " );
	          s.append( "" );
	      }
	
	      s.append( "\n\tUse User Login Credential: " );
	      s.append( info.useLoginCredential );
	      
	      s.append( "\n\tUse User Specified Credential: " );
	      s.append( info.useUserSpecCredential );
	      
	      s.append( "\n\tAllow User Specified Credential: " );
	      s.append( info.allowUserSpecCredential );
	
	
	      System.out.println(s.toString());

    	} catch (SessionException e) {
    		System.out.println("\nSessionException thrown -- null session.");    	    		
    	}
    }



  //========================
  // Test isValidClient
  //========================
  void returnIsValidClient() throws BaseException {
    
  	try {
	    Uuid currentId =  getSession().getClient().getIdentifier(); 
	    // Pressing enter accepts the default, the current client's own identifier, so the check
	    // runs against this client. A typed string is parsed by Uuid.createUuid before the lookup.
	    String str = io.getString("Enter the Uuid of the Client to Check (Default: " +
	                              "use current Client's id, " + currentId.toString() + ")",
	                              currentId.toString() );
	    Uuid id = Uuid.createUuid( str );
	    boolean test = smgr.isValidClient( id );
	    if (test) System.out.println("Client is valid");
	    else      System.out.println("Client is not valid");
  	} catch (SessionException e) {
  		System.out.println("\nSessionException thrown -- null session.");
  	}
  }
  
  //========================
  // Test isValidSession
  //========================
  void returnIsValidSession() throws BaseException {
  	
	try {
	
	    // Asks the session object itself rather than going through the session manager.
	    boolean test = getSession().isValid();
	    if (test) System.out.println("\nSession is valid");
	    else      System.out.println("\nSession is not valid");

  	} catch (SessionException e) {
  		System.out.println("\nSessionException thrown -- null session.");    	    		
  	}	
  }
  
  
  //========================
  // Test setMaxIdleTime
  //========================
  void setMaxIdleTime() throws BaseException {
	try {
	    Uuid id = getSession().getIdentifier();
	    // Reads the current value before prompting, so the user sees what is about to be replaced.
	    long idleTime = smgr.getSessionInfo( id ).getMaxIdleTime();
	    String temp = "\nCurrent MaxIdleTime is ";
	
	    temp += String.valueOf(idleTime);
	    temp += ".";
	    System.out.println(temp);
	    
	    long newIdleTime = io.getLong("\nEnter new MaxIdleTime:");

	    smgr.setMaxIdleTime( id, newIdleTime ); 
	    
	    // Re-reads from the manager instead of printing the entered number, so the output shows
	    // the value actually stored, labelled in milliseconds.
	    newIdleTime = smgr.getSessionInfo( id ).getMaxIdleTime();
	    temp = "New value has been set to ";
	    temp += String.valueOf(newIdleTime);
	    temp += " milliseconds.";
	    System.out.println(temp);

  	} catch (SessionException e) {
  		System.out.println("\nSessionException thrown -- null session.");    	    		
  	}	
  }

  
}    // End class.
