/*
 * Describes one access grant as keyed properties: the principal it applies to, when it was last
 * updated, the resource and grant identifiers, and an integer grant type. FRAuthContainer keeps a
 * list of these under AccessControl.TYPE. The update date is cut to whole seconds as it is set, so
 * a later read returns the truncated value.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.principals.Principal;
import com.garsaza.transformer.Identifier;

import java.util.Date;

public class AccessControl extends CommonObject {
    
    /* Identifies type of CommonObject */
    public static final Integer TYPE                        	= new Integer(propertyIndex++);
    /**
     * These keys, like TYPE above, take successive values of the inherited propertyIndex counter
     * at class initialization. RESOURCE_UUID here is a different key from
     * FRAuthContainer.RESOURCE_UUID.
     */
    public static final Integer LAST_UPDATE_DATE 	            = new Integer(propertyIndex++);
    public static final Integer RESOURCE_UUID                   = new Integer(propertyIndex++);
    public static final Integer GRANT_ID                   		= new Integer(propertyIndex++);
    public static final Integer GRANT_TYPE                   	= new Integer(propertyIndex++);

    /**
     * The principal is stored under Principal.TYPE rather than under a key of this class.
     */
    public Principal getPrincipal() {
        return (Principal) getProperty(Principal.TYPE);
    }

    /**
     * @param principal The principal to set.
     */
    public void setPrincipal( Principal principal) {
        setProperty(Principal.TYPE, principal);
    }
    
	public Date getLastUpdateDate() {
		return (Date) getProperty(LAST_UPDATE_DATE);
	}

	/**
	 * @param date The date to set.
	 */
	public void setLastUpdateDate(Date date) {
        // Set the millisecond parts to 0.
        if (date != null) {		
            // Truncates the caller's own Date object in place: 1234567 ms loses 1234567 % 1000 =
            // 567 and becomes 1234000. Before 1970 the remainder is negative, so -1500 becomes
            // -1500 - (-500) = -1000, which moves toward zero.
            date.setTime(date.getTime() - (date.getTime() % 1000));
        }

		setProperty(LAST_UPDATE_DATE, date);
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

    public Identifier getGrantId() {
        return (Identifier) getProperty(GRANT_ID);
    }

    /**
     * @param grant_Id The grant_Id to set.
     */
    public void setGrantId(Identifier grant_Id) {
        setProperty(GRANT_ID, grant_Id);
    }

    /**
     * Grant types are plain ints, and no range or meaning is checked here.
     */
    public int getGrantType() {
        return getIntProperty(GRANT_TYPE);
    }

    /**
     * @param grant_Type The grant_Type to set.
     */
    public void setGrantType(int grant_Type) {
        setIntProperty(GRANT_TYPE, grant_Type);
    }
}
