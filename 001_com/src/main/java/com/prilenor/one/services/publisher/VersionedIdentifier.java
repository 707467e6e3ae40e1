/*
 * Read-only pair of an object Uuid and a version id.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * Names one version of a versioned object: the object's Uuid and the version's id.
 */
public interface VersionedIdentifier
{
    /**
     * Shared empty array; it has no elements, so it can be reused freely.
     */
    public static final VersionedIdentifier[] NULL_LIST = new VersionedIdentifier[0];

    public Uuid getIdentifier();

    public int getID();
}
