package com.prilenor.one.services.authorization.install;

/**
 * The method and system role ids that AccessUpgradeManager rewrites when it upgrades a version
 * 8.0.0 database. Each row is {new id, old id}, as the UPDATE statements take them.
 * <p>
 * This installation carries no 8.0.0 id table, so both lists are empty and the upgrade rewrites
 * no rows.
 */
public interface MethodRolesUpgradeList {

	/** Method ids: {new METHODID, old METHODID}. */
	public static final String[][] mdList = new String[0][];

	/** System role ids: {new ROLEID, old ROLEID}. */
	public static final String[][] srList = new String[0][];
}
