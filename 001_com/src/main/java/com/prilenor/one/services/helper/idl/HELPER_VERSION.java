/*
 * Holds one public string constant, value, exposing a fixed version label.
 */
package com.prilenor.one.services.helper.idl;

public interface HELPER_VERSION
{
	public static final String value = "8.2.0.0";
}
