package com.prilenor.one.services.authentication;

import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.utils.BitVector;

/**
 * Helper functions for checking the contexts of authentication service events.
 *
 */
public class AuthenticationEventConstImpl implements AuthenticationEventConst {
    /**
     * No construction allowed.
     */
    private AuthenticationEventConstImpl() {
    }

    /**
     * Is the SUBJECT bit set?
     *
     * @param context a BitVector of contexts
     * @return whether the SUBJECT bit is set
     */
    public static boolean isSubject(BitVector context) {
        // Bits are tested independently, so one context can satisfy several of these checks at
        // once.
        return EventContextUtil.isSet(context, SUBJECT);
    }

    /**
     * Is the SUBJECT_GROUP bit set?
     *
     * @param context a BitVector of contexts
     * @return whether the SUBJECT_GROUP bit is set
     */
    public static boolean isSubjectGroup(BitVector context) {
        return EventContextUtil.isSet(context, SUBJECT_GROUP);
    }
    
    /**
     * Same kind of bit test as the is methods, for index 2, despite the different naming.
     */
    public static boolean subjectGroupMembershipChanged(BitVector context) {
    	return EventContextUtil.isSet(context, SUBJECT_GROUP_MEMBERSHIP_CHANGED);
	}

    /**
     * Tests index 3.
     */
    public static boolean objectChanged(BitVector context) {
        return EventContextUtil.isSet(context, OBJECT_CHANGED);
    }
}
