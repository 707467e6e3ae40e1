package com.prilenor.one.services.mgmt.usage;

/**
 * Used only as a holder of constants; interface fields are implicitly public static final.
 */
public interface UsageServiceConst {
	
	/**
	 * Usage Service Log Bundle
	 */
	public static final String BUNDLE = "usage";
	
	/**
	 * Usage category name
	 */
	public static final String USAGE = "Usage";

}
