/*
 * Declares no constants of its own; all of them come from ControlledContainerTypeConst.
 */
package com.prilenor.one.services.resourcetype;

public interface VersionedCollectionTypeConst extends ControlledContainerTypeConst
{
}
