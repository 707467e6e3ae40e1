package com.prilenor.one.common;

/**
 * These constants identify the product and give its type, name, description and version.
 */
public interface ProductConst {

	/**
	 * Interface constants are inlined into callers at compile time, so changing them requires
	 * those callers to be rebuilt.
	 */
	public static final String TYPE = "HAVA";
	public static final String NAME = "Reporting and Analysis";
	public static final String PRODUCT_DESC = "Reporting and Analysis - description";
	public static final String PRODUCT_VERSION = "11.1.2";

}
