/*
 * Mutable holder for one String, null until setString is called.
 */
package com.prilenor.one.services.bqservice.utils;

public class BQString {
	private String mValue = null;
	
	public String getString() {
		return mValue;
	}
	
	public void setString( String value ) {
		mValue = value;
	}
}
