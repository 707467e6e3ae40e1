/*
 * Holds authorization data for one resource as properties on the inherited CommonObject store. It
 * keeps identifiers for the resource, its owner, its type and its CSS, plus a list kept under
 * AccessControl's type key. Each getter casts whatever was stored under its key, so a value of
 * another type stored there makes the getter throw ClassCastException.
 */
package com.brinera.datamodel.fr;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.AccessControl;
import com.garsaza.transformer.Identifier;

import java.util.List;

public class FRAuthContainer extends CommonObject {

    /**
     * Each key takes the next value of the inherited propertyIndex counter when this class is
     * initialized, so the numbers depend on initialization order; refer to keys by name.
     */
    public static final Integer RESOURCE_UUID       = new Integer(propertyIndex++);
    public static final Integer OWNER_UUID          = new Integer(propertyIndex++); // Owner ID
    public static final Integer TYPE_UUID           = new Integer(propertyIndex++);
    public static final Integer CSS_UUID             = new Integer(propertyIndex++); // Identifier of the CSS

    public Identifier getOwnerCssId() {
        return (Identifier) getProperty(CSS_UUID);
    }
    /**
     * @param cssUUID The cssUUID to set.
     */
    public void setOwnerCssId(Identifier cssUUID) {
        setProperty(CSS_UUID, cssUUID);
    }
    /**
     * The list is stored under AccessControl.TYPE, not under a key of this class. It is a raw
     * List, so its elements are not type-checked going in or coming out.
     */
    public List getAccessControl() {
        return (List) getProperty(AccessControl.TYPE);
    }

    /**
     * @param listOfAccessControl The listOfAccessControl to set.
     */
    public void setAccessControl(List listOfAccessControl) {
        setProperty(AccessControl.TYPE, listOfAccessControl);
    }

    public Identifier getResourceUuid() {
        return (Identifier) getProperty(RESOURCE_UUID);
    }

    /**
     * @param resource_Uuid The resource_Uuid to set.
     */
    public void setResourceUuid(Identifier resource_Uuid) {
        setProperty(RESOURCE_UUID, resource_Uuid);
    }

    public Identifier getOwnerUuid() {
        return (Identifier) getProperty(OWNER_UUID);
    }

    /**
     * @param owner_Uuid The owner_Uuid to set.
     */
    public void setOwnerUuid(Identifier owner_Uuid) {
        setProperty(OWNER_UUID, owner_Uuid);
    }

    public Identifier getTypeUuid() {
        return (Identifier) getProperty(TYPE_UUID);
    }

    /**
     * @param type_Uuid The type_Uuid to set.
     */
    public void setTypeUuid(Identifier type_Uuid) {
        setProperty(TYPE_UUID, type_Uuid);
    }
}
