/*
 * Attribute names shared as constants. Two values are lowercase, and SYS_ALLOW_SSO stands for
 * ALLOW_SSO rather than its own name.
 */
package com.garsaza.transformer;

public interface UserAttributeConst {
	public static final String SYS_EXECUTE                        = "SYS_EXECUTE"; 

	public static final String SYS_CHAR_ENCODING                  = "SYS_CHAR_ENCODING"; 

	public static final String UA_THIN_CLIENT_VIEW				  = "sys_thin_client_view";
	public static final String UA_ACTIONS_LOCKED				  = "sys_actions_locked";
	
	public static final String SYS_MAPPED_ZIP_ENTRY_SOURCE_FILENAME = "SYS_MAPPED_ZIP_ENTRY_SOURCE_FILENAME";
	
	public static final String SYS_PROMPT_USER                      = "SYS_PROMPT_USER";
	
	public static final String SYS_ALLOW_SSO                      = "ALLOW_SSO";
	
	public static final String IS_SCHEDULED                       = "IS_SCHEDULED";
}
