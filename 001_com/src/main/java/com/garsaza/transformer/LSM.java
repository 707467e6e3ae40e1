/*
 * Sets up the LSM in this process exactly once. It first writes the GSM address into the gsmhost
 * and gsmport system properties, then creates the CORBA server, and finally calls
 * Server.initializeLSM. The static flag makes later calls return at once. The synchronized method
 * keeps two threads from running the setup together.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.CorbaServer;

import java.util.Properties;

/**
 * Sets up the LSM in this process.
 */
class LSM {
  /**
   * This boolean ensures that the LSM can be initialized
   * only once.
   */
  private static boolean initialized = false;
  
  /**
   * The CORBAServer.
   */
  private static CorbaServer corbaserver = null;
  
  /**
   * Print out debugging information?
   */
  private static boolean debug = Boolean.getBoolean("GSMRegistration.debug");

  static synchronized void init()
	throws TransformerException
  {
    // Synchronized so that the LSM is initialized and registered
    // with the GSM only once.
    
    if (initialized == true)  // exit quickly if so
      return;

    System.out.println("Initializing LSM");
    if (debug)
      System.out.println("LSM.init()");
    // Publish the GSM host and port as system properties before
    // the CORBA server is created.
    NetAddress  gsmaddr = CommonServices.getGSM();
    Properties  p = System.getProperties();
    p.put("gsmhost", gsmaddr.getHostAddress());
    if (debug)
      System.out.println("LSM.init: gsmhost =" + gsmaddr.getHostAddress());
    p.put("gsmport", Integer.toString(gsmaddr.getPort()));
    if (debug)
      System.out.println("LSM.init: gsmport =" + gsmaddr.getPort());

    try {
      if (debug)
	System.out.println("LSM.init: calling new CorbaServer(null)");
      // create the CORBA server instance
      corbaserver = new CorbaServer (null);
      if (debug)
	System.out.println("LSM.init: calling Server.initializeLSM()");
      // now finish the initialization of the LSM
      Server.initializeLSM ();
      // OK, we successfully initialized
      initialized = true;
    } catch (BaseException e) {
      // A BaseException from either step leaves initialized false, so a later init call repeats
      // the whole setup; the exception is printed and rethrown carrying only its message.
      e.printStackTrace();
      throw new TransformerException(e.getMessage());
    }
    return;
  }
}
