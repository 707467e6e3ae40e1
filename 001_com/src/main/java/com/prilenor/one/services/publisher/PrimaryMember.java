package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * Adds object type and icon uuids to a versioned identifier. Neither getter declares
 * BaseException.
 */
public interface PrimaryMember extends VersionedIdentifier
    {
    /**
     * Gets the type of this PrimaryMember.
     * @return The uuid of the type of this member.
     */

    public Uuid getObjectType();

    /**
     * Gets the uuid to the icon for this PrimaryMember.
     * @return The uuid of the icon.
     */

    public Uuid getIcon();
    }
