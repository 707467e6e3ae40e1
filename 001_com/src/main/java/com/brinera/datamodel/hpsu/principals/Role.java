/*
 * Role principal with a product name; it redeclares TYPE and NAME, which hide Principal's keys and
 * take fresh numbers from the shared counter.
 */
package com.brinera.datamodel.hpsu.principals;

public class Role extends Principal {
	public static final Integer TYPE = new Integer(propertyIndex++);
	/**
	 * Hides Principal.NAME, and the overriding getName and setName use this key, so a Role's name
	 * sits in a different slot from the one Principal.NAME indexes.
	 */
	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer PRODUCT_NAME = new Integer(propertyIndex++);

	public Role() {
	}

	public String getName() {
		return ((String) getProperty(NAME));
	}

	public void setName(String name) {
		this.setProperty(NAME, name);
	}

    public String getProductName()
    {
        return (String) getProperty(PRODUCT_NAME);
    }

    public void setProductName(String productName)
    {
        setProperty(PRODUCT_NAME, productName);
    }
	
}
