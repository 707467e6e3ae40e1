/*
 * A CommonContainer that points at another CommonContainer and records a container class-name
 * string alongside it.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonContainer;

public class Link extends CommonContainer {
    
    /* Identifies type of CommonObject */ 
    public static final Integer TYPE	    	                = new Integer(propertyIndex++);
    /**
     * These keys take successive values of the inherited propertyIndex counter after TYPE at class
     * initialization.
     */
    public static final Integer CON_CONTAINER_CLASSNAME	        = new Integer(propertyIndex++);
    public static final Integer LINKED_OBJECT	                = new Integer(propertyIndex++);
    
    public String getConContainerClassname() {
        return (String) getProperty(CON_CONTAINER_CLASSNAME);
    }

    /**
     * @param conContainerClassname The conContainerClassname to set.
     */
    public void setConContainerClassname(String conContainerClassname) {
		setProperty(CON_CONTAINER_CLASSNAME, conContainerClassname);
    }

    /**
     * The linked object is held as a CommonContainer reference. The class-name string is a
     * separate property and is not derived from the linked object's class.
     */
    public CommonContainer getLinkedObject() {
        return (CommonContainer) getProperty(LINKED_OBJECT);
    }

    /**
     * @param linkedObject The linkedObject to set.
     */
    public void setLinkedObject(CommonContainer linkedObject) {
		setProperty(LINKED_OBJECT, linkedObject);
    }
}
