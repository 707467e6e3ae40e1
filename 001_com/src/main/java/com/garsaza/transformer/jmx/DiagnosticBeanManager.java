package com.garsaza.transformer.jmx;

/**
 * The class manages a MBean
 */

public class DiagnosticBeanManager {
  
  /**
   * The object that can be managed through the MBean
   */
  private static DiagnosticMBean mbean;
	
  /**
 	  * Returns a reference to the object that can be managed through the MBean
 	  */

  public synchronized static DiagnosticMBean getDiagnosticBean() {
    // Lazy creation under the class lock, so only one Diagnostic is ever handed out.
    if(mbean == null) {
      mbean = new Diagnostic();
    }
    return mbean;
  }
	
	
  
}
