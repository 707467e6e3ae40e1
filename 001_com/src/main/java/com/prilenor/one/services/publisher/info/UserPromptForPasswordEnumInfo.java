package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;

/**
 * Value enumeration for whether to prompt the user for the password
 * when resolving a database connection.
 *
 *
 */
public class UserPromptForPasswordEnumInfo extends ValueEnumerationInfo implements UserPromptForPasswordEnum
{
    /** Returns a <code>UserPromptForPasswordEnum</code> value for the given integer value.
     **/
    public static UserPromptForPasswordEnum fromInt(int value)
    {
        // Each call returns a new instance, so compare values with equals and never with ==.
        return new UserPromptForPasswordEnumInfo(value);
    }

    public UserPromptForPasswordEnumInfo(int value)
    {
        super(value);
    }

    /** Returns a string rep. of the value
     **/
    public String toString()
    {
        String result;

        // Any value other than the three named constants prints as its plain integer.
        if (ASK_USER.equals(this))
            result = "Ask User";
        else if (DEFAULT_INFO.equals(this))
            result = "Default Info";
        else if (SPECIFIED_INFO.equals(this))
            result = "Specified Info";
        else
            result = String.valueOf(value());

        return result;
    }
}
