/*
 * Three shared instances for how a section's database password is obtained: default information,
 * asking the user, or specified information. Each wraps the value() of the matching
 * UserPromptForPassEnum constant through UserPromptForPasswordEnumInfo, so its int always matches
 * that enum's.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.UserPromptForPasswordEnumInfo;
import com.garsaza.transformer.UserPromptForPassEnum;

/**
 * Whether the user is asked for the database password of a section, or the default or the
 * specified connection information is used. The values are those of the repository.
 */
public interface UserPromptForPasswordEnum extends ValueEnumeration
{
    /**
     * The int is read from the transformer enum when the interface is initialized, not written out
     * here.
     */
    public static final UserPromptForPasswordEnum DEFAULT_INFO
        = new UserPromptForPasswordEnumInfo(UserPromptForPassEnum.DEFAULT_INFO.value());
    public static final UserPromptForPasswordEnum ASK_USER
        = new UserPromptForPasswordEnumInfo(UserPromptForPassEnum.ASK_USER.value());
    public static final UserPromptForPasswordEnum SPECIFIED_INFO
        = new UserPromptForPasswordEnumInfo(UserPromptForPassEnum.SPECIFIED_INFO.value());
}
