/*
 * Abstract base for named principals, keeping a name and an identity string in the inherited
 * property store under keys drawn from the shared propertyIndex counter.
 */
package com.brinera.datamodel.hpsu.principals;

import com.brinera.datamodel.CommonObject;

public abstract class Principal extends CommonObject {

    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer NAME = new Integer(propertyIndex++);
    public static final Integer CSS_IDENTITY = new Integer(propertyIndex++);

    public Principal() {
    }   
    
    /**
     * Uses the string-specific accessor, unlike getName, which casts the generic property.
     */
    public String getCssIdentity() {
      return getStrProperty(CSS_IDENTITY);
    }
    
    public void setCssIdentity(String cssIdentity ) {
      setStrProperty(CSS_IDENTITY, cssIdentity);
    }

    public String getName() {
        return ((String) getProperty(NAME));
    }

    public void setName(String name) {
        this.setProperty(NAME, name);
    }

}
