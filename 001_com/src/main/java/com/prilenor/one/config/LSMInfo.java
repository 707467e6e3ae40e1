/*
 * Marker type that adds nothing to the ServiceInfo contract.
 */
package com.prilenor.one.config;

public interface LSMInfo extends ServiceInfo {

}
