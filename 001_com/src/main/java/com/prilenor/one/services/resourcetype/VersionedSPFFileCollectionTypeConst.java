/*
 * Joins the versioned-collection and program constant sets without adding any constants of its
 * own.
 */
package com.prilenor.one.services.resourcetype;

public interface VersionedSPFFileCollectionTypeConst extends VersionedCollectionTypeConst, 
ProgramTypeConst
{
}
