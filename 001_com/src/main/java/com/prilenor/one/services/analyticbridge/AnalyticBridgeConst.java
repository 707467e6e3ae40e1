package com.prilenor.one.services.analyticbridge;

/**
 * Defines constants, symbols and tags for use with the Analytic Bridge Service.
 */
public interface AnalyticBridgeConst {

	/**
	 * Resource bundle name the result broker exceptions use to look up message keys.
	 */
	public static final String BUNDLE = "analyticbridge";
    public static final String SERVICE = "AnalyticBridge";

    // Configuration tags
    public final static String AVAILABLE_IMPLS = "Implementations";
    public final static String TEMP_DIR = "TemporaryDirectory";
    public final static String IMPLCLASS = "ClassImplementation";
    /**
     * Must match the proxy class's fully qualified name, so renaming that class means updating
     * this string.
     */
    public final static String PROXY_CLASSNAME = "com.prilenor.one.services.analyticbridge.proxy.AnalyticBridgeServiceProxy";
    
	// Log levels
	public static final int TRACE = 0;
	/**
	 * Values rise by one in this order, from TRACE at 0 to ALWAYS at 5.
	 */
	public static final int INFO = 1;
	public static final int WARN = 2;
	public static final int CRIT = 3;
	public static final int FATAL = 4;
	public static final int ALWAYS = 5;
	
	/**
	 * This class contains request parameter names. Many of them
	 * are common to all requests, others are request dependent. Parameters
	 * are enclosed in special character sequence "$" and followed by
	 * the value of the parameter separated by "=" as in example: $SSO_TOKEN=HHD$.
	 * 
	 * Request independent parameters (SSO_TOKEN, SSO_USERNAME, SSO_PASSWORD,
	 * RCP_VERSION, RCP_ALIAS, FOLDER) can be specified once per request and
	 * in any position of the request string.
	 * 
	 * Some parameters are Request dependent  (CONTEXT). they should be specified
	 * in the context of a specific request string array (per RCP request).
	 * 
	 */
	final public static class BABLEFISH_PARAM
	{
		//wrapper for Bablefish parameters
		public static final String WRAPPER_CHARS    = "$";
		
		//request independent parameters
		public static final String SSO_TOKEN        = "SSO_TOKEN";
		public static final String SSO_USERNAME     = "SSO_USERNAME";
		public static final String SSO_PASSWORD     = "SSO_PASSWORD";
		public static final String RCP_VERSION      = "RCP_VERSION";
		public static final String RCP_ALIAS        = "RCP_ALIAS";
		public static final String FOLDER           = "FOLDER";
		
	    //request dependent parameters
	    public static final String CONTEXT			= "CONTEXT"; 
	    
	    /**
	     * Not final, so it can be replaced at runtime. The value is key=value pairs joined by "&".
	     */
	    public static String CONTEXT_VALUE	= "applicationtype=olap2bqy&applicationversion=1.0.0";
	}
}
