/*
 * Declares no constants of its own; all of them come from BusinessServiceConst.
 */
package com.prilenor.one.services.resourcetype;

public interface TunnelingServiceConst extends BusinessServiceConst
{
}
