/*
 * Mutable VersionedIdentifier: its setters change the object Uuid and the version id that the
 * inherited getters return.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * A member of a versioned collection: a versioned identifier that can be changed.
 */
public interface VersionedElement extends VersionedIdentifier
{
    public void setIdentifier(Uuid identifier);

    public void setID(int version);
}
