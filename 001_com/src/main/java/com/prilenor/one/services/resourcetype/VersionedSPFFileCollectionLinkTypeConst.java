/*
 * Declares no constants of its own; all of them come from LinkTypeConst.
 */
package com.prilenor.one.services.resourcetype;

public interface VersionedSPFFileCollectionLinkTypeConst extends LinkTypeConst
{
}
