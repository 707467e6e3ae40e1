/*
 * Four shared ValidationTypeEnum instances for parameter validation. Each wraps the matching
 * IValidationType constant through ValidationTypeEnumInfo.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.idl.IValidationType;
import com.prilenor.one.services.publisher.info.ValidationTypeEnumInfo;

/**
 * The validation type of a parameter. The values are those of the IDL IValidationType.
 */
public interface ValidationTypeEnum extends ValueEnumeration
{
    public static final ValidationTypeEnum UNVALIDATED = new ValidationTypeEnumInfo(IValidationType._UNVALIDATED_TYPE);
    public static final ValidationTypeEnum VALIDATED = new ValidationTypeEnumInfo(IValidationType._VALIDATED_TYPE);
    /**
     * STATIC and DYNAMIC take the IDL list constants, while the first two take type constants.
     */
    public static final ValidationTypeEnum STATIC = new ValidationTypeEnumInfo(IValidationType._STATIC_LIST);
    public static final ValidationTypeEnum DYNAMIC = new ValidationTypeEnumInfo(IValidationType._DYNAMIC_LIST);
}
