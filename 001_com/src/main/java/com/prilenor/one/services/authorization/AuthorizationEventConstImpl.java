/*
 * Static helpers for the authorization event context, a BitVector of context flags.
 * constructConvertedVector turns the short change flags of a role update into such a vector, and
 * each test method reads one named bit of a vector through EventContextUtil.isSet. The class
 * implements AuthorizationEventConst so the constant names resolve without qualification.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.utils.BitVector;

/**
 * Helper functions for building and checking the contexts of authorization service events.
 */
public class AuthorizationEventConstImpl implements AuthorizationEventConst {
    /**
     * No construction allowed.
     */
    private AuthorizationEventConstImpl() {
    }

    /**
     * Converts the change flags of a role update (RoleManagerImpl: 0x1 name or description,
     * 0x2 contained roles, 0x4 container roles, 0x8 subjects, 0x10 groups) into a context vector.
     *
     * @param context the change flags
     * @return a BitVector of NUM_CONTEXTS bits with the matching context bits set
     */
    public static BitVector constructConvertedVector(short context) {
        BitVector vector = new BitVector(NUM_CONTEXTS);
        // Each flag is tested on its own, so flags combine: 0x9 (0x1 | 0x8) sets
        // EVENT_ROLE_NAME_CHANGED and EVENT_ROLE_USERS_CHANGED. Bits above 0x10 are ignored, and 0
        // sets no bit.
        if ((context & 0x1) != 0) vector.set(EVENT_ROLE_NAME_CHANGED);
        if ((context & 0x2) != 0) vector.set(EVENT_ROLE_ROLES_CHANGED);
        if ((context & 0x4) != 0) vector.set(EVENT_ROLE_CONTAINERS_CHANGED);
        if ((context & 0x8) != 0) vector.set(EVENT_ROLE_USERS_CHANGED);
        if ((context & 0x10) != 0) vector.set(EVENT_ROLE_GROUPS_CHANGED);
        return vector;
    }

    /**
     * Is the resource (permission) bit set?
     */
    public static boolean isPermission(BitVector context) {
        return EventContextUtil.isSet(context, EVENT_RESOURCE_CONTEXT);
    }

    /**
     * Is the role bit set?
     */
    public static boolean isRole(BitVector context) {
        return EventContextUtil.isSet(context, EVENT_ROLE_CONTEXT);
    }

    /**
     * Is the role mask (publishing mask) bit set?
     */
    public static boolean isPublishingMask(BitVector context) {
        return EventContextUtil.isSet(context, EVENT_ROLE_MASK_CONTEXT);
    }

    /**
     * Have the subjects of a role changed?
     */
    public static boolean subjectUpdated(BitVector context) {
        // Reads the bit that flag 0x8 sets in constructConvertedVector.
        return EventContextUtil.isSet(context, EVENT_ROLE_USERS_CHANGED);
    }

    /**
     * Have the groups of a role changed?
     */
    public static boolean groupUpdated(BitVector context) {
        // Reads the bit that flag 0x10 sets in constructConvertedVector.
        return EventContextUtil.isSet(context, EVENT_ROLE_GROUPS_CHANGED);
    }
}
