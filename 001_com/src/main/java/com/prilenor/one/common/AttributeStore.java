/*
 * Declares a string-keyed attribute store with one setter and one getter each for Object, boolean,
 * int, long, short, float and double values. Each primitive getter takes a defaultValue argument.
 */
package com.prilenor.one.common;

public interface AttributeStore {

    public void setAttribute(String key, Object obj);

    /**
     * Only the Object getter has no default argument.
     */
    public Object getAttribute(String key);

    public void setBooleanAttribute(String key, boolean value);

    public boolean getBooleanAttribute(String key, boolean defaultValue);

    public void setIntAttribute(String key, int value);

    public int getIntAttribute(String key, int defaultValue);

    public void setLongAttribute(String key, long value);

    public long getLongAttribute(String key, long defaultValue);

    public void setShortAttribute(String key, short value);

    public short getShortAttribute(String key, short defaultValue);

    public void setFloatAttribute(String key, float value);

    public float getFloatAttribute(String key, float defaultValue);

    public void setDoubleAttribute(String key, double value);

    public double getDoubleAttribute(String key, double defaultValue);

}
