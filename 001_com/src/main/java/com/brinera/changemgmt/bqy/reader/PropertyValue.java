/*
 * Name and optional required value for one section-pattern property test; a null value means only
 * presence is checked, and both strings are interned.
 */
package com.brinera.changemgmt.bqy.reader;

class PropertyValue
{
    private String name;
    private String value;
    
    public PropertyValue(String name, String value)
    {
        this.name  = name.intern();
        if (value == null)
            this.value = null;
        else
            this.value = value.intern();
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getValue()
    {
        return value;
    }
}
