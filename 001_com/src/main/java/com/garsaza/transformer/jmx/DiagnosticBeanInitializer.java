/*
 * Registers the shared Diagnostic MBean with the platform MBean server under one fixed object
 * name, at most once. A failed attempt logs the error and leaves the flag clear, so a later call
 * can try again.
 */
package com.garsaza.transformer.jmx;

import com.prilenor.one.mgmt.logging.Log;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * The class initializes Diagnostic bean
 */


public class DiagnosticBeanInitializer {
  
	private static Log log = Log.getLog(DiagnosticBeanInitializer.class);
		
  private final static String OBJECT_NAME = "RAFramework:name=CommonServices"; //$NON-NLS-1$
	
	/**
	 * Read and written only inside the synchronized initializeBean, so concurrent callers cannot
	 * both register.
	 */
	private static boolean isDiagnosticBeanInitialized = false;

	/**
	 * Initializes the MBean object
	 */
	
  public synchronized static void initializeBean() {
    
  	//Check if the object has been registered before
    
  	if (isDiagnosticBeanInitialized) {
  		log.warn("The MBean object was registered before"); //$NON-NLS-1$
      return;
    }
    
    MBeanServer mbs = null;
    ObjectName objectName = null;
    
    try {
      mbs = ManagementFactory.getPlatformMBeanServer();
      objectName = new ObjectName(OBJECT_NAME);
    } 
    catch (Exception e) {
    	log.error(e);
    	return;
    }
    
    if (mbs == null) {
    	log.error("Unable to initialise MBean, MBeanServer is null"); //$NON-NLS-1$
      return;
    }
    
    DiagnosticMBean diagnosticMBean = DiagnosticBeanManager.getDiagnosticBean();
    try {
      // Registering twice under the same name would make the server throw, and the flag guards
      // against that.
      mbs.registerMBean(diagnosticMBean, objectName);
    } 
    catch (Exception e) {
      log.error("Unable to register MBean", e); //$NON-NLS-1$
      return;
    }
    
    //Set registration flag to true
    
    isDiagnosticBeanInitialized = true;
    log.debug("The services MBean object was registered successfully"); //$NON-NLS-1$
  }

	
	
	
}
