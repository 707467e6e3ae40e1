/*
 * Declares no constants and extends nothing, so implementers gain nothing from it.
 */
package com.prilenor.one.services.resourcetype;

public interface ThinClientLicenseConst
{
}
