/*
 * Declares no members of its own; it only inherits from BusinessServiceConst.
 */
package com.prilenor.one.services.resourcetype;

public interface ServiceBrokerConst extends BusinessServiceConst {

}
