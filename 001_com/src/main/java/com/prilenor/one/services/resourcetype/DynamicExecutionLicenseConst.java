package com.prilenor.one.services.resourcetype;

/**
 * <code>DynamicExecutionLicenseConst</code> - read-only
 * Constant values from catalog for Dynamic Execution License
 * resource type.
 *
 */
public interface DynamicExecutionLicenseConst {

}
