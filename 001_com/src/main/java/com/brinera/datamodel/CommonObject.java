/*
 * Keeps all of an object's properties in one map, with typed helpers that read a missing boolean
 * as false and a missing int as -1. The shared static counter propertyIndex hands out Integer keys
 * as classes run their static initializers, and subclasses take further keys from it after these
 * three.
 */
package com.brinera.datamodel;

import com.garsaza.transformer.Identifier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CommonObject implements Serializable, Cloneable
{

    /**
     * Each instance owns its own map. A key set to null still holds a null entry, and reading it
     * returns null just as for a missing key.
     */
    private Map propertiesMap = new HashMap();

    // these pseudo-properties are defined in this as they are common to
    // all objects
    protected static int propertyIndex = 1;
    /**
     * CommonObject's static initializer runs before any subclass's, so these three keys always
     * receive 1, 2 and 3, leaving the counter at 4.
     */
    public final static Integer IDENTIFIER = new Integer(propertyIndex++);
    public final static Integer LOADED = new Integer(propertyIndex++);
    public final static Integer HIDDEN = new Integer(propertyIndex++);
    

    public void setProperty (Object key, Object value) {
        propertiesMap.put (key, value);
    }
    public void setBooleanProperty (Object key, boolean value) {
        setProperty (key, Boolean.valueOf (value));
    }
    public void setIntProperty (Object key, int value) {
        setProperty (key, new Integer (value));
    }
    public void setStrProperty (Object key, String value) {
        setProperty (key, value);
    }

    public void removeProperty (Object key) {
        propertiesMap.remove (key);
    }

    public Object getProperty (Object key) {
        return propertiesMap.get (key);
    }
    public String getStrProperty (Object key) {
        return (String) propertiesMap.get (key);
    }
    public boolean getBooleanProperty (Object key) {
        Boolean b = (Boolean) 
            getProperty (key);
        return (b != null) && (b.booleanValue());
    }
    public int getIntProperty (Object key) {
        Integer i = (Integer)
            getProperty (key);
        if (i != null) {
            return i.intValue();
        }
        // -1 stands for a missing entry, so a stored -1 cannot be told apart from an unset one.
        return -1;
    }
    public Identifier getIdentifier () {
        return (Identifier) getProperty (IDENTIFIER);
    }
    public void setIdentifier (Identifier id) {
        setProperty (IDENTIFIER, id);
    }

    public boolean isLoaded () {
        return getBooleanProperty (LOADED);
    }
    public void setLoaded (boolean loaded) {
        setBooleanProperty (LOADED, loaded);
    }


    public boolean isHidden () {
        return getBooleanProperty (HIDDEN);
    }
    public void setHidden (boolean b) {
        setBooleanProperty (HIDDEN, b);
    }

    
}
