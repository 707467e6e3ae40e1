/*
 * Declares no constants of its own; all of them come from ServiceAgentConst.
 */
package com.prilenor.one.services.resourcetype;

public interface TRCPConst extends ServiceAgentConst
{

}
