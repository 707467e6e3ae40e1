package com.prilenor.one.resource;

/**
 * This is the interface that contains all of the keys
 * for a SystemConfiguration object.
 *
 * This interface as a public reference constants used
 * by outside parties.
 */
public interface SystemKeys
{
	/**
	 * Keys are lower-case single words, except SERVER_SHOW_REGISTRATION, which uses a dotted,
	 * mixed-case form.
	 */
	public static final String RUNTYPE = "runtype";
	
	public static final String HOLD = "hold";
	
	public static final String INSTANCE_ID = "instanceid";
	public static final String	TYPE_ID = "typeid";
	public static final String VERSION_ID = "versionid";
	public static final String	DOMAIN_NAME = "domainname";
	public static final String PATHNAME = "pathname";
	/**
	 * Name and value differ: the entry is "infotype". SERVICE_IMPL likewise maps to
	 * "serviceclass".
	 */
	public static final String	SERVICE_INFO = "infotype";
	public static final String SERVICE_DESC = "servicedesc";
	public static final String SERVICE_IMPL = "serviceclass";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String	DBURL = "dburl";
	public static final String DBDRIVER = "dbdriver";
	public static final String SERVER_SHOW_REGISTRATION ="Server.showRegistration";
}
