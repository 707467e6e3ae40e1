package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.ValidationTypeEnum;
import com.prilenor.one.services.publisher.idl.IValidationType;

/**
 * Value enumeration for the validation type when executing
 * a publisher object.
 *
 *
 */
public class ValidationTypeEnumInfo extends ValueEnumerationInfo implements ValidationTypeEnum
{
    /** Returns a <code>ValidationTypeEnum</code> value for the given integer value.
     **/
    public static ValidationTypeEnum fromInt(int value)
    {
        // Each call returns a new instance, so equality rests on value() and not on identity.
        return new ValidationTypeEnumInfo(value);
    }

    /**
     * Only the integer value of the IDL type is taken; no reference to it is kept.
     */
    public ValidationTypeEnumInfo(IValidationType type)
    {
        super(type.value());
    }

    public ValidationTypeEnumInfo(int value)
    {
        super(value);
    }

    /** Returns a string rep. of the value
     **/
    public String toString()
    {
        String result;

        // Any value other than the four named constants prints as its plain integer.
        if (UNVALIDATED.equals(this))
            result = "Unvalidated";
        else if (VALIDATED.equals(this))
            result = "Validated";
        else if (STATIC.equals(this))
            result = "Static";
        else if (DYNAMIC.equals(this))
            result = "Dynamic";
        else
            result = String.valueOf(value());

        return result;
    }
}
