/*
 * Holds an authentication database manager and an optional role database utility, both set only at
 * construction; neither is read in this class.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;

public class AuthenticationConfigurationDelegate {
	
    private RoleDBUtility roleDBUtility = null;
    
    private AuthenticationDBManager dbManager     = null;        
    
    public AuthenticationConfigurationDelegate(AuthenticationDBManager dbManager) {
    	this.dbManager = dbManager;   	    	    
    	        
    }

    public AuthenticationConfigurationDelegate(AuthenticationDBManager dbManager, RoleDBUtility roleUtility) {    	
    	// Delegates so the database manager is assigned in one place; the single-argument form
    	// leaves roleDBUtility null.
    	this(dbManager);    	    		   	
		roleDBUtility = roleUtility;
    }
}
