package com.prilenor.one.mgmt.logging.utils;

import org.apache.log4j.Appender;
import org.apache.log4j.config.PropertyGetter;

/**
 * <p>Title: PropertySetterCallback.java</p>
 * <p>Description: a property callback that sets each property found
 * on a given Log4j Appender through an ExtendedPropertySetter.
 * </p>
 */
class PropertySetterCallback implements PropertyGetter.PropertyCallback
{
    private Appender appender;
    private ExtendedPropertySetter setter;

    public PropertySetterCallback(Appender appender)
    {
        this.appender = appender;
        this.setter = new ExtendedPropertySetter(appender);
    }

    public void foundProperty(Object objectFrom, String prefix, String name, Object value)
    {
        // Source object and prefix are ignored; each property found is written by name onto the
        // target appender.
        setter.setProperty(name, value);
    }

}
