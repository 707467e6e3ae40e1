package com.brinera.changemgmt.rhino.fileformats.bqy;

/**
 * represents an instance of a property and value
 */
class PropertyValue {

    private String name;
    private String value;

    /**
     * Constructs an instance of this class using the specified name and value
     * (interning them)
     * 
     * @param name
     *            the name to be set
     * @param value
     *            the value of the property
     */
    public PropertyValue(final String name, final String value) {
        // Interning lets equal names and values from many nodes share one String instance. A null
        // name throws here, while a null value is stored as null.
        this.name = name.intern();
        if (value == null) {
            this.value = null;
        } else {
            this.value = value.intern();
        }
    }

    /**
     * Returns the name of this instance
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the value of this instance
     * 
     * @return the value
     */
    public String getValue() {
        return value;
    }
}
