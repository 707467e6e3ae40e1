/*
 * Exception for failures in XML generation, created with or without a message through the
 * BaseException constructors.
 */
package com.prilenor.one.common.xml;

import com.prilenor.one.common.BaseException;

public class XMLGenerationException extends BaseException {

	public XMLGenerationException(String message) {
		super(message);
	}

	public XMLGenerationException() {
		super();
	}

}
