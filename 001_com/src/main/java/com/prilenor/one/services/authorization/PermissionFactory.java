/*
 * Hands out one shared PermissionCheckerImpl, created when this class loads, as the
 * PermissionChecker for every caller.
 */
package com.prilenor.one.services.authorization;

public class PermissionFactory {
	 private static com.prilenor.one.services.authorization.impl.PermissionCheckerImpl checker = new com.prilenor.one.services.authorization.impl.PermissionCheckerImpl();

	 public static com.prilenor.one.services.authorization.PermissionChecker getChecker() {
		 return checker;
	 }
}
