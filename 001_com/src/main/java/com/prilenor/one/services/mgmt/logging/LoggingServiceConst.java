/*
 * Holds two string constants, a bundle name and a logging label.
 */
package com.prilenor.one.services.mgmt.logging;

public interface LoggingServiceConst {
    public final static String BUNDLE = "logging";
    public final static String LOGGING = "Logging";
}
