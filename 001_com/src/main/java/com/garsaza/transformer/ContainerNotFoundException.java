/*
 * Signals a container that could not be found, passing a message, or a bundle key with arguments,
 * to ObjectNotFoundException.
 */
package com.garsaza.transformer;

public class ContainerNotFoundException extends ObjectNotFoundException {

    public ContainerNotFoundException (String bundleName, String messageId, Object[] args) {
	super(bundleName,messageId,args);
    }

    public ContainerNotFoundException (String msg) {
	super(msg);
    }

    public ContainerNotFoundException() {
	super();
    }
}
