package com.brinera.license;

import java.util.ArrayList;

/**
 * Single shared configuration instance, obtained through getDefault(); the constructor is private.
 */
public class LicenseConfig {
	
	public static final String LICENSE_CONFIG_FILE = "license.properties";
	
	public static final String LICENSE_SERVER_PATH = "licenseServerPath";
	public static final String LICENSE_STANDALONE_PATH = "licenseStandalonePath";
	public static final String DEPLOYMENT_ID = "DeploymentID";
	
    public static final String AVAILABLE_DATE = "20111114";
    // Date in "yyyy.MMdd" form
    public static final String FEATURE_VERSION = AVAILABLE_DATE != null? AVAILABLE_DATE.substring(0,4) + "."+ 
    									 AVAILABLE_DATE.substring(4): null;
    
    private String licenseServerPath;
    private String licenseStandalonePath;
    private ArrayList deploymentIDs;

    private static LicenseConfig defaultConfig;
    
    /**
     * Singleton Object that holds the license configurations.
	 */
    private LicenseConfig() {
		deploymentIDs = new ArrayList();
		// add any deploymentID to the list on which you need the services deployed.
		deploymentIDs.add( new String("*"));
		licenseServerPath = new String("@localhost");
		licenseStandalonePath = new String(".");
    }

	/** 
	 * @return Returns the licenseServerPath.
	 */
	public String getLicenseServerPath() {
		return this.licenseServerPath;
	}
	
	/** 
	 * @return Returns the licenseStandalonePath.
	 */
	public String getLicenseStandalonePath() {
		return this.licenseStandalonePath;
	}
	
	/** 
	 * @return Returns the deploymentIDs.
	 */
	public ArrayList getDeploymentIDs() {
		// Returns the live list of the shared instance, so anything a caller adds or removes is
		// seen by every other caller.
		return deploymentIDs;
	}
	
	/**
	 * @return an instance of the LicenseConfig object.
	 */
	public static synchronized LicenseConfig getDefault() {
		if( defaultConfig == null) {
			defaultConfig = new LicenseConfig();
		}
		return defaultConfig;
	}
}
