/*
 * Declares no members of its own; it only inherits from LinkTypeConst.
 */
package com.prilenor.one.services.resourcetype;

public interface SQRProgramLinkTypeConst extends LinkTypeConst
{

}
