package com.prilenor.one.component.event;

/**
 * Gives generic code access to one designated field of an object. setPrimaryField does no type
 * check, so compare with getPrimaryFieldType before setting.
 */
public interface ObjectWithPrimaryField
{
    /**
     * Answers whether the primary field value is null.
     */
    boolean isNull();

    /**
     * Get runtime type of primary field
     *
     * @return Type
     */
    Class getPrimaryFieldType();

    /**
     * Sets the primary field to the provided value. Caller is responsible for
     * checking type before setting a value.
     *
     * @param value
     */
    void setPrimaryField(Object value);

    /**
     * Gets the stored primary field value.
     *
     * @return Current value
     */
    Object getPrimaryField();
}
