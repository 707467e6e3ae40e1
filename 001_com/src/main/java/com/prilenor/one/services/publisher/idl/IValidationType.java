/*
 * Defines the four shared IValidationType constants, coded 0 to 3, that select the IValidationInfo
 * branches. from_int maps a wire code back to its constant and value() gives the code to write.
 * The private constructor and the identity-returning clone() let callers compare instances with
 * ==.
 */
package com.prilenor.one.services.publisher.idl;

public class IValidationType implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _UNVALIDATED_TYPE   = 0;
    public static final IValidationType UNVALIDATED_TYPE = new IValidationType(_UNVALIDATED_TYPE);
    public static final int _VALIDATED_TYPE     = 1;
    public static final IValidationType VALIDATED_TYPE = new IValidationType(_VALIDATED_TYPE);
    public static final int _STATIC_LIST        = 2;
    public static final IValidationType STATIC_LIST        = new IValidationType(_STATIC_LIST);
    public static final int _DYNAMIC_LIST       = 3;
    public static final IValidationType DYNAMIC_LIST       = new IValidationType(_DYNAMIC_LIST);
    /**
     * IT_ENUM_MAX holds Integer.MAX_VALUE and is not a branch label. It is returned for unknown
     * codes and used by IValidationInfo's no-argument __default.
     */
    public static final IValidationType IT_ENUM_MAX = new IValidationType(Integer.MAX_VALUE);

    public int value()
    {
        return ___value;
    }

    /**
     * Returns the existing constant for a code, so a decoded value is the same object as the
     * declared one.
     */
    public static IValidationType from_int(int value)
    {
        switch (value)
        {
            case _UNVALIDATED_TYPE:
            {
                return UNVALIDATED_TYPE;
            }

            case _VALIDATED_TYPE:
            {
                return VALIDATED_TYPE;
            }

            case _STATIC_LIST:
            {
                return STATIC_LIST;
            }

            case _DYNAMIC_LIST:
            {
                return DYNAMIC_LIST;
            }

            // Any code other than 0 to 3 maps to IT_ENUM_MAX; for example, 4 yields the sentinel,
            // not an error.
            default:
            {
                return IT_ENUM_MAX;
            }
        }
    }

    private IValidationType(int value)
    {
        this.___value = value;
    }

    /**
     * Fixed at construction; the wire code of this constant.
     */
    private int ___value;

    /**
     * Returns the shared constant for this value instead of a copy.
     */
    public java.lang.Object clone()
    {
        return IValidationType.from_int(___value);
    }
}
