/*
 * Holds one version string as an interface constant for callers.
 */
package com.prilenor.one.services.bqservice.idl;

public interface BI_SERVICE_VERSION
{
    public static final String value = "8.4.0.1";
}
