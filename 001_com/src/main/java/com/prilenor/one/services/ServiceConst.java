package com.prilenor.one.services;

/**
 * API Constants for Business Service Management.
 */
public interface ServiceConst {
    // bundle for messages in this package
    public static final String BUNDLE = "service"; //$NON-NLS-1$
}
