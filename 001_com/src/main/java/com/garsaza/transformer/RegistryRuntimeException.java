package com.garsaza.transformer;

/**
 * This class represents an unrecoverable registry error.
 */
public class RegistryRuntimeException extends RuntimeException {

    
    /**
     * Ctor.
     */
    public RegistryRuntimeException() {}

    
    /**
     * Ctor.
     * 
     * @param msg
     */
    public RegistryRuntimeException(String msg) {
		super(msg);
	}
	
	
    /**
     * Ctor.
     * 
     * @param e
     */
    public RegistryRuntimeException(Throwable e) {
		// Wraps the cause unchanged; as a RuntimeException it needs no throws clause at the
		// callers.
		super(e);
	}
	
	
    /**
     * Ctor.
     * 
     * @param msg
     * @param e
     */
    public RegistryRuntimeException(String msg, Throwable e) {
		super(msg, e);
	}
	
}
