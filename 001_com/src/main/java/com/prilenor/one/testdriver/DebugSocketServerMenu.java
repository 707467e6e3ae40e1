/*
 * Console menu that sends debug commands to a debug socket server and prints its replies. The menu
 * lists Connect and Disconnect, followed by each command name from DebugCommand. A chosen command
 * connects first if there is no socket yet. It then builds the command from its menu label, asks
 * for any parameters it needs, writes it, and dumps the server's response. The socket and its
 * reader and writer are fields that stay open across commands until Disconnect or a new Connect
 * closes them.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.utils.DebugCommand;
import com.prilenor.one.utils.DebugSocketServer;
import com.garsaza.transformer.InputOutput;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Vector;

public class DebugSocketServerMenu extends BaseMenu {
  private static String mMenuHeading = "\nDebug Socket Server Menu (Default 5 minute server timeout)";
  private static Vector mMenu = new Vector();
  /**
   * One socket and one reader/writer pair are shared by every command; the streams are created
   * lazily over the current socket.
   */
  private Socket socket = null;
  BufferedReader is = null;
  PrintStream os = null;
  
  static {
    // Load General/Core Menu Items
    mMenu.addElement("Exit");
    mMenu.addElement("Connect");
    mMenu.addElement("Disconnect");
          
    // Load Debug Socket Server Commands
    int numberCommands = DebugCommand.getNumberCommands();    
    // Command labels go after the three fixed items, so command i appears at menu position i + 3.
    for (int i=0; i<numberCommands; i++) {
      mMenu.addElement(DebugCommand.getCommand(i));
    }
  }

  public DebugSocketServerMenu(InputOutput io) throws BaseException {
    super(io, mMenu, mMenuHeading);
  }

  /**
   * Every position from 3 upward is a command and goes to executeCommand. Any Throwable is printed
   * rather than thrown, so a failed command or lost connection returns to the menu.
   */
  protected void doChoice(int index) throws BaseException {
    try {
      switch(index) {
        case 1 : doConnect();
                 break;
        case 2 : doDisconnect();
                 break;
        default: executeCommand(index);
                 break;
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
  
  void doConnect() throws Exception {            
    System.out.println("\n\nPlease enter the Information to connect to the Debug Socket Server (DSS)\n\n");
    String hostLabel = "Enter the hostname or ip address of the DSS (default: localhost)";
    String host = io.getString(hostLabel, "localhost");
    String portLabel = "Enter the port of the DSS (default: 1801)";
    int port = io.getInt(portLabel, 1801);
    // Closing the old connection first clears the reader and writer, so executeCommand builds new
    // streams over the new socket.
    doDisconnect();
    socket = DebugSocketServer.connect(host, port);    
  }  
  
  /**
   * Closes the reader, then the writer, then the socket, and sets each to null so later calls know
   * they must reopen it.
   */
  void doDisconnect() throws Exception {
    if (is != null) {
      is.close();
      is = null;
    }
    if (os != null) {
      os.close();
      os = null;
    }
    if (socket != null) {
      socket.close();
      socket = null;
    }
  }

  void executeCommand (int index) throws Exception {
    if (socket == null)
      doConnect();
    
    Object obj = "";
    DebugCommand command = null;    
    // Check Command Index Validity
    if ((index > 0) && (index < mMenu.size())) {
      obj = mMenu.get(index);
      command = DebugCommand.createCommand(obj.toString());
    }
    if (command == null) {
      System.out.println("Invalid Command Selected.");
      return;	
    }
    
    if (is == null)
      is = new BufferedReader(new InputStreamReader(socket.getInputStream()));
    if (os == null)
      os = new PrintStream(new BufferedOutputStream(socket.getOutputStream(),512));
    
    String commandName = command.getCommandName(); 
    
    if ("update property".equals(commandName)){
      // addParam returning false for either the property name or value cancels the command before
      // anything is sent.
      if (!command.addParam(io.getString("Enter Property Name"))) {
         System.out.println("Aborting Command.");
         return;
      }
         
      if (!command.addParam(io.getString("Enter Property Value"))) {
         System.out.println("Aborting Command.");
         return;
      }
    }
    else if ("trace method calls".equals(commandName)){
      // The boolean answer, with a default of true, is sent as its string form.
      obj = io.getBoolean("Turn Trace Method Calls On? ", true);
      command.addParam(String.valueOf(obj));
    }
    else if ("trace instructions".equals(commandName)){
      obj = io.getBoolean("Turn Trace Instructions On? ", true);
      command.addParam(String.valueOf(obj));
    }
    else if ("authenticate".equals(commandName)){
      command.addParam(io.getString("Enter UserName", "DebugUserName"));
      command.addParam(io.getString("Enter Password", "DEBUG_PASSWORD_PLACEHOLDER"));
    }
    else if ("execute command".equals(commandName)){
      System.out.println("Not yet Implemented");
      return;
    }
    else if ("change log level".equals(commandName)){
      command.addParam(io.getString("Enter Log Writer Index or Name", "-1"));
      command.addParam(io.getString("Enter Logging Level", "WARN"));
    }
    else if ("change log level".equals(commandName)){
      command.addParam(io.getString("Enter Log Writer Index or Name", "-1"));
      command.addParam(io.getString("Enter Logging Level", "WARN"));
    }
    else if ("modify interceptors".equals(commandName)){
      command.addParam(io.getString("Enter Interceptor Index or Name", "-1"));
      command.addParam(io.getString("Enter Action Index or Name", "enable"));
    }      
    
    // Writes the command, pushes it to the server, then copies the server's reply to the console.
    command.write(os);
    DebugCommand.flush(os);
    DebugCommand.dumpInput(is, System.out);
  }
  
  /**
   * Runs the menu on its own with a fresh InputOutput, and closes its files whether the menu ends
   * normally or with an error.
   */
  public static void main(String[] args) {
    InputOutput io = new InputOutput();
    try {
      DebugSocketServerMenu mainMenu = new DebugSocketServerMenu(io);
      mainMenu.control();
    }
    catch(Throwable t) {
      System.out.println(t.getClass().getName() + " : " + t.getMessage());
    }
    finally {
      if(io != null) {
        io.closeFiles();
      }
    }
  }
}
