/*
 * A TransformerException subtype with no added state; both constructors pass their arguments
 * unchanged to the matching superclass constructor.
 */
package com.garsaza.transformer;

/**
 * If something goes wrong, this should be returned to the client
 * as supportive information.
 */
public class TransInfoException extends TransformerException {

	public TransInfoException(String bundleName,
	String key, Object[] objects) {
		super(bundleName, key, objects);
	}

	public TransInfoException(String key) {
		super(key);
	}
}
